/*
 * Binds aspect-ratio choices to rows showing a name and icon. Selection is stored in each bean's
 * selected flag, not in the adapter. A choice can be selected by position, id or resolution
 * string; each selecting method clears all flags first and then redraws the whole list. convert
 * copies the flag onto the row layout's selected state, and readers scan the data for the first
 * flagged bean.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.AICopyWritingStyleScaleExample;
import com.ixleno.original.utils.StringUtil;

import androidx.annotation.NonNull;

/**
 * 比例列表
 */
public class RatioAdapter extends BaseQuickAdapter<AICopyWritingStyleScaleExample.ResolutionsBean, RatioAdapter.Holder> {


    public RatioAdapter() {
        // Uses adapter_ratio; the other constructor takes a caller-supplied layout that must
        // contain the same view ids.
        super(R.layout.adapter_ratio);
    }

    public RatioAdapter(int layoutResId) {
        super(layoutResId);
    }


    public void selectPosition(int adapterposition) {
        int size = getData().size();
        // Clearing every flag first keeps at most one selected. An out-of-range position leaves
        // none selected.
        for (int i = 0; i < size; i++) {
            getData().get(i).setSelected(false);
        }
        if (adapterposition < 0 || adapterposition >= size) {
            //否则不选中
        } else {
            getData().get(adapterposition).setSelected(true);
        }
        // The whole list is redrawn because any row may have lost its flag.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        int size = getData().size();
        // Returns the first flagged index, or -1 when nothing is flagged.
        for (int i = 0; i < size; i++) {
            if (getData().get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    public int selectByResolution(String resolution) {
        for (int i = 0; i < getItemCount(); i++) {
            // Matches only a non-empty resolution exactly. With no match, the selection is left as
            // it was and 0 is returned.
            if (StringUtil.isNotEmpty(getItem(i).getResolution()) && getItem(i).getResolution().equals(resolution)) {
                selectPosition(i);
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void convert(@NonNull Holder holder, AICopyWritingStyleScaleExample.ResolutionsBean bean) {
        holder.textView.setText(bean.getName());
        String url = bean.getIcon();
        Glide.with(getContext()).load(url)
                .error(com.ixleno.baseutils.R.mipmap.icon_defult_pic)
                .into(holder.imageView);
        // Copies the bean's flag onto the layout's selected state for this row.
        holder.itemLayout.setSelected(bean.isSelected());
    }

    //选中比例
    public void setSelectedResolution(String resolution) {
        // Colons become x, so "16:9" is compared as "16x9" and either separator finds the bean.
        if(resolution.contains(":")){
            resolution = resolution.replaceAll(":","x");
        }
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            AICopyWritingStyleScaleExample.ResolutionsBean item = getData().get(i);
            item.setSelected(false);
            // Every bean with an equal resolution gets flagged. With no match, all flags stay
            // cleared.
            if (resolution.equals(item.getResolution())) {
                item.setSelected(true);
            }
        }
        notifyDataSetChanged();
    }

    public int selectById(String id) {
        for (int i = 0; i < getItemCount(); i++) {
            // Works like selectByResolution but by id: a match is selected and its index returned;
            // otherwise the selection is kept and 0 is returned.
            if (StringUtil.isNotEmpty(getItem(i).getId()) && getItem(i).getId().equals(id)) {
                selectPosition(i);
                return i;
            }
        }
        return 0;
    }

    public AICopyWritingStyleScaleExample.ResolutionsBean getSelectedItem() {
        int size = getData().size();
        // Returns the first flagged bean, or null when none is selected.
        for (int i = 0; i < size; i++) {
            AICopyWritingStyleScaleExample.ResolutionsBean item = getData().get(i);
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    public final class Holder extends BaseViewHolder {
        private final TextView textView;
        private final ImageView imageView;
        ConstraintLayout itemLayout;

        /**
         * Child views are resolved once per holder and reused across binds.
         */
        public Holder(@NonNull View view) {
            super(view);
            textView = findView(R.id.text_tv);
            imageView = findView(R.id.iv);
            itemLayout = findView(R.id.layout);
        }
    }
}
