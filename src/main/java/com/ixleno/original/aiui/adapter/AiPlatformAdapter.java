/*
 * Feeds a list widget with one row per AiPlatformBean, showing its hot count, name, icon and first
 * three tags. Selection is not tracked here: the caller passes a map from row position to Boolean
 * through setSelectedMap, and getView gives rows mapped to true a highlighted background and a
 * check icon. The list and the map are both held by reference without copying, so changes to them
 * show only when the list rebuilds its rows, for example after notifyDataSetChanged.
 */
package com.ixleno.original.aiui.adapter;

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

public class AiPlatformAdapter extends BaseAdapter {

    public int selected = 0;
    List<AiPlatformBean> platforms = new ArrayList<>();

    Context context;
    /**
     * Keyed by row position. A missing key or a null value counts as unselected, the same as
     * false.
     */
    HashMap<Integer,Boolean> selectedMap = new HashMap<>();
    public AiPlatformAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Returns 0 after setPlatforms(null), where calling size() would throw.
        return platforms == null ? 0:platforms.size();
    }

    @Override
    public Object getItem(int i) {
        return platforms.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

   String tagsText;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PlatformViewHolder holder;
        // Row views are recycled. A new view is inflated and its child views are cached in a
        // holder stored as the tag, while a reused view gets its holder back from that tag. Every
        // child view is therefore set again below for the new position.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_plat_form, null);
            holder = new PlatformViewHolder();
            holder.name = view.findViewById(R.id.m_name_tv);
            holder.tagsTv = view.findViewById(R.id.m_text_tv);
            holder.icon = view.findViewById(R.id.m_pic_iv);
            holder.selectIcon = view.findViewById(R.id.m_select_pic);
            holder.root = view.findViewById(R.id.m_root_ll);
            holder.hotTv = view.findViewById(R.id.hotTv);
            view.setTag(holder);
        } else {
            holder = (PlatformViewHolder) view.getTag();
        }
        AiPlatformBean bean = platforms.get(i);
        // The null check runs first because unboxing a null Boolean from the map would throw.
        if (selectedMap.get(i)!=null&&selectedMap.get(i)) {
            holder.root.setBackgroundResource(R.drawable.rect_ecf0ff_r2652ff_8);
            holder.selectIcon.setImageResource(R.mipmap.icon_plat_selected);
        } else {
            holder.root.setBackgroundResource(R.drawable.rect_ecf0ff_8);
            holder.selectIcon.setImageResource(R.mipmap.icon_plat_unselected);
        }
        holder.hotTv.setText(bean.getHotNum());
        holder.name.setText(bean.getPlateName());
        Glide.with(context).load(bean.getIconUrl()).into(holder.icon);
        // Reads the tags at indexes 0 to 2, so each bean needs at least three tags or get throws
        // IndexOutOfBoundsException. For tags A, B, C, D the label reads A、B、C.
        tagsText = bean.getTags().get(0) + "、" + bean.getTags().get(1) + "、" + bean.getTags().get(2);
        holder.tagsTv.setText(tagsText);

        return view;
    }

    static class PlatformViewHolder {
        TextView hotTv;
        TextView name;
        TextView tagsTv;
        ImageView icon;
        ImageView selectIcon;
        LinearLayout root;
    }


    public void setSelectedMap(HashMap<Integer,Boolean> selectedMap) {
        this.selectedMap = selectedMap;
    }

    public void setPlatforms(List<AiPlatformBean> platforms) {
        this.platforms = platforms;
    }
}
