/*
 * Converts a media file to MP3 at 16 kHz stereo with libmp3lame at VBR quality 4, starting the job
 * in the background from the constructor.
 */
package com.ixleno.original.ffmpeg;

import com.ixleno.original.mediaconvert.callback.ResultCallback;

public class AudioConverter extends FfmpegTask {

    public AudioConverter(String source, String out, ResultCallback callback) {
        commandArgs = new String[]{"-i", source, "-ar", "16000", "-ac", "2", "-acodec", "libmp3lame",
                "-q:a", "4", "-y", out};
        command = " -i \"" + source + "\" -ar 16000 -ac 2 -acodec libmp3lame -q:a 4 -y \"" + out + "\"" ;
        executeAsync(callback, command);
    }


}
