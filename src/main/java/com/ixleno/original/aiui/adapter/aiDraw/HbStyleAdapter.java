/*
 * Binds HbStyleBean entries to item_hb_style rows, each with a title, an image and a selection
 * background on rl_hb_style. Entries flagged as add show a fixed add icon instead of their URL.
 * The adapter only reads the selected flag, so callers set it on the beans and then refresh.
 */
package com.ixleno.original.aiui.adapter.aiDraw;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.HbStyleBean;

import androidx.annotation.NonNull;

public class HbStyleAdapter extends BaseQuickAdapter<HbStyleBean, BaseViewHolder> {

    public HbStyleAdapter() {
        super(R.layout.item_hb_style);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HbStyleBean hbStyleBean) {
        baseViewHolder.setText(R.id.tv_hb_style,hbStyleBean.getTitle());
        // The add entry uses the bundled ic_add4 resource, so its URL is not loaded.
        if (hbStyleBean.isAdd()){
            Glide.with(getContext()).
                    load(R.mipmap.ic_add4).into((RoundImageView) baseViewHolder.getView(R.id.iv_hb_style));
        }else{
            Glide.with(getContext()).
                    load(hbStyleBean.getUrl())
                    .into((RoundImageView) baseViewHolder.getView(R.id.iv_hb_style));
        }
        // Both branches set the background because rows are recycled; skipping the reset would
        // leave a stale highlight on a reused row.
        if (hbStyleBean.isSelected()){
            baseViewHolder.getView(R.id.rl_hb_style).setBackgroundResource(R.mipmap.icon_hb_style_select);
        }else{
            baseViewHolder.getView(R.id.rl_hb_style).setBackground(null);
        }
    }
}
