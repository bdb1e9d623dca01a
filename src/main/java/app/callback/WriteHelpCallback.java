package app.callback;

/**
 * Whether a writing request may run: success with the request type, or failure with a code
 * (3 = today's trials used, 5 = no trials).
 */
public interface WriteHelpCallback {

    void onSuccess(int type);

    default void onFailure(int code) {
    }
}
