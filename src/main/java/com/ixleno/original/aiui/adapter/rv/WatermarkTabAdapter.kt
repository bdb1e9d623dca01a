/*
 * Binds each TypeHz to a tab row whose name label is highlighted while the item's checked flag is
 * set.
 */
package com.ixleno.original.aiui.adapter.rv

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R
import com.ixleno.original.network.bean.TypeHz

class WatermarkTabAdapter : BaseQuickAdapter<TypeHz, BaseViewHolder>(R.layout.layout_item_add_watermark_tab) {
   override fun convert(holder: BaseViewHolder, item: TypeHz) {
      val tvName = holder.getView<TextView>(R.id.tv_name)
      tvName.text = item.name

      // Each branch sets both the text color and the background, so a recycled view never keeps
      // the previous tab's highlight.
      if (item.checked) {
         tvName.setTextColor(ContextCompat.getColor(context, R.color.white))
         tvName.setBackgroundResource(R.drawable.bg_selected_tab_add_watermark)
      } else {
         tvName.setTextColor(ContextCompat.getColor(context, R.color.title_color))
         // Clears the highlight drawable left over from a checked bind.
         tvName.background = null
      }
   }
}
