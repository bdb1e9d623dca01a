/*
 * Tap handler for a RatioAdapter2 list. A tap on another row just stores its position as the
 * adapter's selectedPosition, with no preview or saving, and a tap on the current row returns
 * early.
 */
package com.ixleno.original.utils

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixleno.original.aiui.adapter.RatioAdapter2
import com.chad.library.adapter.base.listener.OnItemClickListener

class VideoRatioItemClickListener(private val videoRatioAdapterV3: RatioAdapter2):OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (videoRatioAdapterV3.selectedPosition == position) {
            return
        }
        videoRatioAdapterV3.selectedPosition = position
    }
}
