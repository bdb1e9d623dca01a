/*
 * Supplies a new CreativeVideoAdapter on every invocation, for use as a no-argument factory
 * function.
 */
package com.ixleno.original.aiui.fragment

import com.ixleno.original.creativeVideo.adapter.CreativeVideoAdapter

internal object CreativeVideoAdapterFactory : () -> CreativeVideoAdapter {
    override fun invoke(): CreativeVideoAdapter = CreativeVideoAdapter()
}
