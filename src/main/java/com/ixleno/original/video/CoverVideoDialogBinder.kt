/*
 * Shows a video in a dialog layout by finding its StandardGSYVideoPlayer, hiding the title, back
 * and fullscreen controls, and loading the given path. The close view releases the player,
 * dismisses the dialog and then reports the click to GravityEngine tracking.
 */
package com.ixleno.original.video

import android.view.View
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixleno.original.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class CoverVideoDialogBinder(private val path: String, layoutId: Int) :
    OnBindView<CustomDialog?>(layoutId) {

    /**
     * Same setup as GoodsMixedDialog without the cover image, scale-in and title-tap playback.
     */
    override fun onBind(dialog: CustomDialog?, v: View?) {
        // With a null view nothing is bound, so the close view gets no listener.
        v?.let { view ->
            val videoView = view.findViewById<StandardGSYVideoPlayer>(R.id.videoView)
            videoView.titleTextView.setVisibility(View.GONE)
            videoView.backButton.setVisibility(View.GONE) //设置返回键
            videoView.fullscreenButton.setVisibility(View.GONE)
            videoView.setUp(this.path, true, "")
            view.findViewById<View>(R.id.ivClose).setOnClickListener { v ->
                videoView.release()
                dialog?.dismiss()
                GravityEngineAutoTrackHelper.trackViewOnClick(v)
            }
        }

    }
}
