// Stand-in for audioclip's AudioCutter (not served): cuts [start, end] seconds of an audio file
// into a new file with Debian's ffmpeg (stream copy).
package com.luowei.audioclip;

import java.io.File;
import java.io.IOException;

public final class AudioCutter {
    private AudioCutter() {
    }

    public static void cut(File source, File target, int startSeconds, int endSeconds, int totalSeconds) throws IOException, InterruptedException {
        int end = Math.min(endSeconds, totalSeconds > 0 ? totalSeconds : endSeconds);
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-i", source.getAbsolutePath(),
                "-ss", String.valueOf(startSeconds), "-to", String.valueOf(end), "-c", "copy", target.getAbsolutePath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (p.waitFor() != 0 || !target.isFile()) throw new IOException("ffmpeg could not cut " + source);
    }
}
