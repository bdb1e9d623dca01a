package app.callback;

/** Told when a streamed reply has finished typing out. */
public interface PageLayout {
    void onFinish();
}
