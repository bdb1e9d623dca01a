/*
 * Wraps one Android MediaPlayer that plays a single audio source, given as a path or URL, and
 * reports lifecycle events to an optional PlayListener. play creates the player if needed, sets
 * the source and prepares it asynchronously. onPrepared then starts playback. onCompletion, stop,
 * release and stopFadeOut each release the player and null the field, so the next play builds a
 * fresh one. isPreparing is set when a source is accepted and cleared on preparation, stop or
 * release. mVolume outlives each player so a new one can be set to it once it starts.
 */
package com.ixleno.original.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;

import java.io.IOException;

import com.ixleno.original.LogPrinter.LogUtil;

public class Mp3Player implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {
    private static final String TAG = Mp3Player.class.getSimpleName();

    /**
     * Null whenever no player is held: after completion, stop, release or a finished fade-out.
     * Each method that touches it either checks it or re-creates it first.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Target volume for both channels, kept across players; setVolume updates it and stopFadeOut
     * scales down from it.
     */
    private float mVolume = 1.0f;

    private PlayListener listener;
    /**
     * True from a successful setDataSource until onPrepared, stop or release; if setDataSource
     * fails, it stays false.
     */
    private boolean isPreparing = false;

    public Mp3Player() {
        init();
    }

    /**
     * Uses the music stream and registers this object for the preparation and completion callbacks
     * that drive the lifecycle. It runs from the constructor and again in play after the player
     * has been released.
     */
    private void init() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
    }

    public boolean isPlaying() {
        // MediaPlayer.isPlaying throws IllegalStateException in some states; that is logged and
        // reported as not playing.
        try {
            if (mMediaPlayer != null) {
                return mMediaPlayer.isPlaying();
            }
            return false;
        } catch (IllegalStateException e) {
            LogUtil.logWithTag(TAG, "Media player exception: " + e.getMessage());
            return false;
        }
    }

    public boolean isPreparing() {
        return isPreparing;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mMediaPlayer != null) {
            if (listener != null) {
                listener.onFinished();
            }
            try {
                mMediaPlayer.release();
            } catch (Exception e) {
            }
            mMediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Cleared before the null check, so isPreparing reads false even if the player was
        // released while preparing.
        isPreparing = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.start();

            // The timer's onFinish applies the stored mVolume to both channels and ignores any
            // failure.
            new CountDownTimer(0L, 0L) {
                @Override
                public void onFinish() {
                    if (mMediaPlayer != null) {
                        try {
                            mMediaPlayer.setVolume(mVolume, mVolume);
                        } catch (Exception ignored) {
                        }
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    float volume = mVolume - millisUntilFinished * mVolume / 0.0F;
                    if (mMediaPlayer != null) {
                        try {
                            mMediaPlayer.setVolume(volume, volume);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }.start();

            // onPrepared is reported only while a player is still held; if it was released during
            // preparation, the listener hears nothing.
            if (listener != null) {
                listener.onPrepared();
            }
        }
    }

    /**
     * value goes straight to setDataSource, so it must be a path or URI string MediaPlayer
     * accepts. onStart fires before the source is set, even if setting it then fails.
     */
    public void play(String value) {
        LogUtil.log(value);

        if (mMediaPlayer == null) {
            init();
        }

        if (listener != null) {
            listener.onStart();
        }
        try {
            mMediaPlayer.setDataSource(value);
            isPreparing = true;
        } catch (IOException e) {
            // After an IOException isPreparing stays false, but prepareAsync below still runs and
            // its failure is only logged.
            LogUtil.logError(e.getMessage());
            e.printStackTrace();
        } catch (IllegalStateException e) {
            // This exception means the held player is not in a state that accepts a source, for
            // example when one was already set. The player is released and rebuilt, and the source
            // is tried once more.
            e.printStackTrace();
            LogUtil.logError(e.getMessage());
            mMediaPlayer.release();
            mMediaPlayer = null;
            init();
            try {
                mMediaPlayer.setDataSource(value);
                isPreparing = true;
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        try {
            // Preparation finishes asynchronously in onPrepared; playback does not start here.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtil.logError(e.getMessage());
        }
    }

    /**
     * Notifies onStop and frees the player without calling MediaPlayer.stop first; like stop, it
     * holds this object's lock.
     */
    public synchronized void release() {
        if (mMediaPlayer != null) {
            if (listener != null) {
                listener.onStop();
            }
            isPreparing = false;
            if (mMediaPlayer != null) {
                try {
                    mMediaPlayer.release();
                } catch (IllegalStateException ignored) {
                }
                mMediaPlayer = null;
            }
        }
    }

    public void setListener(PlayListener listener) {
        this.listener = listener;
    }

    /**
     * Stored even with no player, so the next prepared player is set to it; applied at once if a
     * player exists.
     */
    public void setVolume(float volume) {
        this.mVolume = volume;
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    private String url;

    /**
     * Unlike release, this calls MediaPlayer.stop before releasing; a stop failure is ignored and
     * the release still runs.
     */
    public synchronized void stop() {
        if (mMediaPlayer != null) {
            if (listener != null) {
                listener.onStop();
            }
            isPreparing = false;
            if (mMediaPlayer != null) {
                try {
                    mMediaPlayer.stop();
                } catch (IllegalStateException ignored) {
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
    }

    /**
     * When playing, volume falls linearly over 2000 ms in 100 ms ticks, then onFinish reports
     * onStop, stops and releases. Otherwise it stops and releases at once.
     */
    public void stopFadeOut() {
        if (mMediaPlayer == null) {
            return;
        }
        if (isPlaying()) {
            new CountDownTimer(2000, 100) {
                @Override
                public void onFinish() {
                    if (listener != null) {
                        listener.onStop();
                    }
                    // Checked again because another call may have released the player during the
                    // fade.
                    if (mMediaPlayer != null) {
                        mMediaPlayer.stop();
                        mMediaPlayer.release();
                        mMediaPlayer = null;
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: with mVolume 1.0, a tick with 1500 ms left gives 0.75 and one with
                    // 500 ms left gives 0.25.
                    float volume = millisUntilFinished * mVolume / 2000;
                    if (mMediaPlayer != null) {
                        mMediaPlayer.setVolume(volume, volume);
                    }

                }
            }.start();

        } else {
            if (listener != null) {
                listener.onStop();
            }
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * onStart fires when play begins and onPrepared when playback starts. onFinished fires on a
     * natural end, and onStop on stop, release or fade-out.
     */
    public interface PlayListener {
        void onPrepared();

        void onStart();

        void onStop();

        void onFinished();
    }
}
