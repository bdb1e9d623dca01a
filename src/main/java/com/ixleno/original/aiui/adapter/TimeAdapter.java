/*
 * Lists TextBean titles in a RecyclerView through BaseQuickAdapter and keeps a single selected
 * position. The selection shows by toggling the selected state of each row's tvTime text.
 * setSelectedPosition moves the selection and refreshes only the old and new rows, while
 * getSelectedItem returns the item at that position.
 */
package com.ixleno.original.aiui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

public class TimeAdapter extends BaseQuickAdapter<TextBean, TimeAdapter.TimeViewHolder> {
    private int selectedPosition = 0; // 默认选中第一项

    public TimeAdapter() {
        super(R.layout.item_video_time);
    }

    public TimeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectedPosition(int position) {
        int oldPosition = selectedPosition;
        selectedPosition = position;
        // Both rows are refreshed so the old one drops its selected state. No bounds check is made
        // here, so an out-of-range position is only pulled back into range later by
        // getSelectedItem.
        notifyItemChanged(oldPosition);  // 刷新旧选中项
        notifyItemChanged(selectedPosition);  // 刷新新选中项
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(@NonNull TimeViewHolder holder, TextBean item) {
        int position = getItemPosition(item);

        // 根据是否选中设置不同样式
        if (selectedPosition == position) {
            holder.timeTv.setSelected(true);
        } else {
            holder.timeTv.setSelected(false);
        }

        holder.timeTv.setText(item.title);
    }

    static class TimeViewHolder extends BaseViewHolder {
        final TextView timeTv;

        public TimeViewHolder(View view) {
            super(view);
            timeTv = view.findViewById(R.id.tvTime);
        }
    }

    public TextBean getSelectedItem() {
        if (getData().isEmpty()) {
            return null;
        }
        // Clamps a stale position into range and stores it. With 5 items, 7 becomes 4 and -2
        // becomes 0. The stored value changes without any notify call.
        if (selectedPosition < 0) {
            selectedPosition = 0;
        }
        if (selectedPosition >= getItemCount()) {
            selectedPosition = getItemCount() - 1;
        }
        return getItem(selectedPosition);
    }
}
