/*
 * Shows storyboard frames as thumbnails titled by their order, with a mark on the selected one.
 * Selection is a flag on each StoryboardBean in the data list. selectItem leaves only the target
 * flagged, getSelectedIndex reads the flag back, and convert draws it whenever a row is bound.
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

public class StoryboardAdapter2 extends BaseQuickAdapter<StoryboardBean, StoryboardAdapter2.StoryboardViewHolder> {

    public StoryboardAdapter2() {
        super(R.layout.item_video_editor_image);
    }

    public StoryboardAdapter2(int layoutResId) {
        super(layoutResId);
    }

    // 选中方法
    public void selectItem(int position) {
        // An out-of-range position changes nothing, so the previous selection stays.
        if (position < 0 || position >= getItemCount()) {
            return; // 无效位置直接返回
        }

        // 遍历所有items，仅刷新状态变化的item
        for (int i = 0; i < getData().size(); i++) {
            // Only rows whose flag actually changes are notified, so other rows are not rebound.
            // If the target was already selected, it is cleared here and set again below.
            if (getData().get(i).selected) {
                getData().get(i).selected = false;
                notifyItemChanged(i); // 刷新状态变化的item
            }
        }

        // 设置目标item为selected
        getData().get(position).selected = true;
        notifyItemChanged(position); // 刷新选中item
    }

    @Override
    protected void convert(@NonNull StoryboardViewHolder viewHolder, StoryboardBean item) {
        // The title number comes from the item's index in the data list, since convert receives no
        // position.
        int position = getItemPosition(item);
        // A gray placeholder shows until the picture loads, and the result is cached both on disk
        // and in memory.
        Glide.with(getContext())
                .load(item.getPicUrl())
                .placeholder(android.R.color.darker_gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(viewHolder.thumbnailImage);

        // 更新 selected 状态
        if (item.selected) {
            viewHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedIcon.setVisibility(View.GONE);
        }

        // Titles are 1-based, so the item at index 0 is shown as 分镜1.
        viewHolder.titleText.setText("分镜" + (position + 1));
    }

    public int getSelectedIndex() {
        // Returns the lowest flagged index, so if flags were set elsewhere on several items only
        // the first counts.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).selected) {
                return i;
            }
        }
        return -1; // 未找到
    }

    static class StoryboardViewHolder extends BaseViewHolder {
        private final ImageView thumbnailImage;
        private final TextView titleText;
        private final ImageView selectedIcon;

        public StoryboardViewHolder(@NonNull View view) {
            super(view);
            thumbnailImage = findView(R.id.iv);
            titleText = findView(R.id.tv);
            selectedIcon = findView(R.id.selected_iv);
        }
    }
}
