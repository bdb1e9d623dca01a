/*
 * Supplies a new TabTitleAdapter each time it is invoked as a factory function.
 */
package com.ixleno.original.creativeVideo.ui.activity

import com.ixleno.original.creativeVideo.adapter.TabTitleAdapter

internal object TabTitleAdapterFactory : () -> TabTitleAdapter {
    override fun invoke(): TabTitleAdapter = TabTitleAdapter()
}
