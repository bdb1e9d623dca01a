// Stand-in for ExoPlayer (not served): a player that decodes nothing. prepare() with playWhenReady
// reports ready and playing to the listeners; the media stays on its first (blank) frame.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.ArrayList;
import java.util.List;

public interface ExoPlayer extends Player {
    void setMediaSource(MediaSource mediaSource);

    final class Builder {
        public Builder(Context context) {
        }

        /**
         * This and setLoadControl ignore their argument, while ExoPlayer's built player uses the
         * given selector and load control.
         */
        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            return this;
        }

        public Builder setLoadControl(DefaultLoadControl loadControl) {
            return this;
        }

        public ExoPlayer build() {
            return new Impl();
        }
    }

    final class Impl implements ExoPlayer {
        private final List<Listener> listeners = new ArrayList<>();
        private final Handler handler = new Handler(Looper.getMainLooper());
        private MediaSource source;
        private boolean playWhenReady;
        private int state = STATE_IDLE, repeatMode;
        private float volume = 1;

        @Override
        public void setMediaSource(MediaSource mediaSource) {
            source = mediaSource;
        }

        @Override
        public void addListener(Listener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeListener(Listener listener) {
            listeners.remove(listener);
        }

        @Override
        public void prepare() {
            if (source == null) return;
            // Goes straight to STATE_READY on the main looper, never passing STATE_BUFFERING or
            // loading anything, unlike ExoPlayer; onRenderedFirstFrame fires with no frame
            // decoded.
            handler.post(() -> {
                setState(STATE_READY);
                if (playWhenReady) {
                    for (Listener l : new ArrayList<>(listeners)) l.onIsPlayingChanged(true);
                    for (Listener l : new ArrayList<>(listeners)) l.onRenderedFirstFrame();
                }
            });
        }

        private void setState(int newState) {
            state = newState;
            for (Listener l : new ArrayList<>(listeners)) l.onPlaybackStateChanged(newState);
        }

        @Override
        public void release() {
            listeners.clear();
            state = STATE_IDLE;
        }

        @Override
        public void clearMediaItems() {
            source = null;
            state = STATE_IDLE;
        }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            boolean was = isPlaying();
            this.playWhenReady = playWhenReady;
            if (was != isPlaying()) for (Listener l : new ArrayList<>(listeners)) l.onIsPlayingChanged(isPlaying());
        }

        @Override
        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        @Override
        public boolean isPlaying() {
            return playWhenReady && state == STATE_READY;
        }

        @Override
        public int getPlaybackState() {
            return state;
        }

        @Override
        public void setRepeatMode(int repeatMode) {
            this.repeatMode = repeatMode;
        }

        @Override
        public int getRepeatMode() {
            return repeatMode;
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
        }

        @Override
        public float getVolume() {
            return volume;
        }

        /**
         * Seeking does nothing, and position and duration below stay 0, while ExoPlayer seeks and
         * reports the media's real times.
         */
        @Override
        public void seekTo(long positionMs) {
        }

        @Override
        public long getCurrentPosition() {
            return 0;
        }

        @Override
        public long getDuration() {
            return 0;
        }

        @Override
        public void stop() {
            playWhenReady = false;
            setState(STATE_IDLE);
        }
    }
}
