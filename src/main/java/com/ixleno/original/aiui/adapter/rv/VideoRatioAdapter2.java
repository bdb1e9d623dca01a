/*
 * Shows aspect-ratio choices as text rows. The selected row is drawn with the selected state and
 * white text, and the others with the title colour. The selection is held in selectedPosition:
 * setSelectedPosition redraws the old and new rows, and getSelectedItem reads it back after
 * pulling it into range.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

import androidx.annotation.NonNull;

public class VideoRatioAdapter2 extends BaseQuickAdapter<TextBean, VideoRatioAdapter2.ItemHolder> {

    private int selectedPosition = 0;

    public VideoRatioAdapter2() {
        super(R.layout.item_video_ratio2);
    }

    public VideoRatioAdapter2(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectedPosition(int postion) {
        int beforePosition = selectedPosition;
        selectedPosition = postion;
        notifyItemChanged(beforePosition);
        notifyItemChanged(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    static class ItemHolder extends BaseViewHolder {
        final TextView ratioTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ratioTv = itemView.findViewById(R.id.tv_ratio);
        }
    }

    @Override
    protected void convert(@NonNull ItemHolder viewHolder, TextBean item) {
        // 确定条目位置
        int position = getItemPosition(item);

        // Each branch sets both the selected state and the text colour, because recycled holders
        // keep whatever a previous bind left on them.
        if (selectedPosition == position) {
            viewHolder.ratioTv.setSelected(true);
            viewHolder.ratioTv.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            viewHolder.ratioTv.setSelected(false);
            viewHolder.ratioTv.setTextColor(getContext().getResources().getColor(R.color.title_color));
        }
        viewHolder.ratioTv.setText(item.title);
    }

    public TextBean getSelectedItem() {
        // Out-of-range values are clamped and stored back, so -1 becomes 0, and 7 with four items
        // becomes 3. The stored change does not redraw any row.
        if (selectedPosition < 0)
            selectedPosition = 0;
        if (selectedPosition >= getItemCount())
            selectedPosition = getItemCount() - 1;
        return getItem(selectedPosition);
    }
}
