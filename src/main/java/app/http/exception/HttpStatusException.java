package app.http.exception;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.u71dcu74cdu6461u9d07u851bu9e6fu6e05u5f33u578eu8819u7331_2;
import okhttp3.u92adu9989u6033u847cu588cu6266_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Carries a caller-supplied string code rather than the HTTP status, and getLocalizedMessage
 * returns that code.
 */
public class HttpStatusException extends IOException {

    private final String code;
    private final String statusMessage;
    private final u71dcu74cdu6461u9d07u851bu9e6fu6e05u5f33u578eu8819u7331_2 protocol;
    private final u92adu9989u6033u847cu588cu6266_2 request;


    public HttpStatusException(@NotNull String code, String message, Response response) {
        super(message);
        this.code = code;

        Request impResponse = response.request();
        // Holds the request method, not a status message.
        statusMessage = impResponse.method();
        protocol = impResponse.祏奀脎剰();
        request = response.鲍唧灇彽屾窝();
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

    public u92adu9989u6033u847cu588cu6266_2 getRequest() {
        return request;
    }


    public u71dcu74cdu6461u9d07u851bu9e6fu6e05u5f33u578eu8819u7331_2 getProtocol() {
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
