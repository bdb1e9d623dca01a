/*
 * Draws a list of theme options as text chips, styling each one from its ThemeSetInfo select flag.
 * Selected items get the theme colour with an outlined background, and all others get the title
 * colour on a plain rectangle.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.ThemeSetInfo;

import androidx.annotation.NonNull;

public class ThemeSetAdapter extends BaseQuickAdapter<ThemeSetInfo, ThemeSetAdapter.ThemeViewHolder> {
    public ThemeSetAdapter() {
        super(R.layout.adapter_theme_set_info);
    }

    @Override
    protected void convert(@NonNull ThemeViewHolder helper, ThemeSetInfo item) {
        // The label is set on every bind before the style branch.
        helper.text.setText(item.getText());
        // Both branches set the text colour and the background, because recycled holders would
        // otherwise keep the previous item's look.
        if (item.isSelect()){
            helper.text.setTextColor(getContext().getResources().getColor(R.color.theme_color));
            helper.container.setBackgroundResource(R.drawable.stoke_theme_f2f6ff_r10);
        }else {
            helper.text.setTextColor(getContext().getResources().getColor(R.color.title_color));
            helper.container.setBackgroundResource(R.drawable.rect_f7f8f9_10);
        }
    }

    /**
     * Caches the container and label once, so that convert only restyles them.
     */
    static class ThemeViewHolder extends BaseViewHolder {
        private final LinearLayout container;
        private final TextView text;

        public ThemeViewHolder(@NonNull View itemView) {
            super(itemView);
            container = findView(R.id.m_ll);
            text = findView(R.id.m_tv);
        }
    }
}
