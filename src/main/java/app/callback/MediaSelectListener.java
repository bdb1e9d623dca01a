package app.callback;

/** Told when a media item of a list is picked or unpicked. */
public interface MediaSelectListener {
    void onMediaSelect(String url, boolean selected);
}
