/*
 * Shows TextBean rows with an icon and a title, plus a right-hand slot that holds either the
 * bean's text or an icon. Unlike TextAdapter it starts with no list, so getCount reports zero
 * until setBeans is called.
 */
package com.ixleno.original.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.utils.StringUtil;

import java.util.List;

public class TypeAdapter extends BaseAdapter {
    Context context;
    /**
     * Stays null until setBeans is called. getItem and getView are only asked for positions below
     * getCount, which is zero while this is null.
     */
    private List<TextBean> beans;

    public TypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_type, null);
            viewHolder = new ViewHolder();
            viewHolder.picView = convertView.findViewById(R.id.m_pic_iv);
            viewHolder.nameView = convertView.findViewById(R.id.m_name_tv);
            viewHolder.rightText = convertView.findViewById(R.id.right_tv);
            viewHolder.rightIcon = convertView.findViewById(R.id.right_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TextBean bean = beans.get(position);
        viewHolder.picView.setImageResource(bean.imgId);
        viewHolder.nameView.setText(bean.title);
        // When StringUtil reports the text empty, the right icon takes the place of the text. Both
        // branches set the visibility of both views, so a recycled row never keeps the other row's
        // state.
        if (StringUtil.isEmpty(bean.text)) {
            viewHolder.rightIcon.setVisibility(View.VISIBLE);
            viewHolder.rightText.setVisibility(View.GONE);
        } else {
            viewHolder.rightIcon.setVisibility(View.GONE);
            viewHolder.rightText.setVisibility(View.VISIBLE);
            // The text is set only in this branch, because the text view is hidden in the other
            // one.
            viewHolder.rightText.setText(bean.text);
        }

        return convertView;
    }

    public void setBeans(List<TextBean> beans) {
        this.beans = beans;
    }

    private static class ViewHolder {
        ImageView picView;
        TextView nameView;
        TextView rightText;
        ImageView rightIcon;
    }
}
