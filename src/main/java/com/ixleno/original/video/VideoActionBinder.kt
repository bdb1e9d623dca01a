/*
 * Binds a dialog with close, confirm and play buttons around one shared Mp3Player. onBind wires
 * each button to a companion helper and installs PlayListenerAdapter so the play button's icon
 * follows playback events. Close and confirm both stop the player before dismissing, and every
 * click is reported to GravityEngineAutoTrackHelper.
 */
package com.ixleno.original.video

import android.view.View
import android.widget.TextView
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixleno.original.R
import com.ixleno.original.creativeVideo.CutState
import com.ixleno.original.utils.Mp3Player

class VideoActionBinder(
    private val player: Mp3Player,
    private val onSure: () -> Unit,
    private val onPlay: () -> Unit,
    layoutId: Int,
) : OnBindView<CustomDialog?>(layoutId) {

    companion object {
        private fun closeAndDismiss(
            player: Mp3Player,
            dialog: CustomDialog?,
            view: View
        ) {
            player.stop()
            dialog?.dismiss()
            GravityEngineAutoTrackHelper.trackViewOnClick(view)
        }

        private fun confirmAndDismiss(
            player: Mp3Player,
            onSure: () -> Unit,
            dialog: CustomDialog?,
            view: View
        ) {
            player.stop()
            // onSure runs after playback has stopped and before the dialog is dismissed.
            onSure.invoke()
            dialog?.dismiss()
            GravityEngineAutoTrackHelper.trackViewOnClick(view)
        }

        private fun handlePlayClick(
            player: Mp3Player,
            onPlay: () -> Unit,
            view: View
        ) {
            val isPlaying = player.isPlaying()
            // A click while playing acts as a toggle off: release and stop, then return without
            // calling onPlay.
            if (isPlaying) {
                player.release()
                player.stop()
                GravityEngineAutoTrackHelper.trackViewOnClick(view)
                return
            }

            // Playback only restarts when CutState.path is non-null and non-empty; a null path
            // goes straight to onPlay with no audio started.
            CutState.path?.takeIf { it.isNotEmpty() }?.let { path ->
                player.release()
                player.stop()
                player.play(path)
            }

            // onPlay runs on every click that did not stop playback, whether or not a path was
            // played.
            onPlay()

            GravityEngineAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onBind(
        dialog: CustomDialog?,
        v: View?
    ) {
        v?.apply {
            // 取消按钮：关闭并释放
            findViewById<View>(R.id.ivClose).setOnClickListener {
                closeAndDismiss(player, dialog, it)
            }

            // 确定按钮：停止播放、回调并关闭
            findViewById<View>(R.id.btnSure).setOnClickListener {
                confirmAndDismiss(player, onSure, dialog, it)
            }

            // 添加播放按钮点击事件
            findViewById<TextView>(R.id.tvPlay).apply {
                // The listener is set during binding, before any click, so the icon can follow
                // playback started from this button.
                player.setListener(PlayListenerAdapter(this))
                setOnClickListener {
                    handlePlayClick(player, onPlay, it)
                }
            }
        }
    }
}
