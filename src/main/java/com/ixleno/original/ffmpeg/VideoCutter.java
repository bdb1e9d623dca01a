package com.ixleno.original.ffmpeg;

import android.annotation.SuppressLint;

import com.arthenica.ffmpegkit.ReturnCode;
import com.ixleno.original.mediaconvert.callback.ResultCallback;

import java.util.Locale;

/**
 * Each constructor builds its command and runs it at once. A null callback makes the constructor
 * block until ffmpeg finishes.
 */
public class VideoCutter extends FfmpegTask {

    /**
     * 根据时间裁剪
     * @param sourcePath
     * @param start
     * @param during   s
     * @param outPath
     * @param callback
     */
    @SuppressLint("DefaultLocale")
    public VideoCutter(String sourcePath, String start, float during, String outPath, ResultCallback callback) {
        // -ss before -i seeks the input, and -c copy does not re-encode, so the cut may begin at a
        // keyframe before start. during keeps one decimal, e.g. 2.46 becomes "2.5".
        String cmd = String.format(Locale.US, "-ss %s -t %.1f -i \"%s\" -c copy -y \"%s\"", start,
                during, sourcePath, outPath);

        // Must hold the same arguments as cmd, since only this array is executed while command
        // equals cmd.
        commandArgs = new String[]{"-ss", start, "-t", String.format(Locale.US, "%.1f", during),
                "-i", sourcePath, "-c", "copy", "-y", outPath};
        command = cmd;
        if (callback == null) {
            executeSync(null, cmd);
        } else {
            // Success reports outPath instead of ffmpeg output, and any other code gets a fixed
            // message.
            executeAsync((code, msg) -> {
                if (code == ReturnCode.SUCCESS) {
                    callback.onSuccess(code, outPath);
                } else {
                    callback.onError(code, ("提取失败"));
                }
            }, cmd);
        }
    }


    /**
     * @param sourcePath
     * @param width
     * @param height
     * @param cut_x  截取画面  左上角x轴坐标系
     * @param cut_y  截取画面  左上角y轴坐标系
     * @param outPath
     * @param callback
     * ffmpeg -i input_video.mp4
     * -vf "crop=width:height:x:y"
     * -c:v libx264               # 使用 H.264 软编解码
     * -preset veryfast           # 编码速度优化（可调）
     * -crf 23                   # 视频质量（数值越小越好）
     * -c:a aac                  # 音频编码为 AAC（兼容 MP4）
     * -b:a 128k                 # 音频码率
     * output.mp4
     */
    @SuppressLint("DefaultLocale")
    public VideoCutter(String sourcePath, float width, float height, float cut_x, float cut_y, String outPath, ResultCallback callback) {
        // Cropping needs a filter, so the video is re-encoded with libx264. Values are rounded to
        // whole pixels, e.g. 100.6 gives 101.
        String cmd = String.format("-i \"%s\" -vf \"crop=%.0f:%.0f:%.0f:%.0f\" -c:v libx264 -preset veryfast -crf 23 -c:a aac -b:a 128k -y \"%s\"",
                sourcePath, width, height, cut_x,cut_y, outPath);

        commandArgs = new String[]{"-i", sourcePath,
                "-vf", String.format("crop=%.0f:%.0f:%.0f:%.0f", width, height, cut_x, cut_y),
                "-c:v", "libx264", "-preset", "veryfast", "-crf", "23", "-c:a", "aac", "-b:a", "128k",
                "-y", outPath};
        command = cmd;
        if (callback == null) {
            executeSync(null, cmd);
        } else {
            executeAsync((code, msg) -> {
                if (code == ReturnCode.SUCCESS) {
                    callback.onSuccess(code, outPath);
                } else {
                    callback.onError(code, ("提取失败"));
                }
            }, cmd);
        }
    }

}
