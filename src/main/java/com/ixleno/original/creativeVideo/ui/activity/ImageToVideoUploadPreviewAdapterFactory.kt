/*
 * Function object that returns a new ImageToVideoUploadPreviewAdapter on each call, so every
 * caller gets its own adapter.
 */
package com.ixleno.original.creativeVideo.ui.activity

import com.ixleno.original.creativeVideo.adapter.ImageToVideoUploadPreviewAdapter

object ImageToVideoUploadPreviewAdapterFactory : () -> ImageToVideoUploadPreviewAdapter {
    override fun invoke(): ImageToVideoUploadPreviewAdapter = ImageToVideoUploadPreviewAdapter()
}
