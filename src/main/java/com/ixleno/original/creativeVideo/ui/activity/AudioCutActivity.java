/*
 * Lets the user pick a 2 to 60 second stretch of an audio file, preview it, and save it as a new
 * clip. start() passes the path as an Intent extra, and initView loads it into the VideoCutPlayer.
 * A one-shot background thread then schedules refreshClipInfo, which sizes the clip view from the
 * player's duration and installs the handle listeners. Those listeners keep the player's range and
 * the duration labels in step with the handles. The create button cuts the selection into a new
 * file under the app's files dir, posts it on RxBus tag "refresh" and finishes; onDestroy releases
 * the player.
 */
package com.ixleno.original.creativeVideo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.luowei.audioclip.AudioCutter;
import com.luowei.audioclip.ClipsFrameLayout;
import com.luowei.audioclip.soundfile.SoundFile;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.creativeVideo.VideoCutPlayer;
import com.ixleno.original.network.bean.Mp3Info;
import com.ixleno.original.rxbus.CreativeWorkState;

import app.ui.binding.ActivityAudioCutBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.ixleno.original.LogPrinter.AppLog;

/**
 * 音乐剪辑界面
 */
public class AudioCutActivity extends BaseVBActivity<ActivityAudioCutBinding> {
    /**
     * Intent extra key under which start() stores the source audio path that initView reads back.
     */
    public static final String EXTRA_AUDIO_PATH = "AUDIO_PATH";
    /**
     * Plays the selected range and writes play time into tvPlay; it is nulled in onDestroy, so it
     * must not be used after that.
     */
    VideoCutPlayer presenter;
    ClipsFrameLayout clipsLayout;
    SoundFile soundFile;
    TextView totalTimeText;
    private String audioPath;
    private TextView playTimeText;

    // 进度更新相关变量
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable progressRunnable;
    private int progressValue = 0;
    private boolean isPlaying = false;

    /**
     * Only the path is passed, so a null or empty path reaches initView and triggers the error
     * toast there.
     */
    public static void start(Context context, String audioPath) {
        Intent intent = new Intent(context, AudioCutActivity.class);
        intent.putExtra(EXTRA_AUDIO_PATH, audioPath);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        setTitle("选择音频片段");
        setupTitleBar(getBinding().titleBar.getRoot());
        clipsLayout = getBinding().clipsFrame;
        totalTimeText = getBinding().tvDuration;
        playTimeText = getBinding().tvPlay;
        presenter = new VideoCutPlayer(playTimeText);
        setupListeners();
        if (getIntent() != null) {
            audioPath = getIntent().getStringExtra(EXTRA_AUDIO_PATH);
            // The source is loaded before the empty check, so the player receives the path even
            // when it is empty.
            presenter.loadSource(audioPath);
        }
        // Returning here skips the scheduling of refreshClipInfo, so the clip bounds, labels and
        // handle listeners are never set up.
        if (TextUtils.isEmpty(audioPath)) {
            showToast("音乐异常，请退出重试!");
            return;
        }
        // shutdown() right after execute() lets the one queued task finish and then lets the
        // thread end, so no executor outlives this call.
        ExecutorService waveformExecutor = Executors.newSingleThreadExecutor();
        waveformExecutor.execute(this::loadWaveform);
        waveformExecutor.shutdown();
    }

    private void setupListeners() {
        getBinding().btnCreate.setOnClickListener(v -> {
            saveClip(v);
        });
        playTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.togglePlay();
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    private void saveClip(View view) {
        int clipsStart = clipsLayout.getStartClips();
        int clipsEnd = clipsLayout.getEndClips();
        // Handle positions are in the same whole-second units as the max progress set in
        // refreshClipInfo.
        int clipsDuration = (clipsEnd - clipsStart); // 秒
        AppLog.Logger2.log("剪辑时长:" + clipsDuration);
        // Bounds are inclusive: 2 and 60 pass, while 1 or 61 show the toast and nothing is cut.
        if (clipsDuration > 60 || clipsDuration < 2) {
            showToast("音频时长限制为2~60秒。");
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        try {
            File file = new File(audioPath);
            String name = file.getName();
            // The output name is the source name with the current millis inserted before the
            // extension, e.g. "song.mp3" becomes "song" + millis + ".mp3". A name with no dot
            // makes lastIndexOf return -1, so substring throws and the catch shows "剪辑失败".
            File dir = new File(getFilesDir() + "/twd_audioclips", name.substring(0, name.lastIndexOf(".")) + System.currentTimeMillis() + name.substring(name.lastIndexOf(".")));
            // The clips folder is created on first use; the mkdirs result is only logged.
            if (dir.getParentFile() != null && !dir.getParentFile().exists()) {
                AppLog.Logger2.log("TAG", "initListener: " + dir.getParentFile().mkdirs() + "----" + dir.getAbsolutePath());
            }
            // The cut runs on the main thread and reads the handles again; any exception skips the
            // RxBus post and the finish.
            AudioCutter.cut(file, dir, clipsLayout.getStartClips(), clipsLayout.getEndClips(), clipsLayout.getMaxProgress());
            Mp3Info mp3 = new Mp3Info();
            mp3.setFileName(dir.getName());
            mp3.setUrl(dir.getAbsolutePath());
            CreativeWorkState creativeWorkState = new CreativeWorkState("update_audio");
            creativeWorkState.setMp3Info(mp3);
            creativeWorkState.setTradeNo("audio_cut");
            // Listeners on tag "refresh" get a CreativeWorkState of type "update_audio" carrying
            // the new file's name and absolute path.
            RxBus.get().post("refresh", creativeWorkState);

            showToast("片段剪辑完成");
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            showToast("剪辑失败");
        }
        // Reached after both success and failure, so the click is tracked once on each path that
        // gets past the length check.
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void loadWaveform() {
        try {
            SoundFile.ProgressListener listener = (double fractionComplete) -> {
                return acceptProgress(fractionComplete);
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
        // View.postDelayed runs refreshClipInfo on the UI thread after 200 ms, which its view
        // updates need.
        clipsLayout.postDelayed(this::refreshClipInfo, 200L);
    }

    private void refreshClipInfo() {
        try {
            // Integer division drops the remainder, e.g. 185400 becomes 185, which is then shown
            // as "3:05".
            int total = presenter.getDuration() / 1000;
            clipsLayout.setMaxProgress(total);
            // Moves the progress marker to the start handle so playback display starts at the
            // selection.
            clipsLayout.setProgress(clipsLayout.getStartClips());
            totalTimeText.setText("总时长：" + formatTime(total));
            presenter.setRange(clipsLayout.getStartClips(), clipsLayout.getEndClips());
            int selectionDuration = (clipsLayout.getEndClips() - clipsLayout.getStartClips());
            Log.e("TAG", "onTouch: " + selectionDuration);
            getBinding().tvSelectDuration.setText("选中时长：" + formatTime(selectionDuration));
            // Resets the play label to zero over the selection, e.g. a 30 s selection gives
            // "00:00/0:30".
            playTimeText.setText("00:00/" + formatTime(selectionDuration));
            clipsLayout.setStartClipsTouchListener(new View.OnTouchListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // On release the marker snaps to the start and the new range plays at once; an
                    // out-of-range length only warns, and saveClip repeats the check.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        clipsLayout.setProgress(clipsLayout.getStartClips());
                        presenter.playRange(clipsLayout.getStartClips(), clipsLayout.getEndClips());
                        int selectionDuration = (clipsLayout.getEndClips() - clipsLayout.getStartClips());
                        if (selectionDuration > 60 || selectionDuration < 2) {
                            showToast("音频时长限制为2~60秒，请重新选择");
                        }
                    }
                    // While dragging, the range and the selected-duration label are updated live
                    // without starting playback.
                    if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        presenter.setRange(clipsLayout.getStartClips(), clipsLayout.getEndClips());
                        int selectionDuration = (clipsLayout.getEndClips() - clipsLayout.getStartClips());
                        Log.e("TAG", "onTouch: " + selectionDuration);
                        getBinding().tvSelectDuration.setText("选中时长：" + formatTime(selectionDuration));
                        presenter.setRange(clipsLayout.getStartClips(), clipsLayout.getEndClips());
                    }

                    // Returning false leaves the event unconsumed, so the clip view's own handling
                    // of the drag still runs.
                    return false;
                }
            });

            // Same handling as the start handle, except that a move updates the player range only
            // once.
            clipsLayout.setEndClipsTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        clipsLayout.setProgress(clipsLayout.getStartClips());
                        presenter.playRange(clipsLayout.getStartClips(), clipsLayout.getEndClips());
                        int selectionDuration = (clipsLayout.getEndClips() - clipsLayout.getStartClips());
                        if (selectionDuration > 60 || selectionDuration < 2) {
                            showToast("音频时长限制为2~60秒，请重新选择");
                        }
                    }
                    if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        presenter.setRange(clipsLayout.getStartClips(), clipsLayout.getEndClips());
                        int selectionDuration = (clipsLayout.getEndClips() - clipsLayout.getStartClips());
                        Log.e("TAG", "onTouch: " + selectionDuration);
                        getBinding().tvSelectDuration.setText("选中时长：" + formatTime(selectionDuration));
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true for every fraction, ignoring the value.
     */
    private static boolean acceptProgress(double fractionComplete) {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
        // Resets play state and drops the handler after removing the pending progress callback.
        if (handler != null) {
            isPlaying = false;
            progressValue = 0;
            handler.removeCallbacks(progressRunnable);
            handler = null;
        }
    }

    /**
     * Minutes are not zero-padded and seconds are two digits, e.g. 125 gives "2:05" and 3600 gives
     * "60:00".
     */
    public String formatTime(int second) {
        return String.format(Locale.US, "%d:%02d", second / 60, second % 60);
    }
}
