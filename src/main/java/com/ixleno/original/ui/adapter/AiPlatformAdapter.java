/*
 * Shows a RecyclerView list of AiPlatformBean items, each row displaying the platform's icon and
 * its name. onCreateViewHolder creates a holder that inflates adapter_plat_rv and keeps its
 * picture and name views, and bind(i) reads the item at i from the list adapter and fills those
 * two views.
 */
package com.ixleno.original.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.BaseListAdapter;
import com.ixleno.original.aiui.adapter.rv.BaseRecyclerAdapter;
import com.ixleno.original.network.bean.AiPlatformBean;

public class AiPlatformAdapter extends BaseListAdapter<AiPlatformBean> {

    public AiPlatformAdapter(@NonNull Context  context) {
        super(context);
    }

    @Override
    public @NonNull BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup viewGroup, int i ) {
        return new AiPlatformViewHolder();
    }

    private final class AiPlatformViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2 {

        ImageView picView;
        TextView nameView;
        /**
         * Holds the item most recently bound to this row; each bind call replaces it.
         */
        AiPlatformBean platformBean;

        public AiPlatformViewHolder(){
            super(R.layout.adapter_plat_rv);
            picView = findViewById(R.id.m_pic_iv);
            nameView = findViewById(R.id.m_name_tv);
        }

        @Override
        public  void bind(int i) {
            platformBean = AiPlatformAdapter.this.getItem(i);
            // Glide fetches the icon from its URL and shows it in picView once loaded; a new load
            // on a recycled view replaces the earlier request, so a reused row does not keep the
            // previous icon.
            Glide.with(AiPlatformAdapter.this.getContext())
                    .load(platformBean.getIconUrl())
                    .into(picView);
            nameView.setText(platformBean.getPlateName());
        }

    }
}
