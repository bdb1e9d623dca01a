/*
 * Builds an ffmpeg command that loops a GIF input endlessly, cuts the output at the given duration
 * and encodes it to H.264. The command is logged twice, then run synchronously or asynchronously.
 */
package com.ixleno.original.ffmpeg;

import com.ixleno.original.LogPrinter.Logger;
import com.ixleno.original.mediaconvert.callback.ResultCallback;
import com.ixleno.original.utils.LogUtils;

public class LoopVideoMaker extends FfmpegTask {

    public LoopVideoMaker(String gifFilePath, String destVideoFilePath, float duration, boolean async, ResultCallback callback) {
        // Locale.US keeps a dot as the decimal separator, so a duration of 2.5 is written as
        // 2.500000.
        command = String.format(java.util.Locale.US, "-stream_loop -1 -i \"%s\" -t %f -c:v libx264 -threads 10 \"%s\"", gifFilePath,duration,destVideoFilePath);
        Logger.log("cmd::"+ command);
        LogUtils.saveLogFile2("cmd::"+ command);
        if (async){
            executeAsync(callback, command);
        }else {
            executeSync(callback, command);
        }
    }



}
