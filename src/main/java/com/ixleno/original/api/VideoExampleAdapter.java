/*
 * Times named task stages with Guava Stopwatches kept in a map keyed by label, and on stop reports
 * each duration to Umeng as a range string. start must come before stop for the same label. stop
 * removes the stopwatch, logs the elapsed seconds, maps the work's image count and the elapsed
 * time into ranges, and sends them under an event key derived from the label. Starting any label
 * other than the total-time label also records it as currentTask and posts a refresh event on
 * RxBus.
 */
package com.ixleno.original.api;

import android.annotation.SuppressLint;

import com.google.common.base.Stopwatch;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.network.bean.DBWorkInfo;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.UmengUtil;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import com.ixleno.original.LogPrinter.LogUtil;

/**
 * 功能描述：任务各阶段计时，并按图片数量与耗时区间上报统计
 */
public class VideoExampleAdapter {
    // 任务阶段标签
    public static final String TOTAL_TIME_LABEL = "任务总耗时";
    public static final String SYNTHESIS_LABEL = "视频合成";
    public static final String AUDIO_LABEL = "音频处理";
    public static final String GENERATE_LABEL = "图片生成中";
    public static final String CROP_LABEL = "图片裁剪";
    public static final String DOWNLOAD_LABEL = "下载资源";

    /**
     * Holds the most recent non-total label passed to start; it begins as GENERATE_LABEL.
     */
    public static String currentTask=GENERATE_LABEL;

    private HashMap<String,String> stringHashMap=new HashMap();
    /**
     * The label-to-event-key map is filled on first use; a label outside the six constants yields
     * null.
     */
    private String toEventKey(String key){
        if(stringHashMap.isEmpty()){
            stringHashMap.put(GENERATE_LABEL,"IMAGE_GENERATION");
            stringHashMap.put(DOWNLOAD_LABEL,"DOWNLOAD_RESOURCES");
            stringHashMap.put(AUDIO_LABEL,"AUDIO_PROCESSING");
            stringHashMap.put(SYNTHESIS_LABEL,"VIDEO_SYNTHESIS");
            stringHashMap.put(CROP_LABEL,"PICTURE_CROPPING");
            stringHashMap.put(TOTAL_TIME_LABEL,"TOTAL_TASK_TIME");
        }
        return stringHashMap.get(key);
    }

    /**
     * 分钟
     */
    public int[] minuteBuckets = {5, 10, 15, 30, 60};
    /**
     * 图片数量
     */
    public int[] imageBuckets = {10, 20, 30, 40, 50, 999};

    /**
     * Upper bounds in seconds for stage timings other than the total; each range runs from the
     * previous bound up to, but not including, this one.
     */
    public int[] secondBuckets = {60, 180, 300, 1800};

    private final HashMap<String, Stopwatch> stopwatches = new HashMap<>(); // 存储每个任务的 Stopwatch

    private VideoExampleAdapter() {
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization guarantees it is built only once.
     */
    private static class SingletonHolder {
        private static final VideoExampleAdapter INSTANCE = new VideoExampleAdapter();
    }

    public static VideoExampleAdapter getInstance() {
        return VideoExampleAdapter.SingletonHolder.INSTANCE;
    }

    /**
     * 停止计时
     */
    @SuppressLint("DefaultLocale")
    public long stop(String label, String hint, DBWorkInfo dbWorkInfo) {
        LogUtil.log(String.format("stop %s: %s", label, hint));
        String tempCount = "";
        // 获取对应的 Stopwatch
        Stopwatch stopwatch = stopwatches.get(label);
        if (stopwatch != null) {
            // Removing the stopwatch before reporting means a repeated stop for the same label
            // finds nothing and returns 0, and the next start creates a fresh stopwatch.
            stopwatches.remove(label);
            stopwatch.stop();
            //秒
            long elapsed = stopwatch.elapsed(TimeUnit.SECONDS);
            LogUtil.log(String.format("%s: %d秒", label, elapsed));
            // dbWorkInfo is read only when a stopwatch was found.
            int image = dbWorkInfo.getImageCount();
            // Picks the first bound above the count: 25 images first fall below 30 and give
            // "20-30张->"; 999 or more matches no bound and leaves tempCount empty.
            for (int i = 0; i < imageBuckets.length; i++) {
                int maxValue=imageBuckets[i];
                if(image<maxValue){
                    tempCount="";
                    if (i == 0) {
                        tempCount = String.format("%d-%d张->", 0, imageBuckets[i]);
                    } else {
                        tempCount = String.format("%d-%d张->", imageBuckets[i - 1], imageBuckets[i]);
                    }
                    LogUtil.log(String.format("图片区间：%s ", tempCount));
                    break;
                }
            }
            String tempTime="";
            if (TOTAL_TIME_LABEL.equals(label)) {
                // 确定分桶
                for (int i = 0; i < minuteBuckets.length; i++) {
                    int maxValue=minuteBuckets[i];
                    // Minute bounds are converted to seconds: 420 s is not below 300 but is below
                    // 600, giving "5-10分钟"; 3600 s or more leaves tempTime empty.
                    long maxSec=60l*maxValue;
                    if (elapsed < maxSec) {
                        tempTime="";
                        if (i == 0) {
                            tempTime = String.format("%d-%d分钟", 0, minuteBuckets[i]);
                        } else {
                            tempTime = String.format("%d-%d分钟", minuteBuckets[i - 1], minuteBuckets[i]);
                        }
                        LogUtil.log(String.format("时间区间：%s ", tempTime));
                        break;
                    }
                }
            }else{
                // 确定分桶
                for (int i = 0; i < secondBuckets.length; i++) {
                    int maxValue=secondBuckets[i];
                    // Seconds are compared directly: 200 s is below 300 and gives "180-300秒"; 1800
                    // s or more leaves tempTime empty.
                    if (elapsed < maxValue) {
                        tempTime="";
                        if (i == 0) {
                            tempTime = String.format("%d-%d秒", 0, secondBuckets[i]);
                        } else {
                            tempTime = String.format("%d-%d秒", secondBuckets[i - 1], secondBuckets[i]);
                        }
                        LogUtil.log(String.format("时间区间：%s ", tempTime));
                        break;
                    }
                }
            }
            HashMap<String,String> tempHashMap=new HashMap();
            // The value joins both ranges, for example "20-30张->180-300秒", under the label's
            // English event key.
            tempHashMap.put(toEventKey(label),tempCount+tempTime);
            LogUtil.log("统计数据："+GsonUtils.beanToJson(tempHashMap));
            UmengUtil.timeEventMap(tempHashMap);

            return elapsed;
        } else {
            LogUtil.log("没有找到对应的Stopwatch:: " + label);
        }
        // A return of 0 means no stopwatch was stored for label, not a zero-length stage.
        return 0;
    }

    /**
     * 开始计测时间，并记录相关信息
     */
    public void start(String label, String hint) {
        LogUtil.log(label + ": " + hint);

        // 通过 computeIfAbsent 懒加载 Stopwatch 对象
        Stopwatch stopwatch = stopwatches.computeIfAbsent(label, k -> Stopwatch.createUnstarted());
        // The stage notice is posted even when the stopwatch is already running, because this step
        // comes before the isRunning test.
        if(!TOTAL_TIME_LABEL.equals(label)){
            // 记录当前阶段并通知列表刷新
            currentTask=label;
            EventMessage messageStart = new EventMessage("REFRESH_LIST");
            messageStart.position = 0;
            RxBus.get().post("refresh", messageStart);
        }
        // 检查 Stopwatch 是否已经启动
        if (stopwatch.isRunning()) {
            LogUtil.log(String.format("%s stopwatch is running", label));
            return;
        }

        // 启动 Stopwatch
        stopwatch.start();
    }

}
