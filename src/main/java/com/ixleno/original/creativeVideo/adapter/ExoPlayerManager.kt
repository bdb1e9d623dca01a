/*
 * Keeps one muted, looping ExoPlayer and one StyledPlayerView per list index, held in shared maps,
 * and plays at most three indexes at once. playVisible is the main path. It pauses players whose
 * index left the first three visible indexes, places each player view in its thumbnail's parent,
 * binds the player, reloads its media from the url and starts it. A listener then hides the
 * thumbnail once a frame renders. pauseAll and resumeAll toggle playback without freeing anything,
 * while releasePlayer and releaseAll free players and detach their views; until then the maps keep
 * holding them.
 */
package com.ixleno.original.creativeVideo.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.ixleno.original.BaseApplication
import com.ixleno.original.manager.VideoCacheManager

object ExoPlayerManager {
    // 每个 index 对应的 Player
    private val players = mutableMapOf<Int, ExoPlayer>()
    private val playerViews = mutableMapOf<Int, StyledPlayerView>()
    private val thumbnails = mutableMapOf<Int, ImageView>()
    /**
     * Replaced on each playVisible call; resumeAll restarts only players whose index is in this
     * set.
     */
    private var activeIndexes = mutableSetOf<Int>() // 当前活动的视频索引

    const val MAX_PLAYERS = 3 // 最多支持 3 个视频并行播放

    @JvmStatic
     fun playVisible(
         visibleIndexes: List<Int>,
         urlProvider: (Int) -> String,
         thumbnailProvider: (Int) -> ImageView?
     ) {

        // 停止不再可见的
        (activeIndexes.toSet() - visibleIndexes.take(MAX_PLAYERS).toSet()).forEach { index ->
            players[index]?.playWhenReady = false
        }

        // Only the first MAX_PLAYERS entries count, in list order: for visible [4,5,6,7], index 7
        // gets no player and, if it was active before, was paused above.
        activeIndexes = visibleIndexes
            .take(MAX_PLAYERS)
            .toMutableSet()

        activeIndexes.forEach { index ->
            val thumbnail = thumbnailProvider(index) ?: return@forEach
            val url = urlProvider(index)
            // Throws if the thumbnail has no ViewGroup parent.
            val parentContainer = thumbnail.parent as ViewGroup
            thumbnails[index] = thumbnail

            // Created once per index and reused on later calls.
            val playerView = playerViews.getOrPut(index) {
                StyledPlayerView(thumbnail.context).apply {
                    useController = false
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    parentContainer.addView(this, 0) // 盖在缩略图下面
                }
            }
            // A recycled row can give this index a different container, so the cached view is
            // moved out of its old parent into the new one.
            if (playerView.parent !== parentContainer) {
                (playerView.parent as? ViewGroup)?.removeView(playerView)
                parentContainer.addView(playerView, 0)
            }

            // Players are also built once per index. The listener reads thumbnails[index] when an
            // event fires, so it acts on the latest thumbnail stored for that index.
            val player = players[index] ?: createPlayer().apply {
                repeatMode = Player.REPEAT_MODE_ONE
                volume = 0f
                val mediaSource = VideoCacheManager.getInstance().createMediaSource2(BaseApplication.getInstance(), url)
                setMediaSource(mediaSource)
                addListener(object : Player.Listener {
                    override fun onRenderedFirstFrame() {
                        super.onRenderedFirstFrame()
                        thumbnails[index]?.visibility = View.GONE
                    }


                    override fun onPlayerError(error: PlaybackException) {
                        super.onPlayerError(error)

                        // A playback error shows the thumbnail again over the video view.
                        thumbnails[index]?.visibility = View.VISIBLE
                        val errorCode = error.errorCode
                    }

                    override fun onPlaybackStateChanged(state: Int) {
                    }
                })
                players[index] = this
            }

            // Keeps the last frame on screen when the player is reset, so replacing the media does
            // not leave the view blank.
            playerView.setKeepContentOnPlayerReset(true)
            playerView.player = player
            playerView.useController = false
            val mediaSource = VideoCacheManager.getInstance().createMediaSource2(BaseApplication.getInstance(), url)
            // Runs on every call, even for a player already playing this url, so each playVisible
            // call restarts the video from the new source's start.
            player.clearMediaItems()
            player.setMediaSource(mediaSource)
            player.prepare()
            player.playWhenReady = true
        }
    }



    @JvmStatic
    private fun createPlayer(): ExoPlayer {
        val trackSelector = DefaultTrackSelector(BaseApplication.getInstance())
        val loadControl = DefaultLoadControl.Builder().build()

        return ExoPlayer.Builder(BaseApplication.getInstance()).setTrackSelector(trackSelector)
           .setLoadControl(loadControl)
           .build()
    }

    @JvmStatic
    fun pauseAll() {
        players.values.forEach {
            // Players are paused whether playing, buffering or preparing.
            it.playWhenReady = false
        }
    }

    @JvmStatic
    fun resumeAll() {
        // Players paused by playVisible because their index left the visible set stay paused.
        players.filterKeys { it in activeIndexes }.values.forEach {
            // Only the players of the active indexes are restarted.
            if (!it.isPlaying) it.playWhenReady = true
        }
    }

    @JvmStatic
    fun releasePlayer(index: Int) {
        // An index with no player, view or thumbnail makes each of these steps do nothing.
        players[index]?.release()
        players.remove(index)
        activeIndexes.remove(index)
        thumbnails.remove(index)


        val view = playerViews[index]
        val parent = view?.parent as? ViewGroup
        if (view != null && parent != null) {
            parent.removeView(view)
        }
        playerViews.remove(index)
    }

    @JvmStatic
    fun releaseAll() {
        // Every player is released, not only the active ones; the next playVisible builds fresh
        // players and views.
        players.values.forEach { it.release() }
        players.clear()
        activeIndexes.clear()
        thumbnails.clear()


        playerViews.values.forEach {
            val parent = it.parent as? ViewGroup
            if (parent != null) { parent.removeView(it) }
        }
        playerViews.clear()
    }


}
