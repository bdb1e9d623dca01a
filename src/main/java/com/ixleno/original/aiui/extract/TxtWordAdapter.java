/*
 * Lists file entries as rows showing a name, a size and a choice icon, with at most one row marked
 * as chosen. Callers hand over the list with setItems and set selectedPosition directly; getView
 * reads both each time a row is drawn.
 */
package com.ixleno.original.aiui.extract;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.Mp3Info;

import java.util.List;

public class TxtWordAdapter extends BaseAdapter {

    Context context;
    List<Mp3Info> items;

    /**
     * -1 matches no row, since positions start at 0; nothing here redraws rows when this changes.
     */
    public int selectedPosition = -1; // 存储被选中的项的position

    public TxtWordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Before setItems is called, or if it is passed null, the list shows no rows.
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
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so its child views are looked up
        // only once.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_txt_word, null);
            holder.choiceIcon = convertView.findViewById(R.id.m_choice_iv);
            holder.nameText = convertView.findViewById(R.id.m_name_tv);
            holder.sizeText = convertView.findViewById(R.id.m_size_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the icon because a recycled row keeps whatever image it showed before.
        if (selectedPosition == position) {
            holder.choiceIcon.setImageResource(R.mipmap.icon_choice_blue);
        } else {
            holder.choiceIcon.setImageResource(R.mipmap.icon_unchoose);
        }
        holder.nameText.setText(items.get(position).getFileName());
        holder.sizeText.setText(items.get(position).getFileSize());

        return convertView;
    }

    /**
     * Stores the caller's list reference.
     */
    public void setItems(List<Mp3Info> items) {
        this.items = items;
    }

    static class ViewHolder {
        ImageView choiceIcon;
        TextView nameText;
        TextView sizeText;
    }
}
