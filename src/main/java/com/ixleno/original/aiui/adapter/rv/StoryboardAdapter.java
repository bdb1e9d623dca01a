/*
 * Shows storyboard frames as a thumbnail, a numbered label and a selection marker. The selection
 * is kept as a flag on each StoryboardBean rather than in the adapter. setSelectedPosition clears
 * every set flag before marking one item, and getSelectedPosition scans for the first flagged
 * item, returning -1 when there is none.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.StoryboardBean;

import androidx.annotation.NonNull;

public class StoryboardAdapter extends BaseQuickAdapter<StoryboardBean,StoryboardAdapter.StoryboardViewHolder> {

    public StoryboardAdapter(int resId) {
        super(resId);
    }

    /**
     * Uses the built-in video editor image item layout.
     */
    public StoryboardAdapter() {
        super(R.layout.item_video_editor_image);
    }
    /**
     * 设置选中位置，并刷新相关View
     * @param position 要选中的位置
     */
    public void setSelectedPosition(int position) {
        // Both bounds are checked so that the index is valid for the data list as well as for the
        // adapter count.
        if (position < 0 || position >= getItemCount() || position >= getData().size()) return;

        // 取消之前的选中状态
        for (int i = 0; i < getData().size(); i++) {
            // Each flagged item is cleared and refreshed, so several stale flags are all reset.
            if (getData().get(i).selected) {
                getData().get(i).selected = false;
                notifyItemChanged(i);
            }
        }

        // 设置新选中
        getData().get(position).selected = true;

        // 刷新界面
        notifyItemChanged(position);
    }

    @Override
    protected void convert(@NonNull StoryboardViewHolder holder, StoryboardBean item) {
        int itemPosition = getItemPosition(item);
        Glide.with(getContext())
                .load(item.getPicUrl())
                .placeholder(android.R.color.darker_gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(holder.image);

        if (item.selected){
            holder.selectedImage.setVisibility(View.VISIBLE);
        }else{
            holder.selectedImage.setVisibility(View.GONE);
        }
        // The label counts from one, so the item at index 0 shows 分镜1.
        holder.indexText.setText("分镜"+(itemPosition+1));
    }
    public int getSelectedPosition() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).selected) {
                return i;
            }
        }
        return -1;
    }

    static class StoryboardViewHolder extends BaseViewHolder {
        /**
         * Field initializers run after super(itemView) returns, so findView already has the item
         * view to search.
         */
        private final ImageView image = findView(R.id.iv);
        private final ImageView selectedImage = findView(R.id.selected_iv);
        private final TextView indexText = findView(R.id.tv);;
        public StoryboardViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
