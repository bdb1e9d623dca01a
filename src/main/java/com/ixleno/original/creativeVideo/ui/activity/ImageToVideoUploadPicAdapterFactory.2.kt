package com.ixleno.original.creativeVideo.ui.activity

import com.ixleno.original.creativeVideo.adapter.ImageToVideoUploadPicAdapter

/**
 * Each call returns a new upload adapter; no instance is shared.
 */
object ImageToVideoUploadPicAdapterFactory : () -> ImageToVideoUploadPicAdapter {
    override fun invoke(): ImageToVideoUploadPicAdapter = ImageToVideoUploadPicAdapter()
}
