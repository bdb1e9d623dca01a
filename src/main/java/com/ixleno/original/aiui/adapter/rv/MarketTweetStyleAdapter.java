/*
 * Shows style templates as a grid or list of thumbnails with names, marking one row as selected.
 * The selection lives in selectedPosition: setSelectedPosition and findPosition change it and
 * notify the affected rows, convert reads it to show or hide the check icon, and getSelectedItem
 * resolves it to a bean. Thumbnails load through Glide from each bean's template URL.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.MarketStyleAndBgsBean;

import java.util.Objects;

import com.ixleno.original.LogPrinter.LogUtils2;

public class MarketTweetStyleAdapter extends BaseQuickAdapter<MarketStyleAndBgsBean, MarketTweetStyleAdapter.Holder> {

    private int selectedPosition = 0; // 默认选中位置

    public MarketTweetStyleAdapter() {
        super(R.layout.item_market_detail_style);
    }

    public MarketTweetStyleAdapter(int layoutId) {
        super(layoutId);
    }

    /**
     * 通过ID  找到下标position
     * @param id
     * @return 没有则返回-1
     */
    public int findPosition(String id) {
        try {
            for (int i = 0; i < getItemCount(); i++) {
                if (Objects.equals(getItem(i).getId(), id)) {
                    setSelectedPosition(i);
                    return i;
                }
            }
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
        }
        return -1;
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

    @Override
    protected void convert(@NonNull Holder holder, MarketStyleAndBgsBean bean) {
        int position = getItemPosition(bean);
        holder.title.setText(bean.getStyle_name());
        // Caches to disk at every stage and keeps the memory cache, falling back to the default
        // image when the template cannot load.
        Glide.with(getContext())
                .load(bean.getTemplate())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .error(R.drawable.default_image)
                .into(holder.image);

        // 根据选中状态设置显示
        if (position == selectedPosition) {
            holder.selectIcon.setVisibility(View.VISIBLE); // 显示选中图标
        } else {
            holder.selectIcon.setVisibility(View.INVISIBLE); // 隐藏选中图标
        }
    }





    /**
     * 设置选中项
     *
     * @param position
     */
    public void setSelectedPosition(int position) {
        if (position < 0 || position >= getItemCount()) return;
        int previous = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
        if (previous >= 0 && previous < getItemCount()) {
            notifyItemChanged(previous);
        }
    }


    /**
     * When selectedPosition is out of range, for example after the data shrank, this falls back to
     * the first item; it returns null only for an empty list.
     */
    public MarketStyleAndBgsBean getSelectedItem() {
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        }
        if (getItemCount() > 0) {
            return getItem(0);
        }
        return null;
    }

    /**
     * Views are located through BaseViewHolder.findView and held for the holder's lifetime.
     */
    public static class Holder extends BaseViewHolder {
        private final TextView title;
        private final RoundImageView image;
        private final RoundImageView selectIcon;

        public Holder(@NonNull View itemView) {
            super(itemView);
            title = findView(R.id.tv);
            image = findView(R.id.iv);
            selectIcon = findView(R.id.bg_select_iv);
        }
    }
}
