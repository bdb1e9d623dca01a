/*
 * Renders UploadData slots in the same layout and with the same status rule as the upload picture
 * adapter: "0" shows the add button, and any other value shows the preview with its delete button.
 * Delete taps arrive as child clicks. selectedPosition rebinds only the old and new rows and does
 * not affect convert. The image is loaded in circular form.
 */
package com.ixleno.original.creativeVideo.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R
import com.ixleno.original.network.bean.UploadData
import com.ixleno.original.utils.GlideUtils

class ImageToVideoUploadPreviewAdapter :
    BaseQuickAdapter<UploadData, BaseViewHolder>(R.layout.item_image_to_video_upload_pic) {
    init {
        addChildClickViewIds(R.id.btnSingleDeletePic)
    }

    var selectedPosition = -1
        private set

    fun setSelectedPosition(position: Int) {
        // Reselecting the current row does nothing; -1 means none is selected, so the first
        // selection rebinds one row only.
        if (position == selectedPosition) return
        val old = selectedPosition
        selectedPosition = position
        if (old != -1) notifyItemChanged(old)
        notifyItemChanged(selectedPosition)
    }

    override fun convert(holder: BaseViewHolder, item: UploadData) {
        if (item.status == "0") {
            holder.setVisible(R.id.btnSingleAdd, true)
            holder.setGone(R.id.groupPreview, true)
        } else {
            holder.setVisible(R.id.btnSingleAdd, false)
            holder.setGone(R.id.groupPreview, false)
        }
        // circle = true is the only binding difference from the upload picture adapter.
        GlideUtils.loadImage(context, item.picPath, holder.getView(R.id.ivSinglePic), circle = true)
    }
}
