/*
 * Binds a list of PersonalInfo records to a ListView-style widget. setItems stores the list
 * reference, getCount reports its size, and getView fills each recycled row with the record's time
 * and its content behind a fixed label.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.PersonalInfo;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {

    Context context;
    List<PersonalInfo> items;

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget can be attached before setItems is called.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HistoryViewHolder viewHolder;
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.adapter_history, null);
            viewHolder= new HistoryViewHolder();
            viewHolder.timeView = view.findViewById(R.id.m_time_tv);
            viewHolder.contentView= view.findViewById(R.id.m_content_tv);
            // The holder is kept as the view's tag so recycled rows skip the findViewById lookups.
            view.setTag(viewHolder);
        }else {
            viewHolder = (HistoryViewHolder) view.getTag();
        }
        viewHolder.timeView.setText(items.get(i).time);
        viewHolder.contentView.setText("收集内容："+ items.get(i).content);

        return view;
    }

    /**
     * No redraw is triggered here; the widget shows the new list only after notifyDataSetChanged
     * is called.
     */
    public void setItems(List<PersonalInfo> items) {
        this.items = items;
    }

    static class HistoryViewHolder{
        TextView timeView;
        TextView contentView;
    }
}
