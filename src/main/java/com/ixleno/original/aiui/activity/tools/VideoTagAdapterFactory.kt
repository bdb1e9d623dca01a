/*
 * Supplies a new VideoTagAdapter each time it is invoked as a factory function.
 */
package com.ixleno.original.aiui.activity.tools

import com.ixleno.original.aiui.adapter.VideoTagAdapter

internal object VideoTagAdapterFactory : () -> VideoTagAdapter {
    override fun invoke(): VideoTagAdapter = VideoTagAdapter()
}
