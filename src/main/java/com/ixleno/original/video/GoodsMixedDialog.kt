/*
 * Binds a DialogX custom dialog layout that plays the video at path. On bind, it adds a scale-in
 * pre-draw listener on the root, given the point x, y. It then hides the player's title, back and
 * fullscreen buttons and sets the cover image and source. The close button shrinks and fades the
 * root over 500 ms, and only when the animation ends does it release the player and dismiss.
 * Tapping the title starts playback unless the player is already playing. Every click is also
 * reported through trackViewOnClick.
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

class GoodsMixedDialog(
    private val path: String,
    private val x: Int,
    private val y: Int,
    layoutId: Int
) : OnBindView<CustomDialog?>(layoutId) {
    override fun onBind(dialog: CustomDialog?, v: View?) {
        v?.let { view ->
            val dialogRoot = view.findViewById<View>(R.id.dialogRoot)
            val videoView = view.findViewById<SampleCoverVideo>(R.id.videoView)
            val videoTitle = view.findViewById<TextView>(R.id.tvTitle)
            dialogRoot.viewTreeObserver.addOnPreDrawListener(
                ViewScaleInListener(
                    dialogRoot, x, y
                )
            )
            videoView.titleTextView.setVisibility(View.GONE)
            videoView.backButton.setVisibility(View.GONE) //设置返回键
            videoView.fullscreenButton.setVisibility(View.GONE)
            // The mipmap resource is the cover shown for this path, passed to setCoverImage as its
            // fallback.
            videoView.setCoverImage(
                this.path,
                com.ixleno.original.R.mipmap.icon_video_cover_good_mixed
            )
            videoView.setUp(this.path, true, "")
            view.findViewById<View>(R.id.ivClose).setOnClickListener { v ->
                dialogRoot.animate()
                    .scaleX(0.1f).scaleY(0.1f)
                    .alpha(0f)
                    .setDuration(500)
                    .setInterpolator(AccelerateInterpolator())
                    .withEndAction {
                        // Releasing in the end action keeps the video visible while it shrinks. It
                        // also frees the player before the dialog goes away.
                        videoView.release()
                        dialog?.dismiss()
                    }
                    .start()
                GravityEngineAutoTrackHelper.trackViewOnClick(v)
            }
            videoTitle.setOnClickListener { v ->
                if (videoView.isInPlayingState) {
                    GravityEngineAutoTrackHelper.trackViewOnClick(v)
                    return@setOnClickListener
                }
                videoView.startPlayLogic()
                GravityEngineAutoTrackHelper.trackViewOnClick(v)
            }
        }

    }
}
