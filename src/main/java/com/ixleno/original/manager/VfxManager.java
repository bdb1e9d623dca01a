package com.ixleno.original.manager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/** The preview clips of the video effects (特效) shown while one is chosen. */
public class VfxManager {
    /** Pauses the effect previews. */
    public static void stopVfx() {
        GSYVideoManager.onPause();
    }

    /** Frees the preview players when the screen goes. */
    public static void release() {
        GSYVideoManager.releaseAllVideos();
    }
}
