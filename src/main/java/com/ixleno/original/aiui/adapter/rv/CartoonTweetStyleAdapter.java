/*
 * Shows painting styles as a single-choice list, each row with a name, an icon loaded by Glide and
 * a selection mark. The chosen row is tracked by index in selectedPosition, starting at 0, rather
 * than as a flag on the beans. setSelectedPosition redraws only the old and new rows, and convert
 * compares each row's index with the stored one. Callers can select by style id string or by
 * numeric id. getSelectedItem returns the chosen bean, a copy with a set resolution for one ratio
 * setting, or the first item as a fallback.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.network.bean.PaintingStyleBean;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;

import com.ixleno.original.LogPrinter.Logger2;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class CartoonTweetStyleAdapter extends BaseQuickAdapter<PaintingStyleBean, CartoonTweetStyleAdapter.Holder> {
    /**
     * An item whose id equals this value is drawn with the more icon visible.
     */
    public static final int MORE_ITEM_ID = -999;
    /**
     * Index of the chosen row; it can be -1 after selectByStyleId finds no match.
     */
    private int selectedPosition = 0;

    public CartoonTweetStyleAdapter() {
        super(R.layout.item_cartoom_tweet_style);
    }

    /**
     * A custom layout must still contain the tv, iv, more_iv and bg_select_iv views that the
     * Holder looks up.
     */
    public CartoonTweetStyleAdapter(int layoutResId) {
        super(layoutResId);
    }

    public static class Holder extends BaseViewHolder {
        private final TextView titleView;
        private final RoundImageView imageView;
        private final ImageView moreIcon;
        private final RoundImageView selectIcon;

        public Holder(@NonNull View itemView) {
            super(itemView);
            titleView = findView(R.id.tv);
            imageView = findView(R.id.iv);
            moreIcon = findView(R.id.more_iv);
            selectIcon = findView(R.id.bg_select_iv);

        }
    }

    public PaintingStyleBean selectByStyleId(String styleId) {
        for (int i = 0; i < getItemCount(); i++) {
            if (StringUtil.isNotEmpty(getItem(i).getStyleId()) && getItem(i).getStyleId().equals(styleId)) {
                setSelectedPosition(i);
                return getItem(i);
            }
        }
        // No match stores -1, so getSelectedPosition reports -1 and getSelectedItem falls back to
        // the first item.
        selectedPosition = -1;
        return null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Out-of-range values are ignored. Example: with 6 items, moving from row 2 to row 5
        // stores 5 and redraws only rows 5 and 2.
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
    protected void convert(@NonNull Holder holder, PaintingStyleBean item) {
        // convert receives no position, so the index is found by looking the item up in the data
        // list.
        int position = getItemPosition(item);
        holder.titleView.setText(item.getStyleName());
        if (item.getId() == MORE_ITEM_ID) {
            holder.moreIcon.setVisibility(View.VISIBLE);
        } else {
            holder.moreIcon.setVisibility(View.GONE);
        }
        com.bumptech.glide.Glide
                .with(getContext())
                .load(item.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .error(R.drawable.default_image)
                .into(holder.imageView);

        if (position == this.selectedPosition) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setVisibility(View.INVISIBLE);
        }
    }

    public int selectById(String id) {
        try {
            // A non-numeric or null id throws here; the catch logs it and the method returns -1.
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

    public PaintingStyleBean getSelectedItem() {
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            PaintingStyleBean item = getItem(selectedPosition);
            // When the ratio at the saved video ratio position has id 4, a copy of the selected
            // bean is returned with 1280:960 as its resolution; the listed bean keeps its own.
            if (item != null && DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition()).id == 4) {
                item = GsonUtils.jsonToBean(GsonUtils.beanToJson(item), PaintingStyleBean.class);
                item.setResolution("1280:960");
            }
            return item;
        }
        // This fallback returns the listed first item directly, without making the resolution
        // copy.
        if (getItemCount() > 0) {
            return getItem(0);
        }
        return null;
    }

}
