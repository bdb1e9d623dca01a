/*
 * Supplies custom tab titles to a MagicIndicator CommonNavigator. Each tab inflates
 * layout_draw_tab_indicator and flips its text view's selected state as the navigator selects and
 * deselects it. A tap switches the attached ViewPager to that tab. The titles and the viewPager
 * come from NavigatorTitleAdapter, and titles must hold an entry for every index the navigator
 * requests.
 */
package com.ixleno.original.aiui.adapter.aiDraw

import android.content.Context
import android.view.View
import android.widget.TextView

import cn.gravity.android.aop.GravityEngineAutoTrackHelper

import com.ixleno.original.R
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class AIDrawTabNavigatorAdapter : NavigatorTitleAdapter() {

    override fun getIndicator(context: Context): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator? {
        // Returning null means no indicator line is drawn, so the selected tab is shown only
        // through its text view's selected state.
        return null
    }

    override fun getTitleView(
        context: Context,
        index: Int
    ): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
        val simplePagerTitleView = CommonPagerTitleView(context)
        simplePagerTitleView.setContentView(R.layout.layout_draw_tab_indicator)
        val tabName = simplePagerTitleView.findViewById<TextView>(R.id.indicator_text)
        // onEnter and onLeave are empty, so nothing changes gradually while swiping; the style
        // flips only when a tab is fully selected or deselected.
        simplePagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onEnter(position: Int, totalCount: Int, percent: Float, forward: Boolean) {
            }

            override fun onDeselected(position: Int, totalCount: Int) {
                tabName.isSelected = false
            }

            override fun onLeave(position: Int, totalCount: Int, percent: Float, forward: Boolean) {
            }

            override fun onSelected(position: Int, totalCount: Int) {
                tabName.isSelected = true
            }

        })
        // Does nothing to the page when no ViewPager is attached, but the click is still tracked.
        simplePagerTitleView.setOnClickListener { v: View ->
            viewPager?.currentItem = index
            GravityEngineAutoTrackHelper.trackViewOnClick(v)

        }
        // The index must lie within titles, or the lookup fails.
        tabName.text = titles.get(index)
        return simplePagerTitleView
    }


}
