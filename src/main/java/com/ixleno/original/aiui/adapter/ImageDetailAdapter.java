/*
 * Shows a list of image URLs, loading each into a RoundImageView through Glide. Each image gets 1
 * dp rounded corners, a placeholder while it loads and a fallback image on error. addImage appends
 * one URL through the base adapter's addData.
 */
package com.ixleno.original.aiui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;
import com.ixleno.original.utils.Utils;

public class ImageDetailAdapter extends BaseQuickAdapter<String, ImageDetailAdapter.ImageViewHolder> {


    public ImageDetailAdapter() {
        super(R.layout.adapter_img_details);
    }

    /**
     * A custom layout must still contain an R.id.imageView view, because convert looks that id up.
     */
    public ImageDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull ImageViewHolder helper, String item) {
        RoundImageView imageView = helper.getView(R.id.imageView);
        // The corner radius is 1 dp converted to pixels for the item's context, so it scales with
        // screen density.
        Glide.with(imageView).load(item).
                apply(RequestOptions.bitmapTransform(new RoundedCorners(Utils.dip2px(helper.itemView.getContext(), 1.0F)))).
                placeholder(R.mipmap.img_draw_defult_pic).error(R.mipmap.icon_defult_pic).into(imageView);
    }

    /**
     * Adds no members to BaseViewHolder and serves as the adapter's holder type.
     */
    static class ImageViewHolder extends BaseViewHolder {

        public ImageViewHolder(@NonNull View view) {
            super(view);
        }
    }

    /** Appends one image page. */
    public void addImage(String url) {
        addData(url);
    }
}
