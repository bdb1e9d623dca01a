/*
 * Shows the user's works in two tabs, video and creative video, as fragments in a ViewPager whose
 * titles are drawn by a MagicIndicator navigator. Callers open it through startWithTab, which
 * passes the wanted tab as an intent extra. initView sets up the title bar, then builds and links
 * the pager and indicator, then wires the close button. After that, the requested tab is selected
 * on a later message.
 */
package com.ixleno.original.aiui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.adapter.TitleNavigatorAdapter;
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter;
import com.ixleno.original.aiui.fragment.VideoFragment;
import com.ixleno.original.aiui.fragment.CreativeVideoFragment;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.ui.binding.WorksActivityBinding;

public class WorksActivity extends BaseVBActivity<WorksActivityBinding> {
    /**
     * Tab indices match the order in which setupTabs adds the fragments.
     */
    public static final int TAB_VIDEO = 0;

    public static final int TAB_CREATIVE = 1;
    private PagerAdapter adapter;
    private String[] titles = null;
    /**
     * setupTabs appends to this list without clearing it, so running setupTabs twice on one
     * instance would add duplicate pages.
     */
    private  ArrayList<Fragment> fragments = new ArrayList<>();


    public static void startWithTab(Activity activity, int tab) {
        activity.startActivity(new Intent(activity, WorksActivity.class)
                .putExtra("key", tab));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupTabs() {
        // A missing extra falls back to 0, the video tab.
        int key = getIntent().getIntExtra("key", 0);
        titles = new String[]{"视频", "创意视频"};
        fragments.add(new VideoFragment());
        fragments.add(new CreativeVideoFragment());
        adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        getBinding().viewPager.setAdapter(this.adapter);
        // The limit equals the page count, 2, so neither fragment is torn down when the user
        // switches tabs.
        getBinding().viewPager.setOffscreenPageLimit(fragments.size());
        MyCommonNavigator commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setSkimOver(true);
        NavigatorTitleAdapter navigatorTitleAdapter = new TitleNavigatorAdapter();
        navigatorTitleAdapter.setViewPager(getBinding().viewPager);
        navigatorTitleAdapter.addTitles(this.titles);
        commonNavigator.setAdapter(navigatorTitleAdapter);
        getBinding().magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().viewPager);
        // clamp the requested tab to a valid page index
        int initialTab = Math.max(TAB_VIDEO, Math.min(key, fragments.size() - 1));
        // For example, key 5 gives max(0, min(5, 1)) = 1, and key -3 gives 0.
        getBinding().viewPager.post(() -> selectTab(initialTab));
    }

    private void selectTab(int index) {
        getBinding().viewPager.setCurrentItem(index);

    }

    @Override
    protected void initView() {
        setupTitleBar(getBinding().statusBar);
        setupTabs();
        bindListeners();
    }

    private void bindListeners() {
        getBinding().closeButton.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        finish();
        // finish only schedules teardown, so the click is still tracked after it.
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
}
