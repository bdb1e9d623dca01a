/*
 * Tap handler for a TimeAdapter list. A tap on another row just stores its position as the
 * adapter's selectedPosition, with no preview or saving, and a tap on the current row returns
 * early.
 */
package com.ixleno.original.utils

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixleno.original.aiui.adapter.TimeAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class VideoTimeItemClickListener(private val videoTimeAdapterV3: TimeAdapter):OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (videoTimeAdapterV3.selectedPosition == position) {
            return
        }
        videoTimeAdapterV3.selectedPosition = position
    }
}
