/*
 * Fills each list row with an AI drawing item's name and image. GlideUtils loads the image and
 * reports its pixel size, which becomes the image view's ConstraintLayout aspect ratio so the row
 * takes the picture's shape. Once the ratio is set, a posted layout request climbs from the row
 * through its parent views so the list measures the row again.
 */
package com.ixleno.original.aiui.adapter.aiDraw

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R
import com.ixleno.original.network.bean.AIDrawDataItem
import com.ixleno.original.utils.GlideUtils

class AiDrawListAdapter : BaseQuickAdapter<AIDrawDataItem, BaseViewHolder>(R.layout.item_ai_draw_list_new) {

    var selectedPosition = -1


    override fun convert(holder: BaseViewHolder, item: AIDrawDataItem) {
        holder.setText(R.id.tvName, item.name)

        val imageView = holder.getView<ImageView>(R.id.ivImg)

        GlideUtils.loadImageWithSize(imageView, item.resulturl ?: "") { width, height ->
            val params = imageView.layoutParams as ConstraintLayout.LayoutParams
            // A 600×900 image gives "600:900", so the view's width and height keep a 2:3 ratio.
            params.dimensionRatio = "$width:$height"
            imageView.layoutParams = params
            relayoutItemView(holder.itemView)
        }
    }

    private fun relayoutItemView(target: View) {
        // Posting runs the layout chain later on the view's message queue, not inside the
        // image-size callback.
        target.post {
            requestLayoutChain(target)
        }
    }

    companion object {
        // Requests layout on the view and its ancestors, six views at most
        private fun requestLayoutChain(target: View) {
            var view: View? = target
            var depth = 0
            // Counting from zero covers the target and up to five ancestors, and the loop stops
            // sooner when a parent is not a View.
            while (view != null && depth < 6) {
                view.requestLayout()
                view = view.parent as? View
                depth++
            }
        }
    }
}
