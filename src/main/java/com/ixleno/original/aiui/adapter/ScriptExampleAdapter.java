/*
 * Feeds a ListView-style widget with TextBean items, each row showing an image resource and a
 * title. Rows are recycled through a holder kept as the view's tag, and setBeans swaps in new
 * data.
 */
package com.ixleno.original.aiui.adapter;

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

public class ScriptExampleAdapter extends BaseAdapter {

    private List<TextBean> beans = new ArrayList<>();
    Context context;

    public ScriptExampleAdapter(Context context) {
        this.context=context;
    }

    @Override
    public int getCount() {
        // A null list passed to setBeans counts as zero rows.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public TextBean getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExampleViewHolder viewHolder;
        // A new view is inflated and its child views are looked up once, then the holder is stored
        // as the tag; a recycled view reuses that holder and skips the lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_script_example, null);
            viewHolder = new ExampleViewHolder();
            viewHolder.photoIv = convertView.findViewById(R.id.m_photo_iv);
            viewHolder.titleTv = convertView.findViewById(R.id.m_title_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ExampleViewHolder) convertView.getTag();
        }

        TextBean bean = beans.get(position);
        // imgId is used as a drawable resource id.
        viewHolder.photoIv.setImageResource(bean.imgId);
        viewHolder.titleTv.setText(bean.title);

        return convertView;
    }

    private static class ExampleViewHolder {
        ImageView photoIv;
        TextView titleTv;

    }


    public void setBeans(List<TextBean> beans) {
        // Only replaces the reference and sends no notify, so the widget shows the new data after
        // notifyDataSetChanged.
        this.beans = beans;
    }
}
