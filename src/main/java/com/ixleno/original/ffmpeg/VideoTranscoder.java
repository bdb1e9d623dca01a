/*
 * Converts a GIF into an H.264 video on a fixed canvas chosen by ratio. It scales the frame to fit
 * and centres it with black padding.
 */
package com.ixleno.original.ffmpeg;

import android.annotation.SuppressLint;

import com.ixleno.original.LogPrinter.Logger;
import com.ixleno.original.mediaconvert.callback.ResultCallback;
import com.ixleno.original.utils.LogUtils;

public class VideoTranscoder extends FfmpegTask {

    @SuppressLint("DefaultLocale")
    public VideoTranscoder(String srcVideoFilePath, String destVideoFilePath,int w, int h, float ratio,
                           ResultCallback callback) {

        float width = 720f;
        float height = 1280f;
        // Exact float matches pick the canvas: 1 gives 720x720, 0.75 gives 768x1024, and any other
        // value keeps 720x1280.
        if (ratio != 0.5625f) {
            if (ratio == 1) {
                height = 720f;
            } else if (ratio == 0.75f) {
                width = 768f;
                height = 1024f;
            }
        }

        float sourceRatio = w / (h * 1f);
        // Example: a 480x640 source on a 720 canvas gives fitWidth 360, sourceRatio 0.75 and
        // fitHeight 480. The frame is fitted inside the canvas and then padded with black, centred.
        int fitWidth = w <= width ? (int) (width / 2f) : (int) width;
        int fitHeight = Math.min((int) (fitWidth / sourceRatio), (int) height);
        command = String.format("-f gif -i \"%s\" -vf \"scale=%d:%d:force_original_aspect_ratio=decrease,pad=%d:%d:(ow-iw)/2:(oh-ih)/2:black\" -s %d*%d -pix_fmt yuv420p -c:v libx264 -y \"%s\"",srcVideoFilePath,fitWidth,fitHeight,(int) width,(int) height,(int) width,(int) height, destVideoFilePath);
        Logger.log("cmd::"+ command);
        LogUtils.saveLogFile2("cmd::"+ command);
        if (callback == null) {
            executeSync(null, command);
        } else {
            executeAsync(callback, command);
        }
    }
}
