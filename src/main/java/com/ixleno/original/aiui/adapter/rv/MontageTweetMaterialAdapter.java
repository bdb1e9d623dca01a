/*
 * Binds DBMaterialBean records to thumbnail rows and highlights one row, which it tracks by index
 * in selectedPosition. A mode flag switches every title to a delete label and turns the highlight
 * off. A row whose id equals ADD_ITEM_ID is drawn as an "add" placeholder instead of a material.
 * Callers move the selection with selectItem or setSelectedPosition, which rebind only the old and
 * new rows. convert then compares each row's position with selectedPosition to decide whether to
 * show the highlight.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.DBMaterialBean;
import com.ixleno.original.utils.StringUtil;

import androidx.annotation.NonNull;

/**
 * 素材列表
 */
public class MontageTweetMaterialAdapter extends BaseQuickAdapter<DBMaterialBean, MontageTweetMaterialAdapter.Holder> {
//    “添加”项的 id
    public static final int ADD_ITEM_ID = -99;
    /**
     * Starts at 0, so the first row is highlighted before any selection call. removeItem does not
     * adjust it, which is why readers bound-check it.
     */
    private int selectedPosition = 0;// 默认选中项
    // 0：普通模式，其他：删除模式
    private int mode = 0;
    /**
     * Built once by getRequestOptions and then shared by every video-frame load.
     */
    private RequestOptions requestOptions;

    public MontageTweetMaterialAdapter() {
        super(R.layout.item_montage_tweet_material);
        // Taps on the title view go to the child-click listener, not the item-click listener.
        addChildClickViewIds(R.id.tv);
    }

    // 取视频 1 秒处的帧作为封面
    @NonNull
    private RequestOptions getRequestOptions() {
        if (requestOptions == null) {
            requestOptions = new RequestOptions()
                    .frame(1000000L)
                    .centerCrop();
        }
        return requestOptions;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public DBMaterialBean getSelectedItem() {
        // An in-range index returns that item. An out-of-range index on a non-empty list falls
        // back to the first row, which can be the add placeholder. An empty list gives null.
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        } else if (getItemCount() > 0) {
            return getItem(0);
        }
        return null;
    }

    // 选中指定项
    public int selectItem(DBMaterialBean item) {
        int position = getItemPosition(item);
        // getItemPosition gives -1 for an item not in the list; the selection then stays as it
        // was.
        if (position != -1) {
            setSelectedPosition(position);
        }
        return position;
    }

    @Override
    protected void convert(@NonNull Holder holder, DBMaterialBean item) {
        // The position is found from the item itself, and the highlight check further down
        // compares it with selectedPosition.
        int position = getItemPosition(item);
        if (mode == 0) {
            holder.titleView.setText(item.getTitle());
        } else {
            holder.titleView.setText("删除");
        }
        // Placeholder row: a white rect is loaded with both caches off, the add label is shown,
        // and the title and highlight are hidden.
        if (item.id == ADD_ITEM_ID) {
            Glide.with(getContext()).load(R.drawable.rect_white_7)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.imageView);
            holder.addTextView.setVisibility(View.VISIBLE);
            holder.titleView.setVisibility(View.GONE);
            holder.selectBgView.setVisibility(View.INVISIBLE);
        } else {
            // Cover order: a cover URL is loaded as an image. Failing that, the local path is
            // used, and failing that, the video URL; both are decoded as a bitmap frame through
            // getRequestOptions. Any load error shows default_image.
            if (StringUtil.isNotEmpty(item.getCorverurl())) {
                Glide.with(getContext()).load(item.getCorverurl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .error(R.drawable.default_image)
                        .into(holder.imageView);
            } else if (StringUtil.isNotEmpty(item.getLocalPath())) {
                Glide.with(getContext()).asBitmap().load(item.getLocalPath())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .apply(getRequestOptions())
                        .error(R.drawable.default_image)
                        .into(holder.imageView);
            } else {
                Glide.with(getContext()).asBitmap().load(item.getVideourl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .apply(getRequestOptions())
                        .error(R.drawable.default_image)
                        .into(holder.imageView);
            }

            holder.addTextView.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.VISIBLE);
            // The highlight appears only in normal mode, so delete mode hides it while
            // selectedPosition is kept.
            if (position == selectedPosition && mode == 0) {
                holder.selectBgView.setVisibility(View.VISIBLE);
            } else {
                holder.selectBgView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public int getMode() {
        return mode;
    }

    public void setSelectedPosition(int position) {
        // Out-of-range requests are ignored; for example, position 3 in a 3-item list changes
        // nothing.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        int previousSelectedPosition = selectedPosition;
        selectedPosition = position;
// 刷新当前选中项
        notifyItemChanged(selectedPosition);
// 刷新之前选中项
        if (previousSelectedPosition >= 0 && previousSelectedPosition < getItemCount()) {
            notifyItemChanged(previousSelectedPosition);
        }
    }

    public void setMode(int newMode) {
        // Only stores the value; visible rows keep their old titles until they are rebound.
        mode = newMode;
    }

    public void removeItem(int position) {
        // selectedPosition is not shifted. If 2 is selected and row 0 is removed, index 2 now
        // points to what used to be row 3.
        removeAt(position);
    }

    public static class Holder extends BaseViewHolder {
        private final TextView titleView;
        private final TextView addTextView;
        private final RoundImageView imageView, selectBgView;

        public Holder(@NonNull View view) {
            // Child views are looked up once per holder and reused on every bind.
            super(view);
            titleView = findView(R.id.tv);
            addTextView = findView(R.id.add_tv);
            imageView = findView(R.id.iv);
            selectBgView = findView(R.id.bg_select_iv);
        }
    }

}
