/*
 * Shows history file entries in a RecyclerView, one row per HistoryFileInfoBean from the data list
 * managed by DataListAdapter. Every row uses one view-holder type, which inflates the document row
 * layout and fills the name and content texts on bind.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.DataListAdapter;
import com.ixleno.original.aiui.adapter.rv.RecyclerBaseAdapter;
import com.ixleno.original.network.bean.HistoryFileInfoBean;

public class HistoryFileAdapter extends DataListAdapter<HistoryFileInfoBean> {

    public HistoryFileAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerBaseAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every row has the same layout.
        return new HistoryFileViewHolder();
    }




    /**
     * Each holder looks up its child views once at construction and then reuses them on every
     * bind.
     */
    private final class HistoryFileViewHolder extends RecyclerBaseAdapter<RecyclerBaseAdapter<?>.ItemViewHolder>.ItemViewHolder {
        TextView nameView;
        TextView contentView;
        View selectView;
        /**
         * The bean most recently bound to this row, replaced on each bindItem call.
         */
        HistoryFileInfoBean bean;

        public HistoryFileViewHolder() {
            super(R.layout.adapter_document_rv);
            nameView=findViewById(R.id.m_name_tv);
            contentView=findViewById(R.id.m_content_tv);
            selectView=findViewById(R.id.m_select_view);

        }

        @Override
        public void bindItem(int position) {
            bean=getItem(position);
            nameView.setText(bean.getName());
            contentView.setText(bean.getContent());
        }
    }

}
