/*
 * Builds the tab titles for a MagicIndicator CommonNavigator and draws no separate indicator line,
 * so the selected tab marks itself. Each title inflates layout_extract_copy_indicator, and its
 * listener restyles the title when the navigator selects or deselects it. A click moves the pager
 * to that tab's index. The titles list and viewPager come from NavigatorTitleAdapter, so titles
 * must hold an entry for every index the navigator asks for.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class IndicatorNavigatorAdapter extends NavigatorTitleAdapter {

    // 返回 null  不展示 指示器, 为了选中的文字有个背景, 由 选中的文字控件自己实现了
    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        return null;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {

        CommonPagerTitleView titleView = new CommonPagerTitleView(context);

        // 加载自定义布局，自定义控件
        titleView.setContentView(R.layout.layout_extract_copy_indicator);

        final ConstraintLayout indicatorCl = titleView.findViewById(R.id.indicator_cl);
        final TextView indicatorText = titleView.findViewById(R.id.indicator_text);
        final ImageView indicatorIma = titleView.findViewById(R.id.indicator_ima);
        // The full style is applied on each select or deselect callback, and scroll progress in
        // onLeave and onEnter is ignored. A tab therefore switches its look all at once instead of
        // blending while the user swipes.
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int index, int totalCount) {
                indicatorIma.setVisibility(View.VISIBLE);
                indicatorText.setTextColor(ContextCompat.getColor(context, R.color.white));
                // setTextSize(float) works in sp, so a selected title grows from 13 to 15 sp and
                // shrinks back when deselected.
                indicatorText.setTextSize(15);

                // Bold is applied as a StyleSpan over the whole current text, so the title text
                // must already be set. onDeselected rebuilds the text from the plain string, which
                // drops this span, and applies a NORMAL span instead.
                SpannableString text = new SpannableString(indicatorText.getText().toString());
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                text.setSpan(styleSpan, 0, text.length(), 0);

                indicatorText.setText(text);

                indicatorCl.setBackgroundResource(R.drawable.rect_theme_10);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                indicatorIma.setVisibility(View.GONE);
                indicatorText.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                indicatorText.setTextSize(13);

                SpannableString text = new SpannableString(indicatorText.getText().toString());
                StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                text.setSpan(styleSpan, 0, text.length(), 0);

                indicatorText.setText(text);

                indicatorCl.setBackgroundResource(R.color.transparent);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            //滚动过程中的偏移
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击 切换viewpage
                viewPager.setCurrentItem(index);
                // Reports the click to the GravityEngineAutoTrackHelper click tracker with an
                // empty label, after the page has been switched.
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        indicatorText.setText(titles.get(index));

        return titleView;

    }
}
