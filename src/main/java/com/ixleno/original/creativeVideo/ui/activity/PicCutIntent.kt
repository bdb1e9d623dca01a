/*
 * Builds, but does not start, an Intent for PicCutActivity that carries the source and destination
 * URIs and a single-mode flag; the destination defaults to the configured crop path.
 */
package com.ixleno.original.creativeVideo.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.ixleno.original.utils.CommonConfig

import java.io.File

fun Context.createPicCutIntent(
    source: Uri,
    destination: Uri = Uri.fromFile(File(CommonConfig.getCropPath())),
    single: Boolean = false,
    ratio: Float = 1.0f
): Intent {
    val intent = Intent(this, PicCutActivity::class.java)
    intent.putExtra("com.yalantis.ucrop.InputUri", source)
    intent.putExtra("com.yalantis.ucrop.OutputUri", destination)
    intent.putExtra("isSingle", single)
    // The ratio is sent only in single mode, so otherwise the activity receives no ratio extra.
    if (single) {
        intent.putExtra("ratio", ratio)
    }
    return intent
}
