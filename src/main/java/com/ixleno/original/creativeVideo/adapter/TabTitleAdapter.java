/*
 * Builds the tab titles for a magic-indicator navigator, each inflated from one layout holding a
 * text label, a background and an add icon, and supplies no indicator. Selecting or deselecting a
 * tab flips the selected state of its label and background, and tapping a title moves the
 * inherited viewPager to that tab. Every created title view is stored in a list so
 * setAddIconVisible can later show or hide its add icon by index.
 */
package com.ixleno.original.creativeVideo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TabTitleAdapter extends NavigatorTitleAdapter {

    public static final String CUSTOM_LABEL = "+自定义";
    /**
     * Views are appended in creation order, so list indices match tab positions only when
     * getTitleView runs once per position, in order.
     */
    private List<CommonPagerTitleView> titleViews = new ArrayList<>();

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

        commonPagerTitleView.setContentView(R.layout.pic_sing_tab_indicator);
        final TextView tv = commonPagerTitleView.findViewById(R.id.indicator_text);
        final View bg = commonPagerTitleView.findViewById(R.id.llBg);
        commonPagerTitleView.findViewById(R.id.ivAdd);
        titleViews.add(commonPagerTitleView);

        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                tv.setSelected(true);
                bg.setSelected(true);
            }

            // onEnter and onLeave do nothing, so the look changes only on full selection, not
            // part-way through a swipe.
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tv.setSelected(false);
                bg.setSelected(false);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured from this call, so each title always switches to the page
                // it was created for.
                viewPager.setCurrentItem(position);
                GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
        tv.setText(titles.get(position));
        return commonPagerTitleView;
    }

    /**
     * 控制指定位置加号的显示与隐藏
     *
     * @param position Tab索引
     * @param show     true=显示, false=隐藏
     */
    public void setAddIconVisible(int position, boolean show) {
        // Indices outside the stored views are ignored, as are titles whose layout has no add
        // icon.
        if (position >= 0 && position < titleViews.size()) {
            CommonPagerTitleView titleView = titleViews.get(position);
            View add = titleView.findViewById(R.id.ivAdd);
            if (add != null) {
                add.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }
}
