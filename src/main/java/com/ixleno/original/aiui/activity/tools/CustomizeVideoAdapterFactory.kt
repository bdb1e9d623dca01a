/*
 * Supplies a new CustomizeVideoAdapter on every invocation, for use as a no-argument factory
 * function.
 */
package com.ixleno.original.aiui.activity.tools

import com.ixleno.original.video.CustomizeVideoAdapter

internal object CustomizeVideoAdapterFactory : () -> CustomizeVideoAdapter {
    override fun invoke(): CustomizeVideoAdapter = CustomizeVideoAdapter()
}
