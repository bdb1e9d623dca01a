/*
 * Shows AIDrawType names as tags, with at most one tag marked selected.
 */
package com.ixleno.original.aiui.adapter.aiDraw

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R
import com.ixleno.original.network.bean.AIDrawType

class AIDrawTagAdapter : BaseQuickAdapter<AIDrawType, BaseViewHolder>(R.layout.item_tags) {
    var selectedPosition = -1
        set(value) {
            if (value == field) return
            val oldSelected = field
            field = value
            if (oldSelected != -1) {
                notifyItemChanged(oldSelected)
            }
            notifyItemChanged(selectedPosition)
        }

    override fun convert(holder: BaseViewHolder, data: AIDrawType) {
        val tvTagName = holder.getView<TextView>(R.id.tvTagName)
        //加载名称
        holder.setText(R.id.tvTagName, data.name)
        //设置选中状态
        tvTagName.isSelected = selectedPosition == getItemPosition(data)
    }
}
