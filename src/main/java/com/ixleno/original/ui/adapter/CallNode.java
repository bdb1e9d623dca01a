/*
 * Shows an array of names as text cells and styles one of them, the cell at highlightPosition,
 * with a blue background and white text. itemHeight, when positive, resizes every cell.
 * selectedPosition is stored and returned through its setter and getter, but drawing depends only
 * on highlightPosition.
 */
package com.ixleno.original.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixleno.original.R;
import com.ixleno.original.utils.Utils;

public class CallNode extends BaseAdapter {
    Context context;
    String names[];
    /**
     * Kept apart from highlightPosition; getView never reads it.
     */
    private int selectedPosition = 0;
    /**
     * Public and written directly by callers; the default 0 highlights the first cell.
     */
    public int highlightPosition = 0;
    /**
     * Zero or negative keeps the size given by the inflated layout.
     */
    public int itemHeight;

    public CallNode(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View view, ViewGroup parent) {
        TableViewHolder tableViewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_table, null);
            tableViewHolder = new TableViewHolder();
            tableViewHolder.nameTv = view.findViewById(R.id.m_name_tv);
            view.setTag(tableViewHolder);
        } else {
            tableViewHolder = (TableViewHolder) view.getTag();

        }
        // Example: itemHeight 40 gives a cell 88 dp wide and 40 dp tall, each converted to pixels
        // by Utils.dip2px.
        if (itemHeight > 0) {
            tableViewHolder.nameTv.setLayoutParams(new LinearLayout.LayoutParams(Utils.dip2px(context, 88), Utils.dip2px(context, itemHeight)));
        }
        // Both branches set background and text colour, so a recycled view does not keep the
        // highlight from the row it showed before.
        if (highlightPosition == position) {
            tableViewHolder.nameTv.setBackgroundResource(R.drawable.rect_blue_6);
            tableViewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            tableViewHolder.nameTv.setBackgroundResource(R.drawable.rect_cf7f7f7_r6);
            tableViewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }
        tableViewHolder.nameTv.setText(names[position]);
        return view;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    static class TableViewHolder {
        TextView nameTv;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
