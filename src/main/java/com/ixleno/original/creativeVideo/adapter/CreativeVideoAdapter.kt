/*
 * Binds each CreatveVideoItem to a card that shows flag tags, a labelled and coloured type badge,
 * and a cover bitmap loaded with Glide. The card's aspect ratio comes from videoresolution when
 * both sides parse to nonzero numbers, and from the loaded bitmap otherwise; after that, a
 * deferred layout request climbs up from the item view. Each ImageView keeps its Glide target in a
 * view tag, so a rebound holder cancels its earlier load before starting a new one. Recycling a
 * holder releases the ExoPlayerManager player registered under that holder's adapter position.
 */
package com.ixleno.original.creativeVideo.adapter

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mingyang.common.widget.GradientView
import com.ixleno.original.R
import com.ixleno.original.network.bean.CreatveVideoItem
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

class CreativeVideoAdapter : BaseQuickAdapter<CreatveVideoItem, BaseViewHolder>(R.layout.item_creatve_video_main) {

    init {
        // Taps on cardView go to the adapter's child-click listener, not to the item-click
        // listener.
        addChildClickViewIds(R.id.cardView)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        // The player is looked up by the holder's adapter position, and this happens before the
        // superclass handles the recycle.
        ExoPlayerManager.releasePlayer(holder.adapterPosition)
        super.onViewRecycled(holder)
    }

    override fun convert(holder: BaseViewHolder, item: CreatveVideoItem) {
        // setVisible makes ivVideoTag invisible while it still keeps its space, whereas the new
        // and hot tags collapse fully with setGone.
        holder.setVisible(R.id.ivVideoTag, item.belongtype == "1")
        holder.setGone(R.id.ivNewTag, item.isnew != "1")
        holder.setGone(R.id.ivHotTag, item.ishot != "1")
        holder.setText(R.id.tvTitle, item.name ?: "")

        val gvView = holder.getView<GradientView>(R.id.gvView)
        // A null belongtype becomes "" and falls into else, as does "4" or any other value; "3",
        // "5" and else all use the same colour.
        when (item.belongtype ?: "") {
            "1" -> {
                gvView.setText("图生视频")
                gvView.setBgColor(ContextCompat.getColor(context, R.color._ECECFF))
            }

            "2" -> {
                gvView.setText("照片跳舞")
                gvView.setBgColor(ContextCompat.getColor(context, R.color._FFEDE8))
            }

            "3" -> {
                gvView.setText("照片唱歌")
                gvView.setBgColor(ContextCompat.getColor(context, R.color._E6F0FF))
            }

            "5" -> {
                gvView.setText("文字成片")
                gvView.setBgColor(ContextCompat.getColor(context, R.color._E6F0FF))
            }
            else -> {
                gvView.setText("未知")
                gvView.setBgColor(ContextCompat.getColor(context, R.color._E6F0FF))
            }
        }

        val ivPic = holder.getView<ImageView>(R.id.ivPic)
        ivPic.visibility = View.VISIBLE
        val cardView = holder.getView<CardView>(R.id.cardView)
        // The expected form is "WxH", for example "720x1280" gives w=720, h=1280. A missing or
        // non-numeric side gives 0, so the bitmap's own size is used.
        val videoResolution = item.videoresolution.orEmpty().split("x")
        // split always returns at least one element, so index 0 never throws, even for an empty
        // string; a string without "x" leaves h at 0.
        val w = videoResolution[0].toIntOrNull() ?: 0
        val h = videoResolution.getOrNull(1)?.toIntOrNull() ?: 0
        (ivPic.getTag(R.id.ivPic) as? CustomTarget<*>)?.let { Glide.with(context).clear(it) }
        val target = Glide.with(context).asBitmap()
            .load(item.coverurl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    var width = resource.width
                    var height = resource.height
                    // Both sides must be nonzero, so "720x" gives h=0 and a 1080x1920 bitmap sets
                    // the ratio to "1080:1920".
                    if (w != 0 && h != 0) {
                        width = w
                        height = h
                    }
                    val lp = cardView.layoutParams as ConstraintLayout.LayoutParams
                    lp.dimensionRatio = "$width:$height"
                    // Assigning the params back is what makes the view pick up the new
                    // dimensionRatio.
                    cardView.layoutParams = lp

                    ivPic.setImageBitmap(resource)
                    postLayoutRefresh(holder.itemView)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        // Read back under the same key at the next bind of this ImageView so the request can be
        // cleared.
        ivPic.setTag(R.id.ivPic, target)
    }

    // Requests a layout pass on the view and its ancestors, six levels in total
    private fun requestLayoutUpward(view: View) {
        var v: View? = view
        var depth = 0
        while (depth < 6 && v != null) {
            v.requestLayout()
            val parent = v.parent
            v = parent as? View
            depth++
        }
    }

    /**
     * Posting runs the upward requestLayout calls after the current Glide callback returns rather
     * than inside it.
     */
    private fun postLayoutRefresh(view: View) {
        view.post { requestLayoutUpward(view) }
    }
}
