package com.ixleno.original.ffmpeg;

import com.ixleno.original.adevent.ApiCallbacks.ResultCallback;

public class Mp3Converter extends ExprLeaf {

    public Mp3Converter(String videoFilePath, String outputFilePath, ResultCallback callback) {
        //提取视频里面的音频
        command = " -i " + "\"" + videoFilePath + "\"" + " -f mp3 -ac 1 -ar 16000 -acodec libmp3lame -y " + outputFilePath;
        // With no callback the extraction runs synchronously. Otherwise only exit code 0 reports
        // the output path as success.
        if (callback == null) {
            executeSync(null, command);
        } else {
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
