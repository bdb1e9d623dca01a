/*
 * A single-choice list of text options, with the chosen row tracked by the public
 * selectedPosition, which starts at the first row. convert marks a row selected when its index
 * matches. The getters turn the selected title into a video file name or a lower-case suffix, so
 * they need a non-empty list.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

import androidx.annotation.NonNull;

public class TextSelectAdapter extends BaseQuickAdapter<TextBean, TextSelectAdapter.ViewHolder> {

    public int selectedPosition = 0;

    public TextSelectAdapter() {
        super(R.layout.item_text_select2);
    }

    public TextSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    public String getVideoFileName() {
        TextBean textData = getData().get(selectedPosition);
        // Keeps the title's case; for example, "Clip" gives "Clip.mp4".
        return textData.title + ".mp4";
    }

    public TextBean getSelectedItem() {
        return getData().get(selectedPosition);
    }

    public void setSelectedPosition(int postion) {
        int oldSelectedPosition = selectedPosition;
        this.selectedPosition = postion;
        // Redraws the old row to clear its selected state, then the new one to set it.
        notifyItemChanged(oldSelectedPosition);
        notifyItemChanged(selectedPosition);
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, TextBean item) {
        // The index comes from finding the item in the data.
        int position = getItemPosition(item);
        holder.contentTv.setText(item.title);
        holder.contentTv.setSelected(selectedPosition == position);
    }

    public String getSelectedSuffix() {
        TextBean textData = getData().get(selectedPosition);
        return "." + textData.title.toLowerCase();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    static class ViewHolder extends BaseViewHolder {

        private final TextView contentTv = findView(R.id.content_tv);

        public ViewHolder(@NonNull View view) {
            super(view);
        }
    }

}
