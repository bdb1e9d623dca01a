package com.ixleno.original.creativeVideo.ui.activity

import com.ixleno.original.creativeVideo.adapter.TabTitleAdapter

/**
 * Each call returns a new TabTitleAdapter; no instance is cached.
 */
object TabTitleAdapterFactory : () -> TabTitleAdapter {
    override fun invoke(): TabTitleAdapter = TabTitleAdapter()
}
