/*
 * Binds TextBean rows for the home settings list. Each row shows the bean's title. If the bean's
 * text is not empty, it is treated as an image address and loaded as a circle through
 * GlideImageLoader with the application context. Otherwise the row shows the bean's imgId
 * resource.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

import androidx.annotation.NonNull;

/**
 * 首页设置项
 */
public class HomeSetAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {
    /**
     * The no-argument form uses item_home_set.
     */
    public HomeSetAdapter() {
        super(R.layout.item_home_set);
    }

    public HomeSetAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TextBean item) {
        ImageView iv = holder.getView(R.id.m_iv);
        TextView tv = holder.getView(R.id.m_tv);
        tv.setText(item.title);

        // A null or empty text falls back to the resource image, so imgId must be valid in that
        // case.
        if(item.text != null && !item.text.isEmpty()){
            GlideImageLoader.with(BaseApplication.getInstance())
                    .shape("circle")
                    .load(item.text)
                    .into(iv);
        }else {
            iv.setImageResource(item.imgId);
        }

    }
}
