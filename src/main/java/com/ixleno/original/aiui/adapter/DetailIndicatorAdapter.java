/*
 * Builds the title strip for a MagicIndicator navigator, one CommonPagerTitleView per page, where
 * each tab can also carry a separate check mark (the ivSelected view) apart from the current-page
 * highlight. Every title view that getTitleView creates is kept in titleViews in creation order.
 * The counting, marking and jump-to-first-unmarked methods use a position in that list as the page
 * index. Tapping a tab switches the inherited viewPager and reports the click to the Gravity
 * Engine tracker.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class DetailIndicatorAdapter extends NavigatorTitleAdapter {
    /**
     * Title views in the order getTitleView created them, so a position here is used as the page
     * index by the methods below.
     */
    private List<CommonPagerTitleView> titleViews = new ArrayList<>();

    /**
     * Returns how many tabs currently show their ivSelected mark. Views without that child are
     * skipped, and an empty list gives 0.
     */
    public int getSelectedCount() {
        int count = 0;
        for (CommonPagerTitleView view : titleViews) {
            View imageView = view.findViewById(R.id.ivSelected);
            if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
                count++;
            }
        }

        return count;
    }

    /**
     * Shows or hides one tab's mark. An index outside the list is ignored without error, and GONE
     * frees the mark's layout space when it is hidden.
     */
    public void setItemSelected(int index, boolean isSelected) {
        if (index >= 0 && index < titleViews.size()) {
            CommonPagerTitleView view = titleViews.get(index);
            View imageView = view.findViewById(R.id.ivSelected);
            if (imageView != null) {
                imageView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Scans tabs in order and smoothly scrolls the given pager to the first one whose mark is not
     * visible. For marks [visible, gone, visible] it moves to page 1 and returns true. It returns
     * false when every tab is marked or the list is empty.
     */
    public boolean selectFirstUnselected(ViewPager viewPager) {
        for (int i = 0; i < titleViews.size(); i++) {
            CommonPagerTitleView view = titleViews.get(i);
            View imageView = view.findViewById(R.id.ivSelected);
            if (imageView != null && imageView.getVisibility() != View.VISIBLE) {
                viewPager.setCurrentItem(i, true);
                return true;
            }
        }

        return false;
    }


    /**
     * No indicator view is supplied, so the current page shows only through the title view's own
     * selected state.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    @Override
    public CommonPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_gmc_detail_indicator);
        TextView textView = commonPagerTitleView.findViewById(R.id.indicator_text);
        View bg = commonPagerTitleView.findViewById(R.id.llBg);
        titleViews.add(commonPagerTitleView);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // Setting the selected state on both the text and its background lets the layout's
                // selected-state resources take effect.
                textView.setSelected(true);
                bg.setSelected(true);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                textView.setSelected(false);
                bg.setSelected(false);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {


            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the index passed to getTitleView, not the callback parameters above, so
                // each tab always opens its own page.
                viewPager.setCurrentItem(index);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        // The inherited titles list must have an entry at this index.
        textView.setText(titles.get(index));
        return commonPagerTitleView;
    }
}
