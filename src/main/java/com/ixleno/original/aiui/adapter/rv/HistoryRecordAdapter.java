/*
 * Lists saved history summaries, showing each record's text and its timestamp formatted as date
 * and minute. It plugs into the list library's load-more support and registers the delete view, so
 * taps on it reach child-click listeners.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import androidx.annotation.NonNull;
import com.ixleno.original.db.entity.HistoryRecordSummary;

public class HistoryRecordAdapter extends BaseQuickAdapter<HistoryRecordSummary, HistoryRecordAdapter.HistoryViewHolder> implements LoadMoreModule {
    /**
     * A single formatter and Date are shared across binds. This avoids creating objects per row,
     * but it ties them to the thread that binds rows.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd   HH:mm");
    private Date date = new Date();

    public HistoryRecordAdapter() {
        super(R.layout.item_history_records);
        // Registers the delete button so that its taps are reported through the adapter's
        // child-click listener rather than the row click.
        addChildClickViewIds(R.id.item_history_delete);
    }

    @Override
    protected void convert(@NonNull HistoryViewHolder helper, HistoryRecordSummary item) {
        // Views are looked up by id on each bind, because the holder caches none.
        TextView tvContent = helper.getView(R.id.item_history_content);
        TextView tvTime = helper.getView(R.id.item_history_time);
        tvContent.setText(item.record);
        // item.timeStamp is taken as milliseconds since the epoch; the output has three spaces between
        // date and time.
        date.setTime(item.timeStamp);
        tvTime.setText(dateFormat.format(date));
    }

    static class HistoryViewHolder extends BaseViewHolder {

        public HistoryViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
