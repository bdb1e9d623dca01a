/*
 * Lists TextBean options as selectable text chips. Only the row at selectedPosition is highlighted
 * with a blue background and white text, while the other rows get a white background and
 * title-colored text. The caller sets the public selectedPosition field and then calls
 * notifyDataSetChanged; the adapter has no click handling of its own.
 */
package com.ixleno.original.ui.adapter;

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

/**
 * @descrption 生成结果适配器
 */
public class Result extends BaseAdapter {

    Context context;
    List<TextBean> items = new ArrayList<>();
    /**
     * Defaults to 0, so the first item shows as selected before any choice; a value outside the
     * list leaves every row unselected.
     */
    public int selectedPosition = 0;

    public Result(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }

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
        SizeViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_result_size, null);
            viewHolder = new SizeViewHolder();
            viewHolder.sizeText = convertView.findViewById(R.id.m_size_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SizeViewHolder) convertView.getTag();
        }
        // Both branches set the background and the text color, since a recycled view would
        // otherwise keep the previous row's highlight.
        if (selectedPosition == position) {
            viewHolder.sizeText.setBackgroundResource(R.drawable.rect_blue_7);
            viewHolder.sizeText.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            viewHolder.sizeText.setBackgroundResource(R.drawable.rect_white_7);
            viewHolder.sizeText.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }
        TextBean textBean = items.get(position);
        // Only the title of each TextBean is displayed.
        viewHolder.sizeText.setText(textBean.title);
        return convertView;
    }

    private static class SizeViewHolder {
        TextView sizeText;
    }

    public void setItems(List<TextBean> items) {
        // The list is kept by reference and replaces the initial empty one; a null list makes
        // getCount report zero.
        this.items = items;
    }
}
