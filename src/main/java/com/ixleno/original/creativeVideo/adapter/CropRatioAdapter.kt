/*
 * Shows the crop ratio choices as a list, each row with an icon and a title, and marks one chosen
 * row by giving its round background a 2dp border. setSelectedPosition stores the choice and asks
 * for a rebind of only the old and the new row, so convert redraws just those two borders.
 */
package com.ixleno.original.creativeVideo.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R
import com.ixleno.original.network.bean.TextBean
import com.ixleno.original.utils.Utils
import com.ixleno.original.widget.CircleImageView

class CropRatioAdapter : BaseQuickAdapter<TextBean, BaseViewHolder>(R.layout.item_crop_ratio) {
    /**
     * A value of -1 means nothing is chosen, and convert then gives every row a zero border.
     */
    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        // Choosing the same row again returns early, so no row is rebound.
        if (position == selectedPosition) return
        val previous = selectedPosition
        selectedPosition = position
        if (previous != -1) {
            notifyItemChanged(previous)
        }
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition)
        }
    }

    override fun convert(holder: BaseViewHolder, item: TextBean) {
        val layoutPosition = holder.layoutPosition
        val bgImageView: CircleImageView = holder.getView(R.id.ivBg)
        // Compared with the holder's current layout position, so the border follows the row that
        // is showing now.
        val borderWidth = if (selectedPosition == layoutPosition) {
            Utils.dip2px(2f)
        } else {
            0
        }
        bgImageView.setBorderWidth(borderWidth)
        holder.setImageResource(R.id.ivCropRatio, item.imgId)
        holder.setText(R.id.tvName, item.title)
    }

    fun getSelectedPosition(): Int = selectedPosition
}
