/*
 * Lists SortInfo entries with a title, a tip text and a collect toggle, and filters them by title.
 * setData keeps a full copy in sourceList, and filter rebuilds the shown displayList from it.
 * Collected items are stored as a JSON list under the COLLECT_DATA preference key. Each row reads
 * that list to pick its icon, and toggleCollect rewrites it, redraws the rows and posts a refresh
 * event.
 */
package com.ixleno.original.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.network.bean.SortInfo;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SortAdapter extends BaseAdapter {
    Context context;

    List<SortInfo> sourceList = new ArrayList<>();
    /**
     * This is null until setData runs, and after that it is the caller's own list object, so
     * filter's clear and add change that list too.
     */
    List<SortInfo> displayList;

    public SortAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return displayList == null ? 0 : displayList.size();
    }

    @Override
    public Object getItem(int position) {
        return displayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_sort2, null);
            holder = new SortViewHolder();
            holder.collectView = convertView.findViewById(R.id.collect_iv);
            holder.titleView = convertView.findViewById(R.id.m_sort_tv);
            holder.contentView = convertView.findViewById(R.id.m_tip_tv);
            holder.itemLayout = convertView.findViewById(R.id.item_cl);
            convertView.setTag(holder);
        } else {
            holder = (SortViewHolder) convertView.getTag();
        }

        final SortInfo sortInfo = displayList.get(position);

        // The listener is set again on every bind, so a recycled view does not keep acting on the
        // previous row's item.
        holder.collectView.setOnClickListener(v -> toggleCollect(sortInfo, v));

        // The stored list is read and parsed again for every row bind, and the match relies on
        // SortInfo's equals.
        List<SortInfo> list = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
        if (list.contains(sortInfo)) {
            holder.collectView.setImageResource(R.mipmap.ic_collect_checked);
        } else {
            holder.collectView.setImageResource(R.mipmap.ic_collect_unchecked);
        }

        holder.titleView.setText(sortInfo.title);
        holder.contentView.setText(sortInfo.content);

        // Backgrounds cycle through six images
        switch (position % 6) {
            // For example, position 7 gives 7 % 6 = 1, so that row uses bg_creater_item_2.
            case 0:
                holder.itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_1);
                break;
            case 1:
                holder.itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_2);
                break;
            case 2:
                holder.itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_3);
                break;
            case 3:
                holder.itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_4);
                break;
            case 4:
                holder.itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_5);
                break;
            case 5:
                holder.itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_6);
                break;
        }

        return convertView;
    }

    public void setData(List<SortInfo> sortList) {
        // The shown list aliases sortList, while sourceList gets its own copy of the entries for
        // filter to search.
        displayList = sortList;
        sourceList.clear();
        sourceList.addAll(sortList);
    }

    public void filter(String txt) {
        // Each backslash is stripped from the query. setData must have run before this, or
        // displayList is null below.
        if (!StringUtil.isEmpty(txt)) {
            txt = txt.replaceAll("\\\\", "");
        }
        displayList.clear();
        // Pattern.quote makes the query literal and (?i) ignores case, so "ab\c" becomes abc and
        // matches the title XABCX. An empty query matches every title, and String.valueOf turns a
        // null query into the text null.
        Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(String.valueOf(txt)));
        for (int i = 0; i < sourceList.size(); i++) {
            if (pattern.matcher(sourceList.get(i).title).find()) {
                displayList.add(sourceList.get(i));
            }
        }
        notifyDataSetChanged();
    }

    static class SortViewHolder {
        ImageView collectView;
        TextView titleView;
        TextView contentView;
        ConstraintLayout itemLayout;
    }

    private void toggleCollect(SortInfo collect, View v) {
        List<SortInfo> list = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
        // Present items are removed, and absent ones are added and reported through UmengUtil with
        // their title.
        if (list.contains(collect)) {
            list.remove(collect);
        } else {
            list.add(collect);
            UmengUtil.exportEvent("收藏", collect.title);
        }
        notifyDataSetChanged();
        SPUtils.put("COLLECT_DATA", GsonUtils.beanToJson(list));
        // This tells subscribers to the refresh tag that COLLECT_DATA changed.
        RxBus.get().post("refresh", new EventMessage("COLLECT_DATA"));
    }

}
