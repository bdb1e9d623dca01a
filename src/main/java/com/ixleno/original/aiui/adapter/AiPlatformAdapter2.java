/*
 * Shows a list of AI platforms, each row with an icon loaded through Glide, a name and, when the
 * adapter's type is 0 and the platform has a non-empty mode list, a nested horizontal RecyclerView
 * of those modes. Each bind builds a fresh inner PlatformAdapter over the bound platform's mode
 * list. Tapping an inner item flips that mode's selected flag and refreshes only that inner row.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.AiPlatformBean;

public class AiPlatformAdapter2 extends com.ixleno.original.aiui.adapter.rv.DataListAdapter<AiPlatformBean> {
    /**
     * Row mode flag; only 0 shows the nested mode list, any other value hides it in every row.
     */
    private int type = 0;

    public AiPlatformAdapter2(@NonNull Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public com.ixleno.original.aiui.adapter.rv.RecyclerBaseAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder inflates adapter_plat_rv itself through its no-argument super call, so parent
        // and viewType are not used here.
        return new PlatformViewHolder();
    }

    public int getType() {
        return type;
    }

    private final class PlatformViewHolder extends com.ixleno.original.aiui.adapter.rv.RecyclerBaseAdapter<com.ixleno.original.aiui.adapter.rv.RecyclerBaseAdapter<?>.ItemViewHolder>.ItemViewHolder {
        final ImageView picView;
        final TextView nameView;
        final RecyclerView recyclerView;

        /**
         * Item from the last bindItem call; the inner click handler reads it at tap time, so it
         * must match the list passed to the inner adapter.
         */
        AiPlatformBean platform;

        public PlatformViewHolder() {
            super(R.layout.adapter_plat_rv);
            picView = findViewById(R.id.m_pic_iv);
            nameView = findViewById(R.id.m_name_tv);
            recyclerView = findViewById(R.id.recycler_view);
        }

        @Override
        public void bindItem(int position) {
            platform = AiPlatformAdapter2.this.getItem(position);
            Glide.with(AiPlatformAdapter2.this.getContext()).load(platform.getIconUrl()).into(picView);
            nameView.setText(platform.getPlateName());

            // Example: type 0 with three modes shows a horizontal strip of three; type 1, or a
            // null or empty mode list, collapses the strip with GONE.
            boolean isCreations = type == 0;
            if (isCreations && platform.getMode() != null && !platform.getMode().isEmpty()) {
                // A new inner adapter and layout manager are attached on each bind, so a recycled
                // holder never keeps the previous platform's modes.
                PlatformAdapter adapter = createInnerAdapter();

                recyclerView.setLayoutManager(new LinearLayoutManager(AiPlatformAdapter2.this.getContext(), RecyclerView.HORIZONTAL, false));
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }

        @NonNull
        private PlatformAdapter createInnerAdapter() {
            PlatformAdapter adapter = new PlatformAdapter(AiPlatformAdapter2.this.getContext());
            adapter.setOnItemClickListener((innerRecyclerView, itemView, position) -> {
                // 嵌套内部item的点击事件
                toggleSelected(adapter, innerRecyclerView, itemView, position);
            });
            adapter.setData(platform.getMode());
            return adapter;
        }

        private void toggleSelected(PlatformAdapter adapter, RecyclerView innerRecyclerView, View itemView, int position) {
            // Position indexes the same mode list handed to setData, so the toggled bean is the
            // one the inner row renders.
            AiPlatformBean item = platform.getMode().get(position);
            item.setSelected(!item.isSelected());
            adapter.notifyItemChanged(position);
        }
    }
}
