/*
 * Builds the same two-tab drawing screen using view binding: a text fragment with no preset info
 * and an image-to-image fragment, switched by a tab indicator bound to the pager. initView sets up
 * the title bar and a back button that finishes the activity. It then calls initPagerAndNavigator,
 * which creates the adapters and navigator, fills them, and links indicator and pager.
 */
package com.ixleno.original.aiui.activity.aiDraw;

import android.view.View;

import androidx.fragment.app.Fragment;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.adapter.TitleNavigatorAdapter2;
import com.ixleno.original.aiui.fragment.ImageToImageFragment;
import com.ixleno.original.aiui.fragment.AiDrawTextFragment;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.ui.binding.ActivityAiCreateImgBinding;

public class AIDrawCreateImgActivity extends BaseVBActivity<ActivityAiCreateImgBinding> {
    private PagerAdapter pagerAdapter;
    private TitleNavigatorAdapter2 titleAdapter;
    private MyCommonNavigator navigator;

    @Override
    protected void initView() {
        setupTitleBar(getBinding().llTitle);
        getBinding().ivBack.setOnClickListener(view -> {
            finish();
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
        });

        initPagerAndNavigator();
    }

    /**
     * The null checks reuse the adapters and navigator across calls, but a fresh fragment list and
     * title list are built each time, and the two must stay in the same order.
     */
    private void initPagerAndNavigator() {
        if (titleAdapter == null) {
            titleAdapter = new TitleNavigatorAdapter2();
        }
        if (pagerAdapter == null) {
            pagerAdapter = new PagerAdapter(getSupportFragmentManager(), 1);
        }
        if (navigator == null) {
            navigator = new MyCommonNavigator(this);
        }
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        List<String> titles = new ArrayList<>(Arrays.asList("文生图", "图生图"));
        fragmentArrayList.add(AiDrawTextFragment.newInstance(null));
        fragmentArrayList.add(new ImageToImageFragment());

        pagerAdapter.setFragments(fragmentArrayList);
        getBinding().viewPager.setAdapter(pagerAdapter);
        getBinding().viewPager.setOffscreenPageLimit(fragmentArrayList.size());
        getBinding().viewPager.setCurrentItem(0);

        titleAdapter.setViewPager(getBinding().viewPager);
        titleAdapter.addTitles(titles);

        navigator.setAdapter(titleAdapter);

        getBinding().tabIndicator.setNavigator(navigator);
        // The pager was set to page 0 before the bind below, so the indicator is told directly to
        // highlight the first tab.
        getBinding().tabIndicator.onPageSelected(0);

        navigator.setSkimOver(true);
        //是否填充满屏幕的宽度
        navigator.setAdjustMode(true);
        // From here on, swipes in the pager drive the indicator's scrolling and selection.
        ViewPagerHelper.bind(getBinding().tabIndicator, getBinding().viewPager);
    }

}
