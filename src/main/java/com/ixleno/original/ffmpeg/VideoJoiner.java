/*
 * Joins several videos into one by writing an ffmpeg concat list file and re-encoding to H.264
 * video and AAC audio, started from the constructor and blocking when no callback is given.
 */
package com.ixleno.original.ffmpeg;

import com.ixleno.original.LogPrinter.Logger;
import com.ixleno.original.mediaconvert.callback.ResultCallback;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.FileUtil;

import java.util.List;

public class VideoJoiner extends FfmpegTask {
    String listFilePath = CommonConfig.getTmpPath2() + "joint_video.txt";
    String lineFormat = "file '%s'\n";

    public VideoJoiner(List<String> singlePaths, String outPath, ResultCallback callback) {
        StringBuilder sb = new StringBuilder();
        // Each path becomes one concat line, so a path /v/it's.mp4 is written as file
        // '/v/it'\''s.mp4'.
        for (int i = 0; i < singlePaths.size(); i++) {
            // concat 列表中路径里的单引号需转义为 '\''
            sb.append(String.format(lineFormat, singlePaths.get(i).replace("'", "'\\''")));
        }

        // The fixed list file is deleted first so the write below replaces any list left by an
        // earlier join.
        FileUtil.delFile(listFilePath);
        FileUtil.saveFileFromInternalStorage(listFilePath, sb.toString(), false);
//-safe 0 允许列表中使用任意路径    fflags +genpts 是修复PTS问题
        String cmd = String.format("-f concat -safe 0 -i %s -c:v libx264 -preset veryfast -crf 23 -c:a aac -b:a 128k " +
                "-fflags +genpts -map 0:v:0? -map 0:a:0? -threads 8 -vsync vfr -movflags +faststart " +
                "-y \"%s\"", listFilePath,  outPath);

        // The ? after each map makes a missing video or audio stream optional instead of an error,
        // and -safe 0 admits absolute paths in the list.
        commandArgs = new String[]{"-f", "concat", "-safe", "0", "-i", listFilePath,
                "-c:v", "libx264", "-preset", "veryfast", "-crf", "23", "-c:a", "aac", "-b:a", "128k",
                "-fflags", "+genpts", "-map", "0:v:0?", "-map", "0:a:0?", "-threads", "8",
                "-vsync", "vfr", "-movflags", "+faststart",
                "-y", outPath};
        command = cmd;
        Logger.LogUtil.log("command :: "+command);
        if (callback == null) {
            executeSync(null, cmd);
        } else {
            executeAsync(callback, cmd);
        }
    }

}
