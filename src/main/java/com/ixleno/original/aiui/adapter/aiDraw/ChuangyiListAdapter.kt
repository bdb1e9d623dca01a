/*
 * Fills each creative-list row with the item's name and image. GlideUtils loads the image and
 * reports its pixel size, and that size sets the image view's ConstraintLayout aspect ratio so the
 * picture keeps its own shape.
 */
package com.ixleno.original.aiui.adapter.aiDraw

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R
import com.ixleno.original.network.bean.WanCyBean
import com.ixleno.original.utils.GlideUtils

class ChuangyiListAdapter : BaseQuickAdapter<WanCyBean.ItemChuangyiList, BaseViewHolder>(R.layout.item_ai_draw_list_new) {

    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: WanCyBean.ItemChuangyiList) {
        holder.setText(R.id.tvName, item.name)

        val imageView = holder.getView<ImageView>(R.id.ivImg)


        // A null resulturl is passed to the loader as an empty string.
        GlideUtils.loadImageWithSize(imageView, item.resulturl ?: "") { width, height ->

            val params = imageView.layoutParams as ConstraintLayout.LayoutParams
            // An 800×400 image gives "800:400", which keeps width at twice height.
            params.dimensionRatio = "$width:$height"
            imageView.layoutParams = params


        }
    }
}
