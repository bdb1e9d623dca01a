/*
 * Builds ffmpeg command lines into the inherited command field and runs them: muxing audio with
 * video, burning subtitles, and turning numbered images or an image list into video. Most
 * constructors block when the callback is null and otherwise run asynchronously and report to it.
 * The two-stage flows chain through an inner ResultCallback. Its onSuccess reassigns the shared
 * command field and then starts the second command, so the first command must be handed to
 * executeAsync before the field is overwritten. buildFilterComplex only returns a zoompan, fade
 * and concat graph as a string for the deprecated image constructor to store.
 */
package com.ixleno.original.ffmpeg;

import android.annotation.SuppressLint;

import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.api.MusicPlayer;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.LogUtils;
import com.ixleno.original.utils.StringUtil;

import java.util.List;

import com.ixleno.original.mediaconvert.callback.ResultCallback;
import com.ixleno.original.LogPrinter.FfmpegLog;

public class VideoComposer extends FfmpegTask {

    /**
     * 合成音视频
     *
     * @param vPath    视频路径
     * @param mp3Path  音频路径
     * @param to       输出路径
     * @param type     1:视频较长时循环音频 2:音频较长时循环视频
     * @param callback 回调函数
     */
    @SuppressLint("DefaultLocale")
    public VideoComposer(String vPath, String mp3Path, String to, int type, ResultCallback callback) {
        // Validation runs before any command is built; a failure goes to notifyError and, when a
        // callback exists, to onError with ERROR_CODE, then the constructor returns.
        if (StringUtil.isEmpty(vPath) || !FileUtil.isExist(vPath)) {
            notifyError("视频丢失");
            if (callback != null) {
                callback.onError(ERROR_CODE, "视频丢失");
            }
            return;
        }
        if (StringUtil.isEmpty(mp3Path) || !FileUtil.isExist(mp3Path)) {
            notifyError("音频丢失");
            if (callback != null) {
                callback.onError(ERROR_CODE, "音频丢失");
            }
            return;
        }
        // Durations become whole seconds with padding: a value of 10200 gives 10 + 1.5 = 11.5,
        // truncated to 11, so the loop length covers a trailing partial second.
        long mp4Duration = (long) ((FfmpegTools.getDurationSeconds(vPath)) / 1000 + 1.5);
        long mp3Duration = (long) ((FfmpegTools.getDurationSeconds(mp3Path)) / 1000 + 1.5);
        FfmpegLog.Logger2.info("mp4Duration::" + mp4Duration + "; mp3Duration::" + mp3Duration);
        // type picks which stream may be looped; any value other than 1 or 2 builds no command and
        // never calls the callback.
        if (type == 1) {
            //视频时长比音频长
            if (mp4Duration > mp3Duration) {
                // Paths without ".mp3" get "_2.mp3" appended; otherwise replace changes
                // every occurrence.
                String finalAPath = mp3Path.contains(".mp3") ? mp3Path.replace(".mp3", "_2.mp3") : mp3Path + "_2.mp3";
                //生成克隆音频
                command = String.format("-stream_loop -1 -i \"%s\" -t %d -c:v libx264 -threads 10 -y \"%s\"", mp3Path, mp4Duration, finalAPath);
                // The merge runs only after the loop succeeds; a failed loop reaches the caller's
                // callback through onError.
                executeAsync(new ResultCallback() {
                    @Override
                    public void onSuccess(int result, String mMessage) {
                        // The field still holds the loop command here, so it is replaced before
                        // the merge: the video is copied, the audio is re-encoded to AAC, and
                        // -shortest ends at the shorter stream.
                        command = String.format("-i \"%s\" -i \"%s\" -c:v copy -c:a aac -map 0:v:0 -map 1:a:0 -shortest -threads 8 -y \"%s\"", vPath, finalAPath, to);
                        if (callback == null) {
                            executeSync(null, command);
                        } else {
                            executeAsync(callback, command);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        if (callback != null) {
                            callback.onError(code, error);
                        }
                    }
                }, command);
                return;
            }
            //视频时长不长于音频
            command = String.format("-i \"%s\" -i \"%s\" -c:v copy -c:a aac -map 0:v:0 -map 1:a:0 -shortest -threads 8 -y \"%s\"", vPath, mp3Path, to);
            if (callback == null) {
                executeSync(null, command);
            } else {
                executeAsync(callback, command);
            }
        } else if (type == 2) {
            //视频时长比音频短
            if (mp4Duration < mp3Duration) {
                // "clip.mp4" becomes "clip_2.mp4"; a path without ".mp4" gets "_2.mp4" appended
                // instead.
                String finalMp4Path = vPath.contains(".mp4") ? vPath.replace(".mp4", "_2.mp4") : vPath + "_2.mp4";
                //生成克隆视频
                command = String.format("-stream_loop -1 -i \"%s\" -t %d -c:v libx264 -threads 10 -y \"%s\"", vPath, mp3Duration, finalMp4Path);
                executeAsync(new ResultCallback() {
                    @Override
                    public void onSuccess(int result, String mMessage) {
                        // The second stage pairs the looped video with the original audio; a
                        // failure in either stage reaches the caller's onError when a callback
                        // exists.
                        command = String.format("-i \"%s\" -i \"%s\" -c:v copy -c:a aac -map 0:v:0 -map 1:a:0 -shortest -threads 8 -y \"%s\"", finalMp4Path, mp3Path, to);
                        if (callback == null) {
                            executeSync(null, command);
                        } else {
                            executeAsync(callback, command);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        if (callback != null) {
                            callback.onError(code, error);
                        }
                    }
                }, command);
                return;
            }
            //视频时长不短于音频
            command = String.format("-i \"%s\" -i \"%s\" -c:v copy -c:a aac -map 0:v:0 -map 1:a:0 -shortest -threads 8 -y \"%s\"", vPath, mp3Path, to);
            if (callback == null) {
                executeSync(null, command);
            } else {
                executeAsync(callback, command);
            }
        }
    }

    /**
     * 合成字幕(视频合成字幕)
     *
     * @param mp4Path   视频路径
     * @param srtPath   字幕路径
     * @param ttfName   字体名称
     * @param ttfColor  字体颜色
     * @param ttfSize   字体大小
     * @param positionY 字幕垂直边距
     * @param savePath  输出路径
     * @param callback  回调函数
     */
    public VideoComposer(String mp4Path, String srtPath, String ttfName, String ttfColor, String ttfSize, String positionY, String savePath, ResultCallback callback) {
        if (StringUtil.isEmpty(mp4Path) || !FileUtil.isExist(mp4Path)) {
            notifyError("视频丢失");
            FfmpegLog.Logger2.error("视频丢失:" + mp4Path);
            if (callback != null) {
                callback.onError(ERROR_CODE, "视频丢失");
            }
            return;
        }
        if (StringUtil.isEmpty(srtPath) || !FileUtil.isExist(srtPath)) {
            notifyError("字幕丢失");
            FfmpegLog.Logger2.error("字幕丢失:" + srtPath);
            if (callback != null) {
                callback.onError(ERROR_CODE, "字幕丢失");
            }
            return;
        }
        // Empty style fields fall back to fixed defaults, so only the two paths are required.
        if (StringUtil.isEmpty(ttfName)) {
            ttfName = "sans-serif";
        }
        if (StringUtil.isEmpty(ttfColor)) {
            ttfColor = "FFFFFE";
        }
        int srtSize = 10;
        if (!StringUtil.isEmpty(ttfSize)) {
            // The size is halved with integer division: "36" gives 18 and "35" gives 17. A
            // non-numeric string throws NumberFormatException out of the constructor.
            srtSize = Integer.parseInt(ttfSize) / 2;
        }
        if (StringUtil.isEmpty(positionY)) {
            positionY = "80";
        }
        // force_style overrides the subtitle file's own styling; the colour is written after &H as
        // given, and MarginV takes positionY as the vertical margin.
        command = String.format("-hide_banner -y -i \"%s\" -vf \"subtitles=%s:force_style='PrimaryColour=&H%s,FontName=%s,FontSize=%s,MarginV=%s'\" -c:v libx264 -threads 8 \"%s\"", mp4Path, srtPath, ttfColor, ttfName, srtSize, positionY, savePath);

        FfmpegLog.Logger2.info("cmd::" + command);
        // The same command is also written to the log file, not only to the ffmpeg logger.
        LogUtils.saveLogFile2("cmd::" + command);
        if (callback == null) {
            executeSync(null, command);
        } else {
            executeAsync(callback, command);
        }
    }

    /**
     * 合成图片(图片合成视频)
     *
     * @param frames     图片帧率
     * @param workPath   图片路径
     * @param duration   视频时长
     * @param resolution 视频分辨率
     * @param output     视频路径
     * @param callback   回调函数
     * @desc 将图片格式转化为mp4格式，到时转码后mp4格式以mp4路径为准
     */
    public VideoComposer(int frames, String workPath, double duration, String resolution, String output, ResultCallback callback) {
        // Any earlier file at output is removed before encoding.
        FileUtil.delFile(output);
        // workPath is the prefix for numbered JPEGs matched by %d. Scale fits each frame inside
        // 720x720 keeping its aspect ratio, and pad centres it on a black canvas: "1080x1920"
        // becomes pad=1080:1920, empty gives 720:1280, and -t caps the length at duration seconds.
        command = "-framerate " + frames + " -i \"" + workPath + "%d.jpg\" -vf \"scale=720:720:force_original_aspect_ratio=decrease,pad=" + (StringUtil.isEmpty(resolution) ? "720:1280" : resolution.replace("x", ":")) + ":(ow-iw)/2:(oh-ih)/2:black\" -c:v libx264 -pix_fmt yuv420p -threads 16 -preset ultrafast  -t " + duration + " -y \"" + output + "\"";

        FfmpegLog.Logger2.info("cmd::" + command);
        if (callback == null) {
            executeSync(null, command);
        } else {
            executeAsync(callback, command);
        }
    }

    /**
     * 合成图片(图片合成视频)
     *
     * @param frameRate  图片帧率
     * @param imagePaths 图片路径
     * @param combineMp3 mp3路径
     * @param scale      缩放比例
     * @param resolution 视频分辨率
     * @param savePath   视频路径
     * @param callback   回调函数
     * @desc 将图片格式转化为mp4格式，到时转码后mp4格式以mp4路径为准
     */
    @SuppressLint("DefaultLocale")
    public VideoComposer(double frameRate, List<String> imagePaths, String combineMp3, float scale, String resolution, String savePath, ResultCallback callback) {
        FileUtil.delFile(savePath);//删除同名视频
        // A zero rate is derived from the per-picture duration: a duration of 4 gives 1/4 = 0.25
        // fps, so each image is shown for four seconds.
        if (frameRate == 0) {
            frameRate = 1d / RemoteConfig.getInstance().getSinglePictureDuration();
        }

        StringBuilder sb = new StringBuilder();
        if (imagePaths != null && !imagePaths.isEmpty()) {
            // Only the first entry's directory is used; the input pattern expects numbered PNGs
            // there ("%d.png"), so the other list entries are never read.
            sb.append(FileUtil.getPath(imagePaths.get(0)));
            if (StringUtil.isEmpty(resolution)) {
                // resolution goes to -s as given; an empty value falls back to "1280*720".
                resolution = "1280*720";
            }
            if (scale <= 0) {
                // scale multiplies the input width while -1 keeps the aspect ratio; a value of
                // zero or less falls back to 16/9, about 1.78.
                scale = (float) 16 / (float) 9;
            }
            // -loop 1 repeats the image sequence, and together with -shortest this lets the length
            // of the MP3 set the length of the video.
            command = "-framerate " + frameRate + " -f image2 -loop 1 -i \"" + sb.toString() + "/%d.png\" -i \"" + combineMp3 + "\" -vf \"scale=iw*" + scale + ":-1\" -s " + resolution + " -pix_fmt yuvj420p -shortest -y \"" + savePath + "\"";
            FfmpegLog.Logger2.info("cmd::" + command);
            if (callback == null) {
                executeSync(null, command);
            } else {
                executeAsync(callback, command);
            }
        } else {
            // With no images the callback, if given, receives -1001.
            notifyError("图片丢失");
            if (callback != null) {
                callback.onError(ERROR_CODE, "图片丢失");
            }
        }
    }

    /**
     * 将图片(图片合成视频)
     *
     * @param frameRate        图片帧率
     * @param imagePaths       图片路径
     * @param mp3Path          mp3路径
     * @param scale            缩放比例
     * @param resolution       视频分辨率
     * @param saveTransferPath 视频中间产物路径
     * @param mp4Path          视频路径
     * @param callback         回调函数
     * @desc 将图片格式转化为mp4格式，到时转码后mp4格式以mp4路径为准
     */
    @Deprecated
    @SuppressLint("DefaultLocale")
    public VideoComposer(double frameRate, List<String> imagePaths, String mp3Path, float scale, String resolution, String saveTransferPath, String mp4Path, ResultCallback callback) {
        FileUtil.delFile(mp4Path);//删除同名视频
        if (frameRate == 0) {
            RemoteConfig.getInstance().getSinglePictureDuration();
        }
        if (imagePaths != null && !imagePaths.isEmpty()) {
            String path = FileUtil.getPath(imagePaths.get(0));
            if (StringUtil.isEmpty(resolution)) {
                resolution = "1280*720";
            }

            // The first stage renders the images with pan and fade transitions into the
            // intermediate file saveTransferPath.
            command = buildFilterComplex(imagePaths, (double) (MusicPlayer.getDuration(mp3Path) / 1000), resolution, saveTransferPath);
            FfmpegLog.Logger2.info("cmd::" + command);
            if (callback == null) {
                // With no callback only this first stage runs, blocking, and no audio is added to
                // the result.
                executeSync(new ResultCallback() {
                    @Override
                    public void onSuccess(int result, String mMessage) {

                    }
                }, command);
            } else {
                String finalMp3Path = mp3Path;
                String finalSaveTransferPath = saveTransferPath;
                String finalMp4Path = mp4Path;
                // With a callback the audio stage starts only from the first stage's success.
                executeAsync(new ResultCallback() {
                    @Override
                    public void onSuccess(int result, String mMessage) {
                        // The intermediate video loops without end, and -shortest stops at the end
                        // of the audio, so the output length matches the MP3.
                        command = String.format("-stream_loop -1 -i \"%s\" -i \"%s\" -shortest -map 0:v:0 -map 1:a:0 -y \"%s\"", finalSaveTransferPath, finalMp3Path, finalMp4Path);
                        executeAsync(callback, command);
                    }

                    @Override
                    public void onError(int code, String error) {
                        callback.onError(code, error);
                    }
                }, command);
            }
        } else {
            // For an empty list only notifyError is called; the callback is not invoked here.
            notifyError("图片丢失");
        }
    }

    /**
     * 构建cmd
     *
     * @param imagePaths       图片路径
     * @param size             视频时长
     * @param resolution       视频分辨率
     * @param saveTransferPath 视频中间产物路径
     */
    public String buildFilterComplex(List<String> imagePaths, Double size, String resolution, String saveTransferPath) {
        // This local builder shadows the inherited command field, so the method leaves the field
        // untouched and the caller must assign the returned string.
        StringBuilder command = new StringBuilder(" -y -threads 8 ");
        for (String imgPath : imagePaths) {
            // Each image becomes its own input, and its position i is referenced as [i:v] in the
            // graph below.
            command.append("-i ").append(imgPath).append(" ");
        }
        command.append("-filter_complex \"");
        // zoompan outputs this many frames per image at 25 fps, so a per-picture duration of 4
        // gives 100 frames, a 4-second clip.
        double frames = 25 * RemoteConfig.getInstance().getSinglePictureDuration();
        // This is the start time of each clip's one-second fade-out: two seconds before the clip
        // ends when the clip is longer than two seconds, otherwise at its midpoint.
        Double fadeEnding;
        // In seconds at 25 fps: 100 frames gives 2; 40 frames gives 0.8.
        if (frames > 50) {
            fadeEnding = (frames - 50) / 25;
        } else {
            fadeEnding = frames / 2 / 25;
        }
        for (int i = 0; i < imagePaths.size(); i++) {
            // i % 4 rotates the pan: case 0 moves x by +1 per frame, case 1 moves y by +1, case 2
            // moves x by -1, and the default moves y by -1. Six images therefore use patterns
            // 0,1,2,3,0,1, each fading in over its first second and labelled [vi].
            switch (i % 4) {
                case 0:
                    command.append(String.format("[%s:v]zoompan='1.5':x='if(lte(on,-1),(iw-iw/zoom)/2,x+1)':y='if(lte(on,1),(ih-ih/zoom)/2,y)':d=%s,fade=in:st=0:d=1,fade=out:st=%s:d=1,unsharp[v%s];", i, frames, fadeEnding, i));
                    break;
                case 1:
                    command.append(String.format("[%s:v]zoompan='1.5':x='if(lte(on,1),(iw-iw/zoom)/2,x)':y='if(lte(on,-1),(ih-ih/zoom)/2,y+1)':d=%s,fade=in:st=0:d=1,fade=out:st=%s:d=1,unsharp[v%s];", i, frames, fadeEnding, i));
                    break;
                case 2:
                    command.append(String.format("[%s:v]zoompan='1.5':x='if(lte(on,1),(iw/zoom)/2,x-1)':y='if(lte(on,1),(ih-ih/zoom)/2,y)':d=%s,fade=in:st=0:d=1,fade=out:st=%s:d=1,unsharp[v%s];", i, frames, fadeEnding, i));
                    break;
                default:
                    command.append(String.format("[%s:v]zoompan='1.5':x='if(lte(on,1),(iw-iw/zoom)/2,x)':y='if(lte(on,1),(ih/zoom)/2,y-1)':d=%s,fade=in:st=0:d=1,fade=out:st=%s:d=1,unsharp[v%s];", i, frames, fadeEnding, i));
                    break;
            }
        }
        // Labels are listed in input order, so concat joins the clips in the same order as the
        // list.
        for (int i = 0; i < imagePaths.size(); i++) {
            command.append("[v").append(i).append("]");
        }
        // concat's n must equal the number of labels listed above. The graph carries video only
        // (a=0) and is converted to yuv420p, and just [v] is mapped into saveTransferPath.
        command.append("concat=n=").append(imagePaths.size()).append(":v=1:a=0,format=yuv420p[v]\" -map \"[v]\" -y \"").append(saveTransferPath).append("\"");
        return command.toString();
    }

}
