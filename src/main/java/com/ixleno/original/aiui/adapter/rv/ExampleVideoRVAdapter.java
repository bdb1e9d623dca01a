/*
 * Binds each example video to a row by showing its name as text and loading its cover image,
 * center-cropped, into the row's rounded image view through the project's Glide wrapper.
 */
package com.ixleno.original.aiui.adapter.rv;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.ExampleVideo;

import androidx.annotation.NonNull;

public class ExampleVideoRVAdapter extends BaseQuickAdapter<ExampleVideo, BaseViewHolder> {
    public ExampleVideoRVAdapter() {
        super(R.layout.adapter_tuiwen_example);
    }

    /**
     * Lets a caller supply another layout, which must still contain the type_tv and iv views that
     * convert looks up.
     */
    public ExampleVideoRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExampleVideo item) {
        helper.setText(R.id.type_tv, item.getExampleName());
        RoundImageView roundImageView = helper.getView(R.id.iv);
        GlideImageLoader.with(getContext()).load(item.getCoverURL()).centerCrop().into(roundImageView);
    }
}
