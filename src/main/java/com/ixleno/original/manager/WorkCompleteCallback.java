package com.ixleno.original.manager;

import com.ixleno.original.network.bean.DBWorkInfo;

class WorkCompleteCallback implements CommandCallback.FfmpegCallback {

    final DBWorkInfo workTaskBean;
    final CommandCallback.FfmpegCallback callback;
    final VideoWorkManager owner;
    WorkCompleteCallback(VideoWorkManager owner, DBWorkInfo workTaskBean, CommandCallback.FfmpegCallback callback) {
        this.owner = owner;
        this.workTaskBean = workTaskBean;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int progress, String usedTime) {

        owner.addSubtitleAndFinish(workTaskBean, callback, progress);
    }
}
