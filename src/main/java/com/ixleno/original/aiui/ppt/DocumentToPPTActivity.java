/*
 * Hosts two fragments in a view pager that is driven by a two-tab layout: the document-to-outline
 * fragment first and the upload fragment second. initView sets the tab titles and the tab listener
 * before it builds the pager, then wires the back button. The activity is registered on RxBus for
 * its whole life and unregistered in onDestroy. Tab taps move the pager and page changes move the
 * tab, so either control keeps the other in step.
 */
package com.ixleno.original.aiui.ppt;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.adapter.PagerAdapter;

import java.util.ArrayList;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.ui.binding.DocumentToPptBinding;

/*
文档转PPT页面
*/
public class DocumentToPPTActivity extends BaseVBActivity<DocumentToPptBinding> {

    PagerAdapter pagerAdapter;
    /**
     * Titles are matched to fragments by index, so their order must follow the order in which
     * setupViewPager adds the fragments.
     */
    String[] tabTitles = {"原文结构", "总结生成"};
    private ArrayList<Fragment> fragments = new ArrayList<>();


    private void setupViewPager() {
        fragments.add(new DocToPptFragment());
        fragments.add(new PptUploadFragment());

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        getBinding().viewPager.setAdapter(pagerAdapter);
        // The limit equals the fragment count, 2, so neither page is torn down while the other one
        // is shown.
        getBinding().viewPager.setOffscreenPageLimit(fragments.size());
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                getBinding().tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        getBinding().viewPager.setCurrentItem(0);
    }

    @Override
    protected void initView() {
        // The activity is registered here and unregistered in onDestroy, so the bus does not keep
        // a reference to a finished activity.
        RxBus.get().register(this);
        initImmersionBar(getBinding().titleLayout, true, false);
        getBinding().tabLayout.setTabData(tabTitles);
        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                getBinding().viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        setupViewPager();
        setupListeners();
    }

    private void onBackClick(View view) {
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }



    private void setupListeners() {
        getBinding().backIv.setOnClickListener(this::onBackClick);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
