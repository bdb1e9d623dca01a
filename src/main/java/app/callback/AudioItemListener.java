package app.callback;

/**
 * Taps in a list of voices: play or stop a sample, pick a row, use a voice.
 */
public interface AudioItemListener {

    default void onPlay(String url, boolean isPlay) {
    }

    default void onPositionSelected(int position) {
    }

    default void onAnchorSelected(int position) {
    }
}
