/*
 * Receives the result of merging the MP3 into the work video, sending success to the owner's
 * subtitle-and-finish step and failure to its failure handler, reading task state through the
 * parent callback.
 */
package com.ixleno.original.manager;

import com.ixleno.original.LogPrinter.AppLog;
import com.ixleno.original.mediaconvert.callback.ResultCallback;

class FfmpegMergeCallback implements ResultCallback{

    final VideoMp3MergeCallback parent;

    FfmpegMergeCallback(VideoMp3MergeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(int index, String msg) {

        AppLog.Logger2.log("addSrt");
        parent.owner.addSubtitleAndFinish(parent.workTaskBean, parent.callback, index);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // The generation timer is stopped before the failure is reported, so it is not left
        // running.
        TaskTimer.getInstance().stop("视频合成", "视频生成失败", parent.owner.workInfo);
        parent.owner.handleGenerateFailure(parent.workTaskBean, parent.callback, errorCode, errorMsg);
    }
}
