/*
 * Shows an array of names as rows whose highlight comes from a map of row position to boolean that
 * the caller supplies. Rows marked true get a light blue background and the theme text color. All
 * other rows, including positions missing from the map, get a white background and the title
 * color. setNames and setCheckedMap replace state without a redraw, so callers must refresh
 * afterwards.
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

import java.util.HashMap;

public class TableAdapter extends BaseAdapter {
    Context context;
    public int selectedIndex;
    public int currentIndex = 0;
    String[] names;

    /**
     * Keys are row positions. setCheckedMap replaces this map with the caller's own map, so later
     * changes to it appear on the next redraw.
     */
    HashMap<Integer,Boolean> checkedMap = new HashMap<>();

    private int type=0;

    public TableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return names == null ? 0 : names.length;
    }

    @Override
    public Object getItem(int i) {
        return names[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TableViewHolder viewHolder;
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.adapter_table, null);
            viewHolder = new TableViewHolder();
            viewHolder.nameView = (TextView) view.findViewById(R.id.m_name_tv);
            view.setTag(viewHolder);
        }else {
            viewHolder = (TableViewHolder) view.getTag();
        }
        // The null check must come first: get returns null for positions never added, and unboxing
        // null would throw.
        if (checkedMap.get(i)!=null && checkedMap.get(i)){
            viewHolder.nameView.setBackgroundResource(R.drawable.rect_blue_light_8);
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        }else {
            viewHolder.nameView.setBackgroundResource(R.drawable.rect_white_8);
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }
        viewHolder.nameView.setText(names[i]);
        return view;
    }

    static class TableViewHolder{
        TextView nameView;
    }

    public void setNames(String[] infos){
        this.names = infos;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A null map would make getView throw on its first lookup, so pass an empty map to clear all
     * highlights.
     */
    public void setCheckedMap(HashMap<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    public int getType() {
        return type;
    }
}
