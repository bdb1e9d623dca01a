/*
 * Builds tab titles for the video second-creation screen as a MagicIndicator navigator adapter,
 * reading the inherited titles list. Each tab uses a layout with a text, an indicator image and a
 * background image. Selection shows both images and makes the text bold in the theme color.
 * Deselection hides both images and restores the normal title color and weight. Tapping a tab
 * moves the inherited viewPager and reports the click to the Gravity Engine tracker.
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

public class VideoIndicatorAdapter extends NavigatorTitleAdapter {

    /**
     * Returns no shared indicator, so the images inside each title mark the current tab.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        //自定义View
        commonPagerTitleView.setContentView(R.layout.layout_video_second_creation_indicator);
        //名称TextView
        final TextView textView = commonPagerTitleView.findViewById(R.id.indicator_text);
        //标题指示
        final ImageView indicatorImage = commonPagerTitleView.findViewById(R.id.indicator_ima);
        //背景图片
        final ImageView bgImage = commonPagerTitleView.findViewById(R.id.bg_iv);

        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // The text size stays the same here, so only color, weight and the two images
                // change between states.
                bgImage.setVisibility(View.VISIBLE);
                indicatorImage.setVisibility(View.VISIBLE);
                textView.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                // Rebuilding from the plain string discards the previous style span before
                // applying the new one.
                SpannableString spannableString = new SpannableString(textView.getText().toString());
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(span, 0,
                        spannableString.length(),
                        0);
                textView.setText(spannableString);

            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // INVISIBLE keeps the images' space, so a tab's width does not change when it
                // gains or loses selection.
                bgImage.setVisibility(View.INVISIBLE);
                indicatorImage.setVisibility(View.INVISIBLE);
                textView.setTextColor(ContextCompat.getColor(context, R.color.title_color));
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
                // Uses the captured getTitleView index, so each tab always opens its own page.
                viewPager.setCurrentItem(index);
                GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
            }
        });

        // The selection callbacks restyle this text, so it must be set on the view that is
        // returned.
        textView.setText(titles.get(index));
        return commonPagerTitleView;
    }
}
