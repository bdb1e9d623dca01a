/*
 * Binds each ExampleVideo to a row by loading its cover image into the row's image view and
 * writing its example name beside it. The layout defaults to adapter_tuiwen_example, or comes from
 * the caller.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.ExampleVideo;

import androidx.annotation.NonNull;

public class ExampleVideoAdapter extends BaseQuickAdapter<ExampleVideo, ExampleVideoAdapter.ExampleVideoViewHolder> {
    public ExampleVideoAdapter() {
        super(R.layout.adapter_tuiwen_example);
    }

    public ExampleVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull ExampleVideoAdapter.ExampleVideoViewHolder helper, ExampleVideo item) {
        // The cover is cropped to fill the image view before the name is set.
        GlideImageLoader.with(getContext()).load(item.getCoverURL()).centerCrop().into(helper.icon);
        helper.typeTv.setText(item.getExampleName());
    }
    /**
     * Looks up both views once when the holder is built, so that convert only assigns content.
     */
    static class ExampleVideoViewHolder extends BaseViewHolder{
        private final TextView typeTv;
        private final ImageView icon;
        public ExampleVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            typeTv = findView(R.id.type_tv);
            icon = findView(R.id.iv);
        }
    }
}
