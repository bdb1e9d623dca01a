/*
 * Shows fonts as preview images in a quick adapter and tracks one selected index, with -1 meaning
 * none. The getters read the font at that index, so a valid selection must exist before any of
 * them is called. Preview URLs and the selected font's full URL are built by prepending a shared
 * prefix set through setPrefixUrl.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.FontBean;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.StringUtil;

import androidx.annotation.NonNull;
import com.ixleno.original.LogPrinter.Logger;

public class FontListAdapter extends BaseQuickAdapter<FontBean, FontListAdapter.FontViewHolder> {

    /**
     * Starts at -1 for no selection; convert compares each row's index with it to pick the border.
     */
    public int selectedPosition = -1;
    private String prefixUrl;

    public String getSelectedCode() {
        return getData().get(selectedPosition).getCode();
    }

    public String getSelectedFullUrl() {
        return getPrefixUrl() + getData().get(selectedPosition).getFontUrl();
    }

    public String getSelectedFontName() {
        // A font with an empty URL reports an empty name, so it is treated as having no
        // downloadable font.
        if (StringUtil.isEmpty(getData().get(selectedPosition).getFontUrl())) return "";
        else return getData().get(selectedPosition).getFontName();
    }

    public String getSelectedFileName() {
        FontBean fontBean = getData().get(selectedPosition);
        // The local file name is the font code, a dot, then what FileUtil takes from the font URL
        // as its extension.
        return fontBean.getCode() + "." + FileUtil.getExtensionNameFromUrl(fontBean.getFontUrl());
    }

    public String getSelectedName() {
        if (StringUtil.isEmpty(getData().get(selectedPosition).getFontUrl())) return "";
        else return getData().get(selectedPosition).getName();
    }

    public String getPrefixUrl() {
        return prefixUrl;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int postion) {
        // The old row is refreshed so its border turns grey and the new one so it turns blue; on
        // the first selection the old index is -1 and is skipped.
        int oldPosition = selectedPosition;
        this.selectedPosition = postion;
        if (oldPosition >= 0) {
            notifyItemChanged(oldPosition);
        }
        notifyItemChanged(selectedPosition);
    }

    public void setPrefixUrl(String prefix) {
        prefixUrl = prefix;
    }

    public FontListAdapter() {
        super(R.layout.item_font_list);
    }

    public FontListAdapter(int layoutResId) {
        super(layoutResId);

    }

    static class FontViewHolder extends BaseViewHolder {

        private final ImageView previewIv;
        private final RelativeLayout container;

        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
            previewIv = findView(R.id.iv);
            container = findView(R.id.rl);
        }
    }

    @Override
    protected void convert(@NonNull FontViewHolder holder, FontBean fontBean) {
        Logger.log(getPrefixUrl() + fontBean.getPreviewUrl());
        GlideImageLoader.with(getContext())
                .placeholder(R.mipmap.icon_font1)
                .load(getPrefixUrl() + fontBean.getPreviewUrl())
                .into(holder.previewIv);
        // getItemPosition gives the bean's index in the data list, so a border is blue only on the
        // row whose index equals selectedPosition.
        holder.container.setBackgroundResource(selectedPosition == getItemPosition(fontBean) ? R.drawable.rect_white_5_stroke_blue : R.drawable.rect_white_5_stroke_gray);
    }
}
