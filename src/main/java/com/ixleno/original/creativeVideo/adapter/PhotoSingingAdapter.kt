/*
 * Shows photo-singing items with a cover, a name and a hot tag. A cover gets a border only when
 * the shared CutState agrees with the adapter's positions. selectedPosition is set without
 * notifying, so callers follow it with refresh. activePosition notifies its own old and new rows.
 */
package com.ixleno.original.creativeVideo.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R
import com.ixleno.original.creativeVideo.CutState
import com.ixleno.original.network.bean.PhotoSingingDataItem
import com.ixleno.original.utils.Utils
import com.ixleno.original.widget.CircleImageView

class PhotoSingingAdapter : BaseQuickAdapter<PhotoSingingDataItem, BaseViewHolder>(R.layout.item_photo_singing) {

    private var selectedPosition: Int = 0
    fun refresh() {
        this.notifyDataSetChanged()
    }
    fun getSelectedPosition(): Int {
        return selectedPosition
    }
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    //扣字的状态
    private var activePosition = -1
    /**
     * -1 means none and repeating the current value returns early; otherwise only the old and new
     * rows rebind.
     */
    fun setActivePosition(position: Int) {
        if (position == activePosition) return
        val old = activePosition
        activePosition = position
        if (old != -1) {
            notifyItemChanged(old) // 刷新旧项
        }
        if (activePosition != -1) {
            notifyItemChanged(activePosition) // 刷新新项
        }
    }
    fun getActivePosition(): Int = activePosition

    override fun convert(holder: BaseViewHolder, item: PhotoSingingDataItem) {
        // The tag is shown only when ishot is exactly "1".
        holder.setGone(R.id.ivHotTag, item.ishot != "1")
        holder.setText(R.id.tvDes, item.name ?: "")
        val picture = holder.getView<CircleImageView>(R.id.ivPic)
        Glide.with(context).asBitmap().load(item.coverurl).into(picture)

        val selectAdapterPosition = holder.getLayoutPosition() //扣字的适配器位置
        val adapterPosition = getSelectedPosition() //歌曲的适配器位置
        // Every row compares the same selectedPosition, so either no row is bordered or only the
        // row at CutState.getEnd(). For example, selected 4 with progress 4 and end 2 borders row
        // 2, while selected 3 borders no row.
        if (adapterPosition == CutState.getProgress() && selectAdapterPosition == CutState.getEnd())
            picture.setBorderWidth(Utils.dip2px(3f))
        else
            picture.setBorderWidth(Utils.dip2px(0f))
    }
}
