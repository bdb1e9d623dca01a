/*
 * Lists SortInfo entries with a favourite toggle and a case-insensitive title search. setItems
 * keeps the given list as the shown list and copies its elements into allItems, and filter
 * rebuilds the shown list from that copy. Favourites are stored in SPUtils under COLLECT_DATA as a
 * JSON array, read on each row bind and rewritten on each toggle. After a toggle, a refresh event
 * is posted on RxBus. Rows cycle through six background images by position.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.SortInfo;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SortAdapter extends BaseAdapter {
    Context context;
    /**
     * The shown list. filter clears and refills this same object, so the list the caller passed to
     * setItems is changed too.
     */
    List<SortInfo> items;

    /**
     * A full copy of the last list given to setItems; filter always searches this copy, never the
     * shown list.
     */
    List<SortInfo> allItems = new ArrayList<>();

    public SortAdapter(Context context) {
        this.context = context;
    }

    /**
     * Membership uses List.contains, so whether a freshly parsed favourite matches the bound item
     * depends on SortInfo's equals.
     */
    private void toggleCollect(SortInfo info, View view) {
        List<SortInfo> list = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
        if (list.contains(info)) {
            list.remove(info);
        } else {
            list.add(info);
            // Only adding a favourite sends the analytics event; removing one does not.
            UmengUtil.exportEvent("收藏", info.title);
        }
        notifyDataSetChanged();
        // The whole updated list is written back as JSON, replacing the previous array.
        SPUtils.put("COLLECT_DATA", GsonUtils.beanToJson(list));
        // Posted under the refresh tag with the key name, so subscribers can tell which stored
        // data changed.
        RxBus.get().post("refresh", new CreativeWorkState("COLLECT_DATA"));
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SortViewHolder viewHolder;
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.adapter_sort2,null);
            viewHolder = new SortViewHolder();
            viewHolder.collectIcon = view.findViewById(R.id.collect_iv);
            viewHolder.titleView = view.findViewById(R.id.m_sort_tv);
            viewHolder.tipView = view.findViewById(R.id.m_tip_tv);
            viewHolder.itemLayout = view.findViewById(R.id.item_cl);
            view.setTag(viewHolder);
        }else{
            viewHolder = (SortViewHolder) view.getTag();
        }

        final SortInfo info = items.get(i);
        // The listener is set again on every bind, so a recycled row toggles the item it now
        // shows.
        viewHolder.collectIcon.setOnClickListener(v -> toggleCollect(info, v));
        // The stored favourites are parsed once per row bind, so the icon follows the saved state
        // after each toggle.
        List<SortInfo> list = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
        if (list.contains(info)){
            viewHolder.collectIcon.setImageResource(R.mipmap.ic_collect_checked);
        }else {
            viewHolder.collectIcon.setImageResource(R.mipmap.ic_collect_unchecked);
        }


        viewHolder.titleView.setText(info.title);
        viewHolder.tipView.setText(info.content);
        // The background follows the row position: row 7 gives 7 % 6 = 1 and uses the second
        // image. After filtering, the same item can get a different background.
        switch (i%6){
            case 0:
                viewHolder.itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_1);
                break;
            case 1:
                viewHolder.itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_2);
                break;
            case 2:
                viewHolder.itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_3);
                break;
            case 3:
                viewHolder.itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_4);
                break;
            case 4:
                viewHolder.itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_5);
                break;
            case 5:
                viewHolder.itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_6);
                break;
        }
        return view;
    }

    static class SortViewHolder{
        ImageView collectIcon;
        TextView titleView;
        TextView tipView;
        ConstraintLayout itemLayout;
    }

    /**
     * items must be non-null here, since addAll reads it; allItems takes a copy of the elements.
     */
    public void setItems(List<SortInfo> items){
        this.items = items;
        allItems.clear();
        allItems.addAll(items);
    }

    public void filter(String searchText){
        // Backslashes are removed from non-empty text, and a null search is left as it is.
        if (!StringUtil.isEmpty(searchText)) {
            searchText = searchText.replaceAll("\\\\", "");
        }
        // Clearing the shown list first means setItems must have run before filter.
        items.clear();
        // the search text is matched literally, ignoring case
        Pattern p = Pattern.compile("(?i)" + Pattern.quote(String.valueOf(searchText)));
        for (int i = 0; i < allItems.size(); i++) {
            Matcher matcher = p.matcher(allItems.get(i).title);
            if (matcher.find()){
                items.add(allItems.get(i));
            }
        }
        notifyDataSetChanged();
    }
}
