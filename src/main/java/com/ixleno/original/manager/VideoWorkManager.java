/*
 * Drives one video-generation task at a time through a status-driven pipeline. The stages are:
 * poll the server until its assets are ready, download images and the narration with its
 * subtitles, then build a video. Image tasks are cropped in parallel into numbered JPEG frames;
 * GIF/emoji tasks become per-file clips that are joined together. The narration is then mixed with
 * padding and optional background music, muxed onto the video, and subtitles are burned in when
 * enabled. Each stage starts the next from its success callback, and every failure ends in
 * handleGenerateFailure, which writes status "8" to the database and clears the task. The
 * singleton's shared state is the current task in workInfo plus the static generating, progress
 * and statusTitle values, which a one-minute timer and the bound foreground service read to show
 * progress.
 */
package com.ixleno.original.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.common.base.Stopwatch;
import com.google.gson.reflect.TypeToken;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.api.AbstractNode;
import com.ixleno.original.api.DownloadManager;
import com.ixleno.original.api.MusicPlayer;
import com.ixleno.original.R;
import com.ixleno.original.db.AppDatabase;
import com.ixleno.original.ffmpeg.FfmpegTools;
import com.ixleno.original.network.ChatApi;
import com.ixleno.original.network.bean.BaseNetBean;
import com.ixleno.original.network.bean.DBWorkInfo;
import com.ixleno.original.network.bean.WorkTaskBean;
import com.ixleno.original.network.bean.WorkTaskBean2;
import com.ixleno.original.service.LocalBinder;
import com.ixleno.original.service.MyForegroundService;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.LogUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import com.ixleno.original.LogPrinter.AppLog;
import app.callback.RequestCallback;
import com.ixleno.original.mediaconvert.callback.ResultCallback;

public class VideoWorkManager implements CoinContract.CoinService{
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile VideoWorkManager instance;
    /**
     * The task in progress, or null when idle; it is read from the timer thread, pool threads and
     * callbacks, and handleGenerateFailure and handleGenerateSuccess reset it to null.
     */
    volatile DBWorkInfo workInfo;

    /**
     * Set only in onServiceConnected, so until the service connects, updateProgress records the
     * title but shows nothing.
     */
    private LocalBinder serviceBinder;
    /**
     * Percentage shown in the notification; the minute timer raises it by 5 and the terminal paths
     * set it to 100.
     */
    public static int progress = 0;
    /**
     * Posts the server polls of requestWorkTask on the main looper, so the poll Runnable and its
     * rescheduling run there.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    private Runnable pollRunnable;
    /**
     * Last title passed to updateProgress; the minute timer re-sends it with each new percentage.
     */
    public static String statusTitle = "生成中";
    //生产开始时间
    Stopwatch timer;

    //是否在生成中
    public static boolean generating = false;

    //停留
    private int delayStep = 0;
    //BGM偏移
    private float bgmOffset = 0;
    /**
     * These base delays and offsets are summed in mixBgmAudio into bgmOffset, delayStep and
     * tailDelay on every mix, so their starting values are overwritten before use.
     */
    float bgmBaseDelay = 0;
    float anchorBaseDelay = 0;
    float bgmStartSeconds = 0;
    int bgmBaseOffset = 0;
    int anchorBaseOffset = 0;
    int delayBaseOffset = 0;
    //尾部空白
    private float tailDelay = 2.0f;
    //是否循环播放音频
    private boolean loopBgm = false;
    //音频循环次数
    private int loopTimes = 1;

    //是否压低BGM音量
    private boolean duckBgm = true;
    /**
     * Sum of scheduled poll delays in milliseconds, compared with timeoutMillis to end polling;
     * network time is not counted.
     */
    private long totalDuration = 0;

    /**
     * 600 * 1000 ms, so polling gives up once the scheduled delays add up to more than ten
     * minutes.
     */
    private long timeoutMillis = 600 * 1000;
    private int retryDelayMillis = 3000;
    /**
     * Shared by generateVideoFromImages and generateImagesVideo, and reset only when
     * requestWorkTask replaces an earlier poll.
     */
    private int retryCount = 0;  // 记录当前重试次数

    /**
     * getInstance calls this once; each construction starts its own stopwatch and its own
     * repeating progress Timer.
     */
    public VideoWorkManager() {
        timer = Stopwatch.createStarted();
        startProgressTimer();
    }

    /***
     * 生成图片视频和音频
     * @param workTaskBean
     */
    public void generateVideo(DBWorkInfo workTaskBean) {
        // Passes no callback, so the outcome is seen only through the database status and the
        // notification.
        generateCompositeVideo(workTaskBean, null);
    }

    public boolean hasActiveTask(){
        if(this.workInfo == null){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Sets generating before any work. When a BGM is set, the mix is made first and the video is
     * built on getMixPath; otherwise it is built on the plain TTS track. The mix's onError stops
     * the timer and fails the task.
     */
    public void generateCompositeVideo(DBWorkInfo task, ResultCallback callback) {
        // Set before any asynchronous work so that the busy check in handleWorkInfo already treats
        // the task as running.
        generating = true;
        if (StringUtil.isNotBlank(task.bgmPath)) {
            TaskTimer.getInstance().start("音频处理","");
            mixBgmAudio(task, new ResultCallback() {
                @Override
                public void onSuccess(int returnCode, String message) {
                    // On success, the task's timestamp is refreshed and saved before composition,
                    // which uses the mixed track from getMixPath instead of the raw narration.
                    TaskTimer.getInstance().stop("音频处理", "", workInfo);
                    task.timeStamp = System.currentTimeMillis();
                    AppDatabase.getWorkInfoDao().update(task);
                    AppLog.log("compositeVideo");
                    composeVideoWithAudio(task, task.getSaveImagePathAsList(), task.getMixPath(), task.videoRatio, task.resolution, task.getWorksCachePath(), callback);
                }

                @Override
                public void onError(int returnCode, String errorMessage) {
                    TaskTimer.getInstance().stop("音频处理", "添加背景音乐失败", workInfo);
                    // A failed mix ends the whole task; no video is composed.
                    handleGenerateFailure(task, callback, returnCode, errorMessage);
                }
            });
        } else {
            AppLog.log("compositeVideo");
            // Without background music, the narration MP3 is the soundtrack as it is.
            composeVideoWithAudio(task, task.getSaveImagePathAsList(), task.getSaveTtsMp3Path(), task.videoRatio, task.resolution, task.getWorksCachePath(), callback);
        }
    }

    private void composeVideoWithAudio(DBWorkInfo task, List<String> saveImagePathAsList, String mp3Path, float videoRatio, String resolution, String saveMp4Path, ResultCallback callback) {
        // There are two routes: with images, a silent video is built from them and then gets the
        // audio; without images, the audio goes straight onto the existing file in
        // task.videoLocal.
        if (saveImagePathAsList != null && !saveImagePathAsList.isEmpty()) {
            TaskTimer.getInstance().start("视频合成", "");
            // The video length is the audio length divided by 1000, plus 1.5 seconds, truncated to
            // whole seconds; an audio length of 30400 gives 31. The ratio id found for the
            // resolution selects the crop mode in cropFrames.
            generateVideoFromImages(saveImagePathAsList, Long.valueOf((long) (FfmpegTools.getMediaDuration(mp3Path) / 1000 + 1.5)).doubleValue(), task.getSaveImageTempPath(), DataManager.getInstance().findRatioByResolution(resolution).id, new ResultCallback() {
                @Override
                public void onSuccess(int returnCode, String message) {
                    AppLog.log("compositeVideoAddMP3");
                    // The silent frame video in the transfer path receives the audio and is
                    // written to saveMp4Path, which is the works cache path when called from
                    // generateCompositeVideo.
                    FfmpegTools.addAudioToVideo(task.getWorksCacheTransferPath(), mp3Path, saveMp4Path, 2, new ResultCallback() {
                        @Override
                        public void onSuccess(int returnCode, String message) {
                            AppLog.log("addSrt");
                            addSubtitleAndFinish(task, callback, returnCode);
                        }

                        @Override
                        public void onError(int returnCode, String errorMessage) {
                            TaskTimer.getInstance().stop("视频合成", "视频生成失败", workInfo);
                            handleGenerateFailure(task, callback, returnCode, errorMessage);
                        }
                    });
                }

                @Override
                public void onError(int returnCode, String errorMessage) {
                    TaskTimer.getInstance().stop("视频合成", "视频生成失败", workInfo);
                    handleGenerateFailure(task, callback, returnCode, errorMessage);
                }
            });
            // The early return keeps the image route from also running the videoLocal route below.
            return;
        }
        AppLog.log("compositeVideoAddMP3");
        TaskTimer.getInstance().start("视频合成", "");
        // Used when there are no images, so videoLocal must already point to a video file.
        FfmpegTools.addAudioToVideo(task.videoLocal, mp3Path, saveMp4Path, 2, new ResultCallback() {
            @Override
            public void onSuccess(int returnCode, String message) {
                AppLog.log("addSrt");
                addSubtitleAndFinish(task, callback, returnCode);
            }

            @Override
            public void onError(int returnCode, String errorMessage) {
                TaskTimer.getInstance().stop("视频合成", "视频生成失败", workInfo);
                handleGenerateFailure(task, callback, returnCode, errorMessage);
            }
        });
    }

    /***
     * 生成图片视频和音频
     * @param resourceBeans
     * @param saveImagePath
     * @param updateTxt
     */
    public void generateVideoFromImages(List<String> resourceBeans, Double updateTxt, String saveImagePath, Integer imageWidth, ResultCallback callback) {
        // An empty or null list only logs; the callback is not called on this return.
        if (resourceBeans == null || resourceBeans.isEmpty()) {
            AppLog.log("图片不可为空");
            return;
        }
        // If the first image is missing on disk, the download stage restarts and this call returns
        // without a callback. That stage leads back here through downloadTts, and after three such
        // restarts the method goes on regardless.
        if (retryCount < 3 && !FileUtil.isExist(resourceBeans.get(0))) {
            downloadImages(this.workInfo);
            retryCount++;
            return;
        }
        AppLog.log("图片列表：" + GsonUtils.beanToJson(resourceBeans));
        // Runs on the pool because the build below blocks on a latch until every crop task has
        // finished.
        ThreadPoolManager.getInstance().execute(() -> {
            buildVideoFromImages(resourceBeans, saveImagePath, updateTxt, imageWidth, callback);
        });
    }

    public void generateImagesVideo(DBWorkInfo workTaskBean, List<String> resourceBeans, Double updateTxt, String saveImagePath, Integer imageWidth, ResultCallback callback) {
        if (resourceBeans == null || resourceBeans.isEmpty()) {
            AppLog.log("图片不可为空");
            return;
        }
        if (retryCount < 3 && !FileUtil.isExist(resourceBeans.get(0))) {
            downloadImages(workTaskBean);
            retryCount++;
            return;
        }
        AppLog.log("图片列表：" + GsonUtils.beanToJson(resourceBeans));
        ThreadPoolManager.getInstance().execute(() -> {
            buildImageVideoSync(workTaskBean, resourceBeans, saveImagePath, updateTxt, imageWidth, callback);
        });
    }

    private void buildVideoFromImages(List resourceBeans, String saveImagePath, Double updateTxt, Integer imageWidth, ResultCallback callback) {
        try {
            // Reads the frame rate, resolution and output path from the shared workInfo, not from
            // a parameter, so workInfo must be the task being built.
            int FRAME_RATE = workInfo.frameRate;
            // One count per image; each crop task counts down in the finally block of cropFrames,
            // so await returns even when a crop fails.
            CountDownLatch countDownLatch = new CountDownLatch(resourceBeans.size());
            int frameCount = 0;
            // The frame folder is deleted and recreated so that frames from an earlier task cannot
            // end up in this video.
            String tempDir = saveImagePath + "img/";
            FileUtil.deleteDir(tempDir);
            FileUtil.createDir(tempDir);
            TaskTimer.getInstance().start("图片裁剪","");
            for (int index = 0; index < resourceBeans.size(); index++) {
                String path = (String) resourceBeans.get(index);
                // Frames per image come from the even share of the duration, rounded: 31 s, 4
                // images and 25 fps give 31 / 4 * 25 = 193.75, so 194 frames each.
                int sunFrame = (int) Math.round(updateTxt / resourceBeans.size() * FRAME_RATE);
                TaskExecutor.getInstance().execute(new CropFrameTask( path, sunFrame, frameCount, tempDir, imageWidth, countDownLatch));
                // Running start offsets (0, 194, 388, 582 in that example) make the images write
                // one unbroken run of numbered frame files.
                frameCount += sunFrame;
            }
            countDownLatch.await();
            TaskTimer.getInstance().stop("图片裁剪","", workInfo);
            TaskTimer.getInstance().start("视频合成","");
            // Writes to the transfer path; the callback from composeVideoWithAudio then adds the
            // audio on top.
            FfmpegTools.framesToVideo(FRAME_RATE, saveImagePath + "img/", updateTxt, workInfo.resolution, workInfo.getWorksCacheTransferPath(), callback);
        } catch (InterruptedException e) {
            // An interrupt while waiting is rethrown unchecked on the pool thread, and the
            // callback is not called.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same frame split as buildVideoFromImages, except that it takes its settings from the given
     * task and writes straight to the works cache path. There is no audio step, so completion goes
     * directly to subtitles and the success or failure handlers.
     */
    private void buildImageVideoSync(DBWorkInfo workTaskBean, List resourceBeans, String saveImagePath, Double updateTxt, Integer imageWidth, ResultCallback callback) {
        try {
            int FRAME_RATE = workTaskBean.frameRate;
            CountDownLatch countDownLatch = new CountDownLatch(resourceBeans.size());
            int frameCount = 0;
            String tempDir = saveImagePath + "img/";
            FileUtil.deleteDir(tempDir);
            FileUtil.createDir(tempDir);
            for (int index = 0; index < resourceBeans.size(); index++) {
                String path = (String) resourceBeans.get(index);
                int sunFrame = (int) Math.round(updateTxt / resourceBeans.size() * FRAME_RATE);
                TaskExecutor.getInstance().execute(new FrameSplitTask( path, sunFrame, frameCount, tempDir, imageWidth, countDownLatch));
                frameCount += sunFrame;
            }
            countDownLatch.await();
            FfmpegTools.framesToVideo(FRAME_RATE, saveImagePath + "img/", updateTxt, workTaskBean.resolution, workTaskBean.getWorksCachePath(), new ResultCallback() {
                @Override
                public void onSuccess(int returnCode, String message) {
                    AppLog.log("addSrt");
                    addSubtitleAndFinish(workTaskBean, callback, returnCode);
                }

                @Override
                public void onError(int returnCode, String errorMessage) {
                    handleGenerateFailure(workTaskBean, callback, returnCode, errorMessage);
                }
            });
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void mixBgmAudio(DBWorkInfo workTaskBean, ResultCallback callback) {
        // bgmVolume must hold a number; otherwise Float.parseFloat throws before anything is
        // mixed.
        final String  DEFAULT_BGM_VOLUME  =  workTaskBean.bgmVolume;
        final String  DEFAULT_ANCHOR_VOLUME =  workTaskBean.anchorVolume;

        // 计算实际音量值
        float bgmFloat = Float.parseFloat(DEFAULT_BGM_VOLUME);
        // An empty anchor volume counts as 50.
        float anchorFloat = Float.parseFloat(StringUtil.isEmpty(DEFAULT_ANCHOR_VOLUME) ? "50" : DEFAULT_ANCHOR_VOLUME);
        // Scales the stored value down: a BGM value of 50 gives 50 * 0.63 / 10 = 3.15.
        float bgmVolume = (float)(bgmFloat * 0.63)/10 ;
        float anchorVolume = anchorFloat / 10;

        // Values above 1 are stretched linearly (50 gives 5, then 5 * 1.3 + 9 = 15.5) and values
        // in (0, 1] map to 1..10 (5 gives 0.5 * 9 + 1 = 5.5). Zero stays 0 and is later passed as
        // a plain "0" rather than a dB value.
        if (anchorVolume > 1) {
            anchorVolume = anchorVolume * 1.3f + 9;
        } else if (anchorVolume > 0) {
            anchorVolume = anchorVolume * 9 + 1;
        }
        // Recomputed on every mix from the base fields: lead-in before the narration, gap between
        // repeats, and trailing pad, all in seconds.
        bgmOffset = bgmBaseDelay + bgmBaseOffset;
        delayStep = (int)bgmStartSeconds + delayBaseOffset ;
        tailDelay = anchorBaseDelay + anchorBaseOffset;
        // 音频路径处理
        String bgmPath = workTaskBean.bgmPath;
        // 检查默认音频文件是否存在，不存在则从raw复制
        if (StringUtil.isEmpty(bgmPath) || bgmPath.contains("diamond.mp3") || bgmPath.contains("diamond.wav")) {
            bgmPath = CommonConfig.getMusicPath() + "diamond.mp3";
            File file = new File(bgmPath);
            if (!file.exists()) {
                FileUtil.copyFilesFromRaw(BaseApplication.getInstance(), R.raw.diamond, "diamond.mp3", CommonConfig.getMusicPath());
            }
        }
        // A path not ending in mp3 switches to a sibling with ".mp3" appended; if that sibling
        // does not exist yet, convertWavToMp3 is run to create it.
        if(!bgmPath.endsWith("mp3")){
            File file = new File(bgmPath+".mp3");
            if(file.exists()){
                bgmPath = bgmPath+".mp3";
            }else{
                FfmpegTools.convertWavToMp3(bgmPath,bgmPath+".mp3",null);
                bgmPath = bgmPath+".mp3";
            }
        }
        // BGM length in whole seconds, truncated, so a track under one second counts as 0. On 0
        // the method returns after the toast and reports the error through callback.
        long bgmDuration = MusicPlayer.getDuration(bgmPath) / 1000;
        // Narration length in milliseconds, used for the loop count and the per-repeat length
        // below.
        Long ttsDuration = MusicPlayer.getDuration(workTaskBean.getSaveTtsMp3Path());
        if (bgmDuration == 0) {
            showToast("音乐损坏或该格式不支持，请重新导入或换首歌");
            if (callback != null) callback.onError(-1, "音乐损坏或该格式不支持");
            return;
        }
        //计算音频循环次数
        if (loopBgm) {
            try {
                // On IOException loopTimes keeps its value from the previous mix, because it is a
                // field.
                loopTimes = Utils.getLoopTimes(ttsDuration, MusicPlayer.getDuration(bgmPath), bgmOffset, delayStep, tailDelay);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Guarantees at least one pass, so the narration is always added once.
        if (loopTimes < 1) {
            loopTimes = 1;
        }
        // ====================计算延时========================
        String delayAudio = "";
        // delayStartSecond and delayEndSecond track the timeline in whole seconds; delayAudio
        // collects "|"-joined files in play order; delayFormula collects the intervals where the
        // music plays at full volume.
        long delayStartSecond = 0;
        long delayEndSecond = 0;
        long ttsLen = ttsDuration / 1000;

        // The prefix is four characters long, so a length above 4 later means at least one
        // interval has been appended.
        String delayFormula = "'if(";
        if (bgmOffset > 0) {
            delayStartSecond = (long) bgmOffset;
            delayEndSecond = delayStartSecond;
            // Pad files are named by tenths of a second: an offset of 2.5 s selects 25.mp3. The
            // first interval then covers 0 to the whole seconds of the offset.
            delayAudio = CommonConfig.getSignPath() + ".delay/" + (int) (bgmOffset * 10) + ".mp3";
            delayFormula = "'if(between(t\\,0\\," + delayStartSecond + "\\)";
        }

        // Each pass adds one copy of the narration; every pass except the last also adds a gap of
        // delayStep seconds when delayStep is positive.
        for (int i = 0; i < loopTimes; i++) {
            boolean isLastLoop = (i == loopTimes - 1);
            if (isLastLoop) {
                // On the last pass the timeline ends one narration length later. For example,
                // offset 2 and ttsLen 30 end at 32.
                delayEndSecond = delayStartSecond + ttsLen;
                if (StringUtil.isEmpty(delayAudio)) {
                    delayAudio = workTaskBean.getSaveTtsMp3Path();
                } else {
                    delayAudio = delayAudio + "|" + workTaskBean.getSaveTtsMp3Path();
                }
            } else {
                if (delayStep > 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringUtil.isEmpty(delayAudio)?"":delayAudio + "|");
                    sb.append(workTaskBean.getSaveTtsMp3Path());
                    sb.append("|");
                    sb.append(CommonConfig.getSignPath());
                    sb.append(".delay/").append(delayStep * 10).append(".mp3");
                    delayAudio = sb.toString();
                    // Even-numbered passes place the gap one second later than odd ones. With
                    // delayStep 3, ttsLen 30 and no offset, pass 0 adds the interval 31..34 and
                    // moves the timeline to 34.
                    long betweenStart = i % 2 == 0 ? delayEndSecond + ttsLen + 1 : delayEndSecond + ttsLen;
                    delayStartSecond = betweenStart + delayStep;
                    StringBuilder delaySb = new StringBuilder();
                    // A "+" joins the intervals so the condition holds if t falls in any of them.
                    if (delayFormula.length() > 4) delayFormula += "+";
                    delaySb.append(delayFormula).append("between(t\\,");
                    delaySb.append(betweenStart).append("\\,");
                    delaySb.append(delayStartSecond).append("\\)");
                    delayFormula = delaySb.toString();
                    delayEndSecond = delayStartSecond;
                } else {
                    // Without gaps, only the narration length is added; on the very first entry a
                    // fixed pad file is placed in front of the narration.
                    delayEndSecond += ttsLen;
                    if (StringUtil.isEmpty(delayAudio)) {
                        delayAudio = CommonConfig.getSignPath() + ".delay/" + 1 + ".mp3";
                        delayAudio = delayAudio + "|" + workTaskBean.getSaveTtsMp3Path();
                    } else {
                        delayAudio = delayAudio + "|" + workTaskBean.getSaveTtsMp3Path();
                    }
                }
            }
        }

        // The tail pad is added in tenths like the offset. With the timeline at 32 and a 1.5 s
        // pad, the interval 32..33 is appended, because the end is truncated to whole seconds.
        if (tailDelay > 0) {
            delayAudio = delayAudio + "|" + CommonConfig.getSignPath() + ".delay/" + (int) (tailDelay * 10) + ".mp3";
            delayStartSecond = delayEndSecond;
            delayEndSecond = (long) (delayEndSecond + tailDelay);
            StringBuilder delaySb = new StringBuilder();
            if (delayFormula.length() > 4)
                delayFormula += "+";
            delaySb.append(delayFormula).append("between(t\\,").append(delayStartSecond).append("\\,").append(delayEndSecond).append("\\)");
            delayFormula = delaySb.toString();
        }

        // Joins the listed pads and narration copies into one track; its length sets the mix
        // length below.
        FfmpegTools.combineAudio(delayAudio, workTaskBean.getSaveTtsMp3CombineStrPath(), null);
        // Adding 500 before dividing rounds to the nearest second: 30499 ms gives 30, and 30500
        // gives 31.
        long combineDuration = (MusicPlayer.getDuration(workTaskBean.getSaveTtsMp3CombineStrPath()) + 500) / 1000;

        String volumeFormula;
        // The expression returns bgmVolume inside the intervals and the second value outside them.
        // When ducking, the second value is 28% of bgmVolume with two decimals, so 3.15 gives
        // 0.88.
        if (duckBgm) { // 压低BGM模式
            volumeFormula = "\\," + bgmVolume + "\\," + String.format(java.util.Locale.US, "%.2f", bgmVolume * .28) + ")'";
        } else { // 正常混音模式
            volumeFormula = "\\," + bgmVolume + "\\," + bgmVolume + ")'";
        }

        String filterComplex;
        // With no intervals, full volume covers 0 to the combined length, as in
        // 'if(between(t\,0\,31\)\,3.15\,0.88)'.
        if (delayFormula.length() > 4) {
            filterComplex = delayFormula + volumeFormula;
        } else {
            filterComplex = "'if(between(t\\,0\\," + combineDuration + "\\)" + volumeFormula;
        }

        // A combined track longer than the music sets the mix length to the combined length.
        // Otherwise the combined length is used, or the music's own length when loopBgm is set;
        // the boolean passed differs between the two calls.
        if (combineDuration > bgmDuration) {
            FfmpegTools.createMixTask(bgmPath,
                    workTaskBean.getSaveTtsMp3CombineStrPath(),
                    combineDuration + "", filterComplex,
                    anchorVolume == 0 ? "0" : anchorVolume + "dB", workTaskBean.getMixPath(), false, callback);
        } else {
            String duration = combineDuration + "";
            if(loopBgm){
                duration = bgmDuration+"";
            }
            FfmpegTools.createMixTask(bgmPath,
                    workTaskBean.getSaveTtsMp3CombineStrPath(),duration, filterComplex,
                    anchorVolume == 0 ? "0" : anchorVolume + "dB", workTaskBean.getMixPath(), true, callback);
        }
    }

    /**
     * 下载图片
     *
     * @param workTaskBean
     */
    private void downloadImages(DBWorkInfo workTaskBean) {
        // Starts the download stage: a missing image list skips straight to the narration
        // download, while a successful download records the image folder. Both cases set status
        // "3" before moving on.
        AppLog.log("开始下载image");
        generating = true;
        AppLog.log(GsonUtils.beanToJson(workTaskBean.getImages() ));
        if (workTaskBean.getImages() == null || workTaskBean.getImages().isEmpty()) {
            workTaskBean.status = "3";
            AppDatabase.getWorkInfoDao().update(workTaskBean);
            this.workInfo = workTaskBean;
            downloadTts(workTaskBean);
            return;
        }
        TaskTimer.getInstance().start("下载资源", "");
        // The success message is stored as the folder the images were saved to; downloadTts later
        // scans that folder for GIFs.
        DownloadManager.getInstance().downloadImages( workTaskBean, new AbstractNode.DownloadCallback() {
            @Override
            public void onSuccess(String message) {
                workTaskBean.status = "3";
                workTaskBean.imageSavePath = message;
                AppDatabase.getWorkInfoDao().update(workTaskBean);
                workInfo = workTaskBean;
                downloadTts(workTaskBean);
            }

            @Override
            public void onError(String error) {
                TaskTimer.getInstance().stop("下载资源", "图片下载失败", workInfo);
                // No caller callback is passed here, so the failure shows only in the database and
                // the notification.
                handleGenerateFailure(workTaskBean, null, 400, "图片下载失败");
            }
        });
    }

    /***
     * 下载TTS
     * @param workTaskBean
     */
    private void downloadTts(DBWorkInfo workTaskBean) {
        AppLog.log("开始下载TTS");
        generating = true;
        // After the narration and subtitles arrive, the task becomes status "5". It is built as an
        // emoji video if the image folder holds any GIF; otherwise the video is built from the
        // images.
        DownloadManager.getInstance().downloadTts(workTaskBean, new AbstractNode.DownloadCallback() {
            @Override
            public void onSuccess(String message) {
                TaskTimer.getInstance().stop("下载资源", "", workInfo);
                // File.list returns null when imageSavePath is not a directory, and that counts as
                // no GIFs.
                String[] gifs = new File(workTaskBean.imageSavePath).list(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        //返回当前目录所有以.gif为后缀的文件名称
                        return "gif".equals(FileUtil.getExtensionNameFromUrl(name));
                    }
                });
                workTaskBean.status = "5";
                if (gifs != null && gifs.length > 0) {
                    generateEmojiVideo(workTaskBean);
                } else {
                    workTaskBean.ttsSavePath = message;
                    generateVideo(workTaskBean);
                }
                // The database update runs after the build has been started, and the build may
                // already have written the task itself.
                AppDatabase.getWorkInfoDao().update(workTaskBean);
            }

            @Override
            public void onError(String error) {
                TaskTimer.getInstance().stop("下载资源", "音频和字幕下载失败", workInfo);
                handleGenerateFailure(workTaskBean, null, 400, "音频和字幕下载失败" + error);
            }
        });
    }

    /**
     * Lazily creates the single instance; the lock is taken only while the instance is still null.
     */
    public static VideoWorkManager getInstance() {
        if (instance == null) {
            synchronized (VideoWorkManager.class) {
                if (instance == null) {
                    instance = new VideoWorkManager();
                }
            }
        }
        return instance;
    }

    private void applyAspectRatio(DBWorkInfo workTaskBean, float aspectRatio) {}

    /**
     * Pool task that calls cropFrames for one image; totalFrame holds the frame count and outFrame
     * the number of its first frame file.
     */
    class CropFrameTask implements Runnable {
        private final String inputFilePath;
        private final String outputDir;
        private final Integer imageType;
        private final CountDownLatch latch;
        private final int outFrame;
        private final int totalFrame;

        CropFrameTask( String imgPath, int numberOFrames, int startFrame, String outDir, Integer type, CountDownLatch latch) {
            inputFilePath = imgPath;
            totalFrame = numberOFrames;
            outFrame = startFrame;
            outputDir = outDir;
            imageType = type;
            this.latch = latch;
        }

        @Override
        public void run() {
            cropFramesBackup(inputFilePath, totalFrame, outFrame, outputDir,imageType, latch);
        }
    }

    /**
     * Same work as CropFrameTask through splitFrames; buildImageVideoSync uses this one.
     */
    class FrameSplitTask implements Runnable {
        private final String inputFilePath;
        private final String outputDir;
        private final Integer imageType;
        private final CountDownLatch latch;
        private final int outFrame;
        private final int totalFrame;

        FrameSplitTask(String imgPath, int numberOFrames, int startFrame, String outDir, Integer type, CountDownLatch latch) {
            inputFilePath = imgPath;
            totalFrame = numberOFrames;
            outFrame = startFrame;
            outputDir = outDir;
            imageType = type;
            this.latch = latch;
        }

        @Override
        public void run() {
            splitFrames(inputFilePath, totalFrame, outFrame, outputDir, imageType, latch);
        }

    }

    /**
     * Decodes only the bounds, so no pixel memory is used; returns {width, height}.
     */
    private int[] readImageSize(String inputFile){
        int[] wh = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(inputFile, options);
        wh[0] = options.outWidth;
        wh[1] = options.outHeight;
        return wh;
    }

    /**
     * Turns one still image into a clip duration seconds long at a fixed 25 fps. The frames are
     * numbered from 0 in a scratch folder that is cleared on every call, and the resolution comes
     * from the shared workInfo.
     */
    private void splitImageVideo(String inputFilePath, String baseMp4Path, String mp4DirPath, long duration, int type){
        String baseSnnshotPath = baseMp4Path +"img/";
        FileUtil.deleteDir(baseSnnshotPath);
        FileUtil.createDir(baseSnnshotPath);
        cropFrames( inputFilePath, Math.round(25*duration), 0, baseSnnshotPath, type, null);
        FfmpegTools.framesToVideo(25,baseSnnshotPath,duration,workInfo.resolution,mp4DirPath,null);
    }

    /**
     * Writes the same decoded image as frame files startFrame to startFrame + frame - 1, replacing
     * any existing file; the first exception stops the loop, so later frames are not written.
     */
    private void copyImageFrames(String inputFilePath,int frame, int startFrame, String dirPath){
        int currentFrame = 0;
        for(int z = 0;z < frame;z++){
            currentFrame = startFrame + z;
            String snapPath = dirPath + currentFrame+".jpg";
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(inputFilePath);
                File file = new File(snapPath);
                if (file.exists()) file.delete();
                FileUtil.saveBitmapToFile(bitmap, snapPath);
            } catch (Exception e) {
                AppLog.error(String.format("复制图片失败，图片地址：%s，错误信息：%s", inputFilePath, e.getMessage()));
                break;
            }
        }
    }
    private void cropFramesBackup( String inputFilePath, int numFrames, int startFrame, String outputDir,Integer imageType, CountDownLatch latch) {
        cropFrames(inputFilePath, numFrames, startFrame, outputDir, imageType, latch);
    }

    private void splitFrames(String inputFilePath, int numFrames, int startFrame, String outputDir, Integer imageType, CountDownLatch latch) {
        cropFrames(inputFilePath, numFrames, startFrame, outputDir, imageType, latch);
    }

    /**
     * Produces numFrames JPEG frames from one image by sliding a crop window one pixel per frame
     * and reversing at each edge. Portrait images and any crop error fall back to plain copies,
     * and the latch is always counted down.
     */
    public void cropFrames(String inputFilePath, int numFrames, int startFrame, String outputDir,int imageType, CountDownLatch latch) {
        try {
            AppLog.log("开始裁剪图片：" + inputFilePath);
            AppLog.log("开始裁剪图片：isExist = " + FileUtil.isExist(inputFilePath));
            // A file that cannot be decoded leaves bitmap null, so the size read throws and the
            // catch block takes the copy path.
            Bitmap bitmap = BitmapFactory.decodeFile(inputFilePath);

            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();
            // Only landscape or square images are panned; portrait images are copied unmoved.
            if (imageWidth < imageHeight) {
                AppLog.log("图片宽度小于高度，无法移动");
                copyImageFrames(inputFilePath, numFrames, startFrame, outputDir);
                return;
            }
            // Type 4 pans a full-width, 720-pixel-high strip downward and back. Because portrait
            // images returned earlier, this needs a landscape image taller than 720: for
            // 1920x1080, startY runs 1..360 and back. A shorter image makes the first crop throw,
            // which falls back to copying.
            if(imageType==4){
                int startY = 0;
                boolean isAdding = true;
                for (int i = 0; i < numFrames; i++) {
                    if (startY == 0) {
                        isAdding = true;
                    } else if ((startY + 720) >= imageHeight) {
                        isAdding = false;
                    }
                    if (isAdding) {
                        startY++;
                        Bitmap targetBitmap = Bitmap.createBitmap(bitmap, 0, startY, imageWidth, 720);
                        FileUtil.saveBitmapToFile(targetBitmap, outputDir + (startFrame + i) + ".jpg");
                    } else {
                        startY--;
                        if (startY >= 0) {
                            Bitmap targetBitmap = Bitmap.createBitmap(bitmap, 0, startY, imageWidth,  720);
                            FileUtil.saveBitmapToFile(targetBitmap, outputDir + (startFrame + i) + ".jpg");
                        }
                    }
                }
            }else{
                // The other types pan a square window with sides equal to the image height. For
                // 1000x900, startX runs 1..100 and then back to 0. A square image makes the first
                // crop at x = 1 overrun the width, so it also falls back to copying.
                int startX = 0;
                boolean isAdding = true;

                for (int i = 0; i < numFrames; i++) {
                    if (startX == 0) {
                        isAdding = true;
                    } else if ((startX + imageHeight) >= imageWidth) {
                        isAdding = false;
                    }
                    if (isAdding) {
                        startX++;
                        Bitmap targetBitmap = Bitmap.createBitmap(bitmap, startX, 0, imageHeight, imageHeight);
                        FileUtil.saveBitmapToFile(targetBitmap, outputDir + (startFrame + i) + ".jpg");
                    } else {
                        startX--;
                        if (startX >= 0) {
                            Bitmap targetBitmap = Bitmap.createBitmap(bitmap, startX, 0, imageHeight, imageHeight);
                            FileUtil.saveBitmapToFile(targetBitmap, outputDir + (startFrame + i) + ".jpg");
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLog.log("图片切割失败，不平移图片，错误信息为:" + e);
            copyImageFrames(inputFilePath, numFrames, startFrame, outputDir);
        } finally {
            if (latch != null)
                latch.countDown();
        }
    }

    /**
     * 生成表情包类
     *
     * @param task
     */
    private void generateEmojiVideo(DBWorkInfo task) {
        // Reports to the success and failure handlers with no caller callback; the outcome is
        // saved to the database.
        generating = true;
        TaskTimer.getInstance().start("视频合成", "");
        processGifAndImages(task, new ResultCallback() {
            @Override
            public void onSuccess(int returnCode, String message) {
                TaskTimer.getInstance().stop("视频合成", "表情包推文成功", workInfo);
                handleGenerateSuccess(task, null, returnCode);
            }

            @Override
            public void onError(int returnCode, String errorMessage) {
                TaskTimer.getInstance().stop("视频合成", "表情包推文失败", workInfo);
                handleGenerateFailure(task, null, returnCode, errorMessage);
            }
        });
    }

    public void readTextFile(String path ){
        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int bytesRead;
            StringBuilder stringBuilder = new StringBuilder();
            while ((bytesRead = fis.read(buffer)) != -1) {
                stringBuilder.append(new String(buffer, 0, bytesRead));
            }
            fis.close();
            stringBuilder.toString().replaceAll("\\d+","1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setWorkInfo(DBWorkInfo workInfo){
        this.workInfo=workInfo;
    }

    /**
     * Entry point for a task read from storage: null clears state, a busy manager ignores it, and
     * otherwise the task's status picks the stage to resume.
     */
    public void handleWorkInfo(DBWorkInfo workTaskBean){
        AppLog.log("setLoopWorkInfo");
        if (workTaskBean == null) {
            this.workInfo = null;
            generating = false;
            AppLog.log("暂无任务");
            return;
        }
        //如果没有空闲
        if (generating && this.workInfo != null && this.workInfo.isNotGenerating() && !"1".equals(workTaskBean.status)) {
            AppLog.log("有正在执行的任务 ::" + GsonUtils.beanToJson(this.workInfo));
            return;
        }
        // Binds to the foreground service only while no binder is held; on connect it immediately
        // shows the current progress.
        if (serviceBinder == null) {
            Intent serviceIntent = new Intent(BaseApplication.getInstance(), MyForegroundService.class);
            BaseApplication.getInstance().bindService(serviceIntent, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder serviceInstant) {
                    serviceBinder = (LocalBinder) serviceInstant;
                    serviceBinder.updateProgress("作品正在生成中，当前进度 ", progress);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    AppLog.log("mBinder = null");
                    serviceBinder = null;
                }
            }, Context.BIND_AUTO_CREATE);
        }

        if (hasActiveTask()) {
            AppLog.log("已有任务：："+workTaskBean.status);
        }
        //等待推文
        if ("1".equals(workTaskBean.status)) {
            this.workInfo = workTaskBean;
            if (!"1".equals(this.workInfo.status)) {
                AppLog.log("任务不在生产中：："+this.workInfo.status);
                return;
            } else {
                if(StringUtil.isNotEmpty(workTaskBean.field)){
                    requestWorkTask();
                }else{
                    startTask(workTaskBean);
                }
            }
            updateProgress("生成中", progress);
        } else if ("2".equals(workTaskBean.status)) { //下载图片
            this.workInfo = workTaskBean;
            AppLog.log("下载图片");
            downloadImages(workTaskBean);
            updateProgress("下载图片", progress);
        } else if ("3".equals(workTaskBean.status) || "4".equals(workTaskBean.status)) {//下载语音和字幕
            this.workInfo = workTaskBean;
            AppLog.log("下载语音和字幕");
            downloadTts(workTaskBean);
            updateProgress("配音", progress);
        } else if ("5".equals(workTaskBean.status)) { //生成视频
            startTask(workTaskBean);
        } else if ("8".equals(workTaskBean.status)) { //生成失败
            AppLog.log("生成失败");
            this.workInfo = null;
            generating = false;
            progress = 100;
            updateProgress("生成失败", progress);
        } else if ("9".equals(workTaskBean.status)) {
            AppLog.log("生成成功");
            this.workInfo = null;
            progress = 100;
            updateProgress("生成成功", progress);
            generating = false;
        }
    }

    /**
     * Marks the task as status "5" in memory (not saved here) and picks the builder by task type;
     * unknown types use the image/narration builder.
     */
    private void startTask(DBWorkInfo workTaskBean){
        this.workInfo = workTaskBean;
        this.workInfo.status = "5";
        generating = true;
        updateProgress("生成视频", progress);
        switch (this.workInfo.type) {
            case DBWorkInfo.TYPE_GRAPHIC_FILM:
            case DBWorkInfo.TYPE_FICTION_TWEET:
            case DBWorkInfo.TYPE_VIDEO_CREATIVE:
            case DBWorkInfo.TYPE_MANGA_TWEET:
                AppLog.log("合并语音和字幕");
                generateVideo(workTaskBean);
                break;
            case DBWorkInfo.TYPE_EMOTION_TWEET:
                AppLog.log("Emoji图片资源转成视频");
                generateEmojiVideo(workTaskBean);
                break;
            case DBWorkInfo.TYPE_CHAT_TWEET:
                AppLog.log("聊天推文");
                applyAspectRatio(this.workInfo, 16f / 9);
                break;
            case DBWorkInfo.TYPE_SCROLL_TWEET:
                AppLog.log("滚动推文");
                applyAspectRatio(this.workInfo, 9f / 16);
                break;
            default:
                AppLog.log("合并语音和字幕");
                generateVideo(workTaskBean);
                break;
        }
    }


    private void processGifAndImages(DBWorkInfo task, ResultCallback callback) {
        // Runs on the pool because every clip is built in sequence before the join.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File saveFile = new File(task.imageSavePath);
                String[] nml = saveFile.list();
                boolean maxInMb = nml != null && nml.length > 0;
                int size = maxInMb ? nml.length : 1;
                // Each file's share of the narration in whole seconds. The count includes every
                // file in the folder, GIF or not; an empty or missing folder counts as 1. For
                // 60500 ms and 4 files: 60 / 4.0 = 15.
                long totalLen = Math.round(MusicPlayer.getDuration(task.getSaveTtsMp3Path()) / 1000L / (size * 1.0f) );
                // 步骤1：处理GIF文件 - 统一转为MP4并设置时长和分辨率
                File[] gifFiles = saveFile.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        return "gif".equals(FileUtil.getExtensionNameFromUrl(pathname.getAbsolutePath()));
                    }
                });

                if (gifFiles != null && gifFiles.length > 0) {
                    for (File originalGif : gifFiles) { //表情包视频(原始名字).mp4 -- 需要统一视频时长和分辨率
                        String oldGifPath = originalGif.getAbsolutePath();
                        String emojiVideoName = FileUtil.getFileNameNoEx(originalGif.getName()) + ".mp4";
                        String emojiVideoDir = task.getSaveVideoPath();
                        File emojiVideoFile = new File(emojiVideoDir, emojiVideoName);
                        // The GIF's pixel size and the task ratio are passed to scaleVideo to size
                        // the clip.
                        int[] imgSize = readImageSize(oldGifPath); //读取原始文件的宽高
                        FfmpegTools.scaleVideo(oldGifPath, emojiVideoFile.getAbsolutePath(), imgSize[0], imgSize[1], task.videoRatio,
                                null);
                        // Clip length in whole seconds, with at least 1 so that a very short clip
                        // still compares correctly with totalLen.
                        long videoSec = MusicPlayer.getDuration(emojiVideoFile.getAbsolutePath()) / 1000;
                        videoSec = videoSec > 0 ? videoSec : 1;
                        // Shorter clips are looped and longer ones cut to totalLen. The clip is
                        // first renamed with an "old_" prefix so that the result can take the
                        // original name, and the old copy is deleted only after a successful run.
                        if (videoSec < totalLen) {
                            File oldEmoji = new File(emojiVideoDir, "old_" + emojiVideoName);
                            if (emojiVideoFile.renameTo(oldEmoji)) {
                                FfmpegTools.loopVideo(oldEmoji.getAbsolutePath(), emojiVideoFile.getAbsolutePath(), (totalLen * 1.0f), false,  //重新根据进行循环视频
                                        new ResultCallback() {
                                            @Override
                                            public void onSuccess(int returnCode, String message) {
                                                oldEmoji.delete();
                                            }
                                        });
                            }
                        } else if (videoSec > totalLen) {
                            File oldEmoji = new File(emojiVideoDir, "old_" + emojiVideoName);
                            if (emojiVideoFile.renameTo(oldEmoji)) {
                                FfmpegTools.cutVideo(oldEmoji.getAbsolutePath(), "0", (totalLen * 1.0f),  //重新根据进行裁剪视频
                                        emojiVideoFile.getAbsolutePath(), new ResultCallback() {
                                            @Override
                                            public void onSuccess(int returnCode, String message) {
                                                oldEmoji.delete();
                                            }

                                            @Override
                                            public void onError(int returnCode, String errorMessage) {
                                                showToast("裁剪失败");
                                            }
                                        });
                            }
                        }
                    }
                }

                // 步骤2：处理普通图片 - 生成静态视频片段
                File[] imageFiles = saveFile.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        return !"gif".equals(FileUtil.getExtensionNameFromUrl(pathname.getAbsolutePath()));
                    }
                });

                if (imageFiles != null && imageFiles.length > 0) {
                    for (File image : imageFiles) {
                        //根据静态图片生成动态视频，并指定视频时长
                        String imagePath = image.getAbsolutePath();
                        String videoName = FileUtil.getFileNameNoEx(image.getName()) + ".mp4";
                        String videoDir = task.getSaveVideoPath();
                        File videoFile = new File(videoDir, videoName);
                        // Each still image becomes a clip of totalLen seconds in the same folder
                        // as the GIF clips, so the join sees them all.
                        splitImageVideo(imagePath, task.getSaveImageTempPath(), videoFile.getAbsolutePath(), totalLen, DataManager.getInstance().findRatioByResolution(task.resolution).id);
                    }
                }

                // 步骤3：拼接所有视频片段
                mergeSegments(task, callback);
            }
        });
    }

    /**
     * Joins every non-empty clip in numeric name order, then adds either the mixed track or,
     * without background music, the narration, and passes the result on for subtitles. Failures go
     * straight to the callback.
     */
    private void mergeSegments( DBWorkInfo task, ResultCallback callback) {
        File saveVideoFile = new File(task.getSaveVideoPath());
        File worksCacheConcatFile = new File(task.getWorksCacheConcat());
        File[] listFiles = saveVideoFile.listFiles();
        if (listFiles == null || listFiles.length <= 0) {
            callback.onError(-1,"拼接需要的资源不存在, 或者被损坏!");
            return;
        }
        List<String> pathList = new ArrayList<>();
        // Names are compared as numbers, so "2.mp4" comes before "10.mp4"; names that are not
        // numbers, such as leftover "old_" files, sort as 0.
        Arrays.sort(listFiles, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                String name1 = FileUtil.getFileNameNoEx(o1.getName());
                String name2 = FileUtil.getFileNameNoEx(o2.getName());

                // 文件名按数字比较，无法解析时按0处理
                int num1 = 0;
                int num2 = 0;
                try {
                    num1 = Integer.parseInt(name1);
                } catch (NumberFormatException e) {
                }
                try {
                    num2 = Integer.parseInt(name2);
                } catch (NumberFormatException e) {
                }

                return num1 - num2;
            }
        });
        for (File file : listFiles) {
            if (file.exists() && file.length() > 0) {
                String path = file.getAbsolutePath();
                pathList.add(path);
            }
        }
        // The existence and size check right after the join decides success; the join itself gets
        // no callback.
        FfmpegTools.joinVideos(pathList,task.getWorksCacheConcat(),null);
        if(!worksCacheConcatFile.exists() || worksCacheConcatFile.length() <= 0){
            callback.onError(-1,"拼接视频不存在, 或者被损坏!");
            return;
        }


        if (StringUtil.isNotBlank(task.bgmPath)) {
            mixBgmAudio(task,  new ResultCallback() {
                @Override
                public void onSuccess(int returnCode, String message) {
                    mixAudioThenSrt(task, task.getWorksCacheConcat(), task.getMixPath(), task.getWorksCacheMp4Path(), callback);
                }

                @Override
                public void onError(int returnCode, String errorMessage) {
                    callback.onError(returnCode, errorMessage);
                }
            });
        } else {
            mixAudioThenSrt(task, task.getWorksCacheConcat(), task.getSaveTtsMp3Path(), task.getWorksCacheMp4Path(), callback);
        }
    }

    private void mixAudioThenSrt(DBWorkInfo task, String worksConcatPath, String mp3Path, String worksCacheTTS,ResultCallback callback) {
        File worksCacheTTSFile = new File(worksCacheTTS);
        AppLog.log("compositeVideoAddMP3");  //结合音频
        FfmpegTools.addAudioToVideo( worksConcatPath,mp3Path, worksCacheTTS, 2,new ResultCallback() {
            @Override
            public void onSuccess(int returnCode, String message) {
                // The file that received the audio must exist and be non-empty before subtitles
                // are added.
                if(!worksCacheTTSFile.exists() || worksCacheTTSFile.length() <= 0){
                    callback.onError(-1,"srt文件不存在或者损坏!");
                    return;
                }
                addSrtAndNotify(task, worksCacheTTS, task.getWorksCacheSrtMp4Path(),  callback, returnCode); //结合字幕
            }

            @Override
            public void onError(int returnCode, String errorMessage) {
                callback.onError(returnCode, errorMessage);
            }
        });
    }

    /**
     * The second argument is the input video; subtitles from getSaveTtsSrtPath are burned onto it
     * and written to saveMp4Path, and the callback is passed on unchanged.
     */
    private void addSrtAndNotify(DBWorkInfo workTaskBean, String srtPath, String saveMp4Path, ResultCallback callback, int returnCode) {
        // When there is no subtitle URL or the subtitle setting is off, the method reports success
        // with the stored mp4CachePath and writes nothing.
        if (!(StringUtil.isNotBlank(workTaskBean.srtUrl) && CommonSetting.instance().getIsSrt())) {
            if (callback != null) callback.onSuccess(returnCode, workTaskBean.mp4CachePath);
            return;
        }

        // Removes an earlier output so that a stale file is not taken as this run's result.
        FileUtil.delFile(saveMp4Path);

        int ration = DataManager.getInstance().findRatioByResolution(workTaskBean.resolution).id;
        int fontSize = Integer.parseInt(workTaskBean.videoSubtitleSize);
        int subtitlePosition = 70;
        // Ratio 1 scales the font to 9/16 (32 becomes 18), ratio 2 moves the position to 45, and
        // ratio 3 scales to 3/4 (32 becomes 24) at position 50; others keep the size at position
        // 70.
        if (ration == 1) {
            fontSize = fontSize * 9 / 16;
        } else if (ration == 2) {
            subtitlePosition = 45;
        } else if (ration == 3) {
            fontSize = fontSize * 3 / 4;
            subtitlePosition = 50;
        }
        AppLog.log("compositeVideoAddSrt");

        FfmpegTools.burnSubtitles( srtPath, workTaskBean.getSaveTtsSrtPath(), workTaskBean.videoSubtitle, workTaskBean.videoSubtitleColor, fontSize + "", subtitlePosition + "",
                saveMp4Path, callback);
    }

    /**
     * Ends the image and video-file routes. It burns subtitles from the works cache video into
     * getWorksCacheSrtMp4Path when enabled, stops the composition timer, and ends in the success
     * or failure handler.
     */
    final void addSubtitleAndFinish(DBWorkInfo task, ResultCallback callback, int returnCode) {
        if (!(StringUtil.isNotBlank(task.srtUrl) && CommonSetting.instance().getIsSrt())) {
            TaskTimer.getInstance().stop("视频合成","", workInfo);
            handleGenerateSuccess(task, callback, returnCode);
            return;
        }
        FileUtil.delFile(task.getWorksCacheSrtMp4Path());
        int ration = DataManager.getInstance().findRatioByResolution(task.resolution).id;
        int fontSize = Integer.parseInt(task.videoSubtitleSize);
        // Here the default position is 80, and ratio 1 also moves it to 70; the font scaling
        // matches addSrtAndNotify.
        int subtitlePosition = 80;
        if (ration == 1) {
            fontSize = fontSize * 9 / 16;
            subtitlePosition = 70;
        } else if (ration == 2) {
            subtitlePosition = 45;
        } else if (ration == 3) {
            fontSize = fontSize * 3 / 4;
            subtitlePosition = 50;
        }
        AppLog.log("compositeVideoAddSrt");
        FfmpegTools.burnSubtitles( task.getWorksCachePath(), task.getSaveTtsSrtPath(), task.videoSubtitle, task.videoSubtitleColor, fontSize + "", subtitlePosition + "",
                task.getWorksCacheSrtMp4Path(), new ResultCallback() {
                    @Override
                    public void onSuccess(int returnCode, String message) {
                        TaskTimer.getInstance().stop("视频合成","", workInfo);
                        handleGenerateSuccess(task, callback, returnCode);
                    }

                    @Override
                    public void onError(int returnCode, String errorMessage) {
                        TaskTimer.getInstance().stop("视频合成","视频生成失败", workInfo);
                        handleGenerateFailure(task, callback, returnCode, errorMessage);
                    }
                });
    }

    /**
     * 启动每分钟定时器
     */
    public void startProgressTimer() {
        // Fires right away and then every minute for the life of the process.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                DBWorkInfo currentInfo = workInfo;
                // Nothing changes while idle or once the task has ended with status "8" or "9".
                if(currentInfo == null || "8".equals(currentInfo.status)|| "9".equals(currentInfo.status)){
                    return;
                }
                // Reaching 100 wraps to 0, so the next tick shows 5.
                if(progress>= 100){
                    progress= 0;
                }
                //每60秒增加5%进度
                progress+=5;
                // While the task's isNotGenerating is false, progress stops at 95: from 95 it
                // would reach 100 and is set back to 95.
                if(!currentInfo.isNotGenerating() && progress >= 100){
                    progress = 95;
                }
                // 更新Notification显示进度
                updateProgress(statusTitle, progress);
            }
        }, 0, 60000); // 延迟0秒，每60000毫秒（1分钟）执行一次
    }

    /**
     * Always records the title for the timer; the notification updates only once the service is
     * bound.
     */
    private void updateProgress(String taskName, int progress) {
        statusTitle = taskName;
        if (serviceBinder != null) {
            serviceBinder.updateProgress(taskName, progress);
        }
    }


    /**
     * Records the failure on the task (status "8", output path, error text) and saves it. It then
     * informs any callback, shows 100% in the notification, writes log files, and frees the
     * manager for the next task.
     */
    final void handleGenerateFailure(DBWorkInfo workTaskBean, ResultCallback callback, int returnCode, String errorMessage) {
        workTaskBean.status = "8";
        workTaskBean.mp4CachePath = workTaskBean.getWorksCachePath();
        workTaskBean.error = errorMessage;
        TaskTimer.getInstance().stop("任务总耗时","失败", workTaskBean);
        AppDatabase.getWorkInfoDao().update(workTaskBean);

        if (callback != null) {
            callback.onError(returnCode, errorMessage);
        }
        updateProgress("生成失败", 100);
        LogUtils.saveLogFile2("生成失败 errorMessage::" + errorMessage);
        LogUtils.saveLogFile2("生成失败 workTaskBean::" + GsonUtils.beanToJson(workTaskBean));
        workInfo = null;
        generating = false;

    }

    /**
     * Saves the task as status "9" with its output path and cover, then informs any callback,
     * shows 100%, and clears workInfo and generating.
     */
    private void handleGenerateSuccess(DBWorkInfo workTaskBean, ResultCallback callback, int returnCode) {
        TaskTimer.getInstance().stop("任务总耗时","成功", workInfo);
        workTaskBean.status = "9";
        workTaskBean.mp4CachePath = workTaskBean.getWorksCachePath();
        workTaskBean.getCoverUrlAndSave();
        AppDatabase.getWorkInfoDao().update(workTaskBean);

        if (callback != null) {
            callback.onSuccess(returnCode, workTaskBean.mp4CachePath);
        }

        progress = 100;
        updateProgress("生成成功", progress);
        workInfo = null;
        generating = false;
    }


    /**
     * 请求生成任务并轮询结果
     */
    public void requestWorkTask() {
        AppLog.log("requestTask");
        // Polls only when a task is held and has status "1".
        if(workInfo == null){
            AppLog.log("暂无任务");
            return;
        }
        if (!"1".equals(workInfo.status)) {
            AppLog.log("任务不在生产中：："+workInfo.status);
            return;
        }
        // A new request cancels any earlier poll still queued and zeroes its elapsed time and
        // retry count.
        if(pollRunnable!=null){
            totalDuration = 0;
            retryCount = 0;
            mainHandler.removeCallbacks(pollRunnable);
        }

        TaskTimer.getInstance().start("任务总耗时","");
        TaskTimer.getInstance().start("图片生成中","");
        // The first wait grows with the text, at 3000 ms per full 100 characters, with a 10-second
        // minimum: 450 characters give 12000 ms and 250 give 10000.
        int delay = workInfo.txt.length()/100 * 3000;
        if(delay<10000){
            delay=10000;
        }
        AppLog.log("开始请求：："+delay);

        totalDuration += delay;

        // 创建一个新的 Runnable
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                // The task may have been cleared while the poll was waiting; then polling stops.
                if (workInfo == null) {
                    return;
                }
                Map<String, Object> bodyRequest = new HashMap<>();
                bodyRequest.put("filed", workInfo.field);
                bodyRequest.put("key", workInfo.key);
                bodyRequest.put("type", "2");
                ChatApi.sendRequestBean(BaseApplication.getInstance(), "1028", bodyRequest, new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.saveLogFile2("1028::" + result);
                        try {
                            WorkTaskBean data;
                            try {
                                // The reply is parsed as the first response shape; if that throws,
                                // it is parsed as the second shape and converted to the first.
                                BaseNetBean<WorkTaskBean> baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<WorkTaskBean>>() {
                                }.getType());
                                data = baseNetBean.getData();
                            } catch (Exception e) {
                                BaseNetBean<WorkTaskBean2> bean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<WorkTaskBean2>>() {
                                }.getType());
                                data = bean.getData().toWorkTaskBean();
                            }
                            if (data.getCode() == 200) {
                                // Code 200 with a finished message stores the image, audio and
                                // subtitle URLs, saves status "4", and starts the image download.
                                if ("已完成".equals(data.getMessage()) || "生成成功".equals(data.getMessage())) {
                                    workInfo.status = "4";
                                    if(StringUtil.isNotEmpty(data.getData().getPicUrl())){
                                        workInfo.imagesUrl = data.getData().getPicUrl();
                                    }
                                    workInfo.mp3Url = data.getData().getMp3Url();
                                    workInfo.srtUrl = data.getData().getSrtUrl();

                                    AppDatabase.getWorkInfoDao().update(workInfo);
                                    AppLog.log("任务完成");
                                    TaskTimer.getInstance().stop("图片生成中","图片生成完成", workInfo);
                                    downloadImages(workInfo);
                                } else if ("生成失败".equals(data.getMessage())) {
                                    AppLog.log("任务失败：：" + data.getMessage());
                                    TaskTimer.getInstance().stop("图片生成中","图片生成失败", workInfo);
                                    workInfo.status = "8";
                                    AppDatabase.getWorkInfoDao().update(workInfo);
                                    workInfo = null;
                                    updateProgress("生成失败", 100);
                                } else {
                                    AppLog.log("任务进行中 mTotalDuration = "+totalDuration);
                                    if(timeoutMillis<totalDuration){
                                        AppLog.log("任务失败：："+data.getMessage());
                                        workInfo.status = "8";
                                        AppDatabase.getWorkInfoDao().update(workInfo);
                                        workInfo = null;
                                        updateProgress("生成失败:超时",100);
                                    }else{
                                        totalDuration += retryDelayMillis;
                                        // 继续轮询
                                        mainHandler.postDelayed(pollRunnable, retryDelayMillis);
                                    }
                                }
                            } else if (data.getCode() == 400) {
                                AppLog.log("任务不在生产中：："+data.getCode());
                                TaskTimer.getInstance().stop("图片生成中","图片生成失败", workInfo);
                                workInfo.status = "8";
                                AppDatabase.getWorkInfoDao().update(workInfo);
                                workInfo = null;
                                updateProgress("生成失败",100);
                            } else {
                                AppLog.log("任务失败：："+data.getMessage());
                                TaskTimer.getInstance().stop("图片生成中","图片生成失败", workInfo);
                                workInfo.status = "8";
                                AppDatabase.getWorkInfoDao().update(workInfo);
                                workInfo = null;
                                updateProgress("生成失败",100);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            handleGenerateFailure(workInfo, null, 200, "生成失败");
                            LogUtils.saveLogFile2("1028异常e::" + e.getMessage());
                            LogUtils.saveLogFile2("1028异常result::" + result);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        handleGenerateFailure(workInfo, null, 200, "生成失败");
                    }
                });
            }
        };
        // 在指定延迟后执行第一个请求
        mainHandler.postDelayed(pollRunnable, delay);
    }
}
