/*
 * Supplies a new DetailIndicatorAdapter on every invocation, for use as a no-argument factory
 * function.
 */
package com.ixleno.original.aiui.activity.tools

import com.ixleno.original.aiui.adapter.DetailIndicatorAdapter

internal object DetailIndicatorAdapterFactory : () -> DetailIndicatorAdapter {
    override fun invoke(): DetailIndicatorAdapter = DetailIndicatorAdapter()
}
