/*
 * Binds a list of TextBean entries into rows of the item_theme_examples layout. BaseQuickAdapter
 * calls convert for each row, and only the entry's title is shown, in the content_tv text view.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

import androidx.annotation.NonNull;

public class SuggestionAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {
    public SuggestionAdapter() {
        super(R.layout.item_theme_examples);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, TextBean item) {
        TextView titleView = baseViewHolder.getView(R.id.content_tv);
        titleView.setText(item.title);
    }
}
