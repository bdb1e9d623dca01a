/*
 * Feeds a list view with history rows, each showing a PersonalInfo's time and its content after a
 * fixed Chinese label. The list is set through setItems and read directly by every getView, so
 * callers must call notifyDataSetChanged after replacing it. Recycled row views keep their
 * looked-up TextViews in a tag holder.
 */
package com.ixleno.original.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.PersonalInfo;

import java.util.List;

/**
 * @descrption 历史记录适配器
 */
public class HistoryAdapter extends BaseAdapter {
    
    Context context;
    List<PersonalInfo> items;
    
    public HistoryAdapter(Context context) {
        this.context = context;
    }
    
    @Override
    public int getCount() {
        // Until setItems is called, or if it is given null, zero rows are reported, so getView is
        // never asked for a row.
        return null == items ? 0 : items.size();
    }
    
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the list changes.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_history, null);
            viewHolder = new HistoryViewHolder();
            
            viewHolder.timeText = convertView.findViewById(R.id.m_time_tv);
            viewHolder.contentText = convertView.findViewById(R.id.m_content_tv);
            
            // The holder is stored on the row so that recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HistoryViewHolder) convertView.getTag();
        }
        viewHolder.timeText.setText(items.get(position).time);
        viewHolder.contentText.setText("收集内容：" + items.get(position).content);
        return convertView;
    }
    
    static class HistoryViewHolder {
        TextView timeText;
        TextView contentText;
    }
    
    public void setItems(List<PersonalInfo> items) {
        this.items = items;
    }
}
