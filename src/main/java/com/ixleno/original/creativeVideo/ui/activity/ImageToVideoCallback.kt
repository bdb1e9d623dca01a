/*
 * Handles the result of an image-to-video request. On either outcome it first clears the
 * activity's loading indicator. On failure it shows the returned message as a toast; on success it
 * shows a confirmation and opens the works screen.
 */
package com.ixleno.original.creativeVideo.ui.activity

import app.callback.RequestCallback
import com.ixleno.original.aiui.activity.WorksActivity

class ImageToVideoCallback(
    private val activity: ImageToVideoActivity,
) : RequestCallback {
    override fun onFailed(message: String?) {
        super.onFailed(message)
        activity.hideLoading()
        activity.showToast(message)
    }

    override fun onSuccess(message: String?) {
        activity.hideLoading()
        activity.showToast("任务创建成功")
        WorksActivity.startWithTab(activity, 1)
    }
}
