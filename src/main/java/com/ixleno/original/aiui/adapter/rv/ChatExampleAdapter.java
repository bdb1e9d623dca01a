/*
 * Lists example chat prompts, each showing its text and one of three fixed icons chosen by the
 * item's id; taps on the text view reach the child-click listener.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

import androidx.annotation.NonNull;

public class ChatExampleAdapter extends BaseQuickAdapter<TextBean, ChatExampleAdapter.ChatExampleViewHolder> {

   int[] iconIds = new int[]{R.mipmap.icon_chat_example_1,R.mipmap.icon_chat_example_2,R.mipmap.icon_chat_example_3};

    public ChatExampleAdapter() {
        super(R.layout.item_chat_exp);
        // Registers the text view so BaseQuickAdapter reports taps on it through its child-click
        // listener.
        addChildClickViewIds(R.id.tv);
    }

    @Override
    protected void convert(@NonNull ChatExampleViewHolder helper, TextBean item) {
        helper.textView.setText(item.content);
        // Ids are 1-based: id 1 picks the first icon and id 3 the last, so ids must run from 1 to
        // 3.
        helper.imageView.setImageResource(iconIds[item.id - 1]);
    }

    static class ChatExampleViewHolder extends BaseViewHolder {
        private final TextView textView;
        private final ImageView imageView;

        public ChatExampleViewHolder(@NonNull View view) {
            super(view);
            textView = findView(R.id.tv);
            imageView = findView(R.id.image);
        }
    }
}
