/*
 * Lists CreatveVideoItem covers with their names and highlights a single selected row.
 * setSelectedPosition rebinds only the previously selected row and the newly selected one. convert
 * then gives the selected row a 3dp border on ivPic, with matching left, right and bottom margins
 * on the name.
 */
package com.ixleno.original.creativeVideo.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R
import com.ixleno.original.network.bean.CreatveVideoItem
import com.ixleno.original.utils.Utils
import com.ixleno.original.widget.CircleImageView

class ImageToVideoPicAdapter :
    BaseQuickAdapter<CreatveVideoItem, BaseViewHolder>(R.layout.item_image_to_video_pic){
    /**
     * -1 means that no row is selected.
     */
    var selectedPosition = -1
        private set

    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        val old = selectedPosition
        selectedPosition = position
        if (old != -1) notifyItemChanged(old)
        notifyItemChanged(selectedPosition)
    }

    override fun convert(holder: BaseViewHolder, item: CreatveVideoItem) {
        // ivDoubleTag is hidden when switchtype is "1" and shown for any other value, including
        // null.
        holder.setGone(R.id.ivDoubleTag, item.switchtype == "1")
        holder.setText(R.id.tvName,item.name ?: "")
        val ivPic = holder.getView<CircleImageView>(R.id.ivPic)
        Glide.with(context).asBitmap().load(item.coverurl).into(ivPic)
        val tvName = holder.getView<View>(R.id.tvName)
        val lp = tvName.layoutParams as ConstraintLayout.LayoutParams
        // One value drives both the border and the margins, and non-selected rows are set back to
        // 0 because a reused view keeps its earlier params.
        val margin = if (holder.layoutPosition == selectedPosition) Utils.dip2px(3f) else 0
        ivPic.borderWidth = margin
        lp.setMargins(margin, 0, margin, margin)
        tvName.layoutParams = lp
    }
}
