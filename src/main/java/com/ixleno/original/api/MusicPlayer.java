/*
 * Plays one audio file at a time through a single static MediaPlayer shared by the whole process.
 * play creates the player on first use or resets it, sets the data source and prepares it
 * asynchronously; play never calls start, so sound begins only when the prepared listener or the
 * caller calls start, startAt or seekTo. pause, resume, stop and the volume and speed setters act
 * on that same player, and release drops it so the next play builds a new one. getDuration and
 * getCurrentDuration read length from file metadata, not from the player.
 */
package com.ixleno.original.api;

import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;

public class MusicPlayer {
    private static MediaPlayer player;
    /**
     * Remembered by play so getCurrentDuration can read the length of the file now loaded.
     */
    static String currentPath;
    /**
     * Set by a successful pause and cleared by play or resume; resume checks it so it only
     * restarts a paused player.
     */
    private static boolean paused;

    /**
     * 开启播放
     *
     * @param path 路径
     */
    public static void play(String path, MediaPlayer.OnPreparedListener listener, MediaPlayer.OnCompletionListener onCompletionListener) {
        currentPath = path;
        paused = false;
        if (player == null) {
            player = new MediaPlayer();
            // The error handler resets the player to idle so the next play can set a new data
            // source.
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    player.reset();
                    return false;
                }
            });
        } else {
            player.reset();//重置为初始状态
        }
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置音乐流的类型
            player.setOnCompletionListener(onCompletionListener);
            //设置音频文件的数据源
            player.setDataSource(path);
            // Prepares off the calling thread, so the player is not ready when play returns.
            player.prepareAsync();
            player.setVolume(1f, 1f);
            player.setOnPreparedListener(listener);
        } catch (Exception e) {
        }

    }

    public static void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    /** volume 0–100, as the anchor settings keep it. */
    public static void setVolume(int volume) {
        if (player != null) {
            // Maps 0–100 to MediaPlayer's 0.0–1.0 gain, e.g. 75 becomes 0.75 on both channels.
            player.setVolume(volume / 100f, volume / 100f);
        }
    }

    /** speed 1–100, 50 being normal speed, as the anchor settings keep it. */
    public static void setSpeed(int speed) {
        // PlaybackParams exist from API 23 (M); on older devices the speed is left unchanged.
        if (player != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            try {
                // Dividing by 50 gives 50 → 1.0x, 100 → 2.0x and 25 → 0.5x.
                player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed / 50f));
            } catch (Exception e) {
            }
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            // Nulling the field makes isReleased true and makes the next play create a new player.
            player = null;
        }
    }

    /**
     * 暂停播放
     */
    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    public static boolean isPaused() {
        return paused;
    }

    public static boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }


    /**
     * 继续播放
     */
    public static void resume() {
        if (player != null && paused) {
            player.start();
            paused = false;
        }
    }

    public static void seekTo(int pos) {
        if (player != null) {
            player.seekTo(pos);
            // Seeking also starts playback, so this resumes a paused player as well.
            player.start();
        }
    }

    /**
     * 从指定位置开始播放，位置不大于0时从当前位置播放
     */
    public static void startAt(int pos) {
        if (pos > 0) {
            player.seekTo(pos);
        }
        // startAt and start use the player without a null check, so they are for use only after
        // play has created it.
        player.start();
    }

    public static void start() {
        player.start();
    }


    public static boolean isReleased() {
        return player == null;
    }

    public static Long getDuration(String filePath) {
        if (filePath != null && !filePath.isEmpty()) {
            // Stays 0 when the file can't be read or has no duration metadata, so callers get 0 ms
            // instead of an exception.
            long duration = 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(filePath);
                String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = Long.parseLong(time);
            } catch (Exception exception) {
            } finally {
                try {
                    // In finally so the retriever's native resources are freed whether or not
                    // reading or parsing failed.
                    retriever.release();
                } catch (Exception e) {
                }
            }
            return duration;
        }
        return 0L;
    }

    public static int getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    public static int getCurrentDuration() {
        // Length in milliseconds from the metadata of currentPath; a null or empty path gives 0.
        return (int) getDuration(currentPath).longValue();
    }
}
