/*
 * Shows saved HistoryRecordSummary entries as plain text rows, one record string per row, and
 * implementing LoadMoreModule lets the list library attach its load-more support to this adapter.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.db.entity.HistoryRecordSummary;

import androidx.annotation.NonNull;

public class FavRecordsAdapter extends BaseQuickAdapter<HistoryRecordSummary, FavRecordsAdapter.FavRecordsViewHolder> implements LoadMoreModule {

    public FavRecordsAdapter(){
        super(R.layout.item_fav_records);
    }

    @Override
    protected void convert(@NonNull FavRecordsViewHolder holder, HistoryRecordSummary result) {
        ((TextView)holder.getView(R.id.content_tv)).setText(result.record);
    }

    /**
     * Adds nothing to BaseViewHolder, so convert looks up the record text view by id on every
     * bind.
     */
    static class FavRecordsViewHolder extends BaseViewHolder {
        public FavRecordsViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
