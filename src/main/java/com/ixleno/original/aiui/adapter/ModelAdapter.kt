/*
 * Shows TextBean items as rows with an image, a title and a description, and marks the row at
 * selectedPosition as selected on clItem.
 */
package com.ixleno.original.aiui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R
import com.ixleno.original.network.bean.TextBean

class ModelAdapter : BaseQuickAdapter<TextBean, BaseViewHolder>(R.layout.item_model) {

    /**
     * Starts at 0, so the first row is selected by default; convert reads it only while binding,
     * so rows change only after a notify.
     */
    var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, item: TextBean) {
        holder.getView<View>(R.id.clItem).isSelected = selectedPosition == holder.layoutPosition
        holder.getView<ImageView>(R.id.ivPic).setImageResource(item.imgId)
        holder.setText(R.id.tvName, item.title)
        holder.setText(R.id.tvDes, item.text)
    }
}
