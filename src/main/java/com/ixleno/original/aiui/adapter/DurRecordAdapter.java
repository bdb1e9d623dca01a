/*
 * Shows a list of Data records, one row per record, with the record's time and desc in two text
 * views. The list comes from setData and is read again on every getCount and getView call. Each
 * inflated row keeps a ViewHolder in its tag, so a recycled row skips the findViewById lookups.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.Data;

import java.util.List;

public class DurRecordAdapter extends BaseAdapter {

    Context context ;
    List<Data> data;

    public DurRecordAdapter(Context mContext) {
        this.context = mContext;
    }
    // 获取Item的数量
    @Override
    public int getCount() {
        // Reports zero rows until setData has supplied a list, so the adapter can be attached to a
        // list view before any data arrives.
        return data == null?0:data.size();
    }

    // 获取Item对象
    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    // 获取Item的id
    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are not stable across changes to the list.
        return position;
    }

    // 获取每个Item视图
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        if (convertView == null) {

            // 1.获取View，将其转换成一个ViewHolder进行存储
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_dur_record, null);
            viewHolder = new ViewHolder();

            // 2.将View控件与ViewHolder控件绑定
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.m_time_tv);
            viewHolder.descView = (TextView) convertView.findViewById(R.id.m_dur_tv);

            // 3.将控件 -> View对象 -> ViewHolder存储
            convertView.setTag(viewHolder);

        } else {
            // 4.重复使用缓存，直接从ViewHolder中获取控件
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 5.为控件赋值
        viewHolder.timeView.setText(data.get(position).time);
        viewHolder.descView.setText(data.get(position).desc);

        return convertView;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up the next time
     * rows are drawn.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Holds the two text views found once per inflated row; static so it keeps no reference to the
     * adapter.
     */
    static class ViewHolder {
        TextView timeView;
        TextView descView;
    }
}
