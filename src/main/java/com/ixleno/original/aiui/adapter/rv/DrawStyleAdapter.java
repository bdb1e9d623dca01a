/*
 * Shows drawing styles as a single-choice list, each row with a name, a template image loaded by
 * Glide and a selection mark. The chosen row is held by index in selectedPosition, starting at 0.
 * setSelectedPosition redraws only the old and new rows, and convert marks a row when its index
 * equals the stored one. Rows can be selected by the styles string or by numeric id, and
 * getSelectedItem falls back to the first item.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.DrawStylesInfo;
import com.ixleno.original.utils.StringUtil;

import com.ixleno.original.LogPrinter.Logger2;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 绘图风格
 */
public class DrawStyleAdapter extends BaseQuickAdapter<DrawStylesInfo.DataInfo, DrawStyleAdapter.Holder> {
    /**
     * Index of the chosen row; it becomes -1 after selectByStyleId finds no match.
     */
    private int selectedPosition = 0;

    public DrawStyleAdapter() {
        super(R.layout.adapter_draw_style);
    }

    public static class Holder extends BaseViewHolder {
        private final TextView titleView;
        private final RoundImageView imageView;
        private final RoundImageView selectIcon;

        public Holder(@NonNull View itemView) {
            super(itemView);
            titleView = findView(R.id.tv);
            imageView = findView(R.id.iv);
            selectIcon = findView(R.id.bg_select_iv);

        }
    }

    public DrawStylesInfo.DataInfo selectByStyleId(String styleId) {
        for (int i = 0; i < getItemCount(); i++) {
            // Matches on getStyles() and skips items whose styles value is empty.
            if (StringUtil.isNotEmpty(getItem(i).getStyles()) && getItem(i).getStyles().equals(styleId)) {
                setSelectedPosition(i);
                return getItem(i);
            }
        }
        selectedPosition = -1;
        return null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Out-of-range values are ignored. Example: moving from row 0 to row 3 redraws rows 3 and
        // 0.
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            int lastSelect = this.selectedPosition;
            this.selectedPosition = selectedPosition;
            notifyItemChanged(selectedPosition);
            if (lastSelect >= 0 && lastSelect < getItemCount()) {
                notifyItemChanged(lastSelect);

            }
        }
    }

    @Override
    protected void convert(@NonNull Holder holder, DrawStylesInfo.DataInfo item) {
        // The index comes from looking the item up in the data list, since convert receives no
        // position.
        int position = getItemPosition(item);
        holder.titleView.setText(item.getStyleName());

        // Disk caching uses DiskCacheStrategy.ALL and the memory cache stays enabled; a failed
        // load shows default_image.
        com.bumptech.glide.Glide
                .with(getContext())
                .load(item.getTemplate())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .error(R.mipmap.default_image)
                .into(holder.imageView);

        if (position == this.selectedPosition) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setVisibility(View.INVISIBLE);
        }
        Log.d("getTemplate", "convert: "+item.getTemplate());
    }

    public int selectById(String id) {
        try {
            // A non-numeric or null id is caught and logged, and -1 is returned, the same result
            // as when no id matches.
            int styleId = Integer.parseInt(id);
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).getId() == styleId) {
                    setSelectedPosition(i);
                    return i;
                }
            }
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
        return -1;
    }

    public DrawStylesInfo.DataInfo getSelectedItem() {
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        }
        // With no valid selection the first item is returned, and an empty list gives null.
        if (getItemCount() > 0) {
            return getItem(0);
        }
        return null;
    }

}
