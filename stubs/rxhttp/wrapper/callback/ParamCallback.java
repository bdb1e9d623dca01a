// Stand-in for the hook type RxHttp's RxHttpPlugins.setOnParamAssembly takes (RxHttp is not served).
package rxhttp.wrapper.callback;

public interface ParamCallback<T> {
    void accept(T t);
}
