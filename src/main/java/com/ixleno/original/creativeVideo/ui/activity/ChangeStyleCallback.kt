/*
 * Handles the reply to the style-change request that StylePromptHandler sends. It parses the JSON
 * body. On code "0" with a non-blank edited image URL, it shows that image, writes the URL into
 * the first upload entry and refreshes the adapter. Every path that completes hides the progress
 * indicator and shows a prompt.
 */
package com.ixleno.original.creativeVideo.ui.activity

import app.callback.RequestCallback
import com.ixleno.original.network.bean.HzChangeBaseRsp
import com.ixleno.original.network.bean.UploadData
import com.ixleno.original.utils.GsonUtils

class ChangeStyleCallback(
    private val activity: DancingPhotosActivity
) : RequestCallback {
    override fun onFailed(message: String?) {
        activity.hideProgress()
        activity.showPrompt(message ?: "换装失败")
    }

    override fun onSuccess(result: String) {
        val response = GsonUtils.buildGson().fromJson(result, HzChangeBaseRsp::class.java)
        // A null parse result or any code other than "0" goes to the else branch, which shows the
        // server message or the fallback text.
        if (response?.code == "0") {
            val data: HzChangeBaseRsp.Data? = response.data
            val url = data?.editimgurl.orEmpty()
            if (url.isBlank()) {
                activity.hideProgress()
                activity.showPrompt("换装结果为空")
                return
            }
            DancingPhotosActivity.applyResultImage(activity, url)
            // Entry 0 is created when the list is empty, so the writes below cannot go out of
            // range.
            if (DancingPhotosActivity.uploadDataOf(activity).isEmpty()) {
                DancingPhotosActivity.uploadDataOf(activity).add(UploadData())
            }
            DancingPhotosActivity.uploadDataOf(activity)[0].status = "1"
            DancingPhotosActivity.uploadDataOf(activity)[0].picUrl = url
            DancingPhotosActivity.uploadDataOf(activity)[0].picPath = url
            DancingPhotosActivity.adapterOf(activity).setNewData(DancingPhotosActivity.uploadDataOf(activity))
            activity.showPrompt("换装成功")
        } else {
            activity.showPrompt(response?.msg ?: "换装失败")
        }
        // This is reached after the success and error-code branches only, because the blank-URL
        // case has already hidden progress and returned.
        activity.hideProgress()
    }
}
