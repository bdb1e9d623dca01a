/*
 * Finds the ivPic image inside the RecyclerView row at an adapter position and exposes that lookup
 * as an (Int) -> ImageView? function.
 */
package com.ixleno.original.creativeVideo.ui.fragment

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R

class PicViewResolver(private val view: RecyclerView) : (Int) -> ImageView? {
    override operator fun invoke(p1: Int): ImageView? {
        return getPicImage(p1)
    }

    fun getPicImage(position: Int): ImageView? {
        val holder = view.findViewHolderForAdapterPosition(position)
        // Yields null if no view holder is laid out at that position, if the holder is not a
        // BaseViewHolder, or if it has no ivPic view.
        return (holder as? BaseViewHolder)?.getViewOrNull(R.id.ivPic)
    }
}
