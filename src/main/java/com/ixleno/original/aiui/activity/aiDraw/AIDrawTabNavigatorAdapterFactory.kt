/*
 * Supplies a new AIDrawTabNavigatorAdapter on every invocation, for use as a no-argument factory
 * function.
 */
package com.ixleno.original.aiui.activity.aiDraw

import com.ixleno.original.aiui.adapter.aiDraw.AIDrawTabNavigatorAdapter

internal object AIDrawTabNavigatorAdapterFactory : () -> AIDrawTabNavigatorAdapter {
    override fun invoke(): AIDrawTabNavigatorAdapter = AIDrawTabNavigatorAdapter()
}
