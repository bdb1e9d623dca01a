/*
 * Adapts a list of ExampleVideo items to a list widget, with each row showing the video's cover
 * image, center-cropped, and its example name. setVideos swaps in the list by reference without
 * copying it, and getCount reports zero while that list is null.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.ExampleVideo;

import java.util.ArrayList;
import java.util.List;

public class ExampleVideoAdapter extends BaseAdapter {

    List<ExampleVideo> videos = new ArrayList<>();
    public int selected = 0;

    Context context;

    public ExampleVideoAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        return videos == null ? 0 : videos.size();
    }

    @Override
    public ExampleVideo getItem(int i) {
        return videos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ExampleViewHolder holder;
        // A new row inflates adapter_tuiwen_example and caches its two views in a holder on the
        // tag. A recycled row reuses that holder, and both the cover and the name are overwritten,
        // so no image or text from an earlier position stays.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_tuiwen_example, null);
            holder = new ExampleViewHolder();
            holder.name = view.findViewById(R.id.type_tv);
            holder.cover = view.findViewById(R.id.iv);
            view.setTag(holder);
        } else {
            holder = (ExampleViewHolder) view.getTag();
        }
        GlideImageLoader.with(context)
                .load(videos.get(i).getCoverURL())
                .centerCrop()
                .into(holder.cover);
        holder.name.setText(videos.get(i).getExampleName());
        return view;
    }


    private static class ExampleViewHolder {
        ImageView cover;
        TextView name;
    }

    public void setVideos(List<ExampleVideo> videos) {
        this.videos = videos;
    }
}
