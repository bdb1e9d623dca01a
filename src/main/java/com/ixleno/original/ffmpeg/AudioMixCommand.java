/*
 * Builds one FFmpeg argument string that mixes a looping background track with a second, delayed
 * audio input into a stereo MP3, then runs it. Input 0 is looped without end by aloop, trimmed to
 * the given seconds and scaled by the music volume. Input 1 is delayed on both channels by that
 * same value minus one and scaled by its own volume, and amix joins the two. Each constructor logs
 * the command, then runs it asynchronously when a callback is given and synchronously otherwise.
 */
package com.ixleno.original.ffmpeg;

import com.ixleno.original.mediaconvert.callback.ResultCallback;
import com.ixleno.original.LogPrinter.FfmpegLog;

/**
 * Action FFmpeg音频混音命令（核心：MP3循环 + 音量调节 + 延迟对齐 + 混音）
 */
public class AudioMixCommand extends FfmpegTask {

    /**
     * 混音构造方法（可指定混音时长以最短或最长输入为准）
     * @param isOvertime true 以最短输入为准，false 以最长输入为准
     */
    public AudioMixCommand(String mp3_input, String wav_input, String add_mp3_time, String musicvolum, String txtvolum, String out, boolean isOvertime, ResultCallback timeTolerantCallback) {
        // amix stops at the shorter input when isOvertime is true and runs to the longer one
        // otherwise; the second constructor always uses shortest.
        String end;
        if (isOvertime) {
            end = "shortest";
        } else {
            end = "longest";
        }
        // The time string is used twice: verbatim as the atrim end, and parsed as a float for the
        // delay, so "10" yields atrim=0:10 and adelay=9.0|9.0; a non-numeric value throws
        // NumberFormatException here, before anything is logged or run.
        String cmd = "-i \"" + mp3_input + "\" " + "-vn" + " -i \"" + wav_input + "\" -vn -y " + "-filter_complex \"[0:a]volume=1.0[d0];[d0]aloop=loop=-1:size=2e+09[aconcat];[aconcat]atrim=0:" + add_mp3_time + ",volume=" + musicvolum + ":eval=frame[acut];[1]adelay=" + (Float.parseFloat(add_mp3_time) - 1.0f) + "|" + (Float.parseFloat(add_mp3_time) - 1.0f) + ",volume=" + txtvolum + "[del1];[acut][del1]amix=2:duration=" + end + "\" -c:a libmp3lame -ar 44100 -ac 2 -q:a 0" + " \"" + out + "\"";
        FfmpegLog.Logger2.log("cmd:: " + cmd);
        // A null callback selects the blocking path, which is also given no callback.
        if (timeTolerantCallback != null) {
            executeAsync(timeTolerantCallback, cmd);
        } else {
            executeSync(null, cmd);
        }
    }




    /**
     * 主构造方法（MP3循环 → 延迟对齐 → 混音，以最短输入为准）
     * @param mp3Url 底层音频MP3路径（背景音乐）
     * @param pcmUrl 需延迟对齐的第二路音频路径
     * @param duration 循环MP3目标时长（秒），第二路音频延迟取该值减1
     * @param volumeMP3 MP3音量系数
     * @param volumePCM 第二路音频音量系数
     * @param outPath 混音后输出MP3路径
     * @param timeTolerantCallback 混音回调（可为null，区分同步/异步）
     */
    public AudioMixCommand(String mp3Url, String pcmUrl, String duration,
                           String volumeMP3, String volumePCM,
                           String outPath, ResultCallback timeTolerantCallback) {

        // 构建FFmpeg滤镜链命令（核心逻辑）
        // 1. 循环MP3至目标时长
        // 2. 对第二路音频做延迟（adelay=值|值，延迟为 duration-1）
        // 3. 调节两者音量（volume={系数}）
        // 4. 混音为单音频流
        String cmd = "-i \"" + mp3Url + "\" -vn "          // 输入1：底层MP3
                + "-i \"" + pcmUrl + "\" -vn "              // 输入2：第二路音频（无视频流）
                + "-y -filter_complex \""                   // 覆盖输出 + 复杂滤镜链
                + "[0:a]volume=1.0[d0];"                   // MP3默认音量
                + "[d0]aloop=loop=-1:size=2e+09[aconcat];" // 循环MP3（无限循环）
                + "[aconcat]atrim=0:" + duration + ",volume=" + volumeMP3 + ":eval=frame[acut];" // 截取循环MP3至目标时长 + 调音量
                + "[1]adelay=" + (Float.parseFloat(duration) - 1.0f) + "|" + (Float.parseFloat(duration) - 1.0f) + ",volume=" + volumePCM + "[del1];" // 第二路延迟 + 调音量
                + "[acut][del1]amix=2:duration=shortest\" "  // 混音（2个输入流，以最短为准）
                + "-c:a libmp3lame -ar 44100 -ac 2 -q:a 0 " // 输出MP3编码（44.1kHz双声道）
                + "\"" + outPath + "\"";                   // 输出路径（引号防空格）

        FfmpegLog.Logger2.log("cmd:: " + cmd); // 记录命令（调试用）

        // 执行命令（支持同步/异步）
        if (timeTolerantCallback != null) {
            executeAsync(timeTolerantCallback, cmd); // 异步执行（带回调）
        } else {
            executeSync(null, cmd); // 无回调执行
        }
    }
}
