/*
 * Binds each dancing-photo item to a row showing only its cover image. It draws a border on the
 * one row whose layout position equals CutState.getEndFor of the stored selected position. Callers
 * set that position and then call refresh, because the setter alone does not rebind any row.
 */
package com.ixleno.original.creativeVideo.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R
import com.ixleno.original.creativeVideo.CutState
import com.ixleno.original.network.bean.HzDetailItem
import com.ixleno.original.utils.Utils
import com.ixleno.original.widget.CircleImageView

class DancingPhotoAdapter2 : BaseQuickAdapter<HzDetailItem, BaseViewHolder>(R.layout.item_dancing_photo) {

    private var selectedPosition = 0
    /**
     * Only stores the value, so the border stays where it was until refresh rebinds every row.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun refresh() {
        this.notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: HzDetailItem) {
        holder.setGone(R.id.tvDes, true)
        holder.setGone(R.id.ivHotTag, true)
        val coverPicture = holder.getView<CircleImageView>(R.id.ivPic)
        Glide.with(context).asBitmap().load(item.coverurl).into(coverPicture)
        // Rows that do not match get a zero-width border, which clears a border left on a recycled
        // holder.
        val borderWidth = Utils.dip2px(if (holder.layoutPosition == CutState.getEndFor(selectedPosition)) 3f else 0f)
        coverPicture.setBorderWidth(borderWidth)
    }
}
