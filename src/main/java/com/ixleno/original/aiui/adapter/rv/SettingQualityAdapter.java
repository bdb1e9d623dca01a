/*
 * Single-choice list of SettingQualityItem options, keyed only by an index. convert marks a row as
 * selected when its data index equals selectedPosition. Changing the selection redraws every row.
 * getQualityItems builds the three fixed options, but it does not load them into the adapter.
 */
package com.ixleno.original.aiui.adapter.rv;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.SettingQualityItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 设置画质
 */
public class SettingQualityAdapter extends BaseQuickAdapter<SettingQualityItem, BaseViewHolder> {

    private int selectedPosition = 0; // 当前选中的位置

    public SettingQualityAdapter() {
        super(R.layout.item_text_select);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // The whole list rebinds, because the old selected index is not kept.
        notifyDataSetChanged();
    }

    /**
     * Returns a new list on each call: a label plus a multiplier string, with an empty string for
     * keeping the original quality.
     */
    public List<SettingQualityItem> getQualityItems(){
        List<SettingQualityItem> qualityItems = new ArrayList<>();
        qualityItems.add(new SettingQualityItem("保持原画质", ""));
        qualityItems.add(new SettingQualityItem("2倍分辨率", "2"));
        qualityItems.add(new SettingQualityItem("4倍分辨率", "4"));
        return qualityItems;
    }

    @Override
    protected void convert(BaseViewHolder holder, SettingQualityItem item) {
        holder.setText(R.id.content_tv, item.getBig());
        // Subtracting the header count turns the layout position into a data index; with one
        // header, layout position 1 is compared as 0.
        holder.itemView.setSelected(holder.getLayoutPosition() - getHeaderLayoutCount() == selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
