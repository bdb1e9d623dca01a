/*
 * Shows a horizontal-style list of tool categories, each row with a title, optional left and right
 * images and a selected or unselected background. Callers load rows through setData and mark one
 * as selected with selectItem, which updates the beans' selected flags. The view holder then reads
 * those flags in bind to choose the background. Every row is inflated from one layout id, chosen
 * when the adapter is constructed.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.bean.ToolsTypeBean;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.baseutils.image.ImageLoader;

import java.util.List;

public class ToolsTopAdapter extends BaseListAdapter<ToolsTypeBean> {
    /**
     * Both constructors assign this before any view holder exists, which matters because
     * ToolsTopViewHolder hands it to its superclass to inflate each row.
     */
    private int layoutResId = -1;

    public ToolsTopAdapter(@NonNull Context context) {
        super(context);
        layoutResId = R.layout.item_tools_top;
    }

    // Marks only the given position as selected and refreshes the items whose state changed
    public void selectItem(int previous){
        for (int i = 0; i < getItemCount(); i++) {
            TextBean content = getData().get(i);
            // Only rows whose flag actually differs are flipped and notified, so moving the
            // selection from 1 to 3 refreshes just rows 1 and 3; a position outside the list
            // clears every selection.
            if (content.selected != (previous ==i)) {
                content.selected = previous ==i;
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void setData(@Nullable List<ToolsTypeBean> data) {
        super.setData(data);
    }

    @Override
    @NonNull public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same holder whatever viewType is passed.
        return new ToolsTopViewHolder();
    }

    public ToolsTopAdapter(@NonNull Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }

    private final class ToolsTopViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2 {
        private final TextView titleView;
        private final ImageView hotView;
        private final ImageView rightView;
        private final LinearLayout itemLayout;

        private ToolsTopViewHolder() {
            super(ToolsTopAdapter.this.layoutResId);
            titleView = findViewById(R.id.title_tv);
            hotView = findViewById(R.id.hot_iv);
            rightView = findViewById(R.id.right_iv);
            itemLayout = findViewById(R.id.item_ll);
        }

        @Override
        public void bind(int position) {
            ToolsTypeBean item = ToolsTopAdapter.this.getItem(position);
            titleView.setText(item.getName());
            // Both branches set a background because recycled holders would otherwise keep the
            // previous row's selection look.
            if (item.selected) {
                itemLayout.setBackgroundResource(R.drawable.stoke_theme_r18);
            }else {
                itemLayout.setBackgroundResource(R.drawable.rect_white_r18);
            }
            // Rows named exactly this fixed label get the theme colour; all others use the title
            // colour.
            if ("更多".equals(item.getName())) {
                titleView.setTextColor(ToolsTopAdapter.this.getColor(R.color.theme_color));
            }else {
                titleView.setTextColor(ToolsTopAdapter.this.getColor(R.color.title_color));
            }
            // An empty image string hides the view so the row takes no space for it; visibility is
            // reset both ways on every bind for recycled holders.
            if (StringUtil.isEmpty(item.getPic_left())){
                hotView.setVisibility(View.GONE);
            }else{
                hotView.setVisibility(View.VISIBLE);
                ImageLoader.with(ToolsTopAdapter.this.getContext())
                        .asBitmap()
                        .load(item.getPic_left())
                        .into(hotView);
            }
            if (StringUtil.isEmpty(item.getPic_right())){
                rightView.setVisibility(View.GONE);
            }else{
                rightView.setVisibility(View.VISIBLE);
                ImageLoader.with(ToolsTopAdapter.this.getContext())
                        .asBitmap()
                        .load(item.getPic_right())
                        .into(rightView);
            }
        }
    }
}
