/*
 * Records a failed call whose status is a caller-supplied string code with its own message. The
 * request method, URL and response headers are taken from the OkHttp response. Unlike
 * HttpResponseException, it keeps no protocol or body.
 */
package app.http.exception;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Headers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HttpStatusException extends IOException {

    private final String code;
    private final String requestMethod;
    private final HttpUrl httpUrl;
    private final Headers responseHeaders;


    /**
     * code must be non-null, and response must be non-null because its request is read at once.
     */
    public HttpStatusException(@NotNull String code, String message, Response response) {
        super(message);
        this.code = code;

        Request request = response.request();
        // Holds the request method, such as GET.
        requestMethod = request.method();
        httpUrl = request.url();
        responseHeaders = response.headers();
    }

    @Nullable
    @Override
    public String getLocalizedMessage() {
        // Returns the string code in place of the message, so localized text shows only the code.
        return code;
    }

    @Override
    public String toString() {
        // getClass gives subclasses their own name; lines are class, method and URL, a blank line,
        // then code, message and headers.
        return  getClass().getName() + ":\n" +
                requestMethod + " " + httpUrl + "\n" +
                "\n" +
                "Code=" + code + " message=" + getMessage() + "\n" +
                responseHeaders;
    }

    public Headers getResponseHeaders() {
        return responseHeaders;
    }


    public HttpUrl getHttpUrl() {
        return httpUrl;
    }

    public String getRequestUrl() {
        return httpUrl.toString();
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public String getCode() {
        return code;
    }

}
