/*
 * Supplies a new ImageToVideoUploadPicAdapter on every invocation, for use as a no-argument
 * factory function.
 */
package com.ixleno.original.creativeVideo.ui.activity

import com.ixleno.original.creativeVideo.adapter.ImageToVideoUploadPicAdapter

internal object ImageToVideoUploadPicAdapterFactory : () -> ImageToVideoUploadPicAdapter {
    override fun invoke(): ImageToVideoUploadPicAdapter = ImageToVideoUploadPicAdapter()
}
