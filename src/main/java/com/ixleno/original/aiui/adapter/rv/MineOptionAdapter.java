/*
 * Binds each option row: the item's title, its image loaded as a circle-cropped icon, and either a
 * tip text or a trailing arrow. The base quick adapter builds rows from the layout given to a
 * constructor, and the nested holder caches their views.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.manager.bean.ChargeInfo;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.utils.StringUtil;

import androidx.annotation.NonNull;

public class MineOptionAdapter extends BaseQuickAdapter<TextBean, MineOptionAdapter.MineOptionViewHolder> {

    int type = 0;
    private ChargeInfo chargeInfo;

    /**
     * Uses the default option row layout. The other constructor lets a caller supply a layout, and
     * binding expects it to hold the four ids the holder looks up.
     */
    public MineOptionAdapter() {
        super(R.layout.item_mine_option);
    }

    public MineOptionAdapter(int layoutId) {
        super(layoutId);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChargeInfo(ChargeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    @Override
    protected void convert(@NonNull MineOptionViewHolder holder, TextBean item) {
        holder.titleView.setText(item.title);
        GlideImageLoader.with(this.getContext()).circleCrop().load(item.imgId).into(holder.iconView);
        // Tip and arrow are mutually exclusive: an empty text shows the arrow, and any text shows
        // the tip instead. Both visibilities are set on every bind because holders are recycled
        // and may carry the other state.
        if (StringUtil.isEmpty(item.text)) {
            holder.tipView.setVisibility(View.GONE);
            holder.arrowView.setVisibility(View.VISIBLE);
        } else {
            holder.tipView.setVisibility(View.VISIBLE);
            holder.arrowView.setVisibility(View.GONE);
            holder.tipView.setText(item.text);
        }

    }

    public ChargeInfo getChargeInfo() {
        return chargeInfo;
    }

    static class MineOptionViewHolder extends BaseViewHolder {

        private final TextView titleView;
        private final ImageView iconView;
        private final TextView tipView;
        private final ImageView arrowView;

        public MineOptionViewHolder(@NonNull View view) {
            super(view);
            titleView = findView(R.id.tv);
            iconView = findView(R.id.iv);
            tipView = findView(R.id.tv_tip);
            arrowView = findView(R.id.m_arrow_iv);
        }

    }
}
