/*
 * Lists rewritten MovieContentBean texts. Each row shows its content under the title "改写" plus a
 * number counted from 1 by the bean's position in the data. Taps on the confirm, delete and edit
 * views are registered as child clicks, so the adapter's child-click listener receives them.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.MovieContentBean;

import androidx.annotation.NonNull;

import app.callback.ToastMessages;
import com.ixleno.original.aiui.adapter.rv.ContextHolder;

/**
 * 改写内容列表
 */
public class MovieEditAdapter extends BaseQuickAdapter<MovieContentBean, MovieEditAdapter.MovieEditViewHolder> implements ToastMessages, ContextHolder {

    public MovieEditAdapter() {
        super(R.layout.item_movie_edit);
        // Only these three ids reach the child-click listener; any other view inside a row does
        // not.
        addChildClickViewIds(R.id.confirmed_use_tv,
                R.id.del_tv,
                R.id.edit_tv);
    }

    @Override
    protected void convert(@NonNull MovieEditViewHolder holder, MovieContentBean item) {
        // The number comes from looking the bean up in the data list, not from the holder, so it
        // follows the bean's current place in the list.
        int p = getItemPosition(item);
        holder.contentView.setText(item.getContent());
        holder.titleView.setText("改写" + (p + 1));
    }

    /**
     * Holds the content and title views, found once when the holder is built.
     */
    static class MovieEditViewHolder extends BaseViewHolder {

        private final TextView contentView;
        private final TextView titleView;

        public MovieEditViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = findView(R.id.content_tv);
            titleView = findView(R.id.title_tv);
        }
    }

    /**
     * Removes the row at this data position through removeAt.
     */
    public void removeItem(int position) {
        removeAt(position);
    }

}
