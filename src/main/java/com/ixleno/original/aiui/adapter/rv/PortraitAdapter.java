/*
 * Shows portrait items as a cover image plus a title whose text depends on the type fixed at
 * construction, on top of the BaseQuickAdapter list binding. The adapter also keeps one selected
 * index, starting at 0, which callers move with setSelectedPosition and read back with
 * getSelectedPosition; moving it refreshes only the old and new rows.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawResultActivity;
import com.ixleno.original.network.bean.PortraitAndIDCardsItem;

import androidx.annotation.NonNull;

public class PortraitAdapter extends BaseQuickAdapter<PortraitAndIDCardsItem,PortraitAdapter.PortraitViewHolder> {

    /**
     * Compared against the AIDrawResultActivity type constants in convert to choose the title
     * text.
     */
    private int itemType;
    public PortraitAdapter(int resId, int type) {
        super(resId);
        this.itemType=type;
    }

    private int selectedPosition = 0;

    public void setSelectedPosition(int position) {
        // Positions from 0 up to getItemCount() - 1 are accepted.
        if (position < 0 || position >= getItemCount()) return;

        int previousPosition = selectedPosition;
        selectedPosition = position;

        // 只刷新变化的 item
        notifyItemChanged(position);
        // The old index is checked again because the list may have shrunk since it was stored;
        // when the old and new index are equal, the same row is just refreshed twice.
        if (previousPosition >= 0 && previousPosition < getItemCount()) {
            notifyItemChanged(previousPosition);
        }
    }

    @Override
    protected void convert(@NonNull PortraitViewHolder holder, PortraitAndIDCardsItem item) {
        // Glide falls back to the default portrait drawable when the cover URL fails to load.
        Glide.with(getContext())
                .load(item.getCove_url())
                .skipMemoryCache(false)
                .error(R.mipmap.default_portrait_image)
                .into(holder.avatar);

        if (itemType== AIDrawResultActivity.TYPE_LOCAL_IMAGE){

            holder.title.setText(item.getName());
        }else if (itemType== AIDrawResultActivity.TYPE_SAVED_IMAGE){

            holder.title.setText("做同款");
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    static class PortraitViewHolder extends BaseViewHolder {
        private final RoundImageView avatar;
        private final TextView title;


        public PortraitViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = findView(R.id.iv);
            title=findView(R.id.tv);
        }
    }
}
