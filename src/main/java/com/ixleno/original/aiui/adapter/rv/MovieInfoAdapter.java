/*
 * Lists text entries, colouring edited ones in the highlight colour and ending each entry with a
 * tappable icon. The icon is an image span over a space appended to the text. A click span on that
 * same character reports the row's position to the listener set through setOnItemsClickListener,
 * so taps on the rest of the text do nothing.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.MovieContentBean;

import app.callback.ItemClickListener;
import app.callback.ToastMessages;
import com.ixleno.original.aiui.adapter.rv.ContextHolder;
import androidx.annotation.NonNull;

public class MovieInfoAdapter extends BaseQuickAdapter<MovieContentBean, MovieInfoAdapter.ItemHolder>
        implements ToastMessages, ContextHolder {
    private int selectedColor;
    private ItemClickListener listener = null;

    public MovieInfoAdapter() {
        super(R.layout.item_movie_info);
        // This is the highlight colour for rows whose item reports isEdit(); all other rows use
        // the title colour resource.
        this.selectedColor = Color.parseColor("#3B95FF");
    }

    public void setOnItemsClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public ItemClickListener getOnItemsClickListener() {
        return listener;
    }


    static class ItemHolder extends BaseViewHolder {

        private final TextView titleTv;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = findView(R.id.content_tv);
        }

    }

    @Override
    protected void convert(@NonNull ItemHolder viewHolder, MovieContentBean item) {
        if (item.isEdit()) {
            viewHolder.titleTv.setTextColor(selectedColor);
        } else {
            viewHolder.titleTv.setTextColor(getColor(R.color.title_color));
        }
        // 确定条目位置
        int position = getItemPosition(item);
        String content = item.getContent();

        // The trailing space is the one character the icon replaces, and a null content becomes
        // the text "null" in front of it. For content "abc", len is 4 and both spans cover only
        // index 3.
        SpannableString spanStr = new SpannableString(content + " ");
        int len = spanStr.length();

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_intelligent_rewriting);
        // ImageSpan draws the drawable within its bounds, so without this call the icon would take
        // no size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        //设置Span填充的文本，下标以0开始，不包含end
        spanStr.setSpan(span, len - 1, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                if (listener != null) {
                    listener.onItemsClick(position);
                }
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        }, len - 1, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.titleTv.setText(spanStr);
        // LinkMovementMethod routes taps on the TextView to its ClickableSpan; without it onClick
        // never runs.
        viewHolder.titleTv.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps the tapped span from being tinted.
        viewHolder.titleTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }


}
