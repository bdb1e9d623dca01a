/*
 * Lists ratio options for a RecyclerView through BaseQuickAdapter, one TextBean per row, shown as
 * a text with its icon on the left. A single selectedPosition, starting at 0, marks one row as
 * selected. setSelectedPosition changes it and refreshes only the old and new rows. convert
 * compares each row's position with it to set the text's selected state. getSelectedItem clamps
 * the stored position into range before returning the item.
 */
package com.ixleno.original.aiui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

public class RatioAdapter2 extends BaseQuickAdapter<TextBean, RatioAdapter2.RatioViewHolder> {

    /**
     * Adapter position of the chosen row; convert reads it and getSelectedItem may rewrite it when
     * it is out of range.
     */
    private int selectedPosition = 0;

    public RatioAdapter2() {
        super(R.layout.item_video_ratio2_v2);
    }

    public RatioAdapter2(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Does no bounds check. Refreshing only the previous and new rows avoids rebinding the whole
     * list; if both are the same, that one row is refreshed twice.
     */
    public void setSelectedPosition(int postion) {
        int lastPosition = selectedPosition;
        selectedPosition = postion;
        notifyItemChanged(lastPosition);
        notifyItemChanged(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(@NonNull RatioViewHolder viewHolder, TextBean item) {
        // The row's position comes from the item itself, not from the holder, and is then compared
        // with selectedPosition.
        int position = getItemPosition(item);
        Drawable drawable = ContextCompat.getDrawable(getContext(), item.imgId);
        // Puts the item's drawable at the left of the text at its natural size.
        viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        if (selectedPosition == position) {
            viewHolder.titleView.setSelected(true);
        } else
            viewHolder.titleView.setSelected(false);
        viewHolder.titleView.setText(item.title);
    }

    /**
     * Clamps the stored position and writes it back: with 3 items and selectedPosition 5, it
     * becomes 2 and item 2 is returned; a negative value becomes 0.
     */
    public TextBean getSelectedItem() {
        if (selectedPosition < 0)
            selectedPosition = 0;
        if (selectedPosition >= getItemCount())
            selectedPosition = getItemCount() - 1;
        return getItem(selectedPosition);
    }

    /**
     * Holds the tv_ratio lookup so convert does not search for it on every bind.
     */
    static class RatioViewHolder extends BaseViewHolder {
        final TextView titleView;

        public RatioViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_ratio);
        }
    }

}
