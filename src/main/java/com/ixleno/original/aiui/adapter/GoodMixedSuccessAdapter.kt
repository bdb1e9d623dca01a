/*
 * Shows each string in tvText and registers tvCopy as a child click view, so taps on it reach the
 * adapter's child click listener.
 */
package com.ixleno.original.aiui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R

class GoodMixedSuccessAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_good_mixed_success) {
    init {
        addChildClickViewIds(R.id.tvCopy)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvText, item)
    }
}
