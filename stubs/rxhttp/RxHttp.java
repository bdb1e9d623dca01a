// Stand-in for RxHttp's generated rxhttp.RxHttp (RxHttp is not served): builds the request, prefixes
// a relative path with the chosen domain (the app's ApiConfig fields, as the generated class does),
// and runs it through OkHttp on the io scheduler.
package rxhttp;

import com.google.gson.Gson;
import com.ixleno.original.network.rxhttp.ApiConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.wrapper.param.Param;

public class RxHttp<R extends RxHttp<R>> extends Param<R> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final String url;
    private final boolean post;
    private String domain;
    private boolean assemblyEnabled = true;
    private OkHttpClient okClient;

    protected RxHttp(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(url);
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R setAssemblyEnabled(boolean enabled) {
        assemblyEnabled = enabled;
        return self();
    }

    public R setOkClient(OkHttpClient client) {
        okClient = client;
        return self();
    }

    public R setDomainToAiXiezuoUrlIfAbsent() {
        return setDomainIfAbsent(ApiConfig.aiXiezuoUrl);
    }

    public R setDomainToBaseUrlNewIfAbsent() {
        return setDomainIfAbsent(ApiConfig.baseUrlNew);
    }

    public R setDomainToStreamUrlIfAbsent() {
        return setDomainIfAbsent(ApiConfig.streamUrl);
    }

    private R setDomainIfAbsent(String value) {
        if (domain == null) {
            domain = value;
        }
        return self();
    }

    private String fullUrl() {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = domain != null ? domain : ApiConfig.streamUrl;
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        return (base.endsWith("/") || url.startsWith("/")) ? base + url : base + "/" + url;
    }

    private Response execute() throws IOException {
        if (assemblyEnabled) {
            RxHttpPlugins.onParamAssembly(this);
        }
        Request.Builder builder = new Request.Builder().url(fullUrl());
        // Only a POST sends the parameters; a GET goes out with none, whereas RxHttp appends a
        // GET's parameters to the URL as a query.
        if (post) {
            builder.post(RequestBody.create(new Gson().toJson(params), JSON));
        }
        OkHttpClient client = okClient != null ? okClient : RxHttpPlugins.getOkHttpClient();
        Response response = client.newCall(builder.build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            // A failed status surfaces as a plain IOException here; RxHttp raises its own
            // status-code exception instead.
            throw new IOException("HTTP " + response.code() + " " + fullUrl());
        }
        return response;
    }

    public Observable<String> asString() {
        return Observable.fromCallable(() -> {
            try (Response response = execute()) {
                return response.body().string();
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<String> asDownload(String destPath) {
        return Observable.fromCallable(() -> {
            File file = new File(destPath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (Response response = execute(); InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return destPath;
        }).subscribeOn(Schedulers.io());
    }
}
