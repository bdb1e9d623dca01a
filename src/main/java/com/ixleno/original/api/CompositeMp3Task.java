/*
 * Starts the audio-merge step once a preceding step succeeds, keeping in its fields the manager,
 * work info and callback that the chained CompositeMp3Callback reads.
 */
package com.ixleno.original.api;

import com.ixleno.original.ffmpeg.FfmpegTools;
import com.ixleno.original.mediaconvert.callback.ResultCallback;
import com.ixleno.original.network.bean.DBWorkInfo;

import com.ixleno.original.LogPrinter.Logger;

class CompositeMp3Task implements ResultCallback {
    final VideoTaskManager manager;
    final String audioPath;
    final String outputPath;
    final DBWorkInfo workInfo;
    final ResultCallback callback;

    CompositeMp3Task(VideoTaskManager manager, String audioPath, String outputPath, DBWorkInfo workInfo, ResultCallback callback) {
        this.manager = manager;
        this.audioPath = audioPath;
        this.outputPath = outputPath;
        this.workInfo = workInfo;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int progress, String result) {
        Logger.LogUtil.log("compositeVideoAddMP3");
        // The prior step's result string is ignored; the input video comes from the manager's
        // current task, and the audio from audioPath is written with it to outputPath.
        FfmpegTools.addAudioToVideo(manager.currentTask.getWorksCacheTransferPath(),
                audioPath, outputPath,
                2, new CompositeMp3Callback(this));
    }
}
