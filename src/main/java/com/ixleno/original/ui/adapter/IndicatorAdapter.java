/*
 * Builds the tab titles for a MagicIndicator navigator, each inflated from a custom layout that
 * holds a text view and an image view. The selected state is shown by the title itself: the
 * listener swaps text size, color, weight, top margin and the image's visibility. A click moves
 * the inherited viewPager to that tab, and the text comes from the inherited titles list at the
 * same index.
 */
package com.ixleno.original.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixleno.original.R;
import com.ixleno.original.utils.Utils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class IndicatorAdapter extends TabNavigatorAdapter {

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No separate indicator is supplied, so the selected tab is marked only by its own title
        // view and image.
        return null;
    }
    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_aidraw_indicator);
        TextView titleText = commonPagerTitleView.findViewById(R.id.home_indicator_text);
        View imageView = commonPagerTitleView.findViewById(R.id.home_indicator_ima);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onDeselected(int index, int totalCount) {
                // Layout params are rebuilt on each state change with a fixed 30dp height. The
                // deselected state adds a 3dp top margin so the smaller 14sp text sits lower, and
                // onSelected sets that margin back to zero.
                RelativeLayout.LayoutParams mRLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, Utils.dip2px(context,30));
                mRLP.setMargins(0, Utils.dip2px(context,3), 0, 0);
                titleText.setLayoutParams(mRLP);
                imageView.setVisibility(View.GONE);
                titleText.setTextColor(ContextCompat.getColor(context,R.color.second_color));

                // A bare number passed to setTextSize is read as sp.
                titleText.setTextSize(14);
                titleText.setTypeface(null, Typeface.NORMAL);

            }

            @Override
            public void onSelected(int index, int totalCount) {
                RelativeLayout.LayoutParams mRLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, Utils.dip2px(context,30));
                mRLP.setMargins(0, 0, 0, 0);
                titleText.setLayoutParams(mRLP);
                // The image is visible only on the selected tab; onDeselected hides it again.
                imageView.setVisibility(View.VISIBLE);
                titleText.setTextColor(ContextCompat.getColor(context,R.color.title_color));
                titleText.setTextSize(18);
                titleText.setTypeface(null, Typeface.BOLD);
            }

            // Scroll progress is ignored, so the style switches at once instead of blending
            // between tabs during a swipe.
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the index passed to getTitleView, captured by the closure, so each title
                // always jumps to its own page.
                viewPager.setCurrentItem(index);
            }
        });
         titleText.setText(titles.get(index));
        return commonPagerTitleView;
    }

}
