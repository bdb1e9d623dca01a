// Stand-in for GSYVideoPlayer (not served): the player's event callbacks, all optional here.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Each method has an empty default here, unlike the library, where all are abstract; so an
 * implementer may override only the events it needs.
 */
public interface VideoAllCallBack {
    default void onStartPrepared(String url, Object... objects) {}

    default void onPrepared(String url, Object... objects) {}

    default void onClickStartIcon(String url, Object... objects) {}

    default void onClickStartError(String url, Object... objects) {}

    default void onClickStop(String url, Object... objects) {}

    default void onClickStopFullscreen(String url, Object... objects) {}

    default void onClickResume(String url, Object... objects) {}

    default void onClickResumeFullscreen(String url, Object... objects) {}

    default void onClickSeekbar(String url, Object... objects) {}

    default void onClickSeekbarFullscreen(String url, Object... objects) {}

    default void onAutoComplete(String url, Object... objects) {}

    default void onComplete(String url, Object... objects) {}

    default void onEnterFullscreen(String url, Object... objects) {}

    default void onQuitFullscreen(String url, Object... objects) {}

    default void onQuitSmallWidget(String url, Object... objects) {}

    default void onEnterSmallWidget(String url, Object... objects) {}

    default void onTouchScreenSeekVolume(String url, Object... objects) {}

    default void onTouchScreenSeekPosition(String url, Object... objects) {}

    default void onTouchScreenSeekLight(String url, Object... objects) {}

    default void onPlayError(String url, Object... objects) {}

    default void onClickStartThumb(String url, Object... objects) {}

    default void onClickBlank(String url, Object... objects) {}

    default void onClickBlankFullscreen(String url, Object... objects) {}
}
