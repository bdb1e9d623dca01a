/*
 * Lists image-save size options, each with a title, a description and example texts, and marks one
 * as selected. The public selectedPosition starts at the first row. It drives the check icon drawn
 * in convert and the getters that return the chosen item or derive a file suffix from its title.
 * setSelectedPosition moves it and redraws the two affected rows.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.utils.StringUtil;

import androidx.annotation.NonNull;

public class SaveImageSizeAdapter extends BaseQuickAdapter<TextBean, SaveImageSizeAdapter.ViewHolder> {

    /**
     * The getters below need this to be a valid index into the current data; with an empty list
     * they throw IndexOutOfBoundsException.
     */
    public int selectedPosition = 0;

    public SaveImageSizeAdapter() {
        super(R.layout.item_save_image_size);
    }

    public SaveImageSizeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public String getSelectedSuffix() {
        TextBean textData = getData().get(selectedPosition);
        // Builds a lower-case extension from the title; for example, a title "PNG" gives ".png".
        return "." + textData.title.toLowerCase();
    }

    public TextBean getSelectedItem() {
        return getData().get(selectedPosition);
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, TextBean item) {
        // The index is found by looking the item up in the data, since convert receives no
        // position.
        int position = getItemPosition(item);

        holder.titleTv.setText(item.title);
        holder.contentTv.setText(item.firstContent);
        if (!StringUtil.isEmpty(item.text)) {
            // text holds three examples separated by "|"
            String[] split = item.text.split("\\|");
            holder.example1Tv.setText(split[0]);
            holder.example2Tv.setText(split[1]);
            holder.example3Tv.setText(split[2]);
        }

        holder.selectIv.setSelected(selectedPosition == position);
    }

    public void setSelectedPosition(int postion) {
        int oldSelectedPosition = selectedPosition;
        this.selectedPosition = postion;
        // Both the old and new rows are notified; if they are the same row, it is simply redrawn.
        notifyItemChanged(oldSelectedPosition);
        notifyItemChanged(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    static class ViewHolder extends BaseViewHolder {

        private final TextView titleTv = findView(R.id.title_tv);
        private final TextView contentTv = findView(R.id.content_tv);
        private final TextView example1Tv = findView(R.id.example_tv);
        private final TextView example2Tv = findView(R.id.example_tv2);
        private final TextView example3Tv = findView(R.id.example_tv3);
        private final ImageView selectIv = findView(R.id.select_iv);

        public ViewHolder(@NonNull View view) {
            super(view);
        }
    }

}
