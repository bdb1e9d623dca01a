// Stand-in for RxHttp's rxhttp.wrapper.param.Param (RxHttp is not served): the request's parameters,
// which the app's common-parameter hook (RxHttpPlugins.setOnParamAssembly) adds to.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

public class Param<P extends Param<P>> {
    protected final Map<String, Object> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public P add(String key, Object value) {
        params.put(key, value);
        return (P) this;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
