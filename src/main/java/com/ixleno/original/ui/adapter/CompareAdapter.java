/*
 * Lists CompareInfos entries, each row showing the word and its score as a percentage. setItems
 * supplies the list that getView indexes by position, and the list view reuses row views through
 * the holder kept in each view's tag.
 */
package com.ixleno.original.ui.adapter;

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
        // A null list yields zero rows until setItems is called.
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
    public View getView(int position, View view, ViewGroup parent) {
        CompareViewHolder compareViewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_compare, null);
            compareViewHolder = new CompareViewHolder();
            compareViewHolder.wordTv = view.findViewById(R.id.m_txt_tv);
            compareViewHolder.rateTv = view.findViewById(R.id.m_rate_tv);
            view.setTag(compareViewHolder);
        } else {
            compareViewHolder = (CompareViewHolder) view.getTag();

        }
        compareViewHolder.wordTv.setText(items.get(position).word);
        // The score is multiplied by 100 and turned into a string, which goes to Utils.setFormat
        // with pattern "0.##", and "%" is appended to the result; a score of 0.5 first becomes
        // "50.0".
        compareViewHolder.rateTv.setText(Utils.setFormat("0.##", items.get(position).score * 100.0f + "") + "%");
        return view;
    }

    public void setItems(List<CompareInfos> items) {
        this.items = items;
    }

    private static class CompareViewHolder {
        TextView wordTv, rateTv;
    }
}
