/*
 * Converts a GIF into an H.264 MP4 of a fixed frame size. The requested aspect ratio picks the
 * output size, and the input dimensions pick a scale box. FFmpeg scales the GIF into that box
 * without distortion and pads it with black, centred, to the full frame. The command is logged,
 * then run asynchronously with the callback or synchronously without one.
 */
package com.ixleno.original.ffmpeg;

import android.annotation.SuppressLint;

import com.ixleno.original.utils.LogUtils;

import com.ixleno.original.mediaconvert.callback.ResultCallback;
import com.ixleno.original.LogPrinter.FfmpegLog;

/**
 * Action GIF转视频处理（缩放适配 + 填充空白）
 * 核心：将输入GIF适配目标分辨率，不足部分填充黑色，保持宽高比
 */
public class VfxManager extends FfmpegTask {
    /**
     * 构造方法（GIF缩放填充并转码）
     * @param inputVideoPath 输入GIF路径
     * @param outputVideoPath 输出视频路径（如 output.mp4）
     * @param inputWidth 输入宽度
     * @param inputHeight 输入高度
     * @param screenRatio 目标画面宽高比（0.5625、1 或 0.75）
     * @param callback 处理结果回调（可为null，用于异步获取结果）
     */
    @SuppressLint("DefaultLocale")
    public VfxManager(String inputVideoPath, String outputVideoPath,
                      int inputWidth, int inputHeight,
                      float screenRatio, ResultCallback callback) {

        // -------------------------- 核心参数计算 --------------------------
        // 1. 根据屏幕比例确定目标分辨率（默认9:16竖屏）
        float targetScreenWidth = 720f;
        // 720x1280 is the fallback: any screenRatio other than the three listed values, compared
        // by exact float equality, keeps this size.
        float targetScreenHeight = 1280f;

        // 屏幕比例匹配（默认9:16）
        float ratio916 = 9f / 16f;      // 0.5625（竖屏）
        float ratio11 = 1f / 1f;        // 1（正方形）
        float ratio34 = 3f / 4f;        // 0.75（3:4）
        if (screenRatio == ratio916) {
            targetScreenWidth = 720f;
            targetScreenHeight = 1280f;
        } else if (screenRatio == ratio11) {
            targetScreenWidth = 720f;
            targetScreenHeight = 720f;
        } else if (screenRatio == ratio34) {
            targetScreenWidth = 768f;
            targetScreenHeight = 1024f;
        }

        // 2. 计算输入宽高比，按比例得出缩放尺寸（保持原比例，不拉伸）
        float inputRatio = (float) inputWidth / (inputHeight * 1.0F);
        int scaleWidth, scaleHeight;
        // Inputs no wider than the target get half the target width, so a 480x270 GIF on the
        // 720x1280 frame gets a 360-wide box of height (int)(360/1.778) = 202; wider inputs get
        // the full width, so 1000x500 gives 720x360. The int casts truncate toward zero.
        if (inputWidth <= targetScreenWidth) {
            // 输入宽度不超过目标宽度：缩放宽度取目标宽度的一半，高度按比例
            scaleWidth = (int) (targetScreenWidth/2);
            scaleHeight = (int) (scaleWidth / inputRatio);
        } else {
            // 输入宽度超过目标宽度：缩放宽度取目标宽度，高度按比例
            scaleWidth = (int) targetScreenWidth;
            scaleHeight = (int) (scaleWidth / inputRatio);
        }

        // -------------------------- 构建FFmpeg命令 --------------------------
        // 命令说明：
        // -f gif -i "input.gif"：输入GIF
        // -vf "scale=...":缩放视频（保持比例）
        // pad=...：填充黑色背景至目标分辨率
        // -s 720*1280：指定输出分辨率（直接输出标准尺寸）
        // -pix_fmt yuv420p：兼容主流播放器的像素格式
        // -c:v libx264：视频编码（H.264编码）
        // -y：覆盖输出文件
        command = String.format(
                "-f gif -i \"%s\" -vf \"scale=%d:%d:force_original_aspect_ratio=decrease," +
                "pad=%d:%d:(ow-iw)/2:(oh-ih)/2:black\" " +
                "-s %d*%d -pix_fmt yuv420p -c:v libx264 -y \"%s\"",
                inputVideoPath,             // 输入路径
                scaleWidth,                 // 缩放目标宽度
                scaleHeight,                // 缩放目标高度
                (int) targetScreenWidth,    // 填充后宽度（标准尺寸）
                (int) targetScreenHeight,   // 填充后高度（标准尺寸）
                (int) targetScreenWidth,    // 输出标准宽度
                (int) targetScreenHeight,   // 输出标准高度
                outputVideoPath             // 输出路径
        );

        // 执行命令（支持同步/异步回调）
        FfmpegLog.Logger2.log("cmd::"+command);
        // The same command text goes to both logs before execution starts, so it is recorded even
        // if the run then fails.
        LogUtils.saveLogFile2("cmd::"+command);
        // With no callback the command takes the blocking path, and executeSync receives null.
        if (callback != null) {
            executeAsync(callback, command);
        } else {
            executeSync(null, command);
        }
    }
}
