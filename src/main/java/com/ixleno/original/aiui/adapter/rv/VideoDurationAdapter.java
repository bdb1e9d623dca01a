/*
 * Shows duration choices as text rows with one row selected. convert compares the public
 * selectedPosition with each item's position. setSelectedPosition redraws the old and new rows, so
 * only the new one shows as selected.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

import androidx.annotation.NonNull;

public class VideoDurationAdapter extends BaseQuickAdapter<TextBean, VideoDurationAdapter.ItemHolder> {

    /**
     * Starts at 0, so the first row is selected by default.
     */
    public int selectedPosition = 0;

    public VideoDurationAdapter() {
        super(R.layout.item_video_duration_select);
    }

    public VideoDurationAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectedPosition(int postion) {
        int beforePosition = selectedPosition;
        selectedPosition = postion;
        // Both rows are redrawn even when the index has not changed.
        notifyItemChanged(beforePosition);
        notifyItemChanged(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    static class ItemHolder extends BaseViewHolder {

        private final TextView contentTv;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            contentTv = findView(R.id.content_tv);
        }

    }

    @Override
    protected void convert(@NonNull ItemHolder holder, TextBean item) {
        int position = getItemPosition(item);
        holder.contentTv.setText(item.title);
        holder.contentTv.setSelected(selectedPosition == position);
    }

    public TextBean getSelectedItem() {
        // Returns null for an empty list. An index outside the range falls back to the first item,
        // so with three items and selectedPosition 5 the result is item 0.
        if (getData().isEmpty())
            return null;
        if (selectedPosition >= 0 && selectedPosition < getItemCount())
            return getItem(selectedPosition);
        return getItem(0);
    }
}
