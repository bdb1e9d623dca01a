/*
 * Builds home-screen tab titles for a MagicIndicator navigator from layout_home_indicator, using
 * the titles and viewPager from TabNavigatorAdapter. A title-change listener switches each title
 * between two styles. Selected shows the image with theme_color, bold 16sp text. Deselected hides
 * it, with title_color, normal 14sp text. The background is never changed. Clicking a title sets
 * the pager to that title's position.
 */
package com.ixleno.original.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomeIndicatorAdapter extends TabNavigatorAdapter {
    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No separate indicator is drawn; the visible image and the text style mark the current
        // tab.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_home_indicator);
        TextView titleText = commonPagerTitleView.findViewById(R.id.home_indicator_text);
        ImageView imageView = commonPagerTitleView.findViewById(R.id.home_indicator_ima);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                imageView.setVisibility(View.VISIBLE);
                titleText.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                titleText.setTextSize(16);
                // The spannable is rebuilt from the plain string each time, so bold spans from
                // earlier selections do not pile up.
                SpannableString spannableString = new SpannableString(titleText.getText().toString());
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
                titleText.setText(spannableString);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                imageView.setVisibility(View.GONE);
                titleText.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                titleText.setTextSize(14);
                // toString has already dropped the bold span, so the title returns to plain
                // weight.
                SpannableString spannableString = new SpannableString(titleText.getText().toString());
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, spannableString.length(), 0);
                titleText.setText(spannableString);
            }

            // Nothing changes during a swipe; the style switches only when a tab's selection
            // changes.
            @Override
            public void onLeave(int i, int i1, float v, boolean b) {

            }

            @Override
            public void onEnter(int i, int i1, float v, boolean b) {

            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(position);
            }
        });
        // The selection callbacks copy this text when they restyle the title, so it must be the
        // title for this position.
        titleText.setText(titles.get(position));
        return commonPagerTitleView;
    }
}
