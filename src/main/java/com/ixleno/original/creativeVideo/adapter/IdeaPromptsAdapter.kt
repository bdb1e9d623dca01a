/*
 * Shows each idea prompt's name as text and marks at most one row as selected, where -1 means
 * none. A new selection rebinds only the old and new rows: moving from 2 to 5 refreshes rows 2 and
 * 5.
 */
package com.ixleno.original.creativeVideo.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R
import com.ixleno.original.network.bean.IdeaPromptsItem

class IdeaPromptsAdapter : BaseQuickAdapter<IdeaPromptsItem, BaseViewHolder>(R.layout.item_creatve_video_text_example) {

    private var selectedPosition = -1
    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        val old = selectedPosition
        selectedPosition = position
        if (old != -1) {
            notifyItemChanged(old) // 刷新旧项
        }
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition) // 刷新新项
        }
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    override fun convert(holder: BaseViewHolder, item: IdeaPromptsItem) {
        holder.getView<TextView>(R.id.gradientView).text = item.name ?: ""
        // Recomputed on every bind, so a recycled holder drops a stale selected state.
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
    }
}
