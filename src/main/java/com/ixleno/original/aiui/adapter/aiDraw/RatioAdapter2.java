/*
 * Lists WanRatioBean ratio options in item_wan_ratio rows and shows a check icon on the selected
 * one. Selection is held as the selected flag on each bean. setSelectedPosition and selectByName
 * write that flag, while getSelectedPosition and getSelectedItem scan for the first flagged bean.
 */
package com.ixleno.original.aiui.adapter.aiDraw;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.WanRatioBean;
import com.ixleno.original.utils.GlideUtils;

import androidx.annotation.NonNull;

public class RatioAdapter2 extends BaseQuickAdapter<WanRatioBean, BaseViewHolder> {

    public RatioAdapter2() {
        super(R.layout.item_wan_ratio);
    }

    public void setSelectedPosition(int position) {
        // 清除所有选中状态
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelected(false);
        }
        // 设置新的选中状态
        if (position >= 0 && position < getData().size()) {
            getData().get(position).setSelected(true);
        }
        // A full refresh is used because both the old and the new selected rows may have changed.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelected()) {
                return i;
            }
        }
        // -1 means no bean is flagged, for example after setSelectedPosition was called with an
        // out-of-range position.
        return -1;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, WanRatioBean ratioBean) {
        GlideUtils.INSTANCE.loadImage(getContext(),ratioBean.getUrl(),(ImageView) baseViewHolder.getView(R.id.iv_ratio),R.mipmap.icon_export_doc,false);

        baseViewHolder.setText(R.id.ratio_tv, ratioBean.getName());

        ImageView selectedIcon = baseViewHolder.getView(R.id.iv_selected);
        if (ratioBean.isSelected()) {
            selectedIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden icon takes no space in the row.
            selectedIcon.setVisibility(View.GONE);
        }
    }

    public void selectByName(String name) {
        for (int i = 0; i < getData().size(); i++) {
            // Only the first bean with an equal name is selected; when none matches, the current
            // selection is kept.
            if (getData().get(i).getName().equals(name)) {
                setSelectedPosition(i);
                break;
            }
        }
    }

    public WanRatioBean getSelectedItem() {
        for (WanRatioBean item : getData()) {
            if (item.isSelected()) {
                return item;
            }
        }
        // Returns null when no bean is flagged as selected.
        return null;
    }
}
