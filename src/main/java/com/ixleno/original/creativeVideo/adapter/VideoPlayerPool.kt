/*
 * Keeps a shared pool of muted ExoPlayer instances keyed by list index, so visible items can play
 * video inline over a thumbnail. Callers pass lambdas that give each index's URL, player view and
 * thumbnail. updatePlayers pauses players that left the visible set and caps the active indexes at
 * DEFAULT_ARGS_MASK. It also creates and prepares players as needed and attaches a fresh listener
 * that switches between thumbnail and video and reports playing state. The players, listeners and
 * active-index collections are shared by every method, and players are freed only by releaseAll or
 * releasePlayer, so paused ones stay in the map.
 */
package com.ixleno.original.creativeVideo.adapter

import android.view.View
import android.widget.ImageView
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.ixleno.original.BaseApplication
import com.ixleno.original.manager.VideoCacheManager

object VideoPlayerPool {
   
  /**
   * An entry stays here after its index leaves the visible set; that player is only paused.
   */
  private   val players = mutableMapOf<Int, ExoPlayer>()
  /**
   * Holds the indexes bound by the last updatePlayers call; resumeAll acts only on these.
   */
  private  var activeIndexes = mutableSetOf<Int>()
  /**
   * Kept so the next update can detach an index's old listener before adding a new one.
   */
  private  val listeners = mutableMapOf<Int, Player.Listener>()

    @JvmStatic
    fun setupPlayers(
        urlProvider: (Int) -> String,
        playerViewProvider: (Int) -> StyledPlayerView?,
        thumbnailProvider: (Int) -> ImageView?,
        isPlaying:(Boolean)->Unit
    ) {
      // Binds only index 0, looping, because these are updatePlayers' defaults.
      updatePlayers(
            urlProvider = urlProvider,
            playerViewProvider = playerViewProvider,
            thumbnailProvider = thumbnailProvider,
          isPlaying=isPlaying
        )
    }

    @JvmStatic
    fun resumeAll() {
        // Players paused after scrolling away are not active, so they stay paused.
        players.filterKeys { it in activeIndexes }.values.forEach {
            if (!it.isPlaying) it.playWhenReady = true
        }
    }

    @JvmStatic
    fun pauseAll() {
        // Unlike resumeAll, this pauses every pooled player, active or not.
        players.values.forEach {
            if (it.isPlaying) it.playWhenReady = false
        }
    }

    @JvmStatic
    fun releaseAll() {
        // Players are released before the maps are cleared; clearing first would drop references
        // to players that were never released.
        players.values.forEach { it.release() }
        players.clear()
        listeners.clear()
        activeIndexes.clear()
    }

    @JvmStatic
    fun updateVisiblePlayers(
        visibleIndexes: List<Int>,
        urlProvider: (Int) -> String,
        playerViewProvider: (Int) -> StyledPlayerView?,
        thumbnailProvider: (Int) -> ImageView?,
        isPlaying: (Boolean) -> Unit
    ) {
        updatePlayers(
            visibleIndexes,
            urlProvider = urlProvider,
            playerViewProvider = playerViewProvider,
            thumbnailProvider = thumbnailProvider,
            isPlaying =isPlaying
        )
    }

    @JvmStatic
    @JvmOverloads
    fun updatePlayers(
        visibleIndexes: List<Int> = listOf(0),
        repeatMode:Int= Player.REPEAT_MODE_ALL,
        urlProvider: (Int) -> String,
        playerViewProvider: (Int) -> StyledPlayerView?,
        thumbnailProvider: (Int) -> ImageView?,
        isPlaying: (Boolean) -> Unit
    ) {
        // 暂停不再可见的播放器
        val toRelease = activeIndexes - visibleIndexes.toSet()
        // For example, active {0,1,2} with visible [2,3] gives toRelease {0,1}; those are paused,
        // not released, so scrolling back reuses them. Visible [3,4,5,6] then leaves active
        // {3,4,5}, and index 6 gets no player.
        toRelease.forEach { index ->
            players[index]?.setPlayWhenReady(false)
        }

        // 更新当前活动索引
        activeIndexes = visibleIndexes.take(DEFAULT_ARGS_MASK).toMutableSet()

        // 初始化或绑定播放器
        activeIndexes.forEach { index ->
            val url = urlProvider(index)
            val playerView: StyledPlayerView? = playerViewProvider(index)
            val thumbnailView: ImageView? = thumbnailProvider(index)

            var player = players[index]

            // 创建新播放器
            if (player == null && playerView != null) {
                // A new player is muted and given its source but not prepared, so it is still idle
                // and the idle branch below prepares it.
                player = createPlayer().apply {
                    // this. targets the player's property; the bare name is the function
                    // parameter.
                    this.repeatMode = repeatMode
                    volume = 0F
                    setMediaSource(
                        VideoCacheManager.getInstance().createMediaSource2(
                            BaseApplication.getInstance(),
                            url
                        )
                    )
                }
                // A player is stored only when a view exists, so an index without a view gets no
                // player.
                players[index] = player
            }

            // 绑定 Surface
            playerView?.keepContentOnPlayerReset = true
            // A null player here detaches the view.
            playerView?.player = player
            playerView?.useController = false

            // 设置视频源
            if (player?.playbackState == Player.STATE_IDLE) {
                // Only players not prepared yet (new, or idle after an error) load the source.
                val mediaSource = VideoCacheManager.getInstance().createMediaSource2(BaseApplication.getInstance(), url)
                player?.clearMediaItems()
                player?.setMediaSource(mediaSource)
                player?.prepare()
            }

            // 添加播放监听器
            listeners.remove(index)?.let { player?.removeListener(it) }
            // The listener captures this call's views and callback, so its callbacks act on the
            // views just bound; the old listener was removed just above, so callbacks don't stack.
            val listener = object: Player.Listener {
                override fun onRenderedFirstFrame() {
                    super.onRenderedFirstFrame()
                    // 显示视频画面，隐藏封面
                    thumbnailView?.visibility = View.INVISIBLE
                    playerView?.alpha = 1f
                    isPlaying(true)
                }

                override fun onPlaybackStateChanged(state: Int) {
                    // With REPEAT_MODE_ALL playback loops and never ends, so this branch runs only
                    // when another repeat mode was passed.
                    if (state == Player.STATE_ENDED) {
                        thumbnailView?.visibility = View.VISIBLE
                        playerView?.alpha = 0f
                        isPlaying(false)
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    // 播放错误时也恢复封面
                    thumbnailView?.visibility = View.VISIBLE
                    playerView?.alpha = 0f
                    isPlaying(false)
                    val errorCode = error.errorCode
                }
            }
            player?.addListener(listener)
            // The listener is remembered only when a player exists, so the next update can detach
            // it.
            if (player != null) listeners[index] = listener
            // 自动播放
            player?.setPlayWhenReady(true)
        }
    }

    @JvmStatic
    fun restartAll() {
        players.values.forEach {
            if (!it.isPlaying) {
                // Seeking to the start lets an ended player play again; every non-playing player
                // is restarted, active or not.
                it.seekTo(0)
                it.setPlayWhenReady(true)
            }
        }
    }

    @JvmStatic
    fun releasePlayer(index: Int) {
        // The safe call skips a missing index, and removing the listener and active entry makes
        // the next update treat the index as new.
        players[index]?.release()
        players.remove(index)
        listeners.remove(index)
        activeIndexes.remove(index)
    }

    @JvmStatic
    private fun createPlayer(): ExoPlayer {
        // Each call builds a separate player with its own track selector and default buffering.
        val trackSelector = DefaultTrackSelector(BaseApplication.getInstance())
        val loadControl = DefaultLoadControl.Builder().build()
        return ExoPlayer.Builder(BaseApplication.getInstance())
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()
    }

    /**
     * Upper limit on how many visible indexes updatePlayers keeps active.
     */
    const val DEFAULT_ARGS_MASK:Int=0b0011
}
