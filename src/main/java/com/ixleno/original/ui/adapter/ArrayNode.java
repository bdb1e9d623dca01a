/*
 * Displays a list of image paths or URLs as picture cells, each with a close icon that reports its
 * row position to the registered ItemClickListener. setPics supplies the data and
 * setOnItemClickListener the callback. Both are plain field writes that getView reads each time it
 * binds a row, and the list stays empty until pics is set.
 */
package com.ixleno.original.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixleno.baseutils.image.ImageLoader;
import com.ixleno.original.R;
import app.callback.ItemClickListener;

import java.util.List;

public class ArrayNode extends BaseAdapter {

    Context context;
    List<String> pics;
    ItemClickListener listener;

    public ArrayNode(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view requests no rows before setPics is
        // called.
        return pics == null ? 0 : pics.size();
    }

    @Override
    public Object getItem(int position) {
        return pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        PicViewHolder picViewHolder;
        // Recycling: a view is inflated and its holder stored in the tag only when no recycled
        // view is passed in.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_pic, null);
            picViewHolder = new PicViewHolder();
            picViewHolder.picIv = view.findViewById(R.id.m_pic_iv);
            picViewHolder.closeIv = view.findViewById(R.id.m_close_iv);
            view.setTag(picViewHolder);
        } else {
            picViewHolder = (PicViewHolder) view.getTag();

        }
        // Visibility is set on every bind, so a recycled row shows the close icon whatever its
        // earlier state.
        picViewHolder.closeIv.setVisibility(View.VISIBLE);
        ImageLoader.with(context).centerCrop().load(pics.get(position)).into(picViewHolder.picIv);
        // A fresh listener is attached on every bind so the captured position matches the row now
        // shown; a view recycled from row 0 to row 3 reports 3.
        picViewHolder.closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemsClick(position);
            }
        });
        return view;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    static class PicViewHolder {
        ImageView picIv, closeIv;
    }
}
