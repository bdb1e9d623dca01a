package app.client;

/**
 * The HTTP client's identity, as printed in the request log of the http exceptions.
 */
public final class ClientInfo {

    private ClientInfo() {
    }

    public static String getUserAgent() {
        return "okhttp/" + okhttp3.OkHttp.VERSION;
    }
}
