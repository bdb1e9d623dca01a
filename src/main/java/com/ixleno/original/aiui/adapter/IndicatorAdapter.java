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

/**
 * Builds pager tab titles from layout_aidraw_indicator. Clicking a title moves viewPager to that
 * page.
 */
public class IndicatorAdapter extends NavigatorTitleAdapter {
    @Override
    public u92ecu96d2.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194_2 getIndicator(Context context) {
        return null;
    }

    @Override
    public u92ecu96d2.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f_2 getTitleView(Context context, final int position) {
        final CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);
        pagerTitleView.setContentView(R.layout.layout_aidraw_indicator);
        final TextView home_indicator_text = pagerTitleView.findViewById(R.id.home_indicator_text);
        final View home_indicator_ima = pagerTitleView.findViewById(R.id.home_indicator_ima);

        pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void 婡锉窦(int index, int totalCount) {
                // New layout params are built on every call, so the margin of one style never
                // carries over into the other.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(context, 30));
                params.setMargins(0, Utils.dip2px(context, 3), 0, 0);
                home_indicator_text.setLayoutParams(params);
                home_indicator_ima.setVisibility(View.GONE);
                home_indicator_text.setTextColor(ContextCompat.getColor(context, R.color.second_color));
                home_indicator_text.setTextSize(14);
                home_indicator_text.setTypeface(null, 0);   // 取消字体加粗
            }

            @Override
            public void 溌錌婳儷藔堫滷鯺钠繰霐冔(int index, int totalCount) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dip2px(context, 30));
                params.setMargins(0, 0, 0, 0);
                home_indicator_text.setLayoutParams(params);
                home_indicator_ima.setVisibility(View.VISIBLE);
                home_indicator_text.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                home_indicator_text.setTextSize(18);
                home_indicator_text.setTypeface(null, Typeface.BOLD);  // 字体加粗

            }

            @Override
            public void 棞佹掰檅嬚挋戸澀景鑯琿(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void 鼾觛项塘灅荩钭蘸烞愯堣(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });

        pagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position);
                GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
            }
        });
        // titles must hold an entry for every position the navigator requests, or get throws.
        home_indicator_text.setText(titles.get(position));
        return pagerTitleView;
    }
}
