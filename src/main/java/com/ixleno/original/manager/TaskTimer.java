/*
 * Times named stages of a creative-work task with Guava Stopwatches kept in a map by stage label,
 * and reports each finished stage to analytics. start creates or reuses a stopwatch for a label.
 * For labels other than the total it also records currentStage and posts a REFRESH_LIST event.
 * stop removes and stops that stopwatch, sorts the work's image count and the elapsed seconds into
 * ranges, and sends the result through UmengUtil under an English key. A label must be started
 * before stop can find it.
 */
package com.ixleno.original.manager;

import android.annotation.SuppressLint;

import com.google.common.base.Stopwatch;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.network.bean.DBWorkInfo;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.UmengUtil;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import com.ixleno.original.LogPrinter.AppLog;

public class TaskTimer {

    public static final String PICTURE_CROPPING = "图片裁剪";
    public static final String DOWNLOAD_RESOURCES = "下载资源";
    public static final String IMAGE_GENERATION = "图片生成中";
    public static final String TOTAL_TASK_TIME = "任务总耗时";
    public static final String VIDEO_SYNTHESIS = "视频合成";
    public static final String AUDIO_PROCESSING = "音频处理";

    /**
     * Static and shared; start sets it for every key except TOTAL_TASK_TIME.
     */
    public static String currentStage = IMAGE_GENERATION;
    /**
     * Filled on the first translateKey call; it maps the Chinese stage labels to English names
     * used as analytics keys.
     */
    private HashMap<String, String> keyNames = new HashMap<>();

    /**
     * Ascending minute bounds for the total-task ranges; a total of 60 minutes or more matches
     * none and leaves the range text empty.
     */
    public int[] taskMinuteBounds = new int[]{5, 10, 15, 30, 60};
    public int[] imageCountBounds = new int[]{10, 20, 30, 40, 50, 999};
    /**
     * Ascending second bounds for single-stage ranges; 1800 seconds or more matches none.
     */
    public int[] stepSecondBounds = new int[]{60, 180, 300, 1800};

    private final HashMap<String, Stopwatch> stopwatches = new HashMap<>();

    public static TaskTimer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private TaskTimer() {

    }

    private static class InstanceHolder {
        private static final TaskTimer INSTANCE = new TaskTimer();
    }

    /**
     * Returns a fresh unstarted stopwatch whatever the key, so start alone decides when timing
     * begins.
     */
    private static Stopwatch createStopwatch(String key) {
        return Stopwatch.createUnstarted();
    }

    private String translateKey(String key) {
        if (keyNames.isEmpty()) {
            keyNames.put(IMAGE_GENERATION, "IMAGE_GENERATION");
            keyNames.put(DOWNLOAD_RESOURCES, "DOWNLOAD_RESOURCES");
            keyNames.put(AUDIO_PROCESSING, "AUDIO_PROCESSING");
            keyNames.put(VIDEO_SYNTHESIS, "VIDEO_SYNTHESIS");
            keyNames.put(PICTURE_CROPPING, "PICTURE_CROPPING");
            keyNames.put(TOTAL_TASK_TIME, "TOTAL_TASK_TIME");
        }
        // An unknown label gives null, which stop then uses as the map key.
        return keyNames.get(key);
    }

    public void start(String key, String message) {
        AppLog.Logger2.log(key + ": " + message);
        // 1. 调用stopwatches.computeIfAbsent方法，该方法将检查指定的key是否存在于 stopwatches中。
        // 如果不存在，将会调用createStopwatch方法创建一个新的 Stopwatch对象，并返回该对象；
        // 如果存在，则直接返回该对象。
        Stopwatch stopwatch = stopwatches.computeIfAbsent(key, TaskTimer::createStopwatch);

        // The total timer runs beside the stage timers, so it neither replaces currentStage nor
        // triggers a list refresh.
        if (!TOTAL_TASK_TIME.equals(key)) {
            currentStage = key;
            CreativeWorkState state = new CreativeWorkState("REFRESH_LIST");
            state.index = 0;
            RxBus.get().post("refresh", state);
        }

        // 2. 若已经开始计时，则无须再重新开始(实际也无法成功再次计时)
        if (stopwatch.isRunning()) {
            // Starting a running Guava Stopwatch throws IllegalStateException, so a repeated start
            // only logs.
            AppLog.Logger2.log(String.format("%s stopwatch is running", key));
            return;
        }
        // 3. 开启计时
        stopwatch.start();
    }

    @SuppressLint("DefaultLocale")
    public long stop(String key, String message, DBWorkInfo dbWorkInfo) {
        AppLog.Logger2.log(String.format("stop %s: %s", key, message));
        // 1. 获取计时器
        Stopwatch stopwatch = stopwatches.get(key);
        // 2. 如果指定的key对应的 Stopwatch对象不存在，则记录一个错误日志并直接返回。
        if (stopwatch == null) {
            AppLog.Logger2.log("没有找到对应的Stopwatch:: " + key);
            // A key that was never started returns 0, the same value as a stage shorter than one
            // second.
            return 0;
        }
        // 3. 移除Map中的key
        stopwatches.remove(key);
        // 4. 停止计时
        stopwatch.stop();
        // 5. 记录前一步的计时器耗时
        AppLog.Logger2.log(String.format("%s: %d秒", key, stopwatch.elapsed(TimeUnit.SECONDS)));
        // 计算图片张数区间
        String imageCount = "";
        // dbWorkInfo is dereferenced here, so it must not be null.
        int imageCounts = dbWorkInfo.getImageCount();
        for (int i = 0; i < imageCountBounds.length; i++) {
            // The first bound strictly above the count picks the range: 25 images fail 10 and 20,
            // match 30 at i=2, and give "20-30张->"; exactly 10 falls in "10-20".
            if (imageCounts < imageCountBounds[i]) {
                if (i == 0) {
                    imageCount = String.format("%d-%d张->", 0, imageCountBounds[i]);
                } else {
                    imageCount = String.format("%d-%d张->", imageCountBounds[i - 1], imageCountBounds[i]);
                }
                AppLog.Logger2.log(String.format("图片区间：%s ", imageCount));
                break;
            }
        }
        // 计算时间区间
        long elapsed = stopwatch.elapsed(TimeUnit.SECONDS);
        String timeCount = "";
        if (TOTAL_TASK_TIME.equals(key)) {
            for (int i = 0; i < taskMinuteBounds.length; i++) {
                // For example, 700 s fails 300 and 600, then matches 900 at i=2, giving "10-15分钟".
                if (elapsed < taskMinuteBounds[i] * 60L) {
                    if (i == 0) {
                        timeCount = String.format("%d-%d分钟", 0, taskMinuteBounds[i]);
                    } else {
                        timeCount = String.format("%d-%d分钟", taskMinuteBounds[i - 1], taskMinuteBounds[i]);
                    }
                    AppLog.Logger2.log(String.format("时间区间：%s ", timeCount));
                    break;
                }
            }
        } else {
            for (int i = 0; i < stepSecondBounds.length; i++) {
                // For example, 200 s fails 60, then matches 300 at i=2, giving "180-300秒".
                if (elapsed < stepSecondBounds[i]) {
                    if (i == 0) {
                        timeCount = String.format("%d-%d秒", 0, stepSecondBounds[i]);
                    } else {
                        timeCount = String.format("%d-%d秒", stepSecondBounds[i - 1], stepSecondBounds[i]);
                    }
                    AppLog.Logger2.log(String.format("时间区间：%s ", timeCount));
                    break;
                }
            }
        }
        HashMap statisticsInfo = new HashMap();
        // The value joins both ranges, e.g. "20-30张->10-15分钟".
        statisticsInfo.put(translateKey(key), imageCount + timeCount);
        AppLog.Logger2.log("统计数据：" + GsonUtils.beanToJson(statisticsInfo));
        UmengUtil.timeEventMap(statisticsInfo);
        // Returns the elapsed seconds themselves, not the range.
        return elapsed;
    }

}
