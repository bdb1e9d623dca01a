/*
 * Shows four fixed mark positions as a single-choice list. createPosItems builds the items, and
 * the caller hands them to the adapter. setSelectedPosition records the choice and redraws only
 * the affected rows. convert styles each row by comparing its index with the stored selection.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.SettingMarkPosItem;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public class MarkPosAdapter extends BaseQuickAdapter<SettingMarkPosItem, MarkPosAdapter.ViewHolder> {
    /**
     * NO_POSITION means nothing is selected yet, so no row is highlighted at first.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public MarkPosAdapter() {
        super(R.layout.item_mark_pos);
    }

    public void setSelectedPosition(int position) {
        // Out-of-range indices and the current selection are ignored, so repeated taps cause no
        // redraw.
        if (position >= 0 && position < getItemCount() && position != selectedPosition) {
            int oldPosition = selectedPosition;
            selectedPosition = position;
            // On the first selection there is no earlier row to clear.
            if (oldPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(oldPosition);
            }
            notifyItemChanged(selectedPosition);
        }
    }

    /**
     * Returns a new list on each call, coded "1" to "4", and does not attach it to the adapter.
     */
    public List<SettingMarkPosItem> createPosItems(){
        List<SettingMarkPosItem> posItemList = new ArrayList<>();
        posItemList.add(new SettingMarkPosItem("左上角", "1"));
        posItemList.add(new SettingMarkPosItem("左下角", "2"));
        posItemList.add(new SettingMarkPosItem("右上角", "3"));
        posItemList.add(new SettingMarkPosItem("右下角", "4"));
        return posItemList;
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, SettingMarkPosItem item) {
        // The row index is found from the item itself, since convert is given no position.
        boolean selected = selectedPosition == getItemPosition(item);

        holder.posTv.setText(item.getValue());
        holder.posTv.setBackgroundResource(selected ? R.drawable.rect_theme_10 : R.drawable.bg_f2f6ff_r8);
        holder.posTv.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.white : R.color.title_color));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    static class ViewHolder extends BaseViewHolder {
        private final TextView posTv = findView(R.id.tvPos);

        public ViewHolder(@NonNull View view) {
            super(view);
        }
    }

}
