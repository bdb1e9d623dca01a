/*
 * Binds a video preview dialog that grows out of the screen point (x, y) and shrinks away when
 * closed. onBind attaches VideoDialogPreDrawListener to the root for the entry animation, hides
 * the player's title, back and fullscreen controls, sets the cover and loads url. Close and use
 * clicks both run a 300 ms shrink-and-fade; only when it ends is the player released and the
 * dialog dismissed, and the use path then calls onUse.
 */
package com.ixleno.original.video

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixleno.original.R
import com.ixleno.original.aiui.activity.tuiwen.SampleCoverVideo

class VideoDialogBinder(
    private val title: String,
    private val url: String,
    private val x: Int,
    private val y: Int,
    private val onUse: () -> Unit,
    layoutId: Int,
) : OnBindView<CustomDialog?>(layoutId) {

    override fun onBind(
        dialog: CustomDialog?,
        v: View?
    ) {
        v?.apply {
            val dialogRoot = findViewById<View>(R.id.dialogRoot)
            val videoPlayer = findViewById<SampleCoverVideo>(R.id.videoView)
            // The view with id tvTitle is used as the use button here, not as a title label.
            val tvUse = findViewById<TextView>(R.id.tvTitle)

            // 设置预绘制动画
            dialogRoot.viewTreeObserver.addOnPreDrawListener(
                VideoDialogPreDrawListener(dialogRoot, this@VideoDialogBinder.x, this@VideoDialogBinder.y)
            )

            // The player's title, back and fullscreen controls are hidden in this dialog.
            videoPlayer.titleTextView.visibility = View.GONE
            videoPlayer.backButton.visibility = View.GONE
            videoPlayer.fullscreenButton.visibility = View.GONE
            videoPlayer.setCoverImage(title, R.mipmap.icon_default_draw_pic)
            videoPlayer.setUp(url, true, "")

            findViewById<View>(R.id.ivClose)
                .setOnClickListener {
                    animateOutAndClose(
                        dialogRoot,
                        videoPlayer,
                        dialog,
                        it
                    )
                }

            tvUse.setOnClickListener {
                animateOutAndUse(
                    dialogRoot,
                    videoPlayer,
                    dialog,
                    onUse,
                    it
                )
            }
        }
    }

    companion object {
        private fun releaseAndDismiss(
            videoPlayer: SampleCoverVideo,
            dialog: CustomDialog?) {
            videoPlayer.release()
            dialog?.dismiss()
        }

        private fun releaseDismissAndInvoke(
            videoPlayer: SampleCoverVideo,
            dialog: CustomDialog?,
            onUse: () -> Unit,
        ) {
            videoPlayer.release()
            dialog?.dismiss()
            // onUse runs after release and dismiss, so the caller acts once the player and dialog
            // are gone.
            onUse.invoke()
        }

        private fun animateOutAndClose(
            root: View?,
            videoPlayer: SampleCoverVideo,
            dialog: CustomDialog?,
            v: View
        ) {
            // With a null root no animation starts, so neither release nor dismiss runs; the click
            // is still tracked.
            root?.animate()?.scaleX(0.1f)?.scaleY(0.1f)?.alpha(0f)
                ?.setDuration(300)
                ?.setInterpolator(AccelerateInterpolator())
                ?.withEndAction {
                    // Release and dismiss wait for the animation's end so the dialog stays visible
                    // while it scales to 0.1 and fades out.
                    releaseAndDismiss(videoPlayer, dialog)
                }?.start()
            // Tracking runs immediately on click, before the animation ends.
            GravityEngineAutoTrackHelper.trackViewOnClick(v)
        }

        private fun animateOutAndUse(
            root: View?,
            videoPlayer: SampleCoverVideo,
            dialog: CustomDialog?,
            onUse: () -> Unit,
            v: View,
        ) {
            root?.animate()?.scaleX(0.1f)?.scaleY(0.1f)?.alpha(0f)
                ?.setDuration(300)
                ?.setInterpolator(AccelerateInterpolator())
                ?.withEndAction {
                    // onUse fires only after the 300 ms exit animation completes.
                    releaseDismissAndInvoke(videoPlayer, dialog, onUse)
                }
                ?.start()
            GravityEngineAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
