/*
 * Joins audio files given as one "|"-separated string into a single MP3 at combineMp3, re-encoded
 * with libmp3lame; it blocks when no callback is passed and otherwise reports through it.
 */
package com.ixleno.original.ffmpeg;

import com.ixleno.original.mediaconvert.callback.ResultCallback;

public class AudioConcatenator extends FfmpegTask {

    public AudioConcatenator(String combineStr, String combineMp3, ResultCallback callback) {
        String[] paths = combineStr.split("\\|");
        int ii = 0;
        for (; ii < paths.length; ii++) {
            command += " -i \"" + paths[ii] + "\"";
        }
        // After the loop ii equals the input count, so "a.mp3|b.mp3" gives n=2.
        command += " -filter_complex [0:0]concat=n=" + ii + ":v=0:a=1[out] -map [out]";
        command += "  -c:a libmp3lame -q:a 2 -y \"" + combineMp3 + "\"";
        if (callback == null) {
            executeSync(null, command);
        } else {
            executeAsync(callback, command);
        }
    }

}
