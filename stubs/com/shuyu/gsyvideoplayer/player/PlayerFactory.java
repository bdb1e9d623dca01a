// Stand-in for GSYVideoPlayer (not served): which player engine to use; the stand-in plays nothing,
// so it only keeps the choice.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }

    public static Class<?> getPlayManager() {
        return playManager;
    }
}
