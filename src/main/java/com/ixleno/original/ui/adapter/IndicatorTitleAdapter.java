/*
 * Builds the tab titles for a MagicIndicator navigator, one CommonPagerTitleView per position,
 * each inflated from a layout holding a text and an image. Selection callbacks restyle the title.
 * A click moves the inherited viewPager to that title's position, and the text comes from the
 * inherited titles list. No indicator is supplied, so the title styling is the only mark of the
 * current tab.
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

public class IndicatorTitleAdapter extends TabNavigatorAdapter {
    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_home_indicator);
        TextView titleView = commonPagerTitleView.findViewById(R.id.home_indicator_text);
        ImageView titleImage = commonPagerTitleView.findViewById(R.id.home_indicator_ima);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                titleImage.setVisibility(View.VISIBLE);
                titleView.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                titleView.setTextSize(18);
                // The span is rebuilt from the plain string, which drops any earlier style span
                // before bold is applied to the whole text.
                SpannableString spannableString = new SpannableString(titleView.getText().toString());
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
                titleView.setText(spannableString);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // GONE rather than INVISIBLE, so the hidden image takes no room; setTextSize works
                // in sp, so a selected title grows from 15 to 18.
                titleImage.setVisibility(View.GONE);
                titleView.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                titleView.setTextSize(15);
                SpannableString spannableString = new SpannableString(titleView.getText().toString());
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, spannableString.length(), 0);
                titleView.setText(spannableString);
            }

            @Override
            public void onLeave(int i, int i1, float v, boolean b) {

            }

            @Override
            public void onEnter(int i, int i1, float v, boolean b) {

            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position);
            }
        });
        // The text is set after the listener is attached, and the callbacks read it back from the
        // view, so they style whatever title this position shows.
        titleView.setText(titles.get(position));
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
