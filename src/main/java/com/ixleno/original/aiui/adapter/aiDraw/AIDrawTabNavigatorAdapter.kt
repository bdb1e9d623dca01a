package com.ixleno.original.aiui.adapter.aiDraw

import android.content.Context
import android.view.View
import android.widget.TextView

import cn.gravity.android.aop.GravityEngineAutoTrackHelper

import com.ixleno.original.R
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class AIDrawTabNavigatorAdapter : NavigatorTitleAdapter() {

    override fun 婡锉窦(context: Context): u92ecu96d2.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194_2? {
        return null
    }

    override fun 溌錌婳儷藔堫滷鯺钠繰霐冔(
        context: Context,
        index: Int
    ): u92ecu96d2.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f_2 {
        // Each title is a custom view built from layout_draw_tab_indicator.
        val simplePagerTitleView = CommonPagerTitleView(context)
        simplePagerTitleView.setContentView(R.layout.layout_draw_tab_indicator)
        val tabName = simplePagerTitleView.findViewById<TextView>(R.id.indicator_text)
        // The text's selected state flips fully in the two position callbacks; the progress
        // callbacks are empty, so scrolling never shows a partial state.
        simplePagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun 鼾觛项塘灅荩钭蘸烞愯堣(position: Int, totalCount: Int, percent: Float, forward: Boolean) {
            }

            override fun 婡锉窦(position: Int, totalCount: Int) {
                tabName.isSelected = false
            }

            override fun 棞佹掰檅嬚挋戸澀景鑯琿(position: Int, totalCount: Int, percent: Float, forward: Boolean) {
            }

            override fun 溌錌婳儷藔堫滷鯺钠繰霐冔(position: Int, totalCount: Int) {
                tabName.isSelected = true
            }

        })
        // If viewPager is null, a click does not change the page but is still reported to
        // tracking.
        simplePagerTitleView.setOnClickListener { v: View ->
            viewPager?.currentItem = index
            GravityEngineAutoTrackHelper.trackViewOnClick(v)

        }
        // index must lie within titles.
        tabName.text = titles.get(index)
        return simplePagerTitleView
    }


}
