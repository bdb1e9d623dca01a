// Stand-in for GSYVideoPlayer (not served): the shared player manager. Nothing plays, so it keeps
// the options and tracks the players for release.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private static final List<GSYBaseVideoPlayer> PLAYERS = new ArrayList<>();
    private List<VideoOptionModel> optionModelList = new ArrayList<>();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public static GSYVideoManager getInstance() {
        return INSTANCE;
    }

    public static void register(GSYBaseVideoPlayer player) {
        if (!PLAYERS.contains(player)) PLAYERS.add(player);
    }

    public static void releaseAllVideos() {
        for (GSYBaseVideoPlayer player : new ArrayList<>(PLAYERS)) player.release();
        PLAYERS.clear();
    }

    /** Leaves a window-fullscreen player; true if there was one. */
    public static boolean backFromWindowFull(Context context) {
        for (GSYBaseVideoPlayer player : PLAYERS) {
            if (player.isIfCurrentIsFullscreen()) {
                player.onBackFullscreen();
                return true;
            }
        }
        return false;
    }

    /**
     * Pauses every player registered here, while the library's manager pauses only its one current
     * player.
     */
    public static void onPause() {
        for (GSYBaseVideoPlayer player : PLAYERS) player.onVideoPause();
    }

    public static void onResume() {
        for (GSYBaseVideoPlayer player : PLAYERS) player.onVideoResume();
    }

    public void setOptionModelList(List<VideoOptionModel> list) {
        optionModelList = list;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }
}
