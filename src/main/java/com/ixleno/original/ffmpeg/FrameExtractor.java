/*
 * Writes one image from a video at the one-second mark, blocking when no callback is given and
 * running in the background otherwise.
 */
package com.ixleno.original.ffmpeg;

import com.ixleno.original.mediaconvert.callback.ResultCallback;

/**
 * 提取视频第1秒处的帧
 */
public class FrameExtractor extends FfmpegTask {

    public FrameExtractor(String inputVideo, String outImage, ResultCallback callback) {
        String cmd = String.format(
                "-i \"%s\" -y -ss 1 -t 0.001 \"%s\"",
                inputVideo, outImage);

        // With -ss after -i, ffmpeg decodes up to 1 s, and -t 0.001 keeps a single frame.
        commandArgs = new String[]{"-i", inputVideo, "-y", "-ss", "1", "-t", "0.001", outImage};
        command = cmd;
        if (callback == null) {
            executeSync(null, cmd);
        } else {
            executeAsync(callback, cmd);
        }
    }

}
