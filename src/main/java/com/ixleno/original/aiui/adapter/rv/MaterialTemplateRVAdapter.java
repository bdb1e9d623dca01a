/*
 * Shows a grid of template cover images, one per OfficeDTO. convert uses the bean's cover URL when
 * it has one and otherwise builds a URL from a fixed media host, the folder name and "cover.png".
 * Images load through GlideImageLoader with the application context, a loading placeholder and an
 * error image.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.OfficeDTO;
import com.ixleno.original.utils.StringUtil;

public class MaterialTemplateRVAdapter extends BaseQuickAdapter<OfficeDTO, MaterialTemplateRVAdapter.ViewHolder> {

    public MaterialTemplateRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MaterialTemplateRVAdapter() {
        super(R.layout.item_material_template);
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends BaseViewHolder {
        final ImageView cover;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = findView(R.id.m_pic_iv);
        }
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, OfficeDTO bean) {
        // The fallback joins the folder name directly before "cover.png", so the folder name must
        // end with its own separator: "abc/" gives ".../abc/cover.png", while "abc" gives
        // ".../abccover.png".
        if(!StringUtil.isEmpty(bean.getCoverurl())) {
            // The three arguments are the loading image, the image shown on failure and a "round"
            // style key; the application context is used instead of the adapter's context.
            GlideImageLoader.with(BaseApplication.getInstance()).placeholder(R.mipmap.bg_loading, R.mipmap.bg_load_err, "round").load(bean.getCoverurl()).into(holder.cover);
        }else{
            GlideImageLoader.with(BaseApplication.getInstance()).placeholder(R.mipmap.bg_loading, R.mipmap.bg_load_err, "round").load("https://media-bucket.example/"+bean.getFoldname()+"cover.png").into(holder.cover);

        }
    }
}
