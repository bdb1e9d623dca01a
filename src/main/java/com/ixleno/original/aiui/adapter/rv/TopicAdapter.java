/*
 * Shows topic entries, each with its title in a text view and its image resource as the background
 * of a linear layout. setData passes the list to the parent and also keeps a separate list,
 * dataCopy, that holds the same elements.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TopicAdapter extends DataListAdapter<TextBean> {
    List<TextBean> dataCopy = new ArrayList<>();

    public TopicAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setData(@Nullable List<TextBean> data) {
        // dataCopy gets its own copy of the elements, so later changes to the passed list do not
        // reach it. A null list leaves dataCopy empty.
        super.setData(data);
        // Clearing first means each call replaces dataCopy's contents instead of appending to
        // them.
        dataCopy.clear();
        if (data != null) {
            dataCopy.addAll(data);
        }
    }

    @NonNull
    @Override
    public RecyclerBaseAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(R.layout.adapter_video_topic);
    }

    private class ItemHolder extends RecyclerBaseAdapter<RecyclerBaseAdapter<?>.ItemViewHolder>.ItemViewHolder {

        /**
         * Field initializers run only after super(layoutId) returns, so these lookups happen after
         * the parent constructor has finished.
         */
        TextView nameTv = findViewById(R.id.m_name_tv);
        LinearLayout picLayout = findViewById(R.id.m_pic_ll);

        public ItemHolder(int layoutId) {
            super(layoutId);
        }

        @Override
        public void bindItem(int position) {
            TextBean topicBean = getItem(position);
            nameTv.setText(topicBean.title);
            picLayout.setBackgroundResource(topicBean.imgId);
        }
    }


}
