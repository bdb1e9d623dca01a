package com.ixleno.original.aiui.activity.tools

import androidx.recyclerview.widget.RecyclerView
import app.animation.WobbleAdapter

/**
 * Both callbacks do nothing, so attaching or binding a row adds no per-item behaviour.
 */
class GoodMixedCustomizeWobbleListener  : WobbleAdapter.WobbleListener {
    override fun onViewAttached(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
