/*
 * Lets a work that needs no audio merge go straight to the owner's subtitle-and-finish step when
 * the preceding job succeeds.
 */
package com.ixleno.original.manager;

import com.ixleno.original.network.bean.DBWorkInfo;
import com.ixleno.original.mediaconvert.callback.ResultCallback;

class WorkCompleteCallback implements ResultCallback {

    final DBWorkInfo workTaskBean;
    final ResultCallback callback;
    final VideoWorkManager owner;
    WorkCompleteCallback(VideoWorkManager owner, DBWorkInfo workTaskBean, ResultCallback callback) {
        this.owner = owner;
        this.workTaskBean = workTaskBean;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int progress, String usedTime) {

        // The progress value is passed on as the index argument, and usedTime is not used.
        owner.addSubtitleAndFinish(workTaskBean, callback, progress);
    }
}
