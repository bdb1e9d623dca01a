/*
 * Cuts t from an MP3 starting at startTime into the temp path from CommonConfig. The cut always
 * runs asynchronously, and result 0 becomes onSuccess("") while any other result becomes onFailed.
 */
package com.ixleno.original.ffmpeg;

import com.ixleno.original.utils.CommonConfig;

import app.callback.RequestCallback;
import com.ixleno.original.LogPrinter.FfmpegLog;

public class AudioCutter extends FfmpegTask {

    public AudioCutter(String mp3Path, String startTime, String t, RequestCallback callback) {
        String cmd = " -y -i \"" + mp3Path + "\" -ss " + startTime + " -t " + t + " " + CommonConfig.getMp3TmpPath();
        command = cmd;
        FfmpegLog.Logger2.info(cmd);

        executeAsync((result, mMessage) -> {
            if (result == 0) {
                callback.onSuccess("");
            } else {
                callback.onFailed("裁剪失败");
            }
        }, command);
    }
}
