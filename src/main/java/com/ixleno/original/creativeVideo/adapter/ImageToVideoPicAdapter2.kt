/*
 * Lists image-to-video items with a cover, a name and a double tag, and highlights one selected
 * row with a border. Selection starts at -1. Each change rebinds just the previous and new rows,
 * and convert recomputes the border and the name label's margins there.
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

class ImageToVideoPicAdapter2 : BaseQuickAdapter<CreatveVideoItem, BaseViewHolder>(R.layout.item_image_to_video_pic_more) {

    private var selectedPosition = -1
    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        val old = selectedPosition
        selectedPosition = position
        if (old != -1) {
            notifyItemChanged(old) // 刷新旧项
        }
        notifyItemChanged(selectedPosition) // 刷新新项
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    override fun convert(holder: BaseViewHolder, item: CreatveVideoItem) {
        // The double tag is hidden when switchtype is "1" and shown for any other value, including
        // null.
        holder.setGone(R.id.ivDoubleTag, item.switchtype == "1")
        holder.setText(R.id.tvName, item.name ?: "")
        val coverPicture = holder.getView<CircleImageView>(R.id.ivPic)
        Glide.with(context).asBitmap().load(item.coverurl).into(coverPicture)
        val nameText = holder.getView<View>(R.id.tvName)
        val params = nameText.layoutParams as ConstraintLayout.LayoutParams
        // The selected item gets a border; the name label is inset by the same width
        val borderWidth = if (holder.layoutPosition == selectedPosition) Utils.dip2px(3f) else 0
        coverPicture.setBorderWidth(borderWidth)
        // The top margin stays 0. Unselected rows set the other margins back to 0, so a recycled
        // holder loses the inset.
        params.setMargins(borderWidth, 0, borderWidth, borderWidth) // left, top, right, bottom
        nameText.layoutParams = params

    }
}
