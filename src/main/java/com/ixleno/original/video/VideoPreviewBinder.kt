/*
 * Binds a plain video preview dialog with no entry or exit animation: onBind shows title in
 * tvTitle, hides the player's title, back and fullscreen controls and loads url into a
 * StandardGSYVideoPlayer. The close button releases the player, dismisses the dialog and tracks
 * the click.
 */
package com.ixleno.original.video

import android.view.View
import android.widget.TextView
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixleno.original.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class VideoPreviewBinder(
    private val title: String,
    private val url: String,
    layoutId: Int
) : OnBindView<CustomDialog?>(layoutId) {

    companion object {
        private fun releaseAndDismiss(
            videoPlayer: StandardGSYVideoPlayer,
            dialog: CustomDialog?,
            v: View
        ) {
            // Release happens before dismiss, in the same order the other video dialog binders
            // use.
            videoPlayer.release()
            dialog?.dismiss()
            GravityEngineAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun onBind(dialog: CustomDialog?, v: View?) {
        v?.apply {
            // The dialog's own tvTitle shows title, while the player's built-in title view is
            // hidden below.
            findViewById<TextView>(R.id.tvTitle).text = title
            val videoPlayer = findViewById<StandardGSYVideoPlayer>(R.id.videoView)
            videoPlayer.titleTextView.visibility = View.GONE
            videoPlayer.backButton.visibility = View.GONE
            videoPlayer.fullscreenButton.visibility = View.GONE
            videoPlayer.setUp(url, true, "")
            findViewById<View>(R.id.ivClose).setOnClickListener {
                releaseAndDismiss(videoPlayer, dialog, it)
            }
        }
    }
}
