/*
 * Shows ExampleVideo entries as cells with a center-cropped cover image and the example's name.
 * The video list starts empty and can be replaced through setVideos. selectedPosition is a public
 * field that callers keep; getView does not read it.
 */
package com.ixleno.original.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.baseutils.image.ImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.ExampleVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频的示例视频
 *
 */
public class VideoExampleAdapter extends BaseAdapter {

    Context context;
    /**
     * Starts as an empty list so the adapter has zero rows before setVideos.
     */
    List<ExampleVideo> videos = new ArrayList<>();
    public int selectedPosition = 0;

    public VideoExampleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The null check covers a null passed to setVideos.
        return videos == null ? 0 : videos.size();
    }

    /**
     * Returns ExampleVideo rather than Object, so callers need no cast.
     */
    @Override
    public ExampleVideo getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        VideoViewHolder videoViewHolder;
        // The view is inflated and its holder stored in the tag only when no recycled view is
        // passed in.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_tuiwen_example, null);
            videoViewHolder = new VideoViewHolder();
            videoViewHolder.nameTv = view.findViewById(R.id.type_tv);
            videoViewHolder.coverIv = view.findViewById(R.id.iv);
            view.setTag(videoViewHolder);
        } else {
            videoViewHolder = (VideoViewHolder) view.getTag();

        }
        // A new load is started on every bind, so a recycled cell's cover is replaced by the image
        // for its current position.
        ImageLoader.with(context).load(videos.get(position).getCoverURL())
                .centerCrop().into(videoViewHolder.coverIv);
        videoViewHolder.nameTv.setText(videos.get(position).getExampleName());
        return view;
    }

    public void setVideos(List<ExampleVideo> videos) {
        // Replaces the reference without copying the list.
        this.videos = videos;
    }

    private static class VideoViewHolder {
        ImageView coverIv;
        TextView nameTv;
    }
}
