/*
 * Drives one video-generation job at a time through a chain of stages keyed by a string status on
 * DBWorkInfo. The stages are polling a remote task endpoint ("1"), downloading images ("2"),
 * downloading speech and subtitles ("3"/"4"), composing the video ("5"), and the end states failed
 * ("8") and succeeded ("9"). dispatchWorkInfo picks the entry stage, and each stage starts the
 * next one from an asynchronous callback. The composition paths end in onGenerateSuccess or
 * onGenerateFailed, which save the row, clear currentTask and reset isBusy. The currentTask field
 * and the static progress, stageName and isBusy are shared between stages, the timer thread and
 * the worker pools, and progress reaches a bound foreground service. FfmpegHelper does the media
 * work: mixing background music under the speech, encoding panned image frames, concatenating
 * clips and burning in subtitles.
 */
package com.ixleno.original.api;

import com.ixleno.original.manager.TaskTimer;
import app.callback.RequestCallback;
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
import com.ixleno.original.R;
import com.ixleno.original.adevent.ChatRequestHelper;
import com.ixleno.original.core.ActivityCallback2;
import com.ixleno.original.db.AppDatabase;
import com.ixleno.original.ffmpeg.FfmpegHelper;
import com.ixleno.original.mediaconvert.callback.ResultCallback;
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

import com.ixleno.original.LogPrinter.Logger;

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

/**
 * Acts as a process-wide singleton reached through getInstance, and is also the ActivityCallback2
 * implementation. Each new instance starts its own progress timer in the constructor, so the
 * single shared instance keeps exactly one ticking timer.
 */
public class VideoTaskManager implements ActivityCallback2 {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private static volatile VideoTaskManager instance;

    /**
     * Bound to the main looper, so the polling runnable in requestWorkTask always runs and reposts
     * itself on the UI thread, whatever thread started it.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Percentage shown in the service notification. The timer advances it by 5 each minute, the
     * terminal handlers set it to 100, and a newly bound service is seeded with it.
     */
    public static int progress = 0;
    /**
     * Last stage label passed to updateProgress. The timer sends it again with each tick so the
     * notification keeps the current stage text.
     */
    public static  String stageName = "生成中";
    /**
     * Set to true when a download or compose stage starts, and set to false by onGenerateFailed,
     * onGenerateSuccess and the null or terminal branches of dispatchWorkInfo. dispatchWorkInfo
     * reads it to decide whether to ignore a new work item.
     */
    public static  boolean isBusy = false;//正在生成


    private LocalBinder serviceBinder;


    // 任务相关
    private Runnable pollRunnable;
    /**
     * bgmDelay, bgmLoopGap and bgmTailDelay are recomputed at the start of each mixBgm call as a
     * base plus an integer offset. Their starting values here are replaced before they are read.
     */
    private int bgmLoopGap = 0;
    private float bgmDelay = 0;
    float bgmStartDelay = 0;
    float bgmTailBase = 0;
    float loopGapBase = 0;
    int bgmDelayOffset = 0, bgmTailOffset = 0, loopGapOffset = 0;
    /**
     * Starts at 2 seconds, but mixBgm overwrites it with bgmTailBase + bgmTailOffset before use.
     */
    private float bgmTailDelay = 2f;
    /**
     * When true, mixBgm computes loopTimes from the speech and music lengths and mixes for the
     * music's full length. Otherwise loopTimes keeps its current value, which is raised to at
     * least 1.
     */
    private boolean isLoopBgm = false;
    private int loopTimes = 1;
    /**
     * Chooses whether music outside the silence windows is ducked to 28% of its volume, or plays
     * at the same volume throughout.
     */
    private boolean useVolumeScale = true;
    /**
     * Milliseconds of waiting charged to the current polling run: the first delay plus 3000 for
     * each repost. Once it exceeds TIMEOUT_MS, the run is failed as a timeout.
     */
    private long mTotalDuration = 0;
    /**
     * Ten minutes, 600000 ms, of total polling time allowed before the remote task is treated as
     * failed.
     */
    private long TIMEOUT_MS = 10 * 60 * 1000;
    private int POLL_INTERVAL_MS = 3000;
    /**
     * Counts how many times cropImageList or cropWorkImageList found the first image missing and
     * started a new download. After 3 tries they continue anyway. requestWorkTask resets it to 0
     * only when it replaces an earlier poll.
     */
    private int times401 = 0;


    /**
     * Volatile because it is read and replaced from the main thread, network callbacks, the timer
     * thread and pool threads. Many stages read this field instead of their own parameter, so it
     * must point at the job being processed.
     */
    volatile DBWorkInfo currentTask;
    Stopwatch stopwatch = Stopwatch.createStarted();


    public VideoTaskManager() {

        // Starts ticking as soon as the singleton exists, even with no task. The timer skips its
        // work while currentTask is null.
        startProgressTimer();
    }

    /**
     * 启动进度更新线程
     */
    public void startProgressTimer() {
        // Each call creates a new Timer thread. schedule(task, 0, 60000) runs the first tick at
        // once and then one tick per minute for as long as the process lives.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                DBWorkInfo task = currentTask;
                // No fake progress when there is no job or the job has reached a terminal status,
                // "8" (failed) or "9" (succeeded).
                if (task == null || ("8").equals(task.status) || ("9").equals(task.status)) {
                    return;
                }
                // A value that already reached 100 restarts from 0 here, so a job that is not
                // generating goes 95 → 100 → 5 on the following ticks.
                if (progress >= 100) {
                    progress = 0;
                }
                progress += 5;

                // While the job is generating, progress is held below completion: 95 + 5 = 100 is
                // pulled back to 95 and stays there until a terminal handler sets 100.
                if (!task.isNotGenerating() && progress >= 100) {
                    progress = 95;
                }
                updateProgress(stageName, progress);
            }
        };
        timer.schedule(task, 0, 60000);
    }

    /**
     * Lazy double-checked locking. The synchronized block runs only while instance is still null,
     * and the second null check inside it stops two racing threads from each creating an instance.
     */
    public static VideoTaskManager getInstance() {
        if (instance == null) {
            synchronized (VideoTaskManager.class) {
                if (instance == null) {
                    instance = new VideoTaskManager();
                }
            }
        }
        return instance;
    }



    /**
     * stageName is stored even when no service is bound yet, so the next timer tick and the seed
     * value sent in onServiceConnected carry the newest label.
     */
    private void updateProgress(String actionName, int progress) {
        stageName = actionName;
        if (serviceBinder != null) {
            serviceBinder.updateProgress(actionName, progress);
        }
    }


    /**
     * 合成视频
     */
    public void composeVideo(DBWorkInfo currentTask) {

        // Has no caller callback, so the terminal handlers only update the database and the
        // notification.
        startVideoGeneration(currentTask, null);


    }

    /**
     * 开始生成视频
     */
    public void startVideoGeneration(DBWorkInfo currentTask, ResultCallback resultCallback) {
        // From here until a terminal handler runs, dispatchWorkInfo treats the manager as busy.
        isBusy = true;
        // With background music set, the music is first mixed under the speech into getMixPath,
        // and the composition then uses that mix. Without music, the raw TTS mp3 is the
        // soundtrack.
        if (StringUtil.isNotBlank(currentTask.bgmPath)) {
            TaskTimer.getInstance().start("音频处理", "");
            mixBgm(currentTask, new ResultCallback() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    TaskTimer.getInstance().stop("音频处理", "添加背景音乐失败", VideoTaskManager.this.currentTask);
                    onGenerateFailed(currentTask, resultCallback, errorCode, errorMessage);
                }

                @Override
                public void onSuccess(int code, String message) {
                    TaskTimer.getInstance().stop("音频处理", "", VideoTaskManager.this.currentTask);
                    // The mixed audio now exists on disk, so the row is saved with a new timestamp
                    // before the longer image-to-video step starts.
                    currentTask.timeStamp = System.currentTimeMillis();
                    AppDatabase.getWorkInfoDao().update(currentTask);
                    Logger.LogUtil.log("compositeVideo");
                    composeImagesWithAudio(currentTask, currentTask.getSaveImagePathAsList(), currentTask.getMixPath(), currentTask.videoRatio, currentTask.resolution, currentTask.getWorksCachePath(), resultCallback);
                }
            });
        } else {
            Logger.LogUtil.log("compositeVideo");
            composeImagesWithAudio(currentTask, currentTask.getSaveImagePathAsList(), currentTask.getSaveTtsMp3Path(), currentTask.videoRatio, currentTask.resolution, currentTask.getWorksCachePath(), resultCallback);
        }
    }


    private void composeImagesWithAudio(DBWorkInfo currentTask, List<String> list, String mp3Path,
                                        float videoRatio, String resolution, String videoOutputPath, ResultCallback callback) {
        // No image list means the job already has a local video (videoLocal). The soundtrack is
        // muxed onto that video straight into videoOutputPath, and the result goes to the subtitle
        // step.
        if (list == null || list.isEmpty()) {
            Logger.LogUtil.log("compositeVideoAddMP3");
            TaskTimer.getInstance().start("视频合成", "");
            FfmpegHelper.trimAudio(currentTask.videoLocal, mp3Path, videoOutputPath, 2, new ResultCallback() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    TaskTimer.getInstance().stop("视频合成", "视频合成失败", VideoTaskManager.this.currentTask);
                    onGenerateFailed(currentTask, callback, errorCode, errorMessage);
                }

                @Override
                public void onSuccess(int code, String message) {
                    Logger.LogUtil.log("addSrt");
                    // The ffmpeg result code is passed on so the final success callback reports
                    // it.
                    composeWithSubtitle(currentTask, callback, code);

                }
            });
        } else {
            TaskTimer.getInstance().start("视频合成", "");
            // The frame span is the audio length in seconds plus 1.5, cut to a whole number. A
            // 12.3 s track gives 13.8, which becomes 13.0, so the image frames run a little longer
            // than the speech. The pan style comes from the id of the resolution's text bean, and
            // CompositeMp3Task receives the encoded frames.
            cropImageList(list, Long.valueOf((long) (FfmpegHelper.getDurationMs(mp3Path) / 1000 + 1.5)).doubleValue(), currentTask.getSaveImageTempPath(), DataRepository.getInstance().findTextBean(resolution).id,
                    new CompositeMp3Task(this, mp3Path, videoOutputPath, currentTask, callback));
        }
    }

    /**
     * Burns the TTS subtitles into getWorksCachePath only when the job has a subtitle URL and
     * subtitles are enabled in settings. Otherwise it completes the job directly.
     * videoSubtitleSize must parse as an integer, or parseInt throws.
     */
    final void composeWithSubtitle(DBWorkInfo currentTask, ResultCallback callback, int code) {
        if (StringUtil.isNotBlank(currentTask.srtUrl) && CommonSetting.instance().getIsSrt()) {
            // The old subtitled output is deleted first, so a leftover file from an earlier run is
            // never mistaken for this run's result.
            FileUtil.delFile(currentTask.getWorksCacheSrtMp4Path());//删除旧的srt合成文件
            int id = DataRepository.getInstance().findTextBean(currentTask.resolution).id;
            // Position and size depend on the resolution id. The default is position 80 at full
            // size. Id 1 uses 70 and scales size by 9/16, so 32 becomes 18. Id 2 uses 45. Id 3
            // uses 50 and scales by 3/4, so 32 becomes 24. Integer division drops any fraction.
            int mSrtPosition = 80;
            int mSrtSize = Integer.parseInt(currentTask.videoSubtitleSize);
            if (id == 1) {
                mSrtPosition = 70;
                mSrtSize = mSrtSize * 9 / 16;
            } else if (id == 2) {
                mSrtPosition = 45;
            } else if (id == 3) {
                mSrtPosition = 50;
                mSrtSize = mSrtSize * 3 / 4;
            }
            Logger.LogUtil.log("compositeVideoAddSrt");

            FfmpegHelper.addSubtitle(currentTask.getWorksCachePath(), currentTask.getSaveTtsSrtPath(), currentTask.videoSubtitle, currentTask.videoSubtitleColor, mSrtSize + "", mSrtPosition + "", currentTask.getWorksCacheSrtMp4Path(), new ResultCallback() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    TaskTimer.getInstance().stop("视频合成", "视频合成失败", VideoTaskManager.this.currentTask);

                    onGenerateFailed(currentTask, callback, errorCode, errorMessage);
                }

                @Override
                public void onSuccess(int code, String message) {
                    TaskTimer.getInstance().stop("视频合成", "", VideoTaskManager.this.currentTask);

                    onGenerateSuccess(currentTask, callback, code);
                }
            });
        } else {
            // Without subtitles, the composed video at getWorksCachePath is the final output. The
            // composition timer is stopped here because no further ffmpeg step follows.
            TaskTimer.getInstance().stop("视频合成", "", VideoTaskManager.this.currentTask);

            onGenerateSuccess(currentTask, callback, code);
        }
    }

    /**
     * Used when the downloaded images include GIFs. Each file becomes an mp4 clip, the clips are
     * concatenated, and the soundtrack is added. Success and failure are reported only through the
     * terminal handlers.
     */
    private void composeEmojiVideo(DBWorkInfo workTaskBean) {
        isBusy = true;
        TaskTimer.getInstance().start("视频合成", "");
        processVideoClips(workTaskBean, new ResultCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                TaskTimer.getInstance().stop("视频合成", "表情包推文失败", currentTask);
                onGenerateFailed(workTaskBean, null, errorCode, errorMessage);
            }

            @Override
            public void onSuccess(int code, String message) {
                TaskTimer.getInstance().stop("视频合成", "表情包推文成功", currentTask);
                onGenerateSuccess(workTaskBean, null, code);
            }
        });
    }

    /**
     * All work runs on a CpuThreadPool thread because it decodes images and starts ffmpeg jobs one
     * after another. Concatenation starts only after every file in imageSavePath has been given a
     * clip.
     */
    private void processVideoClips(DBWorkInfo workTaskBean, ResultCallback callback) {
        CpuThreadPool.getInstance().execute(
                new Runnable() {
                    @Override
                    public void run() {

                        File file = new File(workTaskBean.imageSavePath);
                        // Every entry in the folder, GIF or not, counts toward the clip split. An
                        // empty or unreadable folder counts as 1, so the division below never
                        // divides by zero.
                        int imgCount = 1;
                        String[] list = file.list();
                        if (list != null && list.length > 0) {
                            imgCount = list.length;
                        }
                        long audioDuration = MusicPlayer.getDuration(workTaskBean.getSaveTtsMp3Path()) / 1000;
                        //拿到每一段视频的时长
                        long clipsTsmp = Math.round(audioDuration / (imgCount * 1.0f));
                        File[] files = file.listFiles(new FileFilter() {
                            @Override
                            public boolean accept(File pathname) {
                                return ("gif").equals(FileUtil.getExtensionNameFromUrl(pathname.getAbsolutePath()));
                            }
                        });
                        if (files != null && files.length > 0) {
                            for (File gifFile : files) {
                                String gifLocalPath = gifFile.getAbsolutePath();
                                String fileNameNoEx = FileUtil.getFileNameNoEx(gifFile.getName());
                                String saveVideoPath = workTaskBean.getSaveVideoPath();
                                File mp4File = new File(saveVideoPath, fileNameNoEx + ".mp4");

                                int[] imageSize = getImageSize(gifLocalPath);
                                FfmpegHelper.processVideo(gifLocalPath, mp4File.getAbsolutePath(), imageSize[0], imageSize[1], workTaskBean.videoRatio, null);
                                long duration = MusicPlayer.getDuration(mp4File.getAbsolutePath()) / 1000;
                                // A converted clip that reports under one second is treated as 1
                                // s, so it still falls into the stretch branch below.
                                if (duration <= 0) {
                                    duration = 1;
                                }
                                // Clips shorter than their share are renamed to old_<name>.mp4 and
                                // re-timed by changeSpeed back to <name>.mp4. The old copy is
                                // deleted once that succeeds. If the rename fails, the clip keeps
                                // its original length.
                                if (duration < clipsTsmp) {
                                    File oldFile = new File(saveVideoPath, "old_" + fileNameNoEx + ".mp4");
                                    boolean b = mp4File.renameTo(oldFile);
                                    if (b) {
                                        FfmpegHelper.changeSpeed(oldFile.getAbsolutePath(), mp4File.getAbsolutePath(), clipsTsmp * 1.0f, false, new ResultCallback() {
                                            @Override
                                            public void onSuccess(int code, String message) {
                                                oldFile.delete();
                                            }
                                        });
                                    }
                                } else if (duration > clipsTsmp) {
                                    File oldFile = new File(saveVideoPath, "old_" + fileNameNoEx + ".mp4");
                                    boolean b = mp4File.renameTo(oldFile);
                                    if (b) {
                                        FfmpegHelper.createEvent(oldFile.getAbsolutePath(), "0", clipsTsmp * 1.0f, mp4File.getAbsolutePath(), new ResultCallback() {
                                            @Override
                                            public void onError(int errorCode, String errorMessage) {
                                                reportError("裁剪失败");
                                            }

                                            @Override
                                            public void onSuccess(int code, String message) {
                                                oldFile.delete();
                                            }
                                        });
                                    }
                                }

                            }
                        }

                        File[] iums = file.listFiles(new FileFilter() {
                            @Override
                            public boolean accept(File pathname) {
                                return !("gif").equals(FileUtil.getExtensionNameFromUrl(pathname.getAbsolutePath()));
                            }
                        });
                        // Each still image is panned into its own clip of clipsTsmp seconds,
                        // numbered by the image's base name, so the numeric sort in
                        // concatVideoClips puts the clips back in image order.
                        if (iums != null && iums.length > 0) {
                            for (File imgFile : iums) {
                                String imgLocalPath = imgFile.getAbsolutePath();
                                String fileNameNoEx = FileUtil.getFileNameNoEx(imgFile.getName());
                                File mp4File = new File(workTaskBean.getSaveVideoPath(), fileNameNoEx + ".mp4");
                                cropImageToVideo(imgLocalPath, workTaskBean.getSaveImageTempPath(), mp4File.getAbsolutePath(), clipsTsmp, DataRepository.getInstance().findTextBean(workTaskBean.resolution).id);
                            }
                        }
                        concatVideoClips(workTaskBean, callback);
                    }
                }
        );


    }

    /**
     * 拼接剪辑视频
     */
    private void concatVideoClips(DBWorkInfo currentTask, ResultCallback callback) {
        File file = new File(currentTask.getSaveVideoPath());
        File outPath = new File(currentTask.getWorksCacheConcat());
        File[] videoFiles = file.listFiles();
        if (videoFiles == null || videoFiles.length <= 0) {
            callback.onError(-1, "拼接需要的资源不存在, 或者被损坏!");
            return;
        }
        List<String> videoList = new ArrayList<>();
        // 按照文件名中的数字排序
        Arrays.sort(videoFiles, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                String num1String = FileUtil.getFileNameNoEx(file1.getName());
                String num2String = FileUtil.getFileNameNoEx(file2.getName());
                int num1;
                try {
                    num1 = Integer.parseInt(num1String);
                } catch (NumberFormatException e) {
                    num1 = 0;
                }
                int num2;
                try {
                    num2 = Integer.parseInt(num2String);
                } catch (NumberFormatException e) {
                    num2 = 0;
                }
                return Integer.compare(num1, num2);
            }
        });
        for (File videoFile : videoFiles) {
            // Zero-length clips are left out so a failed conversion does not stop the whole merge.
            if (videoFile.exists() && videoFile.length() > 0) {
                videoList.add(videoFile.getAbsolutePath());
            }
        }

        FfmpegHelper.mergeFiles(videoList, currentTask.getWorksCacheConcat(), null);
        // mergeFiles is given no callback, so success is judged only by the output file existing
        // with a non-zero length.
        if (!outPath.exists() || outPath.length() == 0) {
            callback.onError(-1, "拼接视频不存在, 或者被损坏!");
            return;
        }
        if (StringUtil.isNotBlank(currentTask.bgmPath)) {
            mixBgm(currentTask, new ResultCallback() {
                @Override
                public void onSuccess(int code, String message) {
                    mixTtsAudio(currentTask, currentTask.getWorksCacheConcat(), currentTask.getMixPath(), currentTask.getWorksCacheMp4Path(), callback);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    callback.onError(errorCode, errorMessage);
                }
            });
        } else {
            mixTtsAudio(currentTask, currentTask.getWorksCacheConcat(), currentTask.getSaveTtsMp3Path(), currentTask.getWorksCacheMp4Path(), callback);
        }
    }

    /**
     * Clears the shared img/ frame folder and fills it with 25 frames per second of clip. An 8 s
     * clip gives 200 frames numbered from 0. The frames are then encoded at 25 fps using the
     * resolution of the currentTask field. Because the folder is cleared each time, clips must be
     * built one after another.
     */
    private void cropImageToVideo(String bitmapPath, String fileDir, String toPath, long duration, int seekType) {
        String saveImageTempPath = fileDir + "img/";
        FileUtil.deleteDir(saveImageTempPath);
        FileUtil.createDir(saveImageTempPath);
        cropImage(bitmapPath, (int) Math.round(25 * duration), 0, saveImageTempPath, seekType, null);
        FfmpegHelper.applyEffect(25, saveImageTempPath, duration, currentTask.resolution, toPath, null);
    }


    /**
     * Starts polling the remote generation endpoint. It does nothing unless the current task
     * exists and has status "1". Starting again cancels any earlier poll and resets the timeout
     * and retry counters.
     */
    public void requestWorkTask() {
        Logger.LogUtil.log("requestTask");

        if (currentTask == null) {
            Logger.LogUtil.log("暂无任务");
            return;
        }

        if (!("1").equals(currentTask.status)) {
            Logger.LogUtil.log("任务不在生产中：：" + currentTask.status);

            return;
        }
        if (pollRunnable != null) {
            mTotalDuration = 0;
            times401 = 0;
            mainHandler.removeCallbacks(pollRunnable);
        }
        // "Total time" starts here and is stopped by onGenerateFailed or onGenerateSuccess. The
        // image-generation timer is stopped by the poll outcome.
        TaskTimer.getInstance().start("任务总耗时", "");
        TaskTimer.getInstance().start("图片生成中", "");
        // The first wait grows with the text length: whole hundreds of characters × 3 s. For
        // example, 450 characters gives 4 × 3000 = 12000 ms. Anything under 10 s is raised to
        // 10000, so 250 characters (6000 ms) also waits 10 s.
        int excepted = ((currentTask.txt.length() / 100) * 3 * 1000);
        if (excepted < 10000) {
            excepted = 10000;
        }

        Logger.LogUtil.log("开始请求：：" + excepted);
        mTotalDuration = mTotalDuration + excepted;
        pollRunnable = new Runnable() {
            @Override
            public void run() {

                // The task may have been failed or replaced during the delay, so a stale poll
                // stops here.
                if (currentTask == null) {
                    return;
                }
                // 创建 Map 对象
                Map map = new HashMap<>();
                // 添加数据到 Map 中
                map.put("filed", currentTask.field);
                map.put("key", currentTask.key);
                // Fixed request type sent with the task's field and key to request code 1028.
                map.put("type", "2");
                // 构造请求参数，发起网络请求
                ChatRequestHelper.requestWithBean(BaseApplication.getInstance(), "1028", map, new RequestCallback() {
                    @Override
                    public void onFailed(String errorMessage) {
                        onGenerateFailed(currentTask, null, 200, "生成失败");
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtils.saveLogFile2("1028::" + result);
                        try {
                            WorkTaskBean workTaskBean;
                            try {
                                // The response is tried first as BaseNetBean<WorkTaskBean>. If
                                // parsing throws, it is parsed again as the WorkTaskBean2 shape
                                // and converted, so both payload forms reach the same status
                                // checks.
                                BaseNetBean<WorkTaskBean> netBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<WorkTaskBean>>() {
                                }.getType());
                                workTaskBean = netBean.getData();
                            } catch (Exception e1) {
                                BaseNetBean<WorkTaskBean2> netBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<WorkTaskBean2>>() {
                                }.getType());
                                workTaskBean = netBean.getData().toWorkTaskBean();
                            }
                            if (workTaskBean.getCode() == 200) {
                                // Either completion message moves the job to status "4", stores
                                // the image, audio and subtitle URLs from the response, and starts
                                // the download stage. The image URL is overwritten only when one
                                // is returned.
                                if ("已完成".equals(workTaskBean.getMessage()) || "生成成功".equals(workTaskBean.getMessage())) {
                                    currentTask.status = "4";
                                    if (StringUtil.isNotEmpty(workTaskBean.getData().getPicUrl())) {
                                        currentTask.imagesUrl = workTaskBean.getData().getPicUrl();
                                    }

                                    currentTask.mp3Url = workTaskBean.getData().getMp3Url();
                                    currentTask.srtUrl = workTaskBean.getData().getSrtUrl();
                                    AppDatabase.getWorkInfoDao().update(currentTask);
                                    Logger.LogUtil.log("任务完成");
                                    TaskTimer.getInstance().stop("图片生成中", "图片生成完成", currentTask);
                                    downloadImages(currentTask);
                                } else if ("生成失败".equals(workTaskBean.getMessage())) {
                                    Logger.LogUtil.log("任务失败：：" + workTaskBean.getMessage());
                                    TaskTimer.getInstance().stop("图片生成中", "图片生成失败", currentTask);
                                    currentTask.status = "8";
                                    AppDatabase.getWorkInfoDao().update(currentTask);
                                    currentTask = null;
                                    updateProgress("生成失败", 100);
                                } else {
                                    Logger.LogUtil.log("任务进行中 mTotalDuration = " + mTotalDuration);

                                    // The timeout is checked before the next interval is added.
                                    // Starting from 12000 ms, the 198th response sees 603000 >
                                    // 600000 and fails. Each earlier response adds 3000 ms and
                                    // posts the same runnable again.
                                    if (TIMEOUT_MS < mTotalDuration) {
                                        Logger.LogUtil.log("任务失败：：" + workTaskBean.getMessage());
                                        currentTask.status = "8";
                                        AppDatabase.getWorkInfoDao().update(currentTask);
                                        currentTask = null;
                                        updateProgress("生成失败:超时", 100);
                                    } else {
                                        mTotalDuration = mTotalDuration + POLL_INTERVAL_MS;
                                        mainHandler.postDelayed(pollRunnable, POLL_INTERVAL_MS);

                                    }
                                }
                            } else if (workTaskBean.getCode() == 400) {
                                Logger.LogUtil.log("任务不在生产中：：" + workTaskBean.getCode());
                                TaskTimer.getInstance().stop("图片生成中", "图片生成失败", currentTask);
                                currentTask.status = "8";
                                AppDatabase.getWorkInfoDao().update(currentTask);
                                currentTask = null;
                                updateProgress("生成失败", 100);
                            } else {
                                Logger.LogUtil.log("任务失败：：" + workTaskBean.getMessage());
                                TaskTimer.getInstance().stop("图片生成中", "图片生成失败", currentTask);
                                currentTask.status = "8";
                                AppDatabase.getWorkInfoDao().update(currentTask);
                                currentTask = null;
                                updateProgress("生成失败", 100);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onGenerateFailed(currentTask, null, 200, "生成失败");
                            LogUtils.saveLogFile2("1028异常e::" + e.getMessage());
                            LogUtils.saveLogFile2("1028异常result::" + result);
                        }
                    }
                });

            }
        };
        // Only the first poll waits for the length-based delay. Later polls are posted 3000 ms
        // apart from inside the response handler.
        mainHandler.postDelayed(pollRunnable, excepted);
    }

    /**
     * 终结任务
     */
    final void onGenerateFailed(DBWorkInfo currentTask, ResultCallback callback, int code, String message) {
        currentTask.status = "8";
        currentTask.mp4CachePath = currentTask.getWorksCachePath();
        currentTask.error = message;
        TaskTimer.getInstance().stop("任务总耗时", "失败", currentTask);

        AppDatabase.getWorkInfoDao().update(currentTask);
        if (callback != null) {
            callback.onError(code, message);
        }
        updateProgress("生成失败", 100);
        LogUtils.saveLogFile2("生成失败 errorMessage::" + message);
        LogUtils.saveLogFile2("生成失败 workTaskBean::" + GsonUtils.beanToJson(currentTask));
        this.currentTask = null;
        isBusy = false;
    }

    /**
     * 终结任务
     */
    private void onGenerateSuccess(DBWorkInfo currentTask, ResultCallback callback, int code) {

        TaskTimer.getInstance().stop("任务总耗时", "成功", this.currentTask);
        currentTask.status = "9";
        currentTask.mp4CachePath = currentTask.getWorksCachePath();

        // Called before the database update so whatever it sets on the task is saved in the same
        // write.
        currentTask.getCoverUrlAndSave();
        AppDatabase.getWorkInfoDao().update(currentTask);

        if (callback != null) {
            callback.onSuccess(code, currentTask.mp4CachePath);
        }
        progress = 100;
        updateProgress("生成成功", 100);

        this.currentTask = null;
        isBusy = false;
    }



    /**
     * 设置当前生成视频的状态
     */
    public void setCurrentTask(DBWorkInfo currentTask) {
        this.currentTask = currentTask;
    }

    /**
     * 裁剪图片列表
     *
     * @param list       图片地址集合
     * @param second     时长
     * @param fileDir    图片缓存目录
     */
    public void cropImageList(List<String> list, Double second, String fileDir, Integer seekType, ResultCallback resultCallback) {
        if (list == null || list.isEmpty()) {
            Logger.LogUtil.log("图片不可为空");
            return;
        }
        if (times401 < 3 && !FileUtil.isExist(list.get(0))) {
            downloadImages(currentTask);
            times401++;
            return;
        }
        Logger.LogUtil.log("图片列表：" + GsonUtils.beanToJson(list));
        // Frame cropping blocks on a latch, so it moves off the calling thread onto the CPU pool.
        CpuThreadPool.getInstance().execute(() -> cropImagesAndCompose(list, fileDir, second, seekType, resultCallback));
    }

    /**
     * 裁剪图片并生成视频
     */
    private void cropImagesAndCompose(List list, String fileDir, Double second, Integer seekType, ResultCallback resultCallback) {
        try {
            int fps = currentTask.frameRate;
            CountDownLatch latch = new CountDownLatch(list.size());
            int picNumber = 0;

            String cachePath = fileDir + "img/";
            FileUtil.deleteDir(cachePath);
            FileUtil.createDir(cachePath);
            TaskTimer.getInstance().start("图片裁剪", "");
            for (int i = 0; i < list.size(); i++) {
                String imagePath = (String) list.get(i);
                // Frames per image are the span divided by the image count, times fps, rounded.
                // With 13 s, 4 images and 25 fps: 3.25 × 25 = 81.25, which rounds to 81.
                int actualNum = (int) Math.round((second / list.size()) * fps);
                NetworkThreadPool.getInstance().execute(new ExprLeaf(this, imagePath, actualNum, picNumber, cachePath, seekType, latch));
                // Each job's start index follows the previous job's frames (0, 81, 162, 243 in
                // that example), so the frame files form one gap-free sequence even though the
                // jobs run in parallel.
                picNumber = picNumber + actualNum;
            }
            // The latch counts one per image, so encoding waits until every cropping job has
            // counted down.
            latch.await();
            TaskTimer.getInstance().stop("图片裁剪", "", currentTask);
            TaskTimer.getInstance().start("视频合成", "");
            FfmpegHelper.applyEffect(fps, fileDir + "img/", second, currentTask.resolution, currentTask.getWorksCacheTransferPath(), resultCallback);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 按指定作品裁剪图片列表
     */
    public void cropWorkImageList(DBWorkInfo workInfo, List<String> list, Double second, String fileDir, Integer seekType, ResultCallback resultCallback) {
        if (list == null || list.isEmpty()) {
            Logger.LogUtil.log("图片不可为空");
            return;
        }
        if (times401 < 3 && !FileUtil.isExist(list.get(0))) {
            downloadImages(workInfo);
            times401++;
            return;
        }
        Logger.LogUtil.log("图片列表：" + GsonUtils.beanToJson(list));
        CpuThreadPool.getInstance().execute(() -> cropWorkImagesAndCompose(workInfo, list, fileDir, second, seekType, resultCallback));
    }

    /**
     * 裁剪指定作品的图片并生成视频，之后添加字幕
     */
    private void cropWorkImagesAndCompose(DBWorkInfo workInfo, List list, String fileDir, Double second, Integer seekType, ResultCallback resultCallback) {
        try {
            int fps = workInfo.frameRate;
            CountDownLatch latch = new CountDownLatch(list.size());
            String cachePath = fileDir + "img/";
            FileUtil.deleteDir(cachePath);
            FileUtil.createDir(cachePath);
            int picNumber = 0;
            for (int i = 0; i < list.size(); i++) {
                String imagePath = (String) list.get(i);
                int actualNum = (int) Math.round((second / list.size()) * fps);
                NetworkThreadPool.getInstance().execute(new CropImageRunnable(this, imagePath, actualNum, picNumber, cachePath, seekType, latch));
                picNumber = picNumber + actualNum;
            }
            latch.await();
            // Frames are encoded straight to getWorksCachePath, the path composeWithSubtitle reads
            // from.
            FfmpegHelper.applyEffect(fps, fileDir + "img/", second, workInfo.resolution, workInfo.getWorksCachePath(), new ResultCallback() {
                @Override
                public void onSuccess(int code, String message) {
                    composeWithSubtitle(workInfo, resultCallback, code);
                }
            });
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Passes its arguments straight through in order, so the third argument becomes cropImage's
     * startIndex.
     */
    private void cropImageSubtask(String bitmapPath, int size, int seekType, String loadingUrl, Integer type, CountDownLatch latch) {
        cropImage(bitmapPath, size, seekType, loadingUrl, type, latch);

    }

    /**
     * Straight delegation to cropImage with the same argument order.
     */
    private void cropImageFrames(String url, int size, int start, String loadingUrl, Integer type, CountDownLatch latch) {
        cropImage(url, size, start, loadingUrl, type, latch);
    }

    /**
     * 裁剪图片，把平移的每一帧保存到缓存目录
     *
     * @param imagePath    图片地址
     * @param size         帧数
     * @param startIndex   起始帧序号
     * @param cacheBaseUrl 帧缓存目录
     * @param type         4 为纵向平移，其余为横向平移
     * @param latch        完成后计数，可为空
     */
    public void cropImage(String imagePath, int size, int startIndex, String cacheBaseUrl, int type, CountDownLatch latch) {
        // Any failure while decoding or cutting, for example an unreadable file or a window larger
        // than the bitmap, falls back to copying the unpanned image for every frame. The finally
        // block always counts down the latch, so a waiting thread is never stuck on a bad image.
        try {
            Logger.LogUtil.log("开始裁剪图片：" + imagePath);
            Logger.LogUtil.log("开始裁剪图片：isExist = " + FileUtil.isExist(imagePath));
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            // Portrait images are never panned. Each frame is a plain copy of the image.
            if (bitmapWidth < bitmapHeight) {
                Logger.LogUtil.log("图片宽度小于高度，无法移动");
                copyImageFrames(imagePath, size, startIndex, cacheBaseUrl);
                return;
            }

            // Vertical pan: a full-width, 720-pixel-high window moves 1 px per frame, starting at
            // y = 1. It reverses at y = 0 and when y + 720 reaches the height. A landscape image
            // less than 721 px high makes createBitmap throw, which leads to the copy fallback.
            if (type == 4) {
                int y = 0;
                boolean increase = true;

                for (int i = 0; i < size; i++) {
                    int index = startIndex + i;
                    if (y == 0) {
                        increase = true;
                    } else if (y + 720 >= bitmapHeight) {
                        increase = false;
                    }
                    if (increase) {
                        y++;
                        FileUtil.saveBitmapToFile(Bitmap.createBitmap(bitmap, 0, y, bitmapWidth, 720), cacheBaseUrl + index + ".jpg");
                    } else {
                        y--;
                        if (y >= 0) {
                            FileUtil.saveBitmapToFile(Bitmap.createBitmap(bitmap, 0, y, bitmapWidth, 720), cacheBaseUrl + index + ".jpg");
                        }
                    }
                }
            } else {
                // Horizontal pan: a square window as wide as the image's height moves 1 px per
                // frame. For a 1000 × 990 image, x runs 1 to 10, then 9 down to 0, then back up. A
                // square image throws at x = 1 and falls back to copying.
                boolean increase = true;
                int x = 0;

                for (int i = 0; i < size; i++) {
                    if (x == 0) {
                        increase = true;
                    } else if (x + bitmapHeight >= bitmapWidth) {
                        increase = false;
                    }
                    if (increase) {
                        x++;
                        FileUtil.saveBitmapToFile(Bitmap.createBitmap(bitmap, x, 0, bitmapHeight, bitmapHeight), cacheBaseUrl + (startIndex + i) + ".jpg");
                    } else {
                        x--;
                        if (x >= 0) {
                            FileUtil.saveBitmapToFile(Bitmap.createBitmap(bitmap, x, 0, bitmapHeight, bitmapHeight), cacheBaseUrl + (startIndex + i) + ".jpg");
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.LogUtil.log("图片切割失败，不平移图片，错误信息为:" + e);
            copyImageFrames(imagePath, size, startIndex, cacheBaseUrl);
        } finally {
            if (latch != null) {
                latch.countDown();
            }
        }
    }

    /**
     * Writes the same image as frames startIndex to startIndex + size - 1, deleting any earlier
     * file at each index. The file is decoded again for every frame, and the first exception stops
     * the remaining frames.
     */
    private void copyImageFrames(String imagePath, int size, int startIndex, String cacheBaseUrl) {
        for (int i = 0; i < size; i++) {
            int index = startIndex + i;
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                File file = new File(cacheBaseUrl + index + ".jpg");
                if (file.exists()) {
                    file.delete();
                }
                FileUtil.saveBitmapToFile(bitmap, cacheBaseUrl + index + ".jpg");
            } catch (Exception e) {
                Logger.LogUtil.logError(String.format("复制图片失败，图片地址：%s，错误信息：%s", imagePath, e.getMessage()));
                break;
            }
        }
    }

    /**
     * Moves the job to status "3" and then to the TTS download. If there are no image URLs, the
     * image download is skipped and no download timer is started. A download error fails the job
     * with code 400.
     */
    private void downloadImages(DBWorkInfo currentTask) {
        Logger.LogUtil.log("开始下载image");

        isBusy = true;
        Logger.LogUtil.log(GsonUtils.beanToJson(currentTask.getImages()));
        if (currentTask.getImages() == null || currentTask.getImages().isEmpty()) {
            currentTask.status = "3";
            AppDatabase.getWorkInfoDao().update(currentTask);
            // The field is set again because this method is also entered from the poll callback
            // and from cropImageList's retry. The later stages read the field.
            this.currentTask = currentTask;
            downloadTts(currentTask);
            return;
        }
        TaskTimer.getInstance().start("下载资源", "");

        DownloadManager.getInstance().downloadImages(currentTask, new DownloadHelper.DownloadCallback() {
            @Override
            public void onError(String errMsg) {
                TaskTimer.getInstance().stop("下载资源", "图片下载失败", VideoTaskManager.this.currentTask);
                onGenerateFailed(currentTask, null, 400, "图片下载失败");
            }

            @Override
            public void onSuccess(String localPath) {
                currentTask.status = "3";
                currentTask.imageSavePath = localPath;
                AppDatabase.getWorkInfoDao().update(currentTask);
                VideoTaskManager.this.currentTask = currentTask;
                downloadTts(currentTask);
            }
        });
    }

    /**
     * Downloads speech and subtitles, then chooses the compose path: if any .gif is in
     * imageSavePath, GIFs and stills are built as clips. Otherwise the stills are panned over the
     * speech via composeVideo. A failure ends the job with code 400 and the downloader's message
     * appended.
     */
    private void downloadTts(DBWorkInfo currentTask) {
        Logger.LogUtil.log("开始下载TTS");
        isBusy = true;

        DownloadManager.getInstance().downloadTts(currentTask, new DownloadHelper.DownloadCallback() {
            @Override
            public void onSuccess(String localPath) {
                TaskTimer.getInstance().stop("下载资源", "", VideoTaskManager.this.currentTask);

                // imageSavePath must already be set by downloadImages, or by the row when dispatch
                // enters at status "3" or "4".
                File file = new File(currentTask.imageSavePath);
                String[] gifName = file.list(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        String extensionNameFromUrl = FileUtil.getExtensionNameFromUrl(name);
                        return ("gif").equals(extensionNameFromUrl);
                    }
                });
                currentTask.status = "5";
                if (gifName != null && gifName.length > 0) {
                    composeEmojiVideo(currentTask);
                } else {
                    // The TTS path is stored only on the still-image path. The GIF path reads
                    // getSaveTtsMp3Path directly.
                    currentTask.ttsSavePath = localPath;
                    composeVideo(currentTask);
                }

                // Status "5" is saved only after the compose call has been started, so compose
                // stages that save the row may be overwritten by this write or may overwrite it.
                AppDatabase.getWorkInfoDao().update(currentTask);
            }

            @Override
            public void onError(String errMsg) {
                TaskTimer.getInstance().stop("下载资源", "音频和字幕下载失败", VideoTaskManager.this.currentTask);
                onGenerateFailed(currentTask, null, 400, "音频和字幕下载失败" + errMsg);
            }
        });
    }

    /**
     * Builds one speech track and mixes it with background music. Every segment is listed in a
     * single "|"-separated concat string: optional leading silence, the TTS file once per loop
     * with optional gap silence between copies, then optional tail silence. When any delay, gap or
     * tail is positive, it also builds an ffmpeg if(between(...)) volume expression whose windows
     * cover exactly those silent stretches. If the music has zero length, it reports an error and
     * passes it to mixResult.onError.
     */
    private void mixBgm(DBWorkInfo workTaskBean, ResultCallback mixResult) {
        // bgmVolume has no default and must parse as a float. ttsVolume defaults to "50".
        String bgmVolume = workTaskBean.bgmVolume;
        String ttsVolume = workTaskBean.anchorVolume;
        if (StringUtil.isEmpty(ttsVolume)) {
            ttsVolume = "50";
        }
        // Music gain is the setting × 0.63 / 10, so "50" gives 3.15.
        float vol = (float) (Float.parseFloat(bgmVolume) * 0.63) / 10F;
        float ttsVol = Float.parseFloat(ttsVolume) / 10f;
        // Speech gain in dB: the setting is divided by 10, then 0–1 maps to 1 + 9x and larger
        // values to 9 + 1.3x. "10" gives 10, "50" gives 9 + 6.5 = 15.5, and "0" stays 0 and is
        // sent as "0".
        if (ttsVol > 1) {
            ttsVol = 9 + ((ttsVol) * 1.3f);
        } else if (ttsVol > 0) {
            ttsVol = 1 + ttsVol * 9;
        }
        bgmDelay = bgmStartDelay + bgmDelayOffset;
        bgmLoopGap = (int) loopGapBase + loopGapOffset;
        bgmTailDelay = bgmTailBase + bgmTailOffset;
        String _bgmPath = workTaskBean.bgmPath;
        // A missing music path or the bundled track name falls back to the bundled mp3. It is
        // copied from raw resources into the music folder the first time it is needed.
        if (StringUtil.isEmpty(_bgmPath) || _bgmPath.contains("diamond.mp3") || _bgmPath.contains("diamond.wav")) {
            _bgmPath = CommonConfig.getMusicPath() + "diamond.mp3";
            if (!new File(_bgmPath).exists()) {
                FileUtil.copyFilesFromRaw(BaseApplication.getInstance(), R.raw.diamond, "diamond.mp3", CommonConfig.getMusicPath());
            }
        }

        // Music that is not mp3 is converted once to <path>.mp3 and reused later. The converter
        // gets no callback, and the new path is used right away.
        if (!_bgmPath.endsWith("mp3")) {
            if (new File(_bgmPath + ".mp3").exists()) {
                _bgmPath = _bgmPath + ".mp3";
            } else {
                FfmpegHelper.trimVideo(_bgmPath, _bgmPath + ".mp3", null
                );
                _bgmPath = _bgmPath + ".mp3";
            }
        }
        final String bgmMp3 = _bgmPath;
        // Lengths here are whole seconds from integer division, so a track under 1000 ms counts as
        // 0 and is rejected as damaged.
        long bgmDuration = MusicPlayer.getDuration(bgmMp3) / 1000;
        Long ttsDuration = MusicPlayer.getDuration(workTaskBean.getSaveTtsMp3Path());
        if (bgmDuration == 0) {
            reportError("音乐损坏或该格式不支持，请重新导入或换首歌");
            mixResult.onError(-1, "音乐损坏或该格式不支持，请重新导入或换首歌");
            return;
        }
        if (isLoopBgm) {
            //处理背景音乐重复播放，计算重复次数
            try {

                // Loop count comes from the speech and music lengths and the three silences. An
                // IOException leaves loopTimes at its previous value, and the next check raises
                // anything below 1 to 1.
                loopTimes = Utils.getLoopTimes(ttsDuration, MusicPlayer.getDuration(bgmMp3),
                        bgmDelay, bgmLoopGap, bgmTailDelay);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (loopTimes < 1) {
            loopTimes = 1;
        }

        long ttsDurationSec = ttsDuration / 1000;//从毫秒转换秒
        long gapEnd = 0;//最近一段静音的结束时间
        long curPos = 0;//时间指针
        final StringBuilder tts_mp3_all = new StringBuilder();
        final StringBuilder between = new StringBuilder();
        between.append("'if(");
        // A lead-in delay adds a silence file named by tenths of a second (2.5 s becomes 25.mp3)
        // and a window from 0 to the delay, cut to whole seconds.
        if (bgmDelay > 0) {
            //如果设置bgmDelay,需要插一首指定时长的静音歌曲
            gapEnd = (long) bgmDelay;
            curPos = gapEnd;
            tts_mp3_all.append(CommonConfig.getSignPath())
                    .append(".delay/").append((int) (bgmDelay * 10))
                    .append(".mp3");
            between.append("between(t\\,0\\,").append(gapEnd).append("\\)");
        }
        // Each pass except the last adds one speech copy. With a positive gap, it also adds a gap
        // silence and a window. The last pass adds only speech and moves the pointer to the end of
        // the last gap plus the speech length.
        for (int i = 0; i < loopTimes; i++) {
            //最后一次只追加语音
            if (i == loopTimes - 1) {
                if (StringUtil.isEmpty(tts_mp3_all.toString())) {
                    tts_mp3_all.append(workTaskBean.getSaveTtsMp3Path());
                } else {
                    tts_mp3_all.append("|").append(workTaskBean.getSaveTtsMp3Path());
                }
                curPos = gapEnd + ttsDurationSec;
            } else if (bgmLoopGap > 0) {
                if (StringUtil.isEmpty(tts_mp3_all.toString())) {
                    tts_mp3_all.append("");
                } else {
                    tts_mp3_all.append("|");
                }
                tts_mp3_all.append(workTaskBean.getSaveTtsMp3Path())
                        .append("|")
                        .append(CommonConfig.getSignPath()).append(".delay/").
                        append(bgmLoopGap * 10).append(".mp3");
                long start = curPos;
                // Even passes start their window one second later than odd ones. For 20 s speech,
                // a 2 s gap and 3 loops, the windows are 21–23 and 43–45, and the pointer ends at
                // 65.
                if (i % 2 == 0) {
                    start += ttsDurationSec + 1;
                } else {
                    start += ttsDurationSec;
                }
                gapEnd = start + bgmLoopGap;
                // Length 4 is the bare "'if(" prefix, so "+" is added only between windows.
                if (between.length() > 4) {
                    between.append("+");
                }
                between.append("between(t\\,").append(start).append("\\,").append(gapEnd).append("\\)");
                curPos = gapEnd;
            } else {
                // With no gap, copies are joined directly. When the list is still empty, it starts
                // with the delay file named 1 before the first copy.
                curPos += ttsDurationSec;

                if (StringUtil.isEmpty(tts_mp3_all.toString())) {
                    tts_mp3_all.append(CommonConfig.getSignPath()).
                            append(".delay/1.mp3")
                            .append("|").append(workTaskBean.getSaveTtsMp3Path());
                } else {
                    tts_mp3_all.append("|").append(workTaskBean.getSaveTtsMp3Path());
                }
            }
        }
        // Tail silence adds one more window from the pointer. In the example above, a 2 s tail
        // gives 65–67.
        if (bgmTailDelay > 0) {
            tts_mp3_all.append("|").append(CommonConfig.getSignPath())
                    .append(".delay/")
                    .append((int) (bgmTailDelay * 10))
                    .append(".mp3");
            long end = (long) (curPos + bgmTailDelay);
            if (between.length() > 4) {
                between.append("+");
            }
            between.append("between(t\\,").append(curPos).append("\\,")
                    .append(end).append("\\)");
        }
        String tts_mp3_all_static = workTaskBean.getSaveTtsMp3CombineStrPath();
        // All pieces are joined into one file with no callback. Its length is read next to size
        // the mix.
        FfmpegHelper.concatAudio(tts_mp3_all.toString(), tts_mp3_all_static, null);
        String filterTime = between.toString();
        // 增加0.5s 的延迟后换算成秒
        long ttsDurationAdd = (MusicPlayer.getDuration(tts_mp3_all_static) + 500) / 1000;
        String filterVolume = "\\," + vol + "\\," + vol + ")'";
        // The expression gives full music gain inside the windows. Outside them it gives 28% of
        // that gain with scaling on, or the same gain with scaling off. With gain 3.15:
        // if(windows, 3.15, 0.88).
        if (useVolumeScale) {
            filterVolume = "\\," + vol + "\\," + String.format(java.util.Locale.US, "%.2f", vol * 0.28) + ")'";
        }
        // With no window, one window covers the whole track, so the music plays at full gain
        // throughout with no ducking.
        if (filterTime.length() > 4) {
            filterTime = filterTime + filterVolume;
        } else {
            filterTime = "'if(between(t\\,0\\," + ttsDurationAdd + "\\)" + filterVolume;
        }
        // When the speech outlasts the music, the mix runs for the speech length with the last
        // flag false. Otherwise it runs for the speech length, or the full music length when
        // looping, with the flag true.
        if (ttsDurationAdd > bgmDuration) {
            FfmpegHelper.createMixTask(bgmMp3, tts_mp3_all_static, ttsDurationAdd + "", filterTime, ttsVol == 0 ? "0" : ttsVol + "dB", workTaskBean.getMixPath(), false, mixResult);
        } else {
            String audioDuration = ttsDurationAdd + "";
            if (isLoopBgm) {
                audioDuration = bgmDuration + "";
            }
            FfmpegHelper.createMixTask(bgmMp3, tts_mp3_all_static, audioDuration, filterTime, ttsVol == 0 ? "0" : ttsVol + "dB", workTaskBean.getMixPath(), true, mixResult);
        }
    }

    /**
     * 给视频混音
     *
     * @param videoPath  视频地址
     * @param bgmPath    音频地址
     * @param outputPath 输出地址
     */
    private void mixTtsAudio(DBWorkInfo currentTask, String videoPath, String bgmPath, String outputPath, ResultCallback callback) {

        File file = new File(outputPath);
        Logger.LogUtil.log("compositeVideoAddMP3");

        FfmpegHelper.trimAudio(videoPath, bgmPath, outputPath, 2, new ResultCallback() {
            @Override
            public void onSuccess(int code, String message) {
                if (file.exists() && file.length() > 0) {
                    burnSubtitle(currentTask, outputPath, currentTask.getWorksCacheSrtMp4Path(), callback, code);
                } else {
                    callback.onError(-1, "srt文件不存在或者损坏!");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }



    /**
     * Like composeWithSubtitle, but used after concatenation, and the default position is 70. Id 1
     * keeps 70 and scales size by 9/16, id 2 uses 45, and id 3 uses 50 at 3/4 size. The seconds
     * argument is the ffmpeg code from the previous step and is passed to onSuccess when subtitles
     * are skipped.
     */
    private void burnSubtitle(DBWorkInfo currentTask, String videoInputPath, String videoOutputPath, ResultCallback callback, int seconds) {
        if (StringUtil.isNotBlank(currentTask.srtUrl) && CommonSetting.instance().getIsSrt()) {

            FileUtil.delFile(videoOutputPath);
            int id = DataRepository.getInstance().findTextBean(currentTask.resolution).id;
            int mSrtSize = Integer.parseInt(currentTask.videoSubtitleSize);
            int mSrtPosition = 70;
            if (id == 1) {
                mSrtSize = mSrtSize * 9 / 16;
            } else if (id == 2) {
                mSrtPosition = 45;
            } else if (id == 3) {
                mSrtPosition = 50;
                mSrtSize = mSrtSize * 3 / 4;
            }
            Logger.LogUtil.log("compositeVideoAddSrt");

            FfmpegHelper.addSubtitle(videoInputPath, currentTask.getSaveTtsSrtPath(), currentTask.videoSubtitle, currentTask.videoSubtitleColor, mSrtSize + "", mSrtPosition + "", videoOutputPath, callback);
        } else {
            if (callback != null) {

                callback.onSuccess(seconds, currentTask.mp4CachePath);
            }
        }
    }


    private int[] getImageSize(String url) {
        // Reads only the image header through inJustDecodeBounds, so width and height come back
        // without allocating pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;
        return new int[]{imgWidth, imgHeight};
    }


    public boolean hasCurrentTask() {
        return currentTask != null;
    }

    /**
     * Entry point for a job loaded from storage or the server. It binds the foreground service if
     * needed, then starts the stage that matches the job's status. null clears the current job and
     * the busy flag.
     */
    public void dispatchWorkInfo(DBWorkInfo workInfo) {
        Logger.LogUtil.log("setLoopWorkInfo");
        if (workInfo == null) {
            currentTask = null;
            isBusy = false;
            Logger.LogUtil.log("暂无任务");
            return;
        }

        // A new job is ignored only when the manager is busy and the current job reports that it
        // is not generating, unless the new job has status "1". In that case it replaces the
        // current one.
        if (isBusy && currentTask != null && currentTask.isNotGenerating() && !("1").equals(workInfo.status)) {
            Logger.LogUtil.log("有正在执行的任务 ::" + GsonUtils.beanToJson(currentTask));
            return;
        }

        // Binds once while no binder is held. The binder is set asynchronously in
        // onServiceConnected, so the progress update a few lines below may find it still null.
        if (serviceBinder == null) {
            Intent serviceIntent = new Intent(BaseApplication.getInstance(), MyForegroundService.class);
            BaseApplication.getInstance().bindService(serviceIntent, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    serviceBinder = (LocalBinder) service;
                    serviceBinder.updateProgress("作品正在生成中，当前进度 ", progress);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Logger.LogUtil.log("mBinder = null");
                    serviceBinder = null;
                }
            }, Context.BIND_AUTO_CREATE);
        }
        if (hasCurrentTask()) {
            Logger.LogUtil.log("已有任务：：" + workInfo.status);
        }

        if (("1").equals(workInfo.status)) {
            currentTask = workInfo;
            if (!("1").equals(currentTask.status)) {
                Logger.LogUtil.log("任务不在生产中：：" + currentTask.status);

                return;
            }
            // A job with a remote field is generated on the server first and polled. A job without
            // one goes straight to local composition.
            if (StringUtil.isNotEmpty(workInfo.field)) {
                //请求图片生成
                requestWorkTask();
            } else {
                dispatchByType(workInfo);
            }
            updateProgress("生成中", progress);
        } else if (("2").equals(workInfo.status)) {
            currentTask = workInfo;
            Logger.LogUtil.log("下载图片");
            downloadImages(workInfo);
            updateProgress("下载图片", progress);

        } else if (("3").equals(workInfo.status) || ("4").equals(workInfo.status)) {
            currentTask = workInfo;
            Logger.LogUtil.log("下载语音和字幕");
            downloadTts(workInfo);
            updateProgress("配音", progress);

        } else if (("5").equals(workInfo.status)) {
            //5.视频生成
            dispatchByType(workInfo);
        } else if (("8").equals(workInfo.status)) {
            //8.生成失败
            Logger.LogUtil.log("生成失败");
            currentTask = null;
            isBusy = false;
            progress = 100;
            updateProgress("生成失败", 100);

        } else if (("9").equals(workInfo.status)) {
            //9.生成成功
            Logger.LogUtil.log("生成成功");
            currentTask = null;
            progress = 100;
            updateProgress("生成成功", progress);
            isBusy = false;

        }

    }

    /**
     * Forces status "5", marks the manager busy and makes this the current job. It then picks a
     * compose path by type: 3 builds clips from GIFs and stills, 4 and 5 go to applyVideoRatio
     * with 16:9 or 9:16, and every other type pans stills over audio.
     */
    private void dispatchByType(DBWorkInfo workInfo) {
        workInfo.status = "5";
        isBusy = true;
        currentTask = workInfo;
        updateProgress("生成视频", progress);
        switch (currentTask.type) {
            case 1:
            case 2:
            case 6:
            case 7:
                Logger.LogUtil.log("合并语音和字幕");
                composeVideo(currentTask);
                break;
            case 3:
                Logger.LogUtil.log("Emoji图片资源转成视频");
                composeEmojiVideo(workInfo);
                break;
            case 4:
                Logger.LogUtil.log("聊天推文");
                applyVideoRatio(currentTask, 1.7777778F);
                break;
            case 5:
                Logger.LogUtil.log("滚动推文");
                applyVideoRatio(currentTask, 0.5625F);
                break;
            default:
                Logger.LogUtil.log("合并语音和字幕");
                composeVideo(currentTask);
                break;
        }
    }

    public void readFileContent(String localAudioPath) {
        try {
            File file = new File(localAudioPath);
            FileInputStream inputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            StringBuilder stringBuilder = new StringBuilder();
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                stringBuilder.append(new String(buffer, 0, length));
            }
            inputStream.close();
            stringBuilder.toString().replaceAll("\\d+", "1");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyVideoRatio(DBWorkInfo currentTask, float ratio) {

    }

    /**
     * Public pass-through to the private frame cropper, so code outside the class can call
     * cropImage with a latch.
     */
    public void startCropImageFrames(String imagePath, int size, int startIndex, String cacheBaseUrl, Integer type, CountDownLatch latch) {
        cropImageFrames(imagePath, size, startIndex, cacheBaseUrl, type, latch);
    }

    /**
     * Public pass-through to cropImageSubtask, which forwards its arguments unchanged to
     * cropImage.
     */
    public void startCropImageSubtask(String imagePath, int size, int startIndex, String cacheBaseUrl, Integer type, CountDownLatch latch) {
        cropImageSubtask(imagePath, size, startIndex, cacheBaseUrl, type, latch);
    }
}
