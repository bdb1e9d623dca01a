/*
 * A bottom-anchored dialog that shows a track on a wave view, lets the user drag a start and end
 * range, previews that range, and on confirmation either keeps the whole track or cuts the range
 * into a new file. onCreate resolves the playback path and duration from the DownloadTask passed
 * to setMusicInfo. Drag events from the wave view then rewrite startSec, totalSec and lengthText
 * and restart the preview. One Handler drives two repeating loops: a 200 ms progress refresh and a
 * one-second counter that stops playback after lengthText seconds. Confirming either saves the
 * source path or runs Channel.mergeAudio and, on success, saves the temporary mp3 path and tells
 * the host before dismissing.
 */
package com.ixleno.original.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixleno.original.LogPrinter.LogUtil;
import com.google.gson.Gson;
import com.ixleno.baseutils.DeviceInfo.DateFormatter;
import com.ixleno.baseutils.DeviceInfo.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.ffmpeg.Channel;
import com.ixleno.original.api.MusicPlayer;
import com.ixleno.original.charge.download.DownloadTask;
import com.ixleno.original.adevent.ApiCallbacks.PlayerHost;
import com.ixleno.original.adevent.ApiCallbacks.ResultCallback;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.widget.WaveCutView;

import java.io.File;

public class MusicCutDialog extends Dialog implements DialogInterface.OnDismissListener
        , View.OnClickListener, SeekBar.OnSeekBarChangeListener, ResultCallback, WaveCutView.DragListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Formatted start time handed to the cutter; it is set only in onRangeChanged, which is also
     * the only place that makes rangeChanged true, so it is always filled when cutMusic runs from
     * the OK button.
     */
    String startTimeText;
    int startSec;
    /**
     * End of the selected range in whole seconds; it starts as the whole track length, and a drag
     * replaces it with the range end.
     */
    int totalSec;
    int elapsedSec;
    /**
     * Range length in seconds kept as a decimal string, parsed on every tick and seek; for
     * example, start 12500 ms and end 47900 ms give startSec 12, totalSec 47 and lengthText "35".
     */
    String lengthText;
    String musicPath;
    /**
     * Decides whether OK cuts the selection or keeps the untouched source track.
     */
    private boolean rangeChanged = false;
    boolean playing = false;
    WaveCutView cutView;
    DownloadTask musicInfo;
    RelativeLayout rootLayout, loadLayout;
    TextView okButton, playDurText, totalDurText, infoText;
    ImageView playButton, loadingIcon;
    PlayerHost host;
    SeekBar durBar;
    Context context;
    private static final int MSG_PROGRESS = 2;
    /**
     * Message 2000 advances the per-second counter and MSG_PROGRESS refreshes the bar;
     * removeCallbacksAndMessages(null) elsewhere stops both loops at once.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2000:
                    tickDuration();
                    break;
                case MSG_PROGRESS:
                    updateProgress();
                    break;
            }
            return false;
        }
    });

    public MusicCutDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Clears pending messages first so a restart never runs two copies of either loop, then seeks
     * to the range start. It sets the bar maximum to the range length, so progress 0 means the
     * range start.
     */
    private void onPlayStarted(MediaPlayer mediaPlayer) {
        playing = true;
        handler.removeCallbacksAndMessages(null);
        elapsedSec = 0;
        playButton.setImageResource(R.mipmap.btn_pause_black);
        MusicPlayer.seekTo(startSec * 1000);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_PROGRESS), 200);
        durBar.setMax(totalSec - startSec);
        handler.sendEmptyMessageDelayed(2000, 1000);

        LogUtil.log("startTime = " + startSec + ";end = " + totalSec);

        totalDurText.setText(DateFormatter.formatTime(totalSec * 1000));
    }

    /**
     * Bar progress is the player position in seconds relative to the range start; position 15400
     * ms with startSec 12 gives 3. Once the player is released it stops rescheduling itself, which
     * ends the loop.
     */
    private void updateProgress() {
        if (!MusicPlayer.isReleased()) {
            playDurText.setText(DateFormatter.formatTime(MusicPlayer.getCurrentPosition()));
            durBar.setProgress((MusicPlayer.getCurrentPosition() / 1000 - startSec));
            handler.sendMessageDelayed(handler.obtainMessage(MSG_PROGRESS), 200);
        }
    }

    /**
     * Resets the bar and the elapsed label to the range start and shows the whole-file duration
     * before releasing the player.
     */
    private void onPlayCompleted(MediaPlayer mediaPlayer) {
        playing = false;
        playButton.setImageResource(R.mipmap.btn_play_black);
        durBar.setProgress(0);

        playDurText.setText(DateFormatter.formatTime(startSec * 1000));
        String str = DateFormatter.formatTime(MusicPlayer.getCurrentDuration());
        LogUtil.log("startTime = " + startSec + ";formatMillisecWithoutHours = " + str);
        totalDurText.setText(str);
        MusicPlayer.release();
    }

    // Called once per second; stops playback when the selected length has been played
    private void tickDuration() {
        // Counts handler ticks rather than reading the player position. Because pausing clears the
        // handler, the count freezes while paused. With lengthText "35", the 35th tick takes the
        // else branch and stops playback.
        elapsedSec++;
        if (elapsedSec < Integer.parseInt(lengthText)) {
            handler.sendEmptyMessageDelayed(2000, 1000);
        } else {
            elapsedSec = 0;
            playing = false;
            playButton.setImageResource(R.mipmap.btn_play_black);
            MusicPlayer.release();
            playDurText.setText(DateFormatter.formatTime(startSec * 1000));
        }
    }

    private void showLoading() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.load_animation);
        animation.start();
        loadingIcon.startAnimation(animation);
    }

    /**
     * Always plays musicPath, the source file, not a cut result; the two lambdas route the start
     * and completion events to this dialog's handlers.
     */
    private void startPlayback() {
        MusicPlayer.play(musicPath, (player) -> {
            onPlayStarted(player);
        }, (player) -> {
            onPlayCompleted(player);
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops both loops and the player so no message touches the views after the dialog closes.
        handler.removeCallbacksAndMessages(null);
        MusicPlayer.release();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // The cut source follows the same storageType rules as musicPath. Passing this
                // means a failed cut reaches the onFailed override below and shows a toast.
                if (rangeChanged) {
                    switch (musicInfo.storageType) {
                        case Raw:
                            cutMusic(CommonConfig.getMusicPath() + "diamond.mp3", startTimeText, lengthText, this);
                            break;
                        case Local:
                            cutMusic(musicInfo.description, startTimeText, lengthText, this);
                            break;
                        case Store:
                            if (musicInfo.description.endsWith("mp3")) {
                                cutMusic(musicInfo.description, startTimeText, lengthText, this);
                            } else {
                                cutMusic(musicInfo.description + ".mp3", startTimeText, lengthText, this);
                            }
                            break;
                    }
                } else {
                    // Without a drag the stored path is "url;description", the original track.
                    CommonSetting.instance().setBackgroundMusicPath(musicInfo.url + ";" + musicInfo.description);
                    host.setRangeChanged(rangeChanged);
                    handler.removeCallbacksAndMessages(null);
                    MusicPlayer.release();
                    dismiss();
                }
                break;
            case R.id.m_play_iv:
                // Pause clears the handler, freezing the counter. Resuming goes through
                // startPlayback, whose start callback seeks back to startSec and resets
                // elapsedSec, so playback restarts at the range start.
                if (playing) {
                    playing = false;
                    playButton.setImageResource(R.mipmap.btn_play_black);
                    handler.removeCallbacksAndMessages(null);
                    MusicPlayer.pause();
                } else {
                    playing = true;
                    playButton.setImageResource(R.mipmap.btn_pause_black);
                    startPlayback();
                }
                break;
            // Tapping the root area keeps the original track, like OK without a drag, but always
            // reports false to the host.
            case R.id.m_root_rl:
                CommonSetting.instance().setBackgroundMusicPath(musicInfo.url + ";" + musicInfo.description);
                host.setRangeChanged(false);
                handler.removeCallbacksAndMessages(null);
                MusicPlayer.release();
                dismiss();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_music_cut);

        // 设置窗口大小及位置
        Window window = this.getWindow();
        // Stretches the window to full width and pins it to the bottom edge so the enter and exit
        // animation slides from there.
        if (window != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 进入退出的动画
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }

        rootLayout = findViewById(R.id.m_root_rl);
        cutView = findViewById(R.id.m_cut_view);
        playButton = findViewById(R.id.m_play_iv);
        okButton = findViewById(R.id.ok);
        durBar = findViewById(R.id.dur_bar);
        playDurText = findViewById(R.id.play_dur);
        totalDurText = findViewById(R.id.total_dur);
        infoText = findViewById(R.id.txt_info);
        loadingIcon = findViewById(R.id.imageView);
        loadLayout = findViewById(R.id.load);

        durBar.setOnSeekBarChangeListener(this);

        // setMusicInfo must be called before the first show; otherwise the dialog toasts and
        // closes before any path is resolved.
        if (musicInfo == null) {
            ToastUtils.showToast(context, "音乐异常，请退出重试!");
            dismiss();
            return;
        }
        // Raw tracks play from the bundled copy under the music directory; Store paths gain ".mp3"
        // when the description lacks it.
        switch (musicInfo.storageType) {
            case Raw:
                musicPath = CommonConfig.getMusicPath() + "diamond.mp3";
                break;
            case Store:
                if (musicInfo.description.endsWith("mp3")) {
                    musicPath = musicInfo.description;
                } else {
                    musicPath = musicInfo.description + ".mp3";
                }
                break;
            case Local:
                musicPath = musicInfo.description;
                break;
        }
        startSec = 0;

        int totalDur = 0;
        // A size of zero reads the duration from the description path. Any other size copies the
        // bundled raw file into the music directory if it is absent, then measures that copy.
        if (musicInfo.size == 0) {
            if (musicInfo.description.endsWith("mp3")) {
                totalDur = (int) MusicPlayer.getDuration(musicInfo.description).longValue();
            } else {
                totalDur = (int) MusicPlayer.getDuration(musicInfo.description + ".mp3").longValue();
            }

            cutView.setTotalDur(totalDur);
        } else {
            File musicFile = new File(CommonConfig.getMusicPath() + "diamond.mp3");
            if (!musicFile.exists()) {
                FileUtil.copyFilesFromRaw(context, R.raw.diamond, "diamond.mp3", CommonConfig.getMusicPath());
            }

            totalDur = (int) MusicPlayer.getDuration(CommonConfig.getMusicPath() + "diamond.mp3").longValue();
            cutView.setTotalDur(totalDur);
        }
        // Integer division truncates, so 183700 ms gives totalSec 183 and lengthText "183", the
        // whole track.
        totalSec = totalDur / 1000;
        lengthText = totalSec - startSec + "";
        LogUtil.log("startTime = " + startSec + ";end = " + totalSec);
        CommonSetting.instance().setBackgroundMusicName(musicInfo.url);
        totalDurText.setText(DateFormatter.formatTime(totalDur));

        cutView.setDragListener(this);
        okButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        playButton.setOnClickListener(this);
        findViewById(R.id.m_bottom_ll).setOnClickListener(this);

        LogUtil.log(new Gson().toJson(musicInfo));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        handler.removeCallbacksAndMessages(null);
        MusicPlayer.release();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Progress is seconds past the range start. With startSec 12 and progress 20, the player seeks
     * to 32000 ms and the counter resumes from 20. Dragging to the very end instead rewinds to the
     * range start and shows the play icon.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!MusicPlayer.isReleased()) {
            MusicPlayer.pause();
            LogUtil.log("seekBar.getMax() = " + durBar.getMax());
            LogUtil.log("seekBar.getProgress() = " + durBar.getProgress());
            LogUtil.log("Integer.parseInt(length) = " + Integer.parseInt(lengthText));
            int startMills = durBar.getProgress() + startSec;
            elapsedSec = durBar.getProgress();
            LogUtil.log("startMills = " + startMills);
            if (elapsedSec == Integer.parseInt(lengthText)) {
                playing = false;
                playButton.setImageResource(R.mipmap.btn_play_black);
                MusicPlayer.seekTo(startSec * 1000);
            } else {
                MusicPlayer.seekTo(startMills * 1000);
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    public void setHost(PlayerHost host) {
        this.host = host;
    }

    /**
     * Marks playback as running and plays musicPath with this dialog as both listeners; those
     * overrides are empty, so neither handler loop is started from here.
     */
    @Override
    public void onSuccess(String path) {
        playing = true;
        playButton.setImageResource(R.mipmap.btn_pause_black);
        MusicPlayer.play(musicPath, this, this);
    }

    /**
     * Shows the loading overlay while Channel.mergeAudio cuts length seconds starting at startTime
     * from srcPath.
     */
    public void cutMusic(String srcPath, String startTime, String length, ResultCallback callback) {
        loadLayout.setVisibility(View.VISIBLE);
        showLoading();
        Channel.mergeAudio(srcPath, startTime, length, new ResultCallback() {
            @Override
            public void onSuccess(String path) {
                // On success the saved path is the fixed temporary mp3 path from CommonConfig, not
                // the path argument. The loops stop and the player is released before dismissing.
                CommonSetting.instance().setBackgroundMusicUrl("");
                CommonSetting.instance().setBackgroundMusicName(musicInfo.url);
                CommonSetting.instance().setBackgroundMusicPath(musicInfo.url + ";" + CommonConfig.getMp3TmpPath());
                host.setRangeChanged(rangeChanged);
                handler.removeCallbacksAndMessages(null);
                MusicPlayer.release();
                loadLayout.setVisibility(View.GONE);
                dismiss();
            }

            @Override
            public void onFailed(String result) {
                // Failure reports a fixed message to the given callback and hides the overlay,
                // leaving the dialog open so the user can retry.
                callback.onFailed("裁剪失败");
                loadLayout.setVisibility(View.GONE);
            }
        });
    }

    public void setMusicInfo(DownloadTask music) {
        musicInfo = music;
    }

    @Override
    public void onFailed(String result) {
        ToastUtils.showToast(context, result);
    }

    @Override
    public void onRangeChanged(int startMills, int endMills) {
        LogUtil.log("starts = " + startMills + ";ends = " + endMills);
        startSec = startMills / 1000;
        totalSec = endMills / 1000;
        startTimeText = DateFormatter.formatTime(startMills);
        lengthText = totalSec - startSec + "";
        rangeChanged = true;
        playing = false;
        playButton.setImageResource(R.mipmap.btn_play_black);
        cutView.setRange(startMills, endMills);
        MusicPlayer.release();
        startPlayback();
    }
}
