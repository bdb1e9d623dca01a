/*
 * Binds TextBean items into item_chat_exp rows, showing each item's content in the tv view. That
 * same view is registered for child clicks, so a tap on the text reaches the adapter's child-click
 * listener.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

public class ChatExpAdapter extends BaseQuickAdapter<TextBean, ChatExpAdapter.ChatExpViewHolder> {

    public ChatExpAdapter() {
        super(R.layout.item_chat_exp);
        addChildClickViewIds(R.id.tv);
    }

    @Override
    protected void convert(@NonNull ChatExpViewHolder baseViewHolder, TextBean item) {
        baseViewHolder.textView.setText(item.content);
    }

    /**
     * Looks up the tv view once when the holder is built, so each rebind in convert() only sets
     * the text.
     */
    static class ChatExpViewHolder extends BaseViewHolder {
        private final TextView textView;

        public ChatExpViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = findView(R.id.tv);
        }
    }
}
