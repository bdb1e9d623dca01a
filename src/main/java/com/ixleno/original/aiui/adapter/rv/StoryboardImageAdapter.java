/*
 * Shows storyboard pictures in a list, each with a 1-based numbered label and a mark for the
 * selected one. Binding reads each item's selected flag. setSelectedPosition clears every flag
 * before setting one, so getSelectedPosition finds that item, or -1 when none is set.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.StoryboardBean;

public class StoryboardImageAdapter extends BaseQuickAdapter<StoryboardBean, StoryboardImageAdapter.StoryboardViewHolder> {

    public StoryboardImageAdapter() {
        super(R.layout.item_video_editor_image);
    }

    public StoryboardImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull StoryboardViewHolder holder, StoryboardBean storyboardBean) {

        // The label number comes from the item's current index in the data, so index 0 gives a
        // label ending in 1.
        int pos = getItemPosition(storyboardBean);
        // A gray placeholder shows while the picture loads, and both disk and memory caches stay
        // enabled.
        Glide.with(getContext())
                  .load(storyboardBean.getPicUrl())
                  .placeholder(android.R.color.darker_gray)
                  .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                  .skipMemoryCache(false)
                  .into(holder.image);
        // Both branches set visibility because a recycled holder keeps the previous item's state.
        if (storyboardBean.selected) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
        }
        holder.label.setText("分镜" + (pos + 1));
    }


    static class StoryboardViewHolder extends BaseViewHolder {
        private final ImageView image;
        private final TextView label;
        private final ImageView selectedIcon;

        /**
         * The three views are looked up once, when the holder is created, not on every bind.
         */
        public StoryboardViewHolder(@NonNull View view) {
            super(view);
            image = findView(R.id.iv);
            label = findView(R.id.tv);
            selectedIcon = findView(R.id.selected_iv);
        }
    }


    /**
     * 获取选中的位置
     *
     * @return 获取选中的位置
     */
    public int getSelectedPosition() {
        // This is a linear scan that returns the first selected index.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).selected) {
                return i;
            }
        }
        // 未选中返回-1
        return -1;
    }

    /**
     * 设置选中的位置
     *
     * @param position 位置
     */
    public void setSelectedPosition(int position) {
        // An out-of-range position returns without changing the current selection.
        if (position < 0 || position >= getItemCount()) return;
        // 将之前选中的状态取消
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).selected) {
                getData().get(i).selected = false;
                notifyItemChanged(i);
            }
        }
        // If this position was already selected, it is cleared in the loop and then set again, so
        // its row is notified twice.
        getData().get(position).selected = true;
        notifyItemChanged(position);
    }
}
