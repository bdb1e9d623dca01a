/*
 * Shows TextBean rows, each an icon from imgId and a title, backed by a list that the adapter
 * holds by reference. setBeans swaps the list, addBeans appends to it, and getBeans returns that
 * same list. None of these redraws the list, so callers need to notify the adapter after changing
 * data.
 */
package com.ixleno.original.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

public class TextAdapter extends BaseAdapter {
    Context context;
    /**
     * Starts as an empty list rather than null, so addBeans works before any call to setBeans.
     */
    private List<TextBean> beans = new ArrayList<>();
    public int selectedPosition = -1;
    public TextAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public TextBean getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Same recycling as the other list adapters: inflate once, then keep the looked-up
            // views in a holder stored as the row's tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_option2, null);
            viewHolder = new ViewHolder();
            viewHolder.picView = convertView.findViewById(R.id.m_pic_iv);
            viewHolder.nameView = convertView.findViewById(R.id.m_name_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TextBean bean = beans.get(position);
        viewHolder.picView.setImageResource(bean.imgId);
        viewHolder.nameView.setText(bean.title);

        return convertView;
    }

    public void setBeans(List<TextBean> beans) {
        this.beans = beans;
    }

    public List<TextBean> getBeans() {
        return beans;
    }

    public void addBeans(List<TextBean> beans) {
        // Appends into whichever list was set last, so that list must be non-null and must support
        // addAll.
        this.beans.addAll(beans);
    }

    private static class ViewHolder {
        ImageView picView;
        TextView nameView;
    }

}
