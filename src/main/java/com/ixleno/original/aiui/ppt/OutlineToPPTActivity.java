/*
 * Hosts two outline-entry pages in a ViewPager kept in step with a tab bar, where the first page
 * receives the "key" string from the launching intent. The activity registers itself on RxBus in
 * initView and unregisters in onDestroy. While the soft keyboard is visible it hides the bottom
 * and tip layouts, restoring them when the keyboard closes. A help link opens the custom-outline
 * guide.
 */
package com.ixleno.original.aiui.ppt;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.adapter.PagerAdapter;

import java.util.ArrayList;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.ui.binding.ActivityOutlineToPptBinding;

public class OutlineToPPTActivity extends BaseVBActivity<ActivityOutlineToPptBinding> {

    private PagerAdapter pagerAdapter;
    /**
     * Tab order must match the order fragments are added in setupViewPager, since tab index and
     * page index are used interchangeably.
     */
    private String[] tabTitles = new String[]{"多级列表大纲生成", "Markdown大纲生成"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String sourceKey;

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; the pair keeps the bus from holding this
        // activity after it is destroyed.
        RxBus.get().register(this);
        initImmersionBar(getBinding().titleBar, true, true);

        sourceKey = getIntent().getStringExtra("key");
        getBinding().tabLayout.setTabData(tabTitles);
        getBinding().tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab selection drives the pager here, while the page listener in setupViewPager
                // drives the tab back, so swipes and taps stay in sync.
                getBinding().viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        KeyboardVisibilityEvent.setEventListener(this, this::onKeyboardVisibilityChanged);

        setupViewPager();
        bindListeners();
    }

    private void setupViewPager() {

        fragments.add(OutlineInputFragment.newInstance(sourceKey));

        fragments.add(new PptOutlineFragment());

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());

        pagerAdapter.setFragments(fragments);
        getBinding().viewPager.setAdapter(pagerAdapter);
        // With a limit equal to the page count, both pages stay attached while the user switches
        // tabs.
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
        // Starts on the first page, which matches the first tab title.
        getBinding().viewPager.setCurrentItem(0);

    }

    private void bindListeners() {
        getBinding().ivBack.setOnClickListener(this::onBackClick);
        getBinding().tvHowToUse.setOnClickListener(this::onHowToUseClick);
    }

    private void onKeyboardVisibilityChanged(boolean visible) {
        // Hides both layouts while the keyboard is up and shows them again when it closes.
        if (visible) {
            getBinding().bottomLayout.setVisibility(View.GONE);
            getBinding().tipLayout.setVisibility(View.GONE);
        } else {
            getBinding().bottomLayout.setVisibility(View.VISIBLE);
            getBinding().tipLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onBackClick(View view) {
        finish();
        // Click tracking runs after finish, which only schedules closing, so the view is still
        // available here.
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onHowToUseClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, HowToUseCustomOutlineActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        RxBus.get().unregister(this);
    }
}
