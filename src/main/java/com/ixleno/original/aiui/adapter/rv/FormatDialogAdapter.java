/*
 * Shows a list of format choices and marks one row as selected. It also supplies a fixed list of
 * four formats for callers to load. The selected index is kept in the adapter, and changing it
 * redraws only the old and new rows. Each bind compares that index with the row's adapter position
 * to set the title's selected state.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.SettingFormatItem;

import java.util.ArrayList;
import java.util.List;

public class FormatDialogAdapter extends BaseQuickAdapter<SettingFormatItem, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is drawn as selected until a caller changes it.
     */
    private int selectedPosition = 0;

    public FormatDialogAdapter() {
        super(R.layout.item_dialog_format);
    }

    public void setSelectedPosition(int position) {
        if (position == selectedPosition) return;
        int beforePosition = selectedPosition;
        selectedPosition = position;
        // A previous value of -1 means no row was marked, so there is no old row to redraw.
        if (beforePosition != -1) {
            notifyItemChanged(beforePosition);
        }
        notifyItemChanged(selectedPosition);
    }


    /**
     * 数据
     */
    public List<SettingFormatItem> getFormats() {
        final List<SettingFormatItem> list = new ArrayList<>();

        list.add(new SettingFormatItem("默认", ""));
        list.add(new SettingFormatItem("AVI", "avi"));
        list.add(new SettingFormatItem("MOV", "mov"));
        list.add(new SettingFormatItem("MP4", "mp4"));
        return list;
    }

    @Override
    protected void convert(BaseViewHolder holder, SettingFormatItem item) {
        TextView title = holder.getView(R.id.tvTitle);
        title.setText(item.getValue());
        title.setSelected(selectedPosition == holder.getAdapterPosition());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
