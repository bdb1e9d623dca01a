/*
 * Shows backdrop choices as thumbnails, each with a label and a selection mark. One special item,
 * recognised by its id, stands for uploading a new backdrop rather than a real image. The adapter
 * keeps a single selected index, starting at the first row, and convert compares each item's
 * position with it to show or hide the mark.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.MarketStyleAndBgsBean;

public class VideoBgRVAdapter extends BaseQuickAdapter<MarketStyleAndBgsBean, VideoBgRVAdapter.Holder> {

    /**
     * Serves both as the id that marks the upload entry and as that entry's label.
     */
    public static final String ADD_BACKDROP_ID = "上传背景";

    private int selectedPosition = 0;

    public VideoBgRVAdapter() {
        super(R.layout.item_video_backdrop);
    }

    public void setSelectedPosition(int position) {
        // The current index is not skipped, so reselecting a row simply rebinds it again. The
        // previous row is notified only if it still lies inside the list.
        if (position >= 0 && position <= getItemCount()) {
            int last = this.selectedPosition;
            this.selectedPosition = position;
            notifyItemChanged(position);
            if (last >= 0 && last < getItemCount()) {
                notifyItemChanged(last);
            }
        }
    }

    @Override
    protected void convert(@NonNull Holder viewHolder, MarketStyleAndBgsBean item) {
        int itemPosition = getItemPosition(item);
        // The item with this id is the "upload" entry, not a real backdrop
        if (item.getId().equals(ADD_BACKDROP_ID)) {
            // The upload tile loads a local drawable with both the disk and memory caches turned
            // off, and it shows the add text. Its select mark is hidden here, but the check below
            // can show it again.
            Glide.with(getContext()).load(R.drawable.rect_black_7)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(viewHolder.imageView);
            viewHolder.addTv.setVisibility(View.VISIBLE);
            viewHolder.selectIv.setVisibility(View.INVISIBLE);
            viewHolder.textView.setText(ADD_BACKDROP_ID);
        } else {
            // Real backdrops load from their URL, are cached on disk, and fall back to a default
            // image if loading fails. Their label joins a fixed prefix with the item's index, so
            // the item at index 3 gets the prefix followed by 3.
            Glide.with(getContext()).load(item.getBg_url()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .error(R.drawable.default_image)
                    .into(viewHolder.imageView);
            viewHolder.addTv.setVisibility(View.GONE);
            viewHolder.textView.setText("背景" + itemPosition);
        }
        // This check runs after both branches, so it decides the final visibility of the mark,
        // even for the upload entry.
        if (itemPosition == selectedPosition) {
            viewHolder.selectIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectIv.setVisibility(View.INVISIBLE);
        }

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public static class Holder extends BaseViewHolder {
        private final TextView textView;
        private final TextView addTv;
        private final RoundImageView imageView;
        private final RoundImageView selectIv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            textView = findView(R.id.tv);
            addTv = findView(R.id.add_tv);
            imageView = findView(R.id.iv);
            selectIv = findView(R.id.bg_select_iv);
        }
    }
}
