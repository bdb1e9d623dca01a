/*
 * Shows PhotoSingingDataItem entries as circular covers with names, and reports taps on the
 * picture or the name as child clicks. It keeps two independent positions: clickedPosition, which
 * is updated through targeted notifyItemChanged calls, and selectedPosition, which changes only
 * the state and depends on refresh() to rebind. The border drawn in convert depends on
 * selectedPosition and CutState, never on clickedPosition.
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

class DancingPhotoAdapter :
    BaseQuickAdapter<PhotoSingingDataItem, BaseViewHolder>(R.layout.item_dancing_photo) {

    init {
        addChildClickViewIds(R.id.ivPic, R.id.tvDes)
    }

    var selectedPosition = 0
        private set

    var clickedPosition = -1
        private set

    fun refresh() {
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        // Nothing is notified here, so refresh() must follow for any border to change.
        selectedPosition = position
    }

    fun setClickedPosition(position: Int) {
        // A repeat click is ignored; -1 means no row was clicked, so the first click rebinds only
        // the new row.
        if (position == clickedPosition) return
        val old = clickedPosition
        clickedPosition = position
        if (old != -1) notifyItemChanged(old)
        notifyItemChanged(clickedPosition)
    }

    override fun convert(holder: BaseViewHolder, item: PhotoSingingDataItem) {
        holder.setGone(R.id.ivHotTag, item.ishot != "1")
        holder.setText(R.id.tvDes, item.name ?: "")
        val view = holder.getView<CircleImageView>(R.id.ivPic)
        Glide.with(context).asBitmap().load(item.coverurl).into(view)

        val position = holder.layoutPosition
        // For example, if selectedPosition equals CutState.progress and both CutState.end and this
        // row's layout position are 2, this row gets a 3dp border; every other row is reset to 0.
        if (selectedPosition == CutState.progress && position == CutState.end) {
            view.borderWidth = Utils.dip2px(3f)
        } else {
            view.borderWidth = Utils.dip2px(0f)
        }
    }
}
