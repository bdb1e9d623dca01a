package com.ixleno.original.ffmpeg;

import com.ixleno.original.mediaconvert.callback.ResultCallback;

/**
 * Action FFmpeg视频帧提取命令（截取指定时间点的帧保存为图片）
 */
public class FrameExtractCommand extends FfmpegTask {

    /**
     * 构造方法（视频帧提取）
     * @param inputVideoPath 输入视频路径
     * @param outputImagePath 输出图片路径（如frame.jpg）
     * @param callback 处理结果回调（可为null，同步/异步区分）
     */
    public FrameExtractCommand(String inputVideoPath, String outputImagePath, ResultCallback callback) {
        // 构建FFmpeg帧提取命令：
        // -i 视频路径：输入视频
        // -y：覆盖输出文件
        // -ss 1：从视频第1秒开始提取
        // -t 0.001：仅提取1毫秒时长（约1帧）
        // 输出路径：保存提取的帧图片
        command = String.format("-i \"%s\" -y -ss 1 -t 0.001 \"%s\"", inputVideoPath, outputImagePath);

        // 执行命令（支持同步/异步回调）
        if (callback == null) {
            // Both branches run the same command, but only the callback branch reports the exit
            // code.
            executeSync(null, command); // 无回调执行
        } else {
            executeAsync(callback, command); // 异步执行（带回调）
        }
    }
}
