/*
 * Shows tool categories as rows with a title and optional left and right images. Selection is kept
 * in each item's own selected flag, not in the adapter. selectPosition walks all items, sets the
 * flag only at the given index and redraws just the rows whose flag changed. ItemHolder then picks
 * the outlined or plain background from that flag, uses the theme text color for the entry named
 * "更多", and hides either image when its URL is empty.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.bean.ToolsTypeBean;
import com.ixleno.original.utils.StringUtil;

import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ToolsTypeAdapter extends DataListAdapter<ToolsTypeBean> {

    /**
     * Layout inflated for every holder; it defaults to item_tools_top.
     */
    private int layoutResId;

    public ToolsTypeAdapter(@NonNull Context context) {
        super(context);
        layoutResId = R.layout.item_tools_top;
    }

    public ToolsTypeAdapter(@NonNull Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }

    @Override
    public void setData(@Nullable List<ToolsTypeBean> data) {
        // Only delegates, so any selected flags arrive with the data as given.
        super.setData(data);
    }

    public void selectPosition(int position) {
        // A negative or too-large position matches no index, so every flag is cleared.
        for (int i = 0; i < getItemCount(); i++) {
            // Read as TextBean, the type that declares selected and that ToolsTypeBean is
            // assignable to.
            TextBean item = getData().get(i);
            // Example: moving from row 2 to row 0 clears row 2 and sets row 0, so only those two
            // rows are notified.
            if (item.selected != (position == i)) {
                item.selected = position == i;
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder();
    }

    private final class ItemHolder extends ItemViewHolder {

        private final TextView titleTv = findViewById(R.id.title_tv);
        private final ImageView hotIv = findViewById(R.id.hot_iv);
        private final ImageView rightIv = findViewById(R.id.right_iv);
        private final LinearLayout itemLayout = findViewById(R.id.item_ll);

        private ItemHolder() {
            super(layoutResId);
        }

        @Override
        public void bindItem(int position) {
            ToolsTypeBean item = ToolsTypeAdapter.this.getItem(position);
            titleTv.setText(item.getName());
            if (item.selected) {
                itemLayout.setBackgroundResource(R.drawable.stoke_theme_r18);
            } else {
                itemLayout.setBackgroundResource(R.drawable.rect_white_r18);
            }
            // Name comparison is exact; any other title gets the normal title color.
            if ("更多".equals(item.getName())){
                titleTv.setTextColor(ToolsTypeAdapter.this.getColor(R.color.theme_color));
            } else {
                titleTv.setTextColor(ToolsTypeAdapter.this.getColor(R.color.title_color));
            }
            // GONE frees the image's space, and the VISIBLE branch is needed because a reused
            // holder may have hidden it.
            if (StringUtil.isEmpty(item.getPic_left())) {
                hotIv.setVisibility(View.GONE);
            } else {
                hotIv.setVisibility(View.VISIBLE);
                GlideImageLoader.with(ToolsTypeAdapter.this.getContext()).centerCrop().load(item.getPic_left()).into(hotIv);
            }
            if (StringUtil.isEmpty(item.getPic_right())) {
                rightIv.setVisibility(View.GONE);
            } else {
                rightIv.setVisibility(View.VISIBLE);
                GlideImageLoader.with(ToolsTypeAdapter.this.getContext()).centerCrop().load(item.getPic_right()).into(rightIv);
            }
        }
    }

}
