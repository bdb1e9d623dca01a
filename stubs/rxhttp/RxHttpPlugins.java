// Stand-in for RxHttp's rxhttp.RxHttpPlugins (RxHttp is not served): holds the OkHttpClient all
// requests use and the common-parameter hook. Debug logging and the response cache are not kept.
package rxhttp;

import java.io.File;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.cache.CacheMode;
import rxhttp.wrapper.callback.ParamCallback;
import rxhttp.wrapper.param.Param;

public class RxHttpPlugins {
    private static final RxHttpPlugins INSTANCE = new RxHttpPlugins();
    private OkHttpClient okClient;
    private ParamCallback<Param<?>> onParamAssembly;

    public static RxHttpPlugins init(OkHttpClient client) {
        INSTANCE.okClient = client;
        return INSTANCE;
    }

    public RxHttpPlugins setDebug(boolean debug, boolean segmentPrint, int indentSpaces) {
        return this;
    }

    public RxHttpPlugins setCache(File directory, long maxSize, CacheMode cacheMode) {
        return this;
    }

    public RxHttpPlugins setOnParamAssembly(ParamCallback<Param<?>> callback) {
        onParamAssembly = callback;
        return this;
    }

    static OkHttpClient getOkHttpClient() {
        if (INSTANCE.okClient == null) {
            INSTANCE.okClient = new OkHttpClient();
        }
        return INSTANCE.okClient;
    }

    static void onParamAssembly(Param<?> param) {
        if (INSTANCE.onParamAssembly != null) {
            INSTANCE.onParamAssembly.accept(param);
        }
    }
}
