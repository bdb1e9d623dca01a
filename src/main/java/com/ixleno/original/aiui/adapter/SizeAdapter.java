/*
 * Lists TextBean entries as selectable text chips, one per row, each showing the bean's title. The
 * row at selectedPosition is drawn with a blue background and white text. Every other row gets a
 * white background and title_color text. The owner sets the list and the selection and then
 * notifies the adapter.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

public class SizeAdapter extends BaseAdapter {


    Context context;

    public int selectedPosition = 0;

    /**
     * Starts as an empty list, so getCount returns 0 before setItems, and the null check in
     * getCount also covers setItems(null).
     */
    List<TextBean> items = new ArrayList<>();

    public SizeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns TextBean rather than Object, so callers can read the bean without casting.
     */
    @Override
    public TextBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_result_size, null);
            viewHolder = new ViewHolder();
            viewHolder.sizeText = convertView.findViewById(R.id.m_size_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both the background and the text color are set in each branch because recycled rows keep
        // their previous styling.
        if (selectedPosition == position) {
            viewHolder.sizeText.setBackgroundResource(R.drawable.rect_blue_7);
            viewHolder.sizeText.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            viewHolder.sizeText.setBackgroundResource(R.drawable.rect_white_7);
            viewHolder.sizeText.setTextColor(ContextCompat.getColor(context, R.color.title_color));

        }
        TextBean bean = items.get(position);
        viewHolder.sizeText.setText(bean.title);
        return convertView;
    }

    public void setItems(List<TextBean> items) {
        this.items = items;

    }

    private static class ViewHolder {
        TextView sizeText;
    }
}
