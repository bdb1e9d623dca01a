/*
 * Handles taps on a ratio list: a tap on another row stores its position as the adapter's
 * selectedPosition, then VideoSettingRatioDialog.preview() redraws the preview.
 */
package com.ixleno.original.utils

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixleno.original.aiui.adapter.rv.VideoRatioAdapter2
import com.chad.library.adapter.base.listener.OnItemClickListener

class BgRatioItemClickListener(private val videoRatioAdapter2: VideoRatioAdapter2):OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A tap on the current row returns early, skipping the preview.
        if (videoRatioAdapter2.selectedPosition == position) {
            return
        }
        videoRatioAdapter2.selectedPosition = position
        VideoSettingRatioDialog.preview()
    }
}
