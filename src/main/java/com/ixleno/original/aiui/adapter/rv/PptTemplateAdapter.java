/*
 * Shows PPT templates as rounded cover images with titles and tracks one selection by list index,
 * where -1 means nothing is selected. A selection change refreshes only the old and new rows. A
 * removal shifts the stored index so it keeps pointing at the same template.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.ListPptTemplateItemBean;
import com.ixleno.original.widget.RoundTransform;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public class PptTemplateAdapter extends BaseQuickAdapter<ListPptTemplateItemBean, BaseViewHolder> {

    private int selectedIndex = -1;

    public PptTemplateAdapter() {
        super(R.layout.item_be_common_template);
    }

    public PptTemplateAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public ListPptTemplateItemBean getSelectedItem() {
        if (selectedIndex >= 0 && selectedIndex < getItemCount()) {
            return getItem(selectedIndex);
        }
        return null;
    }

    public int getSelectedPosition() {
        return selectedIndex;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ListPptTemplateItemBean item) {

        // The position comes from looking the item up in the data rather than from the holder, and
        // that position is compared with the selected index.
        int position = getItemPosition(item);
        ImageView iv = holder.getView(R.id.common_iv);
        ImageView selectIv = holder.getView(R.id.select_iv);
        ImageView selectBgIv = holder.getView(R.id.select_bg_iv);
        TextView titleIv = holder.getView(R.id.title_tv);
        titleIv.setVisibility(View.VISIBLE);
        String coverUrl = item.getCoverLinkAll();
        GlideImageLoader.with(getContext())
                .transform(R.mipmap.ic_def_ppt, R.mipmap.ic_load_error, "round", 10, new RoundTransform(getContext()))
                .load(coverUrl)
                .into(iv);
        if (selectedIndex == position) {
            selectIv.setVisibility(View.VISIBLE);
            selectBgIv.setVisibility(View.VISIBLE);
        } else {
            selectIv.setVisibility(View.GONE);
            selectBgIv.setVisibility(View.GONE);
        }
        titleIv.setText(item.getFileNameNotExt());

    }

    /**
     * Both the previous and the new row are refreshed, so the old highlight clears and the new one
     * appears. The index is not range-checked here; getSelectedItem checks the range when reading.
     */
    public void setSelectedPosition(int selectPosition) {
        int lastIndex = this.selectedIndex;
        this.selectedIndex = selectPosition;
        notifyItemChanged(lastIndex);
        notifyItemChanged(this.selectedIndex);
    }

    /**
     * Returns the first index whose id equals the given one, or -1 when none does.
     */
    public int findPositionById(String id) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adjusts the selection before removing. Removing the selected row clears it, and removing a
     * row above it moves it up: selected 3, removed 1, selected becomes 2. An item that is not
     * found gives position -1 and leaves the selection unchanged.
     */
    public void removeItem(ListPptTemplateItemBean item) {
        int position = getItemPosition(item);
        if (position == selectedIndex) {
            selectedIndex = -1;
        } else if (position >= 0 && position < selectedIndex) {
            selectedIndex--;
        }
        remove(item);
    }
}
