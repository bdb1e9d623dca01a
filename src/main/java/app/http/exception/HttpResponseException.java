/*
 * Wraps a finished OkHttp response as an exception. It copies protocol, status code, request
 * method, URL and headers at construction, so callers can inspect the failed call later. The body
 * is kept unread until asked for.
 */
package app.http.exception;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Protocol;
import okhttp3.HttpUrl;
import okhttp3.Headers;

import app.client.ClientInfo;

/**
 * 可以获取 response状态码、body等
 */
public final class HttpResponseException extends IOException {

    private final Protocol protocol;
    private final int code;
    private final String requestMethod;
    private final ResponseBody body;
    private final HttpUrl httpUrl;
    /**
     * Null until getBodyString first reads the body, then holds that text for later calls.
     */
    private String cachedBody;
    private final Headers responseHeaders;

    public HttpResponseException(Response response) {
        // The response's status message becomes getMessage, while getLocalizedMessage returns only
        // the code.
        super(response.message());
        this.protocol = response.protocol();
        this.code = response.code();

        Request request = response.request();
        // Holds the request method, such as GET, and getRequestMethod returns it.
        this.requestMethod = request.method();
        this.httpUrl = request.url();
        this.responseHeaders = response.headers();
        // Keeps the body object itself without reading it, so getBody and getBodyString share one
        // stream.
        this.body = response.body();
    }



    @Override
    public String getLocalizedMessage() {
        // Gives the numeric status as text, e.g. "404", rather than the message.
        return String.valueOf(code);
    }

    @Override
    public String toString() {
        // Multi-line report: a banner with the client user agent, the class name, method and URL,
        // a blank line, then protocol, code, message and headers.
        return "<------ rxhttp/3.0.0 " + ClientInfo.getUserAgent() + " request end ------>\n" +
                HttpResponseException.class.getName() + ":\n" +
                requestMethod + " " + httpUrl + "\n" +
                "\n" +
                protocol + " " + code + " " + getMessage() + "\n" +
                responseHeaders;
    }


    public Headers getResponseHeaders() {
        return responseHeaders;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public int getCode() {
        return code;
    }

    public ResponseBody getBody() {
        return body;
    }

    /** body 只读取一次，之后返回缓存的结果 */
    public String getBodyString() throws IOException {
        // Reading a ResponseBody consumes and closes it, hence the cache; if string() throws,
        // cachedBody stays null.
        if (cachedBody == null) {
            cachedBody = body.string();
        }
        return cachedBody;
    }

    public String getRequestUrl() {
        return httpUrl.toString();
    }

    public HttpUrl getHttpUrl() {
        return httpUrl;
    }
}
