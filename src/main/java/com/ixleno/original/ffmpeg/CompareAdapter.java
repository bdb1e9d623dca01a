/*
 * Joins audio files end to end into one MP3 with ffmpeg's concat filter, appending to the command
 * string inherited from FfmpegTask.
 */
package com.ixleno.original.ffmpeg;

import com.ixleno.original.mediaconvert.callback.ResultCallback;

public class CompareAdapter extends FfmpegTask {

    public CompareAdapter(String filePath, String outPutPath, ResultCallback callback) {
        // split takes a regex, so the pipe is escaped. For example, "a.mp3|b.mp3" gives two -i
        // inputs and concat=n=2, and a string with no pipe gives n=1.
        String[] files = filePath.split("\\|");
        int len = files.length;
        for (int i = 0; i < len; i++) {
            command += " -i \"" + files[i] + "\"";
        }

        command += " -filter_complex [0:0]concat=n="+((len))+":v=0:a=1[out] -map [out]  -c:a libmp3lame -q:a 2 -y ";
        command += outPutPath;
        if (callback == null) {
            executeSync(null, command);
        } else {
            executeAsync(callback, command);
        }
    }
}
