/*
 * Shows a selectable list of WanRatioBean entries, each row with an icon loaded by Glide, a name
 * and a highlight background. The selection is stored as a flag on each bean, and
 * setSelectedPosition keeps at most one flag set before it redraws every row.
 */
package com.ixleno.original.aiui.adapter.aiDraw;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.WanRatioBean;

import androidx.annotation.NonNull;

public class AdapterModule extends BaseQuickAdapter<WanRatioBean, BaseViewHolder> {

    public AdapterModule() {
        super(R.layout.item_ratio_popup);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WanRatioBean item) {
        // When the icon fails to load, the Material error drawable is shown in its place.
        Glide.with(getContext())
                .load(item.getUrl())
                .error(com.google.android.material.R.drawable.mtrl_ic_error)
                .into((ImageView) holder.getView(R.id.iv_ratio_icon));

        String name = item.getName();
        if (name == null || name.isEmpty()) {
            name = "";
        }
        // 设置文本
        holder.setText(R.id.tv_ratio_name, name);
        // 选中背景处理
        View clickView = holder.getView(R.id.ll_ratio_item);
        // Rows are recycled, so the unselected branch must clear the background, or a reused row
        // would keep an old highlight.
        if (item.isSelected()) {
            // 选中状态：设置背景
            clickView.setBackgroundResource(R.drawable.bg_hb_ratio);

        } else {
            // 非选中状态：移除背景
            clickView.setBackground(null);
        }
    }

    public void setSelectedPosition(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelected(false);
        }
        // An out-of-range position such as -1 leaves every item unselected, because the loop above
        // has already cleared them all.
        if (position >= 0 && position < getData().size()) {
            getData().get(position).setSelected(true);
        }
        notifyDataSetChanged();
    }
}
