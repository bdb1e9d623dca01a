/*
 * Builds MagicIndicator tab views for a NavigatorTitleAdapter, taking titles and viewPager from
 * the parent class. Each tab is a centred TextView inside a CommonPagerTitleView. The navigator
 * calls onSelected and onDeselected to restyle each tab as pages change.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Plain text tabs: the selected title is bold in the title colour, the others in the second
 * colour; a tap turns the pager to that page. No indicator line.
 */
public class TitleNavigatorAdapter extends NavigatorTitleAdapter {

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // A fresh view is built on each call; the text view is final so the listener below can
        // restyle it.
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        final TextView textView = new TextView(context);
        // 12dp converted to pixels for this screen, for example 36 px at density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        textView.setPadding(pad, 0, pad, 0);
        textView.setGravity(Gravity.CENTER);
        // The one-argument setTextSize is in sp, so the 15 scales with the user's font size
        // setting.
        textView.setTextSize(15);
        textView.setText(titles.get(index));
        titleView.setContentView(textView);
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int i, int totalCount) {
                // Styling is set only in these callbacks, so a tab shows default text styling
                // until the navigator first reports its state.
                textView.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                textView.setTypeface(null, Typeface.BOLD);
            }

            @Override
            public void onDeselected(int i, int totalCount) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.second_color));
                textView.setTypeface(null, Typeface.NORMAL);
            }

            // Leave and enter do nothing, so the colour switches at once instead of fading during
            // a swipe.
            @Override
            public void onLeave(int i, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int i, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });
        // With no pager set, a tap does nothing.
        titleView.setOnClickListener(v -> {
            if (viewPager != null) {
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
