/*
 * Shows an array of strings as cells and marks them from a position-to-Boolean map. Checked cells
 * get a light blue background with the theme color, and the rest a white background with the title
 * color. Items and the map arrive through setters that do not call notifyDataSetChanged, so the
 * caller has to call it to redraw.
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

import java.util.HashMap;

public class TableAdapter extends BaseAdapter {
    Context context;
    String[] items;
    private int selectedIndex = 0;
    public int itemWidth;
    public int itemHeight = 0;
    /**
     * Keyed by adapter position; a missing key counts as unchecked, the same as false.
     */
    HashMap<Integer, Boolean> checkedMap = new HashMap<>();

    public TableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TableViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_table, null);
            holder = new TableViewHolder();

            holder.nameView = convertView.findViewById(R.id.m_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (TableViewHolder) convertView.getTag();
        }
        // The null test comes first, so a missing key never reaches the unboxing of the Boolean.
        if (checkedMap.get(position) == null || !checkedMap.get(position)) {
            holder.nameView.setBackgroundResource(R.drawable.rect_white_8);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        } else {
            holder.nameView.setBackgroundResource(R.drawable.rect_blue_light_8);
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        }

        holder.nameView.setText(items[position]);
        return convertView;
    }

    public void setItems(String[] items) {
        // getCount reports 0 while this is null; otherwise getItem and getView index the array
        // directly by position.
        this.items = items;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setCheckedMap(HashMap<Integer, Boolean> checkedMap) {
        // The map is kept by reference, so changes the caller makes to it later appear on the next
        // redraw.
        this.checkedMap = checkedMap;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    static class TableViewHolder {
        TextView nameView;
    }
}
