/*
 * Shows options from three parallel arrays, one image resource, one name and one hint per row, in
 * an AdapterView list. The row count comes from names alone, so images and hints must be set with
 * at least as many entries before any row is drawn.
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

public class OptionAdapter extends BaseAdapter {
    public int selected = -1;
    Context context;
    int[] images;
    String[] names;
    String[] hints;

    public OptionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Stays zero until setNames is called, so the adapter can be attached before its data
        // arrives.
        return names == null ? 0 : names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered. The holder stored as its
            // tag saves repeated findViewById calls when the row is reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_option, null);
            viewHolder = new ViewHolder();
            viewHolder.picView = convertView.findViewById(R.id.m_pic_iv);
            viewHolder.nameView = convertView.findViewById(R.id.m_name_tv);
            viewHolder.hintView = convertView.findViewById(R.id.m_hint_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every field is bound again on each call, because a recycled row still shows the previous
        // position's content.
        viewHolder.picView.setImageResource(images[position]);
        viewHolder.nameView.setText(names[position]);
        viewHolder.hintView.setText(hints[position]);
        return convertView;
    }

    public void setImages(int[] images) {
        this.images = images;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public void setHints(String[] hints) {
        this.hints = hints;
    }

    private static class ViewHolder {
        ImageView picView;
        TextView nameView;
        TextView hintView;
    }

}
