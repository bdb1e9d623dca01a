/*
 * Handles an API call that returns an image address. Success dismisses the optional loading dialog
 * and loads the string into the ImageView with Glide. An error shows the message, or a default
 * text, as a toast and dismisses the dialog.
 */
package com.ixleno.original.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.ixleno.original.aiui.dialog.LoadingDialog3
import app.callback.ApiCallback

class PreviewCallback(private val showLoading: LoadingDialog3?, private val ivPreViewPic: ImageView) : ApiCallback<String> {
    override fun onSuccess(data: String?) {
        showLoading?.dismiss()
        Glide.with(ivPreViewPic.context).load(data.orEmpty()).into(ivPreViewPic)
    }
    override fun onError(msg: String?) {
        super.onError(msg)
        ToastUtils.show(msg ?: "未知错误~");showLoading?.dismiss()
    }
}
