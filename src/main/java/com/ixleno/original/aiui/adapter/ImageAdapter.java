/*
 * Shows images from an array of drawable resource ids, one row per id, and caches each row's views
 * in a ViewHolder tag.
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

public class ImageAdapter extends BaseAdapter {

    Context context;

    /**
     * Drawable resource ids; getItem returns the id boxed as an Integer.
     */
    int[] images;

    /**
     * Starts at -1, which matches no position.
     */
    public int selectedPosition = -1;

    public ImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_option, null);
            viewHolder = new ViewHolder();
            viewHolder.picView = convertView.findViewById(R.id.m_pic_iv);
            viewHolder.nameText = convertView.findViewById(R.id.m_name_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the picture is set for each row, and the id at that position goes straight to
        // setImageResource.
        viewHolder.picView.setImageResource(images[position]);
        return convertView;
    }

    private static class ViewHolder {
        ImageView picView;
        TextView nameText;
        TextView labelText;
    }

    /**
     * Stores only the array reference, so the owner must notify the adapter for the new images to
     * appear.
     */
    public void setImages(int[] imags) {
        this.images = imags;
    }
}
