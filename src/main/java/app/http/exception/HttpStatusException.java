package app.http.exception;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Headers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Carries a caller-supplied string code rather than the HTTP status, and getLocalizedMessage
 * returns that code.
 */
public class HttpStatusException extends IOException {

    private final String code;
    private final String statusMessage;
    private final HttpUrl protocol;
    private final Headers request;


    public HttpStatusException(@NotNull String code, String message, Response response) {
        super(message);
        this.code = code;

        Request impResponse = response.request();
        // Holds the request method, not a status message.
        statusMessage = impResponse.method();
        protocol = impResponse.url();
        request = response.headers();
    }

    @Nullable
    @Override
    public String getLocalizedMessage() {
        return code;
    }

    @Override
    public String toString() {
        // Uses the runtime class name, so subclasses print their own type.
        return  getClass().getName() + ":\n" +
                statusMessage + " " + protocol + "\n" +
                "\n" +
                "Code=" + code + " message=" + getMessage() + "\n" +
                request;
    }

    public Headers getRequest() {
        return request;
    }


    public HttpUrl getProtocol() {
        return protocol;
    }

    public String getProtocolName() {
        return protocol.toString();
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getCode() {
        return code;
    }

}
