/*
 * Binds PPTWorkItemBean entries into a BaseQuickAdapter list, showing each presentation's name,
 * its cover image and a status label; the holder looks up those views once per row.
 */
package com.ixleno.original.aiui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.PPTWorkItemBean;

public class PptWorksAdapter extends BaseQuickAdapter<PPTWorkItemBean, PptWorksAdapter.PptViewHolder> {
    public PptWorksAdapter() {
        super(R.layout.item_ppt_works);
        // Registers the more icon so the adapter's child-click listener receives taps on it.
        addChildClickViewIds(R.id.m_more_iv);
    }

    @Override
    protected void convert(@NonNull PptViewHolder holder, PPTWorkItemBean item) {
        holder.titleView.setText(item.getPptName());

        // The default PPT mipmap is passed for both image arguments of config, along with the
        // "round" option and 7.
        GlideImageLoader.getInstance(getContext())
                .config(R.mipmap.ic_def_ppt, R.mipmap.ic_def_ppt, "round", 7)
                .load(item.getCoverLinkAll())
                .into(holder.coverView);
        // Status 0 shows the in-progress label and 2 the failure label. Any other value, such as
        // 1, hides the label, which also clears whatever a recycled row showed before.
        if (item.getStatus() == 0) {
            holder.statusView.setText("制作中...");
            holder.statusView.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 2) {
            holder.statusView.setText("制作失败");
            holder.statusView.setVisibility(View.VISIBLE);
        } else {
            holder.statusView.setVisibility(View.GONE);
        }
    }

    static class PptViewHolder extends BaseViewHolder {
        private final TextView titleView;
        private final ImageView coverView;
        private final TextView statusView;

        public PptViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = findView(R.id.m_title_tv);
            coverView = findView(R.id.m_head_iv);
            statusView = findView(R.id.m_head_state_tv);
        }
    }
}
