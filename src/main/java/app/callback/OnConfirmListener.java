package app.callback;

/**
 * Answer to a confirm prompt.
 */
public interface OnConfirmListener {

    void onConfirm();

    default void onCancel() {
    }
}
