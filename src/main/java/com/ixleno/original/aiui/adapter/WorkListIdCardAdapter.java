/*
 * Shows a grid of ID-card photo tasks, picking an image and a failure overlay from each task's
 * status text. A finished task loads its stored image URL with a placeholder, and a failed or
 * unknown task shows a fail icon and the overlay. Any other status shows an in-progress icon. The
 * no-argument constructor also makes the failure overlay report child clicks.
 */
package com.ixleno.original.aiui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.PhotoPages;

public class WorkListIdCardAdapter extends BaseQuickAdapter<PhotoPages, WorkListIdCardAdapter.WorkListViewHolder> {

    public WorkListIdCardAdapter() {
        super(R.layout.item_work_list_id_card);
        // Only this constructor makes the fail layout clickable; the constructor that takes a
        // layout id leaves child clicks unregistered.
        addChildClickViewIds(R.id.id_card_fail_layout);
    }

    public WorkListIdCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull WorkListViewHolder holder, PhotoPages item) {
        // Hidden first because holders are reused, so only the failure cases below show it again.
        holder.failLayout.setVisibility(View.GONE);
        // A missing or empty status counts as a failure.
        if (TextUtils.isEmpty(item.getTaskstatus())) {
            holder.picView.setImageResource(R.mipmap.icon_ic_fail);
            holder.failLayout.setVisibility(View.VISIBLE);
        } else {
            switch (item.getTaskstatus()) {
                case "SUCCEEDED": {
                    // The placeholder shows until the image at the stored URL has loaded.
                    GlideImageLoader.with(getContext())
                            .placeholder(R.mipmap.ic_work_df)
                            .load(item.getImageossurl()).into(holder.picView);
                }
                break;
                case "FAILED":
                case "UNKNOWN":{
                    holder.picView.setImageResource(R.mipmap.icon_ic_fail);
                    holder.failLayout.setVisibility(View.VISIBLE);
                }
                break;
                // Any status other than the three named ones, such as a task still running, shows
                // the in-progress icon.
                default: {
                    holder.picView.setImageResource(R.mipmap.icon_ic_create_ing);
                }
                break;
            }
        }
    }

    /**
     * Caches the image and fail-layout views once, when the holder is created.
     */
    static class WorkListViewHolder extends BaseViewHolder {
        private final ImageView picView;
        private final LinearLayout failLayout;

        public WorkListViewHolder(@NonNull View itemView) {
            super(itemView);
            picView = findView(R.id.ivPic);
            failLayout = findView(R.id.id_card_fail_layout);
        }
    }
}
