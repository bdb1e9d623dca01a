/*
 * Shows images picked for upload in item_wan_add rows, with an add tile and a delete button on
 * each real image. Taps on iv_delete reach the item-child click listener. The insert, add and
 * remove helpers wrap the base adapter's list edits, which also notify the view of each change.
 */
package com.ixleno.original.aiui.adapter.aiDraw;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.ImageUploadWanBean;
import com.ixleno.original.utils.GlideUtils;

import androidx.annotation.NonNull;

public class WanAddImageAdapter extends BaseQuickAdapter<ImageUploadWanBean, BaseViewHolder> {


    public WanAddImageAdapter() {
        super(R.layout.item_wan_add);
        // Registering iv_delete here makes its taps go to the adapter's item-child click listener
        // rather than being handled as plain view clicks.
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ImageUploadWanBean imageUploadWanBean) {

        GlideUtils.INSTANCE.loadImage(getContext(), imageUploadWanBean.getImgUrl(), (ImageView) baseViewHolder.getView(R.id.iv_add), R.mipmap.default_image2, false);
        // The add tile hides the delete button, so it cannot be removed through that button.
        if (imageUploadWanBean.isAdd()){
            baseViewHolder.setVisible(R.id.iv_delete,false);
        }else{
            baseViewHolder.setVisible(R.id.iv_delete,true);
        }
    }


    public void insertItem(int position, ImageUploadWanBean item) {
        addData(position, item);
    }

    public void addItem(ImageUploadWanBean item) {
        addData(item);
    }

    public void removeItem(int position) {
        removeAt(position);
    }
}
