package app.callback;

import java.util.List;

import app.http.call.Call;

/**
 * Events of one streamed chat request: each result chunk, rejected (illegal) text, an error, the
 * end of the stream, and the end of showing the answer.
 */
public interface ChatCallback {

    default void onResult(Call call, String question, String id, String data) {
    }

    default void onIllegalText(String code, List<String> illegalTexts, String message) {
    }

    default void onError() {
    }

    default void onClose() {
    }

    /** The typed-out answer has been shown in full. */
    default void onFinished() {
    }
}
