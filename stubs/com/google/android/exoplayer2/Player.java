// Stand-in for ExoPlayer (not served): the player interface and its listener, as the code uses it.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {}

        default void onIsPlayingChanged(boolean isPlaying) {}

        default void onPlayerError(PlaybackException error) {}

        default void onRenderedFirstFrame() {}
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void prepare();

    void release();

    void clearMediaItems();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    boolean isPlaying();

    int getPlaybackState();

    void setRepeatMode(int repeatMode);

    int getRepeatMode();

    void setVolume(float volume);

    float getVolume();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    void stop();
}
