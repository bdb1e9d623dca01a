/*
 * Runs when a prompt value is submitted. It stores the value on the activity and stops with a
 * prompt if no style is chosen. Otherwise it shows progress and posts the image and style to the
 * tools API, and ChangeStyleCallback handles the reply.
 */
package com.ixleno.original.creativeVideo.ui.activity

import com.ixleno.original.network.ApiRequest

internal class StylePromptHandler(
    private val activity: DancingPhotosActivity,
    private val imageUrl: String
) : (String) -> Unit {
    override fun invoke(value: String) {
        val prompt = value
        // The value is stored before the style check, so it is kept even when no request is sent.
        DancingPhotosActivity.rememberPrompt(activity, prompt)
        if (DancingPhotosActivity.styleOf(activity).isBlank()) {
            activity.showPrompt("请选择换装风格")
            return
        }
        val hashMap = HashMap<String, Any>()
        hashMap.put("imageurl", DancingPhotosActivity.imageParam(activity, imageUrl))
        hashMap.put("prompt", DancingPhotosActivity.styleOf(activity))
        activity.showProgress("换装中")
        ApiRequest.requestWithToolsPrefix(activity,
            "/document/api",
            "17406",
            hashMap,
            ChangeStyleCallback(activity)
        )
    }
}
