/*
 * Displays MovieContentBean text items, each ending in a clickable rewrite icon. convert colours
 * the text by edit state and appends an image span and a click span over a trailing space. Clicks
 * on that icon go to the ItemClickListener given to setItemsClickListener, along with the item's
 * position.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.callback.ActivityCallback2;
import app.callback.ItemClickListener;
import com.ixleno.original.network.bean.MovieContentBean;

public class VideoExampleAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MovieContentBean, VideoExampleAdapter.VideoViewHolder> implements ActivityCallback2, ContextHolder {

    /**
     * Text colour for items whose isEdit() is true; other items use title_color.
     */
    private int editColor = Color.parseColor("#3B95FF");
    // 点击监听器
    private ItemClickListener itemsClickListener = null;


    public VideoExampleAdapter() {
        super(R.layout.item_movie_info);
    }

    @Override
    protected void convert(@NonNull VideoViewHolder holder,MovieContentBean movie) {
        if(movie.isEdit()){
            //设置可编辑文字为蓝色
            holder.contentView.setTextColor(editColor);
        }else{
            holder.contentView.setTextColor(getColor(R.color.title_color));
        }
        // The position is looked up at bind time and captured by the click span, so a click
        // reports the index the item had when it was last bound.
        final int _position=this.getItemPosition(movie);
        //添加可编辑图标
        SpannableString spannableString = new SpannableString(movie.getContent() + " ");
        int start = spannableString.length() - 1;
        int end = spannableString.length();
        Drawable myDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_intelligent_rewriting);
        // ImageSpan draws the drawable within its bounds, so without setting them here the icon
        // would have zero size.
        myDrawable.setBounds(0, 0, myDrawable.getIntrinsicWidth(), myDrawable.getIntrinsicHeight());
        // 创建ImageSpan并设置对齐方式
        ImageSpan imageSpan = new ImageSpan(myDrawable, DynamicDrawableSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //添加点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // When no listener is set, taps on the icon do nothing.
                if(itemsClickListener != null){
                    itemsClickListener.onItemsClick(_position);
                }
            }
        };
        // The click span covers the same single character as the image, so only the icon triggers
        // the listener, not the text.
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 替换文字
        holder.contentView.setText(spannableString);
        //启用点击事件
        holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // 去除TextView点击后产生的背景颜色
        holder.contentView.setHighlightColor(this.getResources().getColor( android.R.color.transparent));
    }

    static class VideoViewHolder extends BaseViewHolder {
        /**
         * Found once when the holder is created and reused on every bind.
         */
        private final TextView contentView = findView(R.id.content_tv);

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    // 设置点击监听器
    public void setItemsClickListener(ItemClickListener itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    public ItemClickListener getItemsClickListener() {
        return this.itemsClickListener;
    }
}
