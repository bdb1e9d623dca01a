package com.ixleno.original.ffmpeg;

import app.callback.RequestCallback;

/**
 * Action FFmpeg音频提取命令（从视频中提取音频）
 */
public class ExtractAudioCommand extends FfmpegTask {

    /**
     * 构造方法（视频音频提取）
     * @param inputVideoPath 输入视频路径
     * @param outputAudioPath 输出音频路径（如extract.mp3）
     * @param callback 处理结果回调（可为null，同步/异步区分）
     */
    public ExtractAudioCommand(String inputVideoPath,
                               String outputAudioPath,
                               RequestCallback callback) {
        // 构建FFmpeg音频提取命令：
        // -i 视频路径：输入视频
        // -f mp3：输出为MP3格式
        // -ac 1：单声道输出
        // -ar 16000：采样率16kHz
        // -acodec libmp3lame：MP3编码器
        // -y：覆盖输出文件
        command = String.format(" -i \"%s\" -f mp3 -ac 1 -ar 16000 -acodec libmp3lame -y \"%s\"",
                inputVideoPath, outputAudioPath);

        // 执行命令（支持同步/异步回调）
        if (callback == null) {
            // Without a callback the exit code is not reported.
            executeSync(null, command); // 无回调执行
        } else {
            // The lambda maps the exit code onto RequestCallback, which takes only a path or a
            // message.
            executeAsync((returnCode, msg) -> {
                notifyExtractResult(callback, outputAudioPath, returnCode, msg);
            }, command); // 异步执行（带回调）
        }
    }

    /**
     * 提取命令结果处理（供异步回调调用）
     * @param callback 业务回调接口
     * @param outputPath 输出文件路径
     * @param rc 命令执行状态码（0表示成功）
     * @param logs 命令执行日志
     */
    private static void notifyExtractResult(RequestCallback callback,
                                              String outputPath,
                                              int rc,
                                              String logs) {
        // Only exit code 0 counts as success. The code itself and the ffmpeg log are dropped, so
        // every failure reports the same fixed message.
        if (rc == 0) {
            callback.onSuccess(outputPath);
        } else {
            callback.onFailed("导出MP4文件失败");
        }
    }
}
