/*
 * Renders AI platform cards, each showing the platform name, its icon loaded by Glide from a URL,
 * and its first three tags joined by an ideographic comma. Selection is not tracked here; it is
 * read from a position-to-Boolean map that the caller supplies through setSelectedMap. A true
 * entry switches the row to the highlighted background and the selected icon. After changing the
 * map or the platform list, the caller must call notifyDataSetChanged to redraw.
 */
package com.ixleno.original.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.AiPlatformBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlatformAdapter extends BaseAdapter {

    Context context;
    List<AiPlatformBean> platforms = new ArrayList<>();
    String tagsText;
    public int selectedPosition = 0;
    /**
     * Keys are row positions; a missing key and a false value both mean unselected.
     */
    HashMap<Integer, Boolean> selectedMap = new HashMap<>();

    public PlatformAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return null == platforms ? 0 : platforms.size();
    }

    @Override
    public Object getItem(int position) {
        return platforms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlatformViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_plat_form, null);
            viewHolder = new PlatformViewHolder();
            viewHolder.nameText = convertView.findViewById(R.id.m_name_tv);
            viewHolder.descText = convertView.findViewById(R.id.m_text_tv);
            viewHolder.iconImage = convertView.findViewById(R.id.m_pic_iv);
            viewHolder.selectIcon = convertView.findViewById(R.id.m_select_pic);
            viewHolder.rootLayout = convertView.findViewById(R.id.m_root_ll);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PlatformViewHolder) convertView.getTag();
        }

        // 根据选中情况改变背景色
        if (selectedMap.get(position) != null && selectedMap.get(position)) {
            viewHolder.rootLayout.setBackgroundResource(R.drawable.rect_ecf0ff_r2652ff_8);
            viewHolder.selectIcon.setImageResource(R.mipmap.icon_plat_selected);
        } else {
            viewHolder.rootLayout.setBackgroundResource(R.drawable.rect_ecf0ff_8);
            viewHolder.selectIcon.setImageResource(R.mipmap.icon_plat_unselected);
        }

        viewHolder.nameText.setText(platforms.get(position).getPlateName());
        // Glide binds the load to the context's lifecycle and replaces any earlier request on the
        // recycled ImageView.
        Glide.with(context).load(platforms.get(position).getIconUrl()).into(viewHolder.iconImage);
        // Each platform needs at least three tags; for example, tags [a, b, c, d] give "a、b、c" and
        // the fourth is dropped.
        tagsText = platforms.get(position).getTags().get(0) + "\u3001" + platforms.get(position).getTags().get(1) + "\u3001" + platforms.get(position).getTags().get(2);
        viewHolder.descText.setText(tagsText);
        return convertView;
    }

    public void setPlatforms(List<AiPlatformBean> platforms) {
        // The list is kept by reference as passed, so later changes by the caller show up after
        // the next redraw.
        this.platforms = platforms;
    }

    public void setSelectedMap(HashMap<Integer, Boolean> selectedMap) {
        this.selectedMap = selectedMap;
    }

    static class PlatformViewHolder {
        TextView nameText;
        TextView descText;
        ImageView iconImage;
        ImageView selectIcon;
        LinearLayout rootLayout;
    }
}
