/*
 * Shows send options for the bottom bar, each an image loaded with Glide plus a title.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.SendBottomBean;

import androidx.annotation.NonNull;

public class SendBottomAdapter extends BaseQuickAdapter<SendBottomBean, SendBottomAdapter.ViewHolder> {

    public SendBottomAdapter() {
        super(R.layout.adapter_send_bottom);
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, SendBottomBean item) {
        // Views are looked up on every bind because this ViewHolder caches none.
        ImageView picView = holder.getView(R.id.send_bottom_pic);
        TextView titleView = holder.getView(R.id.send_bottom_title);
        // Glide.with(view) ties the request to that view's lifecycle, and loading into a recycled
        // view replaces its earlier request.
        Glide.with(picView).load(item.getSendBottomPic()).into(picView);
        titleView.setText(item.getSendBottomTitle());
    }

    static class ViewHolder extends BaseViewHolder {

        public ViewHolder(@NonNull View view) {
            super(view);
        }
    }

}
