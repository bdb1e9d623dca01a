/*
 * Builds the home screen's tab titles for a MagicIndicator navigator from the inherited titles
 * list. Each tab uses the home indicator layout: a text plus an indicator image. The selection
 * callbacks restyle that text in place. A selected tab gets the theme color, 16sp bold text and a
 * visible indicator; a deselected tab gets the title color, 14sp normal text and a hidden
 * indicator. Tapping a tab moves the inherited viewPager to that page and reports the click to the
 * Gravity Engine tracker.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomeIndicatorAdapter extends NavigatorTitleAdapter {

    /**
     * No indicator view is drawn under the strip, so the image inside each title does that job.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        //自定义View
        commonPagerTitleView.setContentView(R.layout.layout_home_indicator);
        //名称TextView
        final TextView textView = commonPagerTitleView.findViewById(R.id.home_indicator_text);
        //标题指示
        final ImageView indicatorImage = commonPagerTitleView.findViewById(R.id.home_indicator_ima);

        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // Shown only for the current tab; onDeselected hides it with GONE.
                indicatorImage.setVisibility(View.VISIBLE);
                textView.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                // The one-argument setTextSize is in sp, so the selected tab grows from 14sp to
                // 16sp.
                textView.setTextSize(16);
                // Rebuilding from the plain string drops any earlier span, so bold and normal
                // styles never stack on the same text.
                SpannableString spannableString = new SpannableString(textView.getText().toString());
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                // The span covers the whole title, from 0 to its length, with no extra flags.
                spannableString.setSpan(span, 0,
                        spannableString.length(),
                        0);
                textView.setText(spannableString);

            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // GONE removes the image's space, so unselected tabs can lay out narrower than the
                // selected one.
                indicatorImage.setVisibility(View.GONE);
                textView.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                textView.setTextSize(14);
                SpannableString spannableString = new SpannableString(textView.getText().toString());
                StyleSpan span = new StyleSpan(Typeface.NORMAL);

                spannableString.setSpan(span, 0,
                        spannableString.length(),
                        0);
                textView.setText(spannableString);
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
                // Uses the captured index from getTitleView, so each tab always opens its own
                // page.
                viewPager.setCurrentItem(index);
                GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
            }
        });

        // The selection callbacks read this text back when they restyle it, so they act on
        // whatever title is set here.
        textView.setText(titles.get(index));
        return commonPagerTitleView;
    }
}
