/*
 * Displays portrait items as cover images loaded by Glide, drawing an outline behind the one whose
 * position equals selectedPosition. setSelectedPosition moves the selection and refreshes both the
 * old and new rows, and convert repaints each row's background from the current selection.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.PortraitAndIDCardsItemChild;

import androidx.annotation.NonNull;

public class VfxManager extends BaseQuickAdapter<PortraitAndIDCardsItemChild, VfxManager.PortraitViewHolder> {

    /**
     * Starts at 0, so the first item is outlined before any selection is made.
     */
    private int selectedPosition = 0;

    public VfxManager() {
        super(R.layout.item_ai_portrait_case2);
    }

    public VfxManager(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectedPosition(int position) {
        // Out-of-range requests, including any call on an empty list, are ignored and keep the old
        // selection.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        int last = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
        // The old index may be past the end if the data shrank, so it is refreshed only while
        // still in range.
        if (last >= 0 && last < getItemCount()) {
            notifyItemChanged(last);
        }
    }

    @Override
    protected void convert(@NonNull PortraitViewHolder holder, PortraitAndIDCardsItemChild item) {
        // Position is found by looking the item up in the adapter's data rather than by asking the
        // holder.
        int position = getItemPosition(item);
        Glide.with(getContext())
                .load(item.getCove_url())
                .skipMemoryCache(false)
                .error(R.mipmap.default_portrait_image)
                .into(holder.imageView);
        if (position == selectedPosition) {
            holder.frameLayout.setBackgroundResource(R.drawable.stoke_6b87ff_10);
        } else {
            holder.frameLayout.setBackgroundResource(R.drawable.transparent);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    static class PortraitViewHolder extends BaseViewHolder {
        private final FrameLayout frameLayout;
        private final RoundImageView imageView;

        public PortraitViewHolder(@NonNull View view) {
            super(view);
            frameLayout = findView(R.id.fl);
            imageView = findView(R.id.iv);
        }
    }
}
