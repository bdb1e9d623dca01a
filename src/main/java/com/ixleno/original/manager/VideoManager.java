package com.ixleno.original.manager;

import com.ixleno.original.api.MusicPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/** Stops whatever plays (list videos and the music player) before another clip starts. */
public class VideoManager {
    public static void stopAll() {
        GSYVideoManager.releaseAllVideos();
        if (MusicPlayer.isPlaying()) {
            MusicPlayer.pause();
        }
    }
}
