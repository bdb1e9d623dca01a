/*
 * Builds the tab titles for a MagicIndicator navigator. Each title is a CommonPagerTitleView
 * inflated from layout_aidraw_indicator, labelled from the inherited titles list and wired to the
 * inherited viewPager. Selection is shown by restyling the title itself rather than by a separate
 * indicator. The new style is applied in one step when the navigator reports a tab as selected or
 * deselected.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;
import com.ixleno.original.utils.Utils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class IndicatorAdapter extends NavigatorTitleAdapter {
    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        // No separate indicator is supplied, because the selected state is shown in the title
        // views.
        return null;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int position) {
        final CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);
        pagerTitleView.setContentView(R.layout.layout_aidraw_indicator);
        final TextView home_indicator_text = pagerTitleView.findViewById(R.id.home_indicator_text);
        final View home_indicator_ima = pagerTitleView.findViewById(R.id.home_indicator_ima);

        pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onDeselected(int index, int totalCount) {
                // Deselected titles keep the 30dp height but get a 3dp top margin, hide the image
                // under the text, and use 14sp normal text in second_color.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(context, 30));
                params.setMargins(0, Utils.dip2px(context, 3), 0, 0);
                home_indicator_text.setLayoutParams(params);
                home_indicator_ima.setVisibility(View.GONE);
                home_indicator_text.setTextColor(ContextCompat.getColor(context, R.color.second_color));
                home_indicator_text.setTextSize(14);
                home_indicator_text.setTypeface(null, Typeface.NORMAL);   // 取消字体加粗
            }

            @Override
            public void onSelected(int index, int totalCount) {
                // Selected titles drop the top margin, show the image, and switch to 18sp bold
                // text in title_color. A new LayoutParams is built each time, so the margin from
                // the other state is not carried over.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(context, 30));
                params.setMargins(0, 0, 0, 0);
                home_indicator_text.setLayoutParams(params);
                home_indicator_ima.setVisibility(View.VISIBLE);
                home_indicator_text.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                home_indicator_text.setTextSize(18);
                home_indicator_text.setTypeface(null, Typeface.BOLD);  // 字体加粗

            }

            // Left empty, so nothing is interpolated while swiping and the style only changes on
            // select and deselect.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });

        pagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a title moves the inherited pager to this tab's position, and the click
                // is then reported to the tracking helper.
                viewPager.setCurrentItem(position);
                GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
            }
        });
        home_indicator_text.setText(titles.get(position));
        return pagerTitleView;
    }
}
