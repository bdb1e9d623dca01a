/*
 * Handles the result of merging audio into the video: success moves on to subtitle composition
 * with the same work info, callback and progress, while an error ends the chain.
 */
package com.ixleno.original.api;

import com.ixleno.original.manager.TaskTimer;
import com.ixleno.original.mediaconvert.callback.ResultCallback;

import com.ixleno.original.LogPrinter.Logger;

class CompositeMp3Callback implements ResultCallback {
    final CompositeMp3Task task;

    CompositeMp3Callback(CompositeMp3Task task) {
        this.task = task;
    }

    @Override
    public void onSuccess(int progress, String result) {
        Logger.LogUtil.log("addSrt");
        task.manager.composeWithSubtitle(task.workInfo, task.callback, progress);
    }

    @Override
    public void onError(int error, String message) {
        // The timer is stopped before the failure is reported.
        TaskTimer.getInstance().stop("视频合成", "视频合成失败", task.manager.currentTask);
        task.manager.onGenerateFailed(task.workInfo, task.callback, error, message);
    }
}
