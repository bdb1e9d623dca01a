/*
 * Builds tab titles for a MagicIndicator navigator, and getIndicator returns null so no indicator
 * is drawn. Each tab inflates a custom layout and marks its text view selected or deselected as
 * the navigator reports selection. A click moves the inherited viewPager to that tab's index and
 * records the click with the Gravity tracker. Title text comes from the inherited titles list.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MagicTitleFactory extends NavigatorTitleAdapter {

    @Override
    @Nullable
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(@Nullable Context context) {
        return null;
    }

    @Override
    @NotNull
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(@Nullable Context context, final int index) {
        final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_gmc_indicator);

        // Each listener below captures its own tab's text view, so selection changes only affect
        // that tab.
        final TextView titleTv = commonPagerTitleView.findViewById(R.id.indicator_text);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.
                OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // Only the selected flag changes, so any visual difference must come from
                // state-based resources in the layout.
                titleTv.setSelected(true);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                titleTv.setSelected(false);

            }

            // Scroll progress between tabs is ignored; only the final select and deselect calls
            // affect the title.
            @Override
            public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
            }
        });

        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@Nullable View it) {
                // This uses the index passed to getTitleView and captured at build time, so each
                // tab opens its own page.
                viewPager.setCurrentItem(index);
                GravityEngineAutoTrackHelper.trackViewOnClick(it,"")
                ;            }
        });
        // Read by the same index, so titles needs an entry for every tab position or this throws.
        titleTv.setText(titles.get(index));


        return commonPagerTitleView;
    }
}
