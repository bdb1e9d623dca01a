/*
 * Plays a media file through MediaPlayer while keeping playback inside a start–end window in
 * seconds, and shows elapsed and total time plus a play or stop icon on one TextView. loadSource
 * prepares the player, setRange or playRange set the window, and togglePlay starts or pauses.
 * While playing, a Handler polls the position every 500 ms and rewinds once the window end is
 * reached. The playing flag is shared by the ticker, the toggle methods and setPlayIcon.
 */
package com.ixleno.original.creativeVideo;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixleno.original.R;

import java.io.IOException;

public class VideoCutPlayer {

    private MediaPlayer player;
    private Handler handler = new Handler();
    private boolean playing = false;


    /**
     * Window bounds and length are whole seconds, while MediaPlayer positions are milliseconds,
     * converted with /1000 and *1000.
     */
    private int cutStart = 0;
    private int cutEnd = 0;
    private int duration = 0;


    private String path;


    private TextView timeText;


    private Runnable ticker;


    public VideoCutPlayer(TextView tvProgress) {
        timeText = tvProgress;
    }

    private void updateTimeText(int currentSec, int totalSec) {
        if (timeText != null) {
            String progress = formatTime(currentSec);   // 当前时间
            String total = formatTime(totalSec);        // 总时长
            timeText.setText(progress + "/" + total);
        }
    }


    private String formatTime(int seconds) {
        int min = seconds / 60;
        int sec = seconds % 60;
        // e.g. 125 seconds gives 2 and 5, shown as "02:05".
        return String.format("%02d:%02d", min, sec);
    }


    public void setRange(int start, int end) {
        cutStart = start;
        cutEnd = end;
        duration = end - start;
        updateTimeText(0, duration);
    }


    private void startTicking() {
        ticker = new Runnable() {
            @Override
            public void run() {
                // Ends the polling loop once paused or released, because nothing posts it again.
                if (!playing || player == null) return;

                int pos = player.getCurrentPosition() / 1000;
                // e.g. with window 10–20, a position of 20.4 s gives pos 20, so playback rewinds
                // to 10 s; before that the shown elapsed time is pos minus cutStart, clamped at 0.
                if (pos >= cutEnd) {

                    returnToStart();
                    return;
                }
                updateTimeText(Math.max(0, pos - cutStart), duration);
                handler.postDelayed(this, 500);
            }
        };
        handler.post(ticker);
    }


    public void loadSource(String path) {
        release();
        this.path = path;
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            player.release();
            player = null;
        }
    }


    public void pause() {
        if (player != null && playing) {
            player.pause();
            playing = false;
            setPlayIcon(false);

        }
    }


    public void returnToStart() {
        // Acts only while MediaPlayer is really playing; when paused, neither the seek nor the
        // time text change.
        if (player != null && player.isPlaying()) {
            player.pause();
            player.seekTo(cutStart * 1000);
            playing = false;
            setPlayIcon(false);
            updateTimeText(0, duration);
        }
    }


    @SuppressLint("ResourceType")
    public void setPlayIcon(boolean play) {
        if (timeText == null) return;
        // Also overwrites the playing flag, so passing true marks playback as running without
        // starting it; with no TextView the flag is left as it was.
        playing = play;
        int iconRes = play ? R.mipmap.icon_cut_stop : R.mipmap.icon_cut_play;
        Drawable icon = ContextCompat.getDrawable(timeText.getContext(), iconRes);
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        // 设置为 TextView 底部图标
        timeText.setCompoundDrawables(null, null, null, icon);
    }

    public int getDuration() {

        return player == null ? 0 : player.getDuration();
    }

    public void togglePlay() {

        if (player == null) return;

        if (playing) {

            pause();

        } else {

            int pos = player.getCurrentPosition() / 1000;

            // Resumes from the current position inside the window; otherwise, e.g. at 25 s with
            // window 10–20, jumps back to 10 s.
            if (pos < cutStart || pos >= cutEnd) {

                player.seekTo(cutStart * 1000);

            }

            player.start();

            playing = true;

            // 🔥 更新播放按钮图标
            setPlayIcon(true);

            // 🔥 开始刷新进度
            startTicking();
        }
    }


    // ✅ 设置区间并回到区间起点
    public void playRange(int start, int end) {

        setRange(start, end);

        returnToStart();   // 正在播放时暂停并回到开头
    }


    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Drops every pending ticker post on this handler.
        handler.removeCallbacksAndMessages(null);
        playing = false;
        setPlayIcon(false);
    }
}
