/*
 * Shows each string in tvText, and in tvTag a label of 台词 followed by its 1-based list position,
 * so the first item reads 台词1.
 */
package com.ixleno.original.aiui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R

class GoodMixedSampleAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_good_mixed_sample) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvTag, "台词${getItemPosition(item) + 1}")
        holder.setText(R.id.tvText, item)
    }
}
