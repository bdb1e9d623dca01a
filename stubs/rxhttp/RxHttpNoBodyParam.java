// Stand-in for RxHttp's generated rxhttp.RxHttpNoBodyParam (RxHttp is not served): a GET.
package rxhttp;

public class RxHttpNoBodyParam extends RxHttp<RxHttpNoBodyParam> {
    RxHttpNoBodyParam(String url) {
        super(url, false);
    }
}
