/*
 * Kotlin extensions on Context that open ImageToVideoActivity. The one-argument and no-argument
 * forms both delegate to startImageToVideoWithItem, which builds and launches the intent with the
 * child type id, defaulting to an empty string.
 */
package com.ixleno.original.creativeVideo.ui.activity

import android.content.Context
import android.content.Intent

import com.ixleno.original.network.bean.CreatveVideoItem

import kotlin.jvm.JvmOverloads

@JvmOverloads
fun Context.startImageToVideo(childTypeId: String) {
    startImageToVideoWithItem(childTypeId)
}

@JvmOverloads
fun Context.startImageToVideoWithItem(childTypeId: String = "", item: CreatveVideoItem? = null) {
    val intent = Intent(this, ImageToVideoActivity::class.java)
    intent.putExtra("childtypeid", childTypeId)
    // The item extra is added only when an item is given, so the activity finds it absent rather
    // than null.
    if (item != null) {
        intent.putExtra("extra_creative_video_item", item)
    }
    startActivity(intent)
}

@JvmOverloads
fun Context.startImageToVideoDefault() {
    startImageToVideoWithItem()
}
