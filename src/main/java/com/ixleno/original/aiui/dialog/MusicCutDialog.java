/*
 * Shows a bottom dialog where the user picks a range of an MP3 on a waveform, previews that range
 * through MusicPlayer, and then either cuts it with FfmpegTools or keeps the whole track. The
 * choice is stored in CommonSetting as "name;path" and reported to the CutCallback. setTask must
 * be called before the dialog is shown, and setCallBackListener before the user taps the backdrop
 * or OK. One Handler runs two timers on the same queue: a 200 ms progress refresh and a one-second
 * tick that ends the preview after lengthSeconds ticks. Both timers read the shared range fields
 * startTime, endTime and lengthSeconds, which are kept in whole seconds.
 */
package com.ixleno.original.aiui.dialog;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.Gson;
import com.ixleno.baseutils.utils.TimeFormatUtils;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.ffmpeg.FfmpegTools;
import com.ixleno.original.api.MusicPlayer;
import com.ixleno.original.manager.download.DownloadTask;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.widget.WaveCutView;

import java.io.File;
import com.ixleno.original.LogPrinter.AppLog;

/**
 * The dialog passes itself as the RequestCallback to cutAudio, so a failed cut is reported to the
 * user through onFailed.
 */
public class MusicCutDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, app.callback.RequestCallback, WaveCutView.DragListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    WaveCutView cutView;
    SeekBar durationBar;
    TextView okButton,playDurText,totalDurText,infoText;
    RelativeLayout rootLayout, loadLayout;
    ImageView playButton, loadingImage;
    /**
     * startTime and endTime are whole seconds from the start of the track, truncated from the
     * milliseconds that WaveCutView reports.
     */
    int startTime;
    /**
     * This is the range start as formatted milliseconds and is handed to ffmpeg as the start
     * position. Only onRangeSelected sets it, so it stays null until the user drags a range.
     */
    String startTimeText;
    int endTime;
    /**
     * This holds endTime minus startTime as a decimal string. tickTimer and onStopTrackingTouch
     * parse it back to an int.
     */
    String lengthSeconds;
    /**
     * It becomes true after the first range selection. OK uses it to choose between cutting the
     * file and keeping the whole track.
     */
    private boolean hasCutRange = false;
    String mp3Path;
    boolean isPlaying = false;

    Context context;

    app.callback.CutCallback callBackListener;

    DownloadTask task;
    /**
     * This counts one-second ticks since the preview started. onStopTrackingTouch resets it to
     * match the seek bar.
     */
    int elapsedSeconds = 0;

    private static final int MSG_UPDATE_PROGRESS = 2;
    /**
     * Handler(Callback) binds to the Looper of the thread that builds the dialog, so both timers
     * run their callbacks on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case MSG_UPDATE_PROGRESS:
                    updateProgress();
                    break;
                // Message 2000 is the one-second preview tick, which is separate from the 200 ms
                // progress refresh.
                case 2000:
                    tickTimer();
                    break;
            }
            return false;
        }
    });

    public MusicCutDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_music_cut);
        Window window = getWindow();
        if (window != null){
            // The window is made full-width with wrapped height and anchored to the bottom of the
            // screen.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }
        rootLayout = findViewById(R.id.m_root_rl);
        cutView = findViewById(R.id.m_cut_view);
        playButton = findViewById(R.id.m_play_iv);
        okButton = findViewById(R.id.ok);
        durationBar = findViewById(R.id.dur_bar);
        playDurText = findViewById(R.id.play_dur);
        totalDurText = findViewById(R.id.total_dur);
        infoText = findViewById(R.id.txt_info);
        loadingImage = findViewById(R.id.imageView);
        loadLayout = findViewById(R.id.load);
        durationBar.setOnSeekBarChangeListener(this);
        // Without a task there is nothing to play, so the dialog shows an error toast and closes
        // before any listeners are wired.
        if (task == null) {
            ToastUtils.show(context, "音乐异常，请退出重试!");
            dismiss();
            return;
        }
        // This resolves the playable file. Raw uses the bundled copy in the music folder. Store
        // appends ".mp3" when the path does not end in "mp3", so "/x/song" becomes "/x/song.mp3".
        // Local uses the path unchanged.
        switch (task.source){
            case Raw:
                mp3Path = CommonConfig.getMusicPath() + "diamond.mp3";
                break;
            case Store:
                if (task.path.endsWith("mp3")){
                    mp3Path = task.path;
                }else {
                    mp3Path = task.path +".mp3";
                }
                break;
            case Local:
                mp3Path = task.path;
                break;
        }
        startTime = 0;
        int time;
        // The duration is in milliseconds. For Raw, the resource is copied into the music folder
        // first if it is missing, so that MusicPlayer has a file to measure.
        if (task.source != DownloadTask.DownloadSource.Raw){
            if (task.path.endsWith("mp3")){
                time = (int) MusicPlayer.getDuration(task.path).longValue();
            }else {
                time = (int) MusicPlayer.getDuration(task.path +".mp3").longValue();
            }
            cutView.setTotalDur(time);
        }else {
            File file = new File(CommonConfig.getMusicPath() + "diamond.mp3");
            if (!file.exists()){
                FileUtil.copyFilesFromRaw(context, R.raw.diamond, "diamond.mp3",CommonConfig.getMusicPath());
            }
            time = (int) MusicPlayer.getDuration(CommonConfig.getMusicPath() + "diamond.mp3").longValue();
            cutView.setTotalDur(time);
        }
        // Integer division truncates the duration, so 185,700 ms gives endTime 185 and
        // lengthSeconds "185". The default range is therefore the whole track.
        endTime = time / 1000;
        lengthSeconds = (endTime - startTime) + "";


        AppLog.Logger2.d("startTime = " + startTime + ";end = " + endTime);
        CommonSetting.instance().setBackgroundMusicName(task.name);
        totalDurText.setText(TimeFormatUtils.formatMillisec(time));

        cutView.setDragListener(this);
        okButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        playButton.setOnClickListener(this);
        findViewById(R.id.m_bottom_ll).setOnClickListener(this);

        AppLog.Logger2.d(new Gson().toJson(task));
    }

    /**
     * This is the start callback handed to MusicPlayer.play. It clears any pending ticks so timers
     * from a previous run don't double up, seeks to the range start, and schedules the first
     * progress refresh and the first tick.
     */
    private void onCutPlayStart(MediaPlayer mp) {
        isPlaying = true;
        handler.removeCallbacksAndMessages(null);
        elapsedSeconds = 0;
        playButton.setImageResource(R.mipmap.btn_pause_black);
        //剪切后开始播放，并从开始时间继续
        MusicPlayer.seekTo(startTime * 1000);
        Message message = handler.obtainMessage(MSG_UPDATE_PROGRESS);
        handler.sendMessageDelayed(message, 200);
        //设置seekbar的数值从0到剪切文件的总时间
        durationBar.setMax(endTime - startTime);

        handler.sendEmptyMessageDelayed(2000,1000);

        AppLog.Logger2.d("startTime = " + startTime + ";end = " + endTime);

        totalDurText.setText(TimeFormatUtils.formatMillisec(endTime * 1000));
    }

    /**
     * This is the stop callback handed to MusicPlayer.play. The player's duration is read for the
     * total label before release() runs at the end.
     */
    private void onPlayStopped(MediaPlayer mp) {
        isPlaying = false;
        //播放结束后，重置seekbar到0，显示已播放的时间为起始时间
        playButton.setImageResource(R.mipmap.btn_play_black);
        durationBar.setProgress(0);
        playDurText.setText(TimeFormatUtils.formatMillisec(startTime * 1000));
        String duration = TimeFormatUtils.formatMillisec(MusicPlayer.getCurrentDuration());
        AppLog.Logger2.d("startTime = " + startTime + ";formatMillisecWithoutHours = " + duration);
        totalDurText.setText(duration);
        MusicPlayer.release();
    }

    /**
     * The refresh re-posts itself every 200 ms only while the player reports playing, so the chain
     * ends by itself after a pause or stop. The bar shows progress relative to the range: a
     * position of 52,400 ms with startTime 30 gives 22.
     */
    private void updateProgress() {
        if (MusicPlayer.isPlaying()){
            playDurText.setText(TimeFormatUtils.formatMillisec(MusicPlayer.getCurrentPosition()));
            durationBar.setProgress((MusicPlayer.getCurrentPosition() / 1000) - startTime);
            Message message = handler.obtainMessage(MSG_UPDATE_PROGRESS);
            handler.sendMessageDelayed(message,200);
        }
    }

    /**
     * The preview length is counted in wall-clock ticks, not from the player position. With
     * lengthSeconds "45", the 45th tick releases the player and resets the play icon and time
     * label.
     */
    private void tickTimer() {
        elapsedSeconds++;
        if (elapsedSeconds < Integer.parseInt(lengthSeconds)){
            handler.sendEmptyMessageDelayed(2000, 1000);
        } else {
            elapsedSeconds = 0;
            isPlaying = false;
            playButton.setImageResource(R.mipmap.btn_play_black);
            MusicPlayer.release();
            playDurText.setText(TimeFormatUtils.formatMillisec(startTime * 1000));
        }
    }

    /**
     * The loading animation runs on the overlay image while ffmpeg cuts the file.
     */
    private void startLoadingAnimation() {
        //开启动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.load_animation);
        animation.start();
        loadingImage.startAnimation(animation);
    }

    /**
     * Both the play button and a new range selection start preview through this method, supplying
     * onCutPlayStart and onPlayStopped as the player's callbacks.
     */
    private void playCutResult(){
        MusicPlayer.play(mp3Path,this::onCutPlayStart,this::onPlayStopped);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handler.removeCallbacksAndMessages(null);
        MusicPlayer.release();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.m_root_rl){
            //点击空白处，取消截取音频的操作，音频还是默认的背景音乐
            CommonSetting.instance().setBackgroundMusicPath(task.name + ";" + task.path);
            callBackListener.onCutFinished(false);
            handler.removeCallbacksAndMessages(null);
            MusicPlayer.release();
            dismiss();
        }else if (v.getId() == R.id.ok){
            //是否选择了截取范围
            if (hasCutRange){
                // This uses the same path rule as onCreate, so ffmpeg reads the same file that was
                // previewed and measured.
                switch (task.source){
                    case Raw:
                        cutAudio(CommonConfig.getMusicPath() + "diamond.mp3",startTimeText,lengthSeconds, this);
                        break;
                    case Store:
                        if (task.path.endsWith("mp3")){
                            cutAudio(task.path,startTimeText,lengthSeconds, this);
                        }else {
                            cutAudio(task.path + ".mp3",startTimeText,lengthSeconds, this);
                        }
                        break;
                    case Local:
                        cutAudio(task.path,startTimeText,lengthSeconds, this);
                        break;
                }
            } else{
                CommonSetting.instance().setBackgroundMusicPath(task.name + ";" + task.path);
                callBackListener.onCutFinished(hasCutRange);
                handler.removeCallbacksAndMessages(null);
                MusicPlayer.release();
                dismiss();
            }
        } else if (v.getId() == R.id.m_play_iv){
            if (isPlaying){
                isPlaying = false;
                playButton.setImageResource(R.mipmap.btn_play_black);
                // Pausing clears both timers, so the tick count stops together with the audio.
                handler.removeCallbacksAndMessages(null);
                MusicPlayer.pause();
            }else {
                isPlaying = true;
                playButton.setImageResource(R.mipmap.btn_pause_black);
                playCutResult();
            }
        }

        // Every click, on any of the wired views, is passed to the auto-tracking helper.
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
    }

    /**
     * The listener is used without a null check in onClick and cutAudio, so it must be set before
     * the user interacts.
     */
    public void setCallBackListener(app.callback.CutCallback onCallBackListener) {
        this.callBackListener = onCallBackListener;
    }

    /**
     * 剪切音频的方法
     *
     * @param startTime 开始时间
     * @param length     截取音频的长度
     * @param callback   回调
     */
    public void cutAudio(String mp3Path,final String startTime, String length, final app.callback.RequestCallback callback) {
        loadLayout.setVisibility(View.VISIBLE);
        startLoadingAnimation();
        FfmpegTools.cutAudio(mp3Path, startTime, length,new app.callback.RequestCallback() {
            @Override
            public void onFailed(String info) {
                callback.onFailed("裁剪失败");
                loadLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String info) {
                CommonSetting.instance().setBackgroundMusicUrl("");
                CommonSetting.instance().setBackgroundMusicName(task.name);
                CommonSetting.instance().setBackgroundMusicPath(task.name + ";" + CommonConfig.getMp3TmpPath());
                callBackListener.onCutFinished(hasCutRange);
                handler.removeCallbacksAndMessages(null);
                MusicPlayer.release();
                loadLayout.setVisibility(View.GONE);
                dismiss();
            }
        });
    }


    /**
     * The task must be set before show(), because onCreate reads it immediately.
     */
    public void setTask(DownloadTask task) {
        this.task = task;
    }

    /**
     * WaveCutView reports the range in milliseconds. For example, 12,500–42,900 gives startTime
     * 12, endTime 42 and lengthSeconds "30", while startTimeText keeps the 12,500 ms precision.
     * The old player is released before the preview restarts on the new range.
     */
    @Override
    public void onRangeSelected(int starts, int ends) {
        AppLog.Logger2.d("starts = " + starts + ";ends = " + ends);
        startTime = starts / 1000;
        endTime = ends / 1000;
        startTimeText = TimeFormatUtils.formatMillisec(starts);
        lengthSeconds = (endTime - startTime) + "";
        hasCutRange = true;
        isPlaying = false;
        playButton.setImageResource(R.mipmap.btn_play_black);
        cutView.setRange(starts, ends);
        MusicPlayer.release();
        playCutResult();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Closing stops both handler timers and releases the player.
        handler.removeCallbacksAndMessages(null);
        MusicPlayer.release();

    }

    @Override
    public void onFailed(String info) {
        ToastUtils.show(context, info);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!MusicPlayer.isPlaying()){
            MusicPlayer.pause();
            AppLog.Logger2.d("seekBar.getMax() = " + durationBar.getMax());
            AppLog.Logger2.d("seekBar.getProgress() = " + durationBar.getProgress());
            AppLog.Logger2.d("Integer.parseInt(length) = " + Integer.parseInt(lengthSeconds));
            int startMills = durationBar.getProgress() + startTime;
            elapsedSeconds = durationBar.getProgress();
            AppLog.Logger2.d("startMills = " + startMills);
            if (elapsedSeconds == Integer.parseInt(lengthSeconds)) {
                isPlaying = false;
                playButton.setImageResource(R.mipmap.btn_play_black);
                MusicPlayer.seekTo(startTime * 1000);
            } else {
                MusicPlayer.seekTo(startMills * 1000);
            }
        }

        GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
    }

    @Override
    public void onSuccess(String info) {
        isPlaying = true;
        playButton.setImageResource(R.mipmap.btn_pause_black);
        MusicPlayer.play(mp3Path,this,this);
    }
}
