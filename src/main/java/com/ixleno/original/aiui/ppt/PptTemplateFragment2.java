/*
 * Builds the PPT template screen: a title bar, a single tab labelled from a string resource, and a
 * TemplateCategoryFragment shown in a ViewPager under a MagicIndicator. setupListeners registers
 * with RxBus, sets the title, builds the tab and pager, and then wires the search and back clicks.
 * The back click finishes the hosting activity, and the search click opens
 * MaterialTemplateSearchActivity. Both click handlers report the click to GravityEngine tracking
 * after acting.
 */
package com.ixleno.original.aiui.ppt;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.HomeIndicatorAdapter;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter;
import com.ixleno.original.aiui.fragment.BaseVBFragment;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.ui.binding.FragmentTemplateBinding;

public class PptTemplateFragment2 extends BaseVBFragment<FragmentTemplateBinding> {

    PagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Filled in initTabs with one label per page; the indicator reads labels from it by index.
     */
    String[] titles =null;

    @Override
    public void onDestroy() {
        // Unregisters before calling super.onDestroy, pairing with the registration in
        // setupListeners.
        RxBus.get().unregister(this);
        super.onDestroy();
    }
    @Override
    protected void setupListeners() {
        RxBus.get().register(this);

        setupTitleBarDefault(getBinding().includeTitle.titleBar);
        getBinding().includeTitle.titleText.setText("PPT模板");

        // Tabs are built before the click listeners are bound; both steps only use the view
        // binding, which must already exist here.
        initTabs();
        bindClickListeners();
    }
    private void bindClickListeners() {
        getBinding().mSearchLl.setOnClickListener(this::onSearchClick);
        getBinding().includeTitle.backIv.setOnClickListener(this::onCloseClick);
    }


    /**
     * Finishing the activity closes the whole screen, not just this fragment; the click is tracked
     * afterwards.
     */
    private void onCloseClick(View view) {
        requireActivity().finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * An explicit intent is used, so the search screen opens on top of the current activity, which
     * stays on the back stack.
     */
    private void onSearchClick(View view) {
        Intent it=new Intent();
        it.setClass(requireActivity(), MaterialTemplateSearchActivity.class);
        startActivity(it);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }


    private void initTabs() {

        titles = new String[]{getString(R.string.PPT模板库)};

        fragments.add(new TemplateCategoryFragment() );

        pagerAdapter = new PagerAdapter(getChildFragmentManager(), 1);
        pagerAdapter.setFragments(fragments);
        getBinding().mViewPager.setAdapter(pagerAdapter);
        // With a single page the limit is 1, which keeps that page retained.
        getBinding().mViewPager.setOffscreenPageLimit(fragments.size());
        getBinding().mViewPager.setCurrentItem(0);

        MyCommonNavigator commonNavigator = new MyCommonNavigator(requireContext());
        commonNavigator.setSkimOver(true);
        // Uses HomeIndicatorAdapter for its tab styling, whereas the category tabs in
        // PptCategoryFragment use PptTitleAdapter.
        NavigatorTitleAdapter commonNavigatorAdapter = new HomeIndicatorAdapter();
        commonNavigatorAdapter.setViewPager(getBinding().mViewPager);
        commonNavigatorAdapter.addTitles(titles);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        getBinding().mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(getBinding().mMagicIndicator, getBinding().mViewPager);
    }
}
