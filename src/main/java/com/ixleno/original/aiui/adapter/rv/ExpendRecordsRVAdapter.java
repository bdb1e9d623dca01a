/*
 * Shows a list of records, filling each row with the record's description, its formatted time and
 * a quantity whose sign depends on one flag shared by all rows. The flag is set from outside and
 * read again on every bind, so it applies to the whole list at once.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.Record;

public class ExpendRecordsRVAdapter extends BaseQuickAdapter<Record, ExpendRecordsRVAdapter.ExpendRecordsHolder> {

    private String selectedFlag;

    public ExpendRecordsRVAdapter() {
        super(R.layout.item_expend_records);
    }

    /**
     * Does not notify the adapter, so rows already bound keep their old sign until the list is
     * refreshed or they are rebound.
     */
    public void setSelectedFlag(String selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull ExpendRecordsHolder viewHolder, Record data) {
        viewHolder.titleTv.setText(data.getDesc());
        viewHolder.desTv.setText(data.getTimeformat());
        // The sign shown before the quantity depends on the record type flag
        if (TextUtils.equals(getSelectedFlag(), "add")) {
            if (data.getQuantity() > 0) {
                viewHolder.timeTv.setText("+" + data.getQuantity());
            } else {
                viewHolder.timeTv.setText("" + data.getQuantity());
            }
        } else if (TextUtils.equals(getSelectedFlag(), "expend")) {
            viewHolder.timeTv.setText("-" + data.getQuantity());
        } else {
            viewHolder.timeTv.setText("" + data.getQuantity());
        }
    }

    public String getSelectedFlag() {
        return selectedFlag;
    }

    /**
     * Finds the three text views once, when the holder is created, so that convert does not search
     * for views on every bind. Note that timeTv receives the quantity and desTv receives the time.
     */
    static class ExpendRecordsHolder extends BaseViewHolder {
        private final TextView titleTv;
        private final TextView timeTv;
        private final TextView desTv;

        public ExpendRecordsHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = findView(R.id.title_tv);
            timeTv = findView(R.id.time_tv);
            desTv = findView(R.id.des_tv);
        }
    }
}
