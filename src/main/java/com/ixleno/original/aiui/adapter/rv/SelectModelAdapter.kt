/*
 * Binds each DanceModel to a row with two texts, a selection mark and an image that Glide loads
 * from labeimage. The selection state is read from the item on every bind.
 */
package com.ixleno.original.aiui.adapter.rv

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R
import com.ixleno.original.network.bean.DanceModel

class SelectModelAdapter : BaseQuickAdapter<DanceModel, BaseViewHolder>(R.layout.layout_item_select_model) {

    override fun convert(holder: BaseViewHolder, danceModel: DanceModel) {
        holder.setText(R.id.tvtext, danceModel.text)
        holder.setText(R.id.tvtext1, danceModel.text1)

        // Both branches set the mark, so a recycled row never keeps the state of its previous
        // item.
        if (danceModel.isSelect){
            holder.setImageResource(R.id.ivselect,R.mipmap.icon_res_selected)
        }else{
            holder.setImageResource(R.id.ivselect,R.mipmap.icon_res_unselected)
        }
        val imageView = holder.getView<ImageView>(R.id.ivicon)
        Glide.with(context)
            .load(danceModel.labeimage)
            .placeholder(R.mipmap.default_image2)
            .error(R.mipmap.default_image2)
            .into(imageView)

    }
}
