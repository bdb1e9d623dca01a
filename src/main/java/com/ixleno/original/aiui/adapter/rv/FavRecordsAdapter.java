package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.u7105u8a16u9185u5d7fu7be7u501cu79ae_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;

import u5657u8db1u657cu640du54f3.u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2;

/**
 * Shows each favourite record's content text in a single TextView.
 */
public class FavRecordsAdapter extends BaseQuickAdapter<FavRecords.FavRecordResult, FavRecordsAdapter.FavRecordsViewHolder> implements u7105u8a16u9185u5d7fu7be7u501cu79ae_2 {

    public FavRecordsAdapter(){
        super(R.layout.item_fav_records);
    }

    @Override
    protected void convert(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 FavRecordsViewHolder holder, FavRecords.FavRecordResult result) {
        ((TextView)holder.getView(R.id.content_tv)).setText(result.content);
    }

    /**
     * Adds nothing to BaseViewHolder. The text view is looked up by id on every bind.
     */
    static class FavRecordsViewHolder extends BaseViewHolder {
        public FavRecordsViewHolder(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 View itemView) {
            super(itemView);
        }
    }

}
