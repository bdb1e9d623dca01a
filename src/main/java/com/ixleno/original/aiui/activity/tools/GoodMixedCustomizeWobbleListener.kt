package com.ixleno.original.aiui.activity.tools

import androidx.recyclerview.widget.RecyclerView
import app.animation.WobbleAdapter

/**
 * Both callbacks do nothing, so selecting or clearing a row adds no per-item behaviour.
 */
class GoodMixedCustomizeWobbleListener  : WobbleAdapter.WobbleListener {
    override fun onItemSelected(holder: RecyclerView.ViewHolder, layoutPosition: Int) {
    }

    override fun onItemClear(holder: RecyclerView.ViewHolder, layoutPosition: Int) {
    }
}
