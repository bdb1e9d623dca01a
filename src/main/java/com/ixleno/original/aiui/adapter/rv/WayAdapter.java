/*
 * Binds tool entries to a layout with an icon, a title and a badge image, showing the badge for
 * only one title.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

import androidx.annotation.NonNull;

public class WayAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {


    public WayAdapter() {
        super(R.layout.item_home_tools);
    }

    public WayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TextBean item) {
        ImageView newIv = holder.getView(R.id.m_new_iv);
        ImageView iv = holder.getView(R.id.iv);
        TextView tv = holder.getView(R.id.tv);

        // imgId is used directly as a drawable resource id.
        iv.setImageResource(item.imgId);
        tv.setText(item.title);
        // Calling equals on item.title means a null title throws here; any title other than this
        // exact string hides the badge with GONE, which also frees its space.
        if (item.title.equals("PPT演讲稿")) {
            newIv.setVisibility(View.VISIBLE);
        } else {
            newIv.setVisibility(View.GONE);
        }
    }
}
