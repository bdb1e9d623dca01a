/*
 * Backs an AdapterView with a String array, inflating one table cell per option and highlighting
 * the cell at selectedPosition. setOptions and its alias setData replace the array and redraw all
 * cells. Highlight state lives only in selectedPosition, which getView compares against on every
 * draw.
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

/**
 * Grid of text options with one picked option (selectedPosition; -1 = none), drawn like the
 * writing-table chips. The callers move selectedPosition and refresh.
 */
public class OptionAdapter extends BaseAdapter {
    public int selectedPosition = -1;
    private final Context context;
    private String[] options;
    private int type;
    private int columnCount;

    public OptionAdapter(Context context) {
        this.context = context;
    }

    public void setOptions(String[] options) {
        this.options = options;
        notifyDataSetChanged();
    }

    public void setData(String[] options) {
        setOptions(options);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /**
     * Does not redraw by itself; the highlight moves only on the next notifyDataSetChanged or
     * getView.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the grid draws nothing before setOptions is called.
        return options == null ? 0 : options.length;
    }

    @Override
    public String getItem(int position) {
        // Requires the array to be set and position to be below getCount.
        return options[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled cells are reused, so both branches below must set background and colour, or a
        // reused highlighted cell would stay highlighted.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_table, parent, false);
        }
        TextView nameView = view.findViewById(R.id.m_name_tv);
        // With selectedPosition at -1 no position matches, so every cell is drawn plain.
        if (position == selectedPosition) {
            nameView.setBackgroundResource(R.drawable.rect_blue_light_8);
            nameView.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            nameView.setBackgroundResource(R.drawable.rect_white_8);
            nameView.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }
        nameView.setText(options[position]);
        return view;
    }
}
