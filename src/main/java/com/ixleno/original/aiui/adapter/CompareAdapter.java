/*
 * Feeds a list view with one row per CompareInfos entry, showing the entry's word and its score as
 * a percentage. The owner passes the list to setItems and then notifies the adapter. Each row is
 * inflated once, its two text views are cached in a ViewHolder tag, and recycled rows reuse them.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.CompareInfos;
import com.ixleno.original.utils.Utils;

import java.util.List;

public class CompareAdapter extends BaseAdapter {

    Context context;

    List<CompareInfos> items;

    public CompareAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Before setItems is called, or after it is given null, the list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_compare, null);
            viewHolder = new ViewHolder();
            viewHolder.wordText = convertView.findViewById(R.id.m_txt_tv);
            viewHolder.rateText = convertView.findViewById(R.id.m_rate_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.wordText.setText(items.get(position).word);
        // The score is multiplied by 100, turned into a string, formatted with the "0.##" pattern,
        // and given a percent sign, so a score of 0.5 reaches the formatter as "50.0".
        viewHolder.rateText.setText(Utils.setFormat("0.##", items.get(position).score * 100 + "") + "%");

        return convertView;
    }

    private static class ViewHolder {
        TextView wordText;
        TextView rateText;
    }

    /**
     * Stores only the list reference, so the owner must call notifyDataSetChanged for the rows to
     * redraw.
     */
    public void setItems(List<CompareInfos> items) {
        this.items = items;
    }

}
