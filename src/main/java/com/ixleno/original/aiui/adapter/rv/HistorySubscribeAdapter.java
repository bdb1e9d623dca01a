/*
 * Lists past subscription bills, each row showing title, fee, time and a status label whose text
 * and colours depend on the status code. Taps on the status and feed views are reported as child
 * clicks only when the no-argument constructor is used.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.Bills;

import androidx.annotation.NonNull;

public class HistorySubscribeAdapter extends BaseQuickAdapter<Bills.HistoryBean, HistorySubscribeAdapter.HistoryViewHolder> {


    public HistorySubscribeAdapter() {
        super(R.layout.item_ali_subscribe);

        // The status label uses the type_tv id, so it is clickable as a child view along with the
        // feed view; the other constructor registers neither.
        addChildClickViewIds(R.id.feed_tv, R.id.type_tv);
    }

    public HistorySubscribeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull HistoryViewHolder holder, Bills.HistoryBean historyBean) {
        holder.titleTv.setText(historyBean.getTitle());
        // The fee gets a yuan suffix, so a fee of "30" shows as "30元".
        holder.feeTv.setText(String.format("%s元", historyBean.getFee()));
        holder.timeTv.setText(historyBean.getTime());
        // Only status "1" shows the cancel-subscription label on the theme background; any other
        // value, including null, shows the grey expired label.
        if ("1".equals(historyBean.getStatus())) {
            holder.statusTv.setText("取消订阅");
            holder.statusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            holder.statusTv.setBackgroundResource(R.drawable.rect_theme_7);
        } else {
            holder.statusTv.setText("已失效");
            holder.statusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_gray));
            holder.statusTv.setBackgroundResource(R.drawable.rect_white_7);
        }
    }

    static class HistoryViewHolder extends BaseViewHolder {

        final TextView timeTv;
        final TextView titleTv;
        final TextView feeTv;
        final TextView statusTv;
        final TextView tipTv;
        final TextView feedTv;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // Row ids do not match field names: desc holds the title, trade the time and coins the
            // fee.
            titleTv = itemView.findViewById(R.id.desc);
            timeTv = itemView.findViewById(R.id.trade);
            feeTv = itemView.findViewById(R.id.coins);
            statusTv = itemView.findViewById(R.id.type_tv);
            tipTv = itemView.findViewById(R.id.m_tip_tv);
            feedTv = itemView.findViewById(R.id.feed_tv);

        }
    }
}
