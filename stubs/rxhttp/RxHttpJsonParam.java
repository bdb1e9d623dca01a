// Stand-in for RxHttp's generated rxhttp.RxHttpJsonParam (RxHttp is not served): a POST whose
// parameters go out as one JSON object.
package rxhttp;

public class RxHttpJsonParam extends RxHttp<RxHttpJsonParam> {
    RxHttpJsonParam(String url) {
        super(url, true);
    }
}
