/*
 * Opens ImageToVideoPreviewActivity from any Context with a plain Intent that carries no extras.
 */
package com.ixleno.original.creativeVideo.ui.activity

import android.content.Context
import android.content.Intent

fun Context.startImageToVideoPreview() {
    startActivity(
        Intent(
            this,
            ImageToVideoPreviewActivity::class.java
        ))
}
