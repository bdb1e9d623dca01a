/*
 * Binds StyleChildren entries as style thumbnails with names, and shows a more icon on the "更多风格"
 * entry. One row may get a border highlight. That highlight depends on selectedPosition and on
 * CutState.progress and CutState.end, read only while binding. After any of these change,
 * refreshData must be called to rebind every row.
 */
package com.ixleno.original.aiui.adapter.aiDraw

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R
import com.ixleno.original.creativeVideo.CutState
import com.ixleno.original.network.bean.StyleChildren
import com.ixleno.original.utils.GlideUtils
import com.ixleno.original.utils.Utils
import com.ixleno.original.widget.CircleImageView

class TemplateImgEditAdapter : BaseQuickAdapter<StyleChildren, BaseViewHolder>(R.layout.item_template_img_edit) {
    /**
     * Starts at 0; it only counts when compared with CutState.progress during binding.
     */
    var selectedPosition = 0

    //刷新数据
    fun refreshData() {
        // Rebinds all rows because the highlighted row can move anywhere.
        notifyDataSetChanged()
    }

    /**
     * A row is highlighted only when selectedPosition equals CutState.progress, its layout
     * position equals CutState.end, and it is not the more entry. For example, progress 2, end 4
     * and selected 2 highlight row 4 only.
     */
    override fun convert(holder: BaseViewHolder, data: StyleChildren) {
        //“更多风格”项显示更多图标
        if (data.name =="更多风格") {
            // Both branches set visibility, so a recycled row never keeps a stale more icon.
            holder.setVisible(R.id.ivMore,true)
        }else{
            holder.setVisible(R.id.ivMore,false)
        }
        //加载图片
        GlideUtils.loadImage(context, data.imageUrl, holder.getView<ImageView>(R.id.ivPic))
        //加载名称
        holder.setText(R.id.tvName, data.name)
        //判断是否选中
        val is16To9 = selectedPosition == CutState.progress && holder.layoutPosition == CutState.end && data.name != "更多风格"

        //设置选中状态
        holder.getView<CircleImageView>(R.id.ivPic).setBorderWidth(if (is16To9) Utils.dip2px(3f) else 0)
        //设置margin值
        holder.getView<View>(R.id.tvName).updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Highlighted rows get a 3dp image border and 3dp left, right and bottom margins on
            // the name. Other rows get zero, so recycled views are reset.
            val margin = if (is16To9) Utils.dip2px(3f) else 0
            setMargins(margin, 0, margin, margin)
        }
    }
}
