/*
 * Function object that constructs a new CreativeVideoAdapter every time it is invoked.
 */
package com.ixleno.original.creativeVideo.ui.fragment

import com.ixleno.original.creativeVideo.adapter.CreativeVideoAdapter

object VideoItemAdapterFactory : () -> CreativeVideoAdapter {
    override fun invoke(): CreativeVideoAdapter = CreativeVideoAdapter()
}
