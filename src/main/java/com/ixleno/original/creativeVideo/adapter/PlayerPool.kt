/*
 * Keeps a pool of ExoPlayer instances keyed by list position, so that up to PRELOAD_WINDOW visible
 * items play video while a thumbnail covers each one until its first frame renders. Callers pass
 * visible indexes and provider lambdas to playVisibleItems. It pauses players that left the
 * window, reuses or builds a player per active index, binds it to the view, re-prepares it from a
 * VideoCacheManager media source and swaps in a fresh listener. The three collections are shared
 * object state. The release methods remove entries, and the playWith wrappers only fix some
 * arguments.
 */
package com.ixleno.original.creativeVideo.adapter

import android.widget.ImageView
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.ixleno.original.BaseApplication
import com.ixleno.original.manager.VideoCacheManager

object PlayerPool {
    /**
     * Players that leave the window are paused, not released, so their entries stay here until
     * releasePlayer or releaseAll.
     */
    private val players = mutableMapOf<Int, ExoPlayer>()

    /**
     * Replaced on every playVisibleItems call and used to find the players to pause on the next
     * call.
     */
    private var activeIndexes = mutableSetOf<Int>()
    /**
     * One listener per index, so the next call can detach the old one before adding another;
     * otherwise callbacks for an index would pile up.
     */
    private val listeners = mutableMapOf<Int, Player.Listener>()
    const val PRELOAD_WINDOW = 3

    @JvmStatic
    fun playVisibleItems(
        visibleIndexes: List<Int> = listOf(0),
        repeatMode: Int = Player.REPEAT_MODE_ALL,
        useController: Boolean = false,
        isMuted: Boolean = true,
        urlProvider: (Int) -> String,
        playerViewProvider: (Int) -> StyledPlayerView?,
        thumbnailProvider: (Int) -> ImageView?,
        isPlaying: (Boolean) -> Unit
    ) {
        // Pause players that will no longer be active
        (activeIndexes.toSet() - visibleIndexes.take(PRELOAD_WINDOW).toSet()).forEach { index ->
            players[index]?.playWhenReady = false
        }

        // Only the first PRELOAD_WINDOW visible indexes become active. For example, visible [4, 5,
        // 6, 7] gives {4, 5, 6}, and index 7 is not started here.
        activeIndexes = visibleIndexes.take(PRELOAD_WINDOW).toMutableSet()

        activeIndexes.forEach { index ->
            val url = urlProvider(index)
            val playerView = playerViewProvider(index)
            val thumbnailView = thumbnailProvider(index)
            // A player is created only when the index has a view; with neither a stored player nor
            // a view, player stays null and every player?. call below skips this index, although
            // it remains active.
            val player = players[index] ?: playerView?.let {
                createPlayer().apply {
                    // Repeat mode and muting are applied only when a player is created, so a
                    // reused player keeps the settings from its first call.
                    this.repeatMode = repeatMode
                    if (isMuted) volume = 0f
                    val cacheSourceFactory =
                        VideoCacheManager.getInstance().createMediaSource2(BaseApplication.getInstance(), url)
                    setMediaSource(cacheSourceFactory)
                    players[index] = this
                }
            }
            // Keeps the last frame visible while the player is reset and re-prepared below.
            playerView?.setKeepContentOnPlayerReset(true)
            playerView?.player = player
            playerView?.useController = useController
            // The source is rebuilt on every call and replaces the player's items, so a reused
            // player reloads from whatever url the provider now returns for its index.
            val cacheSourceFactory =
                VideoCacheManager.getInstance().createMediaSource2(BaseApplication.getInstance(), url)
            player?.clearMediaItems()
            player?.setMediaSource(cacheSourceFactory)
            player?.prepare()
            listeners.remove(index)?.let { player?.removeListener(it) }
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // In repeat mode ALL the player loops and does not normally reach ENDED; with
                    // REPEAT_MODE_OFF this fires after one pass and brings the thumbnail back.
                    if (playbackState == Player.STATE_ENDED) {
                        thumbnailView?.visibility = ImageView.VISIBLE
                        playerView?.alpha = 0f
                        isPlaying(false)
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    thumbnailView?.visibility = ImageView.VISIBLE
                    playerView?.alpha = 0f
                    isPlaying(false)
                }

                // INVISIBLE rather than GONE keeps the thumbnail's layout space while the video
                // shows.
                override fun onRenderedFirstFrame() {
                    super.onRenderedFirstFrame()
                    thumbnailView?.visibility = ImageView.INVISIBLE
                    playerView?.alpha = 1f
                    isPlaying(true)
                }
            }
            player?.addListener(listener)
            // Stored only for a real player, so the removal at the top of the next call finds it.
            if (player != null) listeners[index] = listener
            player?.playWhenReady = true
        }
    }

    @JvmStatic
    fun releasePlayer(index: Int) {
        players[index]?.release()
        players.remove(index)
        listeners.remove(index)
        activeIndexes.remove(index)
    }

    @JvmStatic
    fun pauseAll() {
        // Only playing players are touched; paused ones keep their state.
        players.values.forEach { if (it.isPlaying) it.playWhenReady = false }
    }

    @JvmStatic
    fun resumeAll() {
        // Acts on every pooled player, including those outside the active window that were paused
        // when they left it.
        players.values.forEach { if (!it.isPlaying) it.playWhenReady = true }
    }

    @JvmStatic
    fun restartAll() {
        players.values.forEach {
            if (!it.isPlaying) {
                // Rewinds only players that are not playing, such as ones that ended under
                // REPEAT_MODE_OFF, and starts them again.
                it.seekTo(0)
                it.playWhenReady = true
            }
        }
    }

    @JvmStatic
    fun releaseAll() {
        players.values.forEach { it.release() }
        players.clear()
        listeners.clear()
        activeIndexes.clear()
    }

    @JvmStatic
    private fun createPlayer(): ExoPlayer {
        // Uses the application context, so players do not hold on to any Activity.
        val trackSelector = DefaultTrackSelector(BaseApplication.getInstance())
        val loadControl = DefaultLoadControl.Builder().build()
        return ExoPlayer.Builder(BaseApplication.getInstance())
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()
    }

    @JvmStatic
    fun playAll(
        urlProvider: (Int) -> String,
        playerViewProvider: (Int) -> StyledPlayerView?,
        thumbnailProvider: (Int) -> ImageView?,
        isPlaying: (Boolean) -> Unit
    ) {
        // Uses every default: visible [0], REPEAT_MODE_ALL, no controller, muted.
        playVisibleItems(
            urlProvider = urlProvider,
            playerViewProvider = playerViewProvider,
            thumbnailProvider = thumbnailProvider,
            isPlaying = isPlaying
        )
    }

    @JvmStatic
    fun playWithVolumeMode(
        visibleIndexes: List<Int>,
        repeatMode: Int,
        useController: Boolean,
        urlProvider: (Int) -> String,
        playerViewProvider: (Int) -> StyledPlayerView?,
        thumbnailProvider: (Int) -> ImageView?,
        isPlaying: (Boolean) -> Unit
    ) {
        // isMuted is not passed, so it keeps its default true and new players start muted.
        playVisibleItems(
            visibleIndexes = visibleIndexes,
            repeatMode = repeatMode,
            useController = useController,
            urlProvider = urlProvider,
            playerViewProvider = playerViewProvider,
            thumbnailProvider = thumbnailProvider,
            isPlaying = isPlaying
        )
    }

    @JvmStatic
    fun playWithoutRepeat(
        visibleIndexes: List<Int>,
        urlProvider: (Int) -> String,
        playerViewProvider: (Int) -> StyledPlayerView?,
        thumbnailProvider: (Int) -> ImageView?,
        isPlaying: (Boolean) -> Unit
    ) {
        // REPEAT_MODE_OFF reaches only players created by this call, because reused players keep
        // their repeat mode.
        playVisibleItems(
            visibleIndexes = visibleIndexes,
            repeatMode = Player.REPEAT_MODE_OFF,
            urlProvider = urlProvider,
            playerViewProvider = playerViewProvider,
            thumbnailProvider = thumbnailProvider,
            isPlaying = isPlaying
        )
    }

    @JvmStatic
    fun playWithRepeatMode(
        visibleIndexes: List<Int>,
        repeatMode: Int,
        urlProvider: (Int) -> String,
        playerViewProvider: (Int) -> StyledPlayerView?,
        thumbnailProvider: (Int) -> ImageView?,
        isPlaying: (Boolean) -> Unit
    ) {
        playVisibleItems(
            visibleIndexes = visibleIndexes,
            repeatMode = repeatMode,
            urlProvider = urlProvider,
            playerViewProvider = playerViewProvider,
            thumbnailProvider = thumbnailProvider,
            isPlaying = isPlaying
        )
    }

}
