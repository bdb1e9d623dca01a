/*
 * Extracts the audio of a video into a mono 16 kHz MP3 and overwrites the output file. Without a
 * callback it runs synchronously and reports nothing.
 */
package com.ixleno.original.ffmpeg;

import app.callback.RequestCallback;

public class Mp3Converter extends FfmpegTask {

    public Mp3Converter(String videoFilePath, String outputFilePath, RequestCallback callback) {
        //提取视频里面的音频
        command = " -i " + "\"" + videoFilePath + "\"" + " -f mp3 -ac 1 -ar 16000 -acodec libmp3lame -y " + "\"" + outputFilePath + "\"";
        if (callback == null) {
            executeSync(null, command);
        } else {
            // Exit code 0 reports the output path, and any other code reports failure.
            executeAsync((code, output) -> {
                if (code == 0) {
                    callback.onSuccess(outputFilePath);
                } else {
                    callback.onFailed("导出MP4文件失败");
                }
            }, command);
        }
    }
}
