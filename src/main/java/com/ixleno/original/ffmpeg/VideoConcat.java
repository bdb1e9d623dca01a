package com.ixleno.original.ffmpeg;

import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.FileUtil;

import java.util.List;

import com.ixleno.original.mediaconvert.callback.ResultCallback;
import com.ixleno.original.LogPrinter.Logger2;

public class VideoConcat extends FfmpegTask {
    String concatListPath = CommonConfig.getTmpPath2() + "joint_video.txt";
    String fileLineFormat = "file '%s'\n";

    public VideoConcat(List<String> videoPaths, String savePath, ResultCallback cb) {
        StringBuilder contentBuilder = new StringBuilder();

        // Each path becomes one line of the concat list, like "file '/a/b.mp4'", so a single quote
        // in a path is written as '\''. "-safe 0" lets the list hold absolute paths.
        for (int i = 0; i < videoPaths.size(); i++) {
            contentBuilder.append(String.format(fileLineFormat, videoPaths.get(i).replace("'", "'\\''")));
        }

        // Every call reuses one fixed list file, so old content is deleted first.
        FileUtil.delFile(concatListPath);
        FileUtil.saveFileFromInternalStorage(concatListPath, contentBuilder.toString(), false);

        // concatenate the listed files and re-encode to H.264/AAC
        command = String.format(
                "-f concat -safe 0 -i %s " +
                "-c:v libx264 -preset veryfast -crf 23 " +
                "-c:a aac -b:a 128k " +
                "-fflags +genpts -map 0:v:0? -map 0:a:0? " +
                "-threads 8 -vsync vfr -movflags +faststart -y \"%s\"",
                concatListPath,
                savePath);
        Logger2.log("command :: " + command);

        // A null cb runs the command through executeSync; otherwise it runs through executeAsync.
        if (cb == null) {
            executeSync(null, command);
        } else {
            executeAsync(cb, command);
        }
    }

}
