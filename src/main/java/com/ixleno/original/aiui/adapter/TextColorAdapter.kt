/*
 * Shows each TextColorStyle icon. The row whose layout position equals selectedPosition gets the
 * selected background and a 2dp border on its CircleImageView, and every other row gets the plain
 * background and no border.
 */
package com.ixleno.original.aiui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R
import com.ixleno.original.network.bean.TextColorStyle
import com.ixleno.original.utils.Utils
import com.ixleno.original.widget.CircleImageView

class TextColorAdapter :
    BaseQuickAdapter<TextColorStyle, BaseViewHolder>(R.layout.item_text_style) {
    /**
     * Starts at 0, so the first style is shown as selected.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: TextColorStyle) {
        holder.setImageResource(R.id.ivIcon, item.icon)
        val ivIcon = holder.getView<CircleImageView>(R.id.ivIcon)
        if (selectedPosition == holder.layoutPosition) {
            holder.setBackgroundResource(R.id.viewBg, R.mipmap.icon_text_select_bg)
            ivIcon.setBorderWidth(Utils.dip2px(2f))
        } else {
            holder.setBackgroundResource(R.id.viewBg, R.mipmap.icon_text_bg)
            // Both branches set the border, so a recycled view never keeps the previous row's 2dp
            // border.
            ivIcon.setBorderWidth(Utils.dip2px(0f))
        }
    }
}
