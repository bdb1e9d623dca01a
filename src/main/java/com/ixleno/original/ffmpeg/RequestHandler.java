/*
 * Mixes two audio inputs into a 44.1 kHz stereo MP3. The first input is looped and cut to a given
 * length, the second is delayed by that length minus one, and amix layers the two. Both
 * constructors build the same filter graph and differ only in how amix sets the output length. A
 * null callback selects executeSync; otherwise executeAsync gets the callback.
 */
package com.ixleno.original.ffmpeg;

import com.ixleno.original.mediaconvert.callback.ResultCallback;

import com.ixleno.original.LogPrinter.LogUtil;

public class RequestHandler extends FfmpegTask {
    public RequestHandler(String firstInput, String secondInput, String duration, String firstVolume,
                          String secondVolume, String outputPath, ResultCallback callback) {
        // For example, duration "10" gives atrim=0:10 on the first input and adelay=9.0|9.0 on
        // both channels of the second. aloop=loop=-1 repeats the first input without limit, so
        // atrim alone bounds it. A non-numeric duration makes Float.parseFloat throw
        // NumberFormatException before any command runs.
        String command = "-i \"" + firstInput + "\" -vn -i \"" + secondInput + "\" -vn -y -filter_complex " +
                "\"[0:a]volume=1.0[d0];[d0]aloop=loop=-1:size=2e+09[aconcat];[aconcat]atrim=0:" + duration
                +",volume=" + firstVolume +
                ":eval=frame[acut];[1]adelay=" + (Float.parseFloat(duration)-1)+"|"+(Float.parseFloat(duration)-1)+",volume=" + secondVolume +
                "[del1];[acut][del1]amix=2:duration=shortest\" " +
                "-c:a libmp3lame -ar 44100 -ac 2 -q:a 0 \"" +outputPath + "\"";

        LogUtil.log("cmd:: "+command);
        if (callback == null) {
            executeSync(null, command);
        } else {
            executeAsync(callback, command);
        }
    }

    public RequestHandler(String firstInput, String secondInput, String duration, String firstVolume,
                          String secondVolume, String outputPath,boolean isLongSec, ResultCallback callback) {
        // With true the mix ends with the shorter stream; with false it runs to the end of the
        // longer one.
        String durationType = isLongSec ? "shortest" : "longest";
        String command = "-i \"" + firstInput + "\" -vn -i \"" + secondInput + "\" -vn -y -filter_complex " +
                "\"[0:a]volume=1.0[d0];[d0]aloop=loop=-1:size=2e+09[aconcat];[aconcat]atrim=0:" + duration
                +",volume=" + firstVolume +
                ":eval=frame[acut];[1]adelay=" + (Float.parseFloat(duration)-1)+"|"+(Float.parseFloat(duration)-1)+",volume=" + secondVolume +
                "[del1];[acut][del1]amix=2:duration=" + durationType+"\" " +
                "-c:a libmp3lame -ar 44100 -ac 2 -q:a 0 \"" +outputPath + "\"";

        LogUtil.log("cmd:: "+command);
        if (callback == null) {
            executeSync(null, command);
        } else {
            executeAsync(callback, command);
        }
    }
}
