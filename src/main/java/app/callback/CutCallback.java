package app.callback;

/**
 * End of cutting a piece of music: whether a cut range was applied.
 */
public interface CutCallback {

    void onCutFinished(boolean isCut);
}
