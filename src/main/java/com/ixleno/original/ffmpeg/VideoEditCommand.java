package com.ixleno.original.ffmpeg;

import android.annotation.SuppressLint;

import com.ixleno.original.mediaconvert.callback.ResultCallback;

import java.util.Locale;

/**
 * Action 视频编辑命令（时长截取 + 画面裁剪）
 * 核心功能：
 * 1. 按起始点和时长截取视频片段
 * 2. 按指定宽高和坐标裁剪视频画面
 * 3. 统一支持同步/异步处理及结果回调
 */
public class VideoEditCommand extends FfmpegTask {

    /**
     * 构造方法：视频时长截取
     * @param inputPath 输入视频路径
     * @param startTime 起始点
     * @param cutDuration 截取时长（单位：秒，保留一位小数）
     * @param outputPath 输出片段保存路径
     * @param callback 处理结果回调（为null时不回调）
     */
    @SuppressLint("DefaultLocale")
    public VideoEditCommand(String inputPath, String startTime, float cutDuration,
                            String outputPath, ResultCallback callback) {
        // 构建FFmpeg截取命令：
        // -ss 起始点：指定开始裁剪的时间位置
        // -t 时长：指定裁剪的时长（单位：秒）
        // -c copy：直接复制流（不重新编码，速度快）
        command = String.format(Locale.US, "-ss %s -t %.1f -i \"%s\" -c copy -y \"%s\"",
                startTime, cutDuration, inputPath, outputPath);

        // 执行命令并处理回调
        if (callback == null) {
            // Both branches run the command above, where -t keeps one decimal (2.36 becomes 2.4).
            // Without a callback the exit code is not reported anywhere.
            executeSync(null, command); // 无回调执行
        } else {
            // 异步执行，结果交由 notifyCutResult 处理
            executeAsync((returnCode, msg) -> {
                // The raw (returnCode, msg) pair is adapted so the caller gets outputPath on
                // success.
                notifyCutResult(callback, outputPath, returnCode, msg);
            }, command);
        }
    }

    /**
     * 构造方法：视频画面裁剪
     * @param inputPath 输入视频路径
     * @param cropWidth 裁剪区域宽度（单位：像素）
     * @param cropHeight 裁剪区域高度（单位：像素）
     * @param cropX 裁剪区域左边缘X坐标（相对于视频左上角）
     * @param cropY 裁剪区域顶边缘Y坐标（相对于视频左上角）
     * @param outputPath 裁剪后视频保存路径
     * @param callback 处理结果回调（为null时不回调）
     */
    @SuppressLint("DefaultLocale")
    public VideoEditCommand(String inputPath, float cropWidth, float cropHeight,
                            float cropX, float cropY, String outputPath, ResultCallback callback) {
        // 构建FFmpeg裁剪命令：
        // -vf crop=宽:高:X:Y：视频滤镜裁剪画面
        // -c:v libx264：视频编码器（H.264）
        // -preset veryfast：编码速度（平衡速度与质量）
        // -crf 23：质量因子（0-51，值越小质量越高，默认23）
        // -c:a aac：音频编码器（AAC）
        // -b:a 128k：音频比特率（平衡质量与大小）
        command = String.format("-i \"%s\" -vf \"crop=%.0f:%.0f:%.0f:%.0f\" -c:v libx264 " +
                        "-preset veryfast -crf 23 -c:a aac -b:a 128k -y \"%s\"",
                inputPath, cropWidth, cropHeight, cropX, cropY, outputPath);

        // 执行命令并处理回调
        if (callback == null) {
            // %.0f rounds the crop values to whole pixels (100.6 becomes 101). Without a callback
            // the exit code is not reported.
            executeSync(null, command); // 无回调执行
        } else {
            // 异步执行，结果交由 notifyCropResult 处理
            executeAsync((returnCode, msg) -> {
                notifyCropResult(callback, outputPath, returnCode, msg);
            }, command);
        }
    }

    /**
     * 截取命令结果处理（供异步回调调用）
     * @param callback 业务回调接口
     * @param outputPath 输出文件路径
     * @param rc 命令执行状态码（0表示成功）
     * @param logs 命令执行日志
     */
    private static void notifyCutResult(ResultCallback callback,
                                              String outputPath,
                                              int rc,
                                              String logs) {
        // Only exit code 0 counts as success. callback is never null here, because only the
        // non-null branch calls this. The ffmpeg log is dropped, and every failure gets the same
        // message along with rc.
        if (rc == 0) {
            callback.onSuccess(rc, outputPath);
        } else {
            callback.onError(rc, "提取失败");
        }
    }

    /**
     * 裁剪命令结果处理（供异步回调调用）
     * @param callback 业务回调接口
     * @param outputPath 输出文件路径
     * @param rc 命令执行状态码（0表示成功）
     * @param logs 命令执行日志
     */
    private static void notifyCropResult(ResultCallback callback,
                                               String outputPath,
                                               int rc,
                                               String logs) {
        // Same rule as the cut result: success passes rc and outputPath, and failure passes rc
        // with a fixed message and no log.
        if (rc == 0) {
            callback.onSuccess(rc, outputPath);
        } else {
            callback.onError(rc, "提取失败");
        }
    }
}
