/*
 * Supplies a new AIDrawTagAdapter each time it is invoked as a factory function.
 */
package com.ixleno.original.aiui.activity.aiDraw

import com.ixleno.original.aiui.adapter.aiDraw.AIDrawTagAdapter

internal object AIDrawTagAdapterFactory : () -> AIDrawTagAdapter {
    override fun invoke(): AIDrawTagAdapter = AIDrawTagAdapter()
}
