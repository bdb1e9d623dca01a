/*
 * Lists video topics, binding each TextBean's title into a text view and its imgId as the
 * background of a picture container. setData passes the list to the base adapter, which bind reads
 * through getItem. It also copies the elements into the items field.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

public class VideoTopicAdapter extends BaseListAdapter<TextBean> {

    List<TextBean> items = new ArrayList<>();

    public VideoTopicAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicViewHolder(R.layout.adapter_video_topic);
    }

    @Override
    public void setData(@Nullable List<TextBean> data) {
        super.setData(data);
        // Clearing first keeps items from growing across calls; a null list leaves it empty while
        // the base adapter receives null.
        items.clear();
        if (data != null) items.addAll(data);

    }

    private class TopicViewHolder
            extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2 {
        TextView nameView = findViewById(R.id.m_name_tv);
        LinearLayout picLayout = findViewById(R.id.m_pic_ll);

        public TopicViewHolder(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void bind(int position) {
            final TextBean textBean = getItem(position);
            nameView.setText(textBean.title);
            // Only imgId is used for the picture; the bean's image URL is not read here.
            picLayout.setBackgroundResource(textBean.imgId);
        }
    }
}
