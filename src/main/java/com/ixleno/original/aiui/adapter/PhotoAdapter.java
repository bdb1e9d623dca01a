/*
 * Shows a list of image URLs as thumbnails, each with a close icon that reports the row's position
 * to the owner's ItemClickListener. Images load through GlideImageLoader as bitmaps. The owner
 * sets the URLs and the callback. Row views are inflated once and cached in a ViewHolder tag.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.R;

import java.util.List;

public class PhotoAdapter extends BaseAdapter {

    Context context;

    List<String> urls;

    /**
     * Must be set through setCallback before any close icon is tapped, because the click handler
     * calls it without a null check.
     */
    app.callback.ItemClickListener callback;

    public PhotoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pic, null);
            viewHolder = new ViewHolder();
            viewHolder.picView = convertView.findViewById(R.id.m_pic_iv);
            viewHolder.closeView = convertView.findViewById(R.id.m_close_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set visible on every bind, so a recycled row always shows its close icon.
        viewHolder.closeView.setVisibility(View.VISIBLE);

        GlideImageLoader.bind_holder(context).asBitmap().load(urls.get(position)).into(viewHolder.picView);

        // A new listener is attached on each bind, so a recycled view reports the position it now
        // shows and not the one it was created for.
        viewHolder.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemsClick(position);
                GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
            }
        });

        return convertView;
    }

    static class ViewHolder {
        ImageView picView;
        ImageView closeView;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public void setCallback(app.callback.ItemClickListener callback) {
        this.callback = callback;
    }
}
