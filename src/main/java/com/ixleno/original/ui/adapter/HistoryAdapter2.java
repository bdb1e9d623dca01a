/*
 * Shows a list of HistoryFileInfoBean items as rows with a name line and a content line, built on
 * BaseListAdapter. onCreateViewHolder returns a new HistoryViewHolder whatever the view type. Each
 * holder's bind looks up its item in the enclosing adapter by position and copies the two text
 * fields into its views.
 */
package com.ixleno.original.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.BaseListAdapter;
import com.ixleno.original.aiui.adapter.rv.BaseRecyclerAdapter;
import com.ixleno.original.network.bean.HistoryFileInfoBean;

public class HistoryAdapter2 extends BaseListAdapter<HistoryFileInfoBean> {

    public HistoryAdapter2(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryViewHolder();
    }

    private final class HistoryViewHolder
            extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2 {
        TextView nameView;
        TextView contentView;
        View selectView;
        HistoryFileInfoBean fileInfo;

        public HistoryViewHolder() {
            super(R.layout.adapter_document_rv);
            nameView = findViewById(R.id.m_name_tv);
            contentView = findViewById(R.id.m_content_tv);
            selectView = findViewById(R.id.m_select_view);
        }

        @Override
        public void bind(int position) {
            // HistoryAdapter2.this reaches the outer adapter's items, and the bean stays in
            // fileInfo so the holder keeps the item it last showed.
            fileInfo = HistoryAdapter2.this.getItem(position);
            nameView.setText(fileInfo.getName());
            contentView.setText(fileInfo.getContent());
        }
    }

}
