package com.ixleno.original.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Picture loading into image views through Glide. */
object GlideUtils {

    /** Loads url (a link or a local path) into imageView; placeholder 0 shows none; circle crops it round. */
    fun loadImage(context: Context, url: String?, imageView: ImageView, placeholder: Int = 0, circle: Boolean = false) {
        var request = Glide.with(context).load(url)
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder)
        }
        if (circle) {
            request = request.circleCrop()
        }
        request.into(imageView)
    }

    /** Loads url into imageView and then tells onSize the picture's width and height. */
    fun loadImageWithSize(imageView: ImageView, url: String, onSize: (Int, Int) -> Unit) {
        Glide.with(imageView).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                onSize(resource.intrinsicWidth, resource.intrinsicHeight)
                return false
            }
        }).into(imageView)
    }
}
