/*
 * Lists selectable options, each with an image and a title, and outlines the chosen one with a
 * blue stroke and the rest with gray. The choice is a single index held in the adapter, not in the
 * items. setSelectedPosition changes it and refreshes the affected rows, convert compares each
 * row's index against it, and getSelectedItem returns the item there.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

import androidx.annotation.NonNull;

public class VideoRatioAdapter extends BaseQuickAdapter<TextBean, VideoRatioAdapter.VideoRatioViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before anything is chosen.
     */
    private int selectedPosition = 0 ;

    public VideoRatioAdapter() {
        super(R.layout.item_video_ratio);
    }

    // 动态改变选中颜色的方法
    public void setSelectedPosition(int postion) {
        int last= selectedPosition;
        this.selectedPosition = postion;
        // Both old and new rows are refreshed so the old one loses its blue outline; setting the
        // same position again refreshes that row twice. No range check happens here.
        notifyItemChanged(last); // 取消之前选中的item
        notifyItemChanged(selectedPosition); // 刷新当前选中的item
    }

    // 获取当前选中的位置
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(@NonNull VideoRatioViewHolder helper, TextBean item) {
        // The index is looked up from the item in the data list, since convert receives no
        // position.
        int position = getItemPosition(item);
        // 根据选中状态设置背景
        if (selectedPosition == position ) {
            // 选中时设置蓝色背景
            helper.rootLayout.setBackgroundResource(R.drawable.rect_blue_stroke_8);
        } else {
            // 未选中时设置灰色背景
            helper.rootLayout.setBackgroundResource(R.drawable.rect_gray_stroke_8);
        }

        helper.ratioImage.setImageResource(item.imgId);
        helper.ratioText.setText(item.title);
    }

    public TextBean getSelectedItem() {
        // 确保 selectedPosition 在有效范围内
        if (selectedPosition < 0) {
            selectedPosition = 0;
        }
        if (selectedPosition >= getItemCount()) {
            selectedPosition = getItemCount() - 1;
        }
        return getItem(selectedPosition);
    }

    static class VideoRatioViewHolder extends BaseViewHolder {
        ImageView ratioImage;
        TextView ratioText;
        RelativeLayout rootLayout;

        public VideoRatioViewHolder(View itemView) {
            super(itemView);
            ratioImage = itemView.findViewById(R.id.iv_ratio);
            ratioText = itemView.findViewById(R.id.tv_ratio);
            rootLayout = itemView.findViewById(R.id.rl_ratio);
        }
    }
}
