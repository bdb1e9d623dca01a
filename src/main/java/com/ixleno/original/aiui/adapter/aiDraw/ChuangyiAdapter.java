/*
 * Binds WanCyBean.ItemChuangyiList entries to item_wan_chuangyi rows, loading each result image
 * with Glide into iv_ratio and showing the entry's name in ratio_tv.
 */
package com.ixleno.original.aiui.adapter.aiDraw;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.WanCyBean;

import androidx.annotation.NonNull;

public class ChuangyiAdapter extends BaseQuickAdapter<WanCyBean.ItemChuangyiList, BaseViewHolder> {

    public ChuangyiAdapter() {
        super(R.layout.item_wan_chuangyi);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, WanCyBean.ItemChuangyiList ratioBean) {
        // No placeholder or error image is set for this load.
        Glide.with(getContext())
                .load(ratioBean.getResulturl())
                .into((ImageView) baseViewHolder.getView(R.id.iv_ratio));
        baseViewHolder.setText(R.id.ratio_tv, ratioBean.getName());
    }

}
