/*
 * Holds the paths and task for one video build and, once the preceding step succeeds, starts the
 * FFmpeg job that adds the MP3 track to the cached transfer video, handing itself to
 * FfmpegMergeCallback to continue.
 */
package com.ixleno.original.manager;

import com.ixleno.original.ffmpeg.FfmpegTools;
import com.ixleno.original.network.bean.DBWorkInfo;
import com.ixleno.original.LogPrinter.AppLog;
import com.ixleno.original.mediaconvert.callback.ResultCallback;

class VideoMp3MergeCallback implements ResultCallback {

    /**
     * These fields are read by FfmpegMergeCallback when the merge reports back.
     */
    final String mp3Path;
    final String saveMp4Path;
    final DBWorkInfo workTaskBean;
    final ResultCallback callback;
    final VideoWorkManager owner;

    VideoMp3MergeCallback(VideoWorkManager owner, String mp3Path, String saveMp4Path, DBWorkInfo workTaskBean,
                          ResultCallback callback) {
        this.owner = owner;
        this.mp3Path = mp3Path;
        this.saveMp4Path = saveMp4Path;
        this.workTaskBean = workTaskBean;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int code, String msg) {
        AppLog.Logger2.log("compositeVideoAddMP3");
        //作品视频与mp3合成
        FfmpegTools.addAudioToVideo(owner.workInfo.getWorksCacheTransferPath(), mp3Path, saveMp4Path, 2, new FfmpegMergeCallback(this));
    }

}
