/*
 * Shows a list of image paths or URLs, each loaded by Glide into a rounded picture view, and
 * addPicture appends one more item to the end.
 */
package com.ixleno.original.aiui.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mingyang.common.widget.RoundImageView;
import androidx.annotation.NonNull;
import com.ixleno.original.R;
import com.ixleno.original.utils.Utils;

public class PortraitResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public PortraitResultAdapter() {
        super(R.layout.item_portrait_result);
    }

    public PortraitResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        RoundImageView pictureIv = helper.getView(R.id.m_result_iv);

        // Corners are rounded by 1 dp, converted to pixels for the screen's density. The same
        // default picture shows while the image loads and when the load fails.
        Glide.with(pictureIv)
                .load(item)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(Utils.dip2px(getContext(), 1.0F))))
                .placeholder(R.mipmap.icon_default_draw_pic)
                .error(R.mipmap.icon_default_draw_pic)
                .into(pictureIv);

    }

    /** Appends one picture page. */
    public void addPicture(String path) {
        // BaseQuickAdapter's addData adds the item at the end of the data and notifies the list of
        // the insertion.
        addData(path);
    }
}
