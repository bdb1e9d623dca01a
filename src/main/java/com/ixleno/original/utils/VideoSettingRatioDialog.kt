package com.ixleno.original.utils

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import java.lang.ref.WeakReference
import com.kongzue.dialogx.dialogs.CustomDialog
import com.ixleno.original.R
import com.ixleno.original.aiui.adapter.rv.VideoRatioAdapter2

/**
 * The video ratio picker (9:16, 16:9, …) the making screens open: a preview in the chosen ratio
 * over the list of ratios; Save writes the choice to CommonSetting (SettingBgDialogBinder).
 */
object VideoSettingRatioDialog {
    private var ratioAdapter: WeakReference<VideoRatioAdapter2>? = null
    private var preViewPic: WeakReference<ImageView>? = null

    fun showSettingBgDialog() {
        CustomDialog.show(SettingBgDialogBinder(R.layout.dialog_video_ratio_setting))
    }

    fun setRatioAdapter(adapter: VideoRatioAdapter2) {
        ratioAdapter = WeakReference(adapter)
    }

    fun setPreViewPicBg(imageView: ImageView) {
        preViewPic = WeakReference(imageView)
    }

    /** Gives the preview the ratio "w:h", its width kept. */
    fun setViewRatio(ratio: String?, imageView: ImageView) {
        val params = imageView.layoutParams
        if (params is ConstraintLayout.LayoutParams) {
            params.dimensionRatio = ratio
            imageView.layoutParams = params
            return
        }
        val parts = ratio.orEmpty().split(":").mapNotNull { it.trim().toFloatOrNull() }
        if (parts.size == 2 && parts[0] > 0 && params != null && params.width > 0) {
            params.height = (params.width * parts[1] / parts[0]).toInt()
            imageView.layoutParams = params
        }
    }

    /** Shows the selected ratio in the preview. */
    fun preview() {
        val adapter = ratioAdapter?.get() ?: return
        val imageView = preViewPic?.get() ?: return
        val item = adapter.data.getOrNull(adapter.selectedPosition) ?: return
        setViewRatio(item.title, imageView)
        imageView.setImageResource(item.imgId)
    }
}
