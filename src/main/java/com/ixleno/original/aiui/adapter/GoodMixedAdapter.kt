/*
 * Binds each GoodMixeds item to an item_good_mixed row by loading its cover image into ivPic and
 * showing its name in tvDes.
 */
package com.ixleno.original.aiui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R
import com.ixleno.original.network.bean.GoodMixeds

class GoodMixedAdapter : BaseQuickAdapter<GoodMixeds, BaseViewHolder>(R.layout.item_good_mixed) {
    override fun convert(holder: BaseViewHolder, item: GoodMixeds) {
        // Glide is scoped to the ImageView itself, and a failed load shows the error mipmap
        // instead.
        Glide.with(holder.getView<ImageView>(R.id.ivPic))
            .load(item.coverurl)
            .error(R.mipmap.icon_good_mixed_pic_error)
            .into(holder.getView(R.id.ivPic))
        // A null name becomes empty text, so a recycled row never keeps the previous item's label.
        holder.setText(R.id.tvDes, item.name ?: "")
    }
}
