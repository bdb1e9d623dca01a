/*
 * Shows a list of ThemeSetInfo options and marks the selected ones. convert writes each option's
 * text and then picks the colors from its isSelect flag. The holder looks up the row container and
 * the text view once, so each bind only sets values.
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

public class ThemeSetInfoAdapter extends BaseQuickAdapter<ThemeSetInfo, ThemeSetInfoAdapter.ThemeSetInfoViewHolder> {
    public ThemeSetInfoAdapter() {
        super(R.layout.adapter_theme_set_info);
    }

    @Override
    protected void convert(@NonNull ThemeSetInfoViewHolder themeSheepInfoViewHolder, ThemeSetInfo themeSheepInfo) {
        themeSheepInfoViewHolder.textView.setText(themeSheepInfo.getText());

        // Both branches set the text color and the background, so a recycled row never keeps the
        // colors of a previously bound option.
        if (themeSheepInfo.isSelect()) {
            themeSheepInfoViewHolder.textView.setTextColor(getContext().getResources().getColor(R.color.theme_color));
            themeSheepInfoViewHolder.layout.setBackgroundResource(R.color.background4);
        } else {
            themeSheepInfoViewHolder.textView.setTextColor(getContext().getResources().getColor(R.color.title_color));
            themeSheepInfoViewHolder.layout.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Expects the row layout to contain the m_ll container and the m_tv text view.
     */
    static class ThemeSetInfoViewHolder extends BaseViewHolder {
        private final LinearLayout layout;
        private final TextView textView;

        public ThemeSetInfoViewHolder(@NonNull View view) {
            super(view);
            layout = findView(R.id.m_ll);
            textView = findView(R.id.m_tv);
        }
    }
}
