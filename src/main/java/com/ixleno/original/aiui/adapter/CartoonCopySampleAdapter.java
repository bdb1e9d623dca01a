package com.ixleno.original.aiui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.VideoTextExampleBean;

/**
 * Row of example copy chips: each shows an example's title; a tap hands the example to the host.
 */
public class CartoonCopySampleAdapter extends BaseQuickAdapter<VideoTextExampleBean, BaseViewHolder> {

    public CartoonCopySampleAdapter() {
        super(R.layout.item_example);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoTextExampleBean item) {
        holder.setText(R.id.tv, item.getTitle());
    }
}
