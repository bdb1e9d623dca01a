/*
 * Hosts the AI conversation screen: a ViewPager of child fragments under a MagicIndicator title
 * bar, with a search icon and a settings icon. onCreateView binds the views, registers with RxBus
 * and then builds the pager, so the views must be found before setupTabs runs; onDestroyView
 * undoes the RxBus registration. The pager is given one AiConversationTabFragment, and its chat is
 * paused whenever this fragment pauses or any page is selected. The selected page also decides
 * which icon shows, and a click on either icon opens a search or settings activity and is reported
 * to GravityEngine's click tracking.
 */
package com.ixleno.original.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.AggregateSearchActivity;
import com.ixleno.original.aiui.activity.AnchorSetActivity;
import com.ixleno.original.aiui.adapter.HomeIndicatorAdapter;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.ixleno.original.LogPrinter.Logger2;

/**
 * AI对话的Fragment
 */

public class AiHomeFragment extends BaseFragment {
    private static final int TAB_COUNT = 3;
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    PagerAdapter pagerAdapter;
    private ImageView searchIcon, settingIcon;
    private LinearLayout indicatorLayout;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    String[] tabTitles = {"智能对话", "助理", "智能体", "我创建的"};
    /**
     * The indicator is filled from this array, so its one title matches the one page the pager is
     * given.
     */
    String[] chatTitles = {"AI对话"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger2.log("onCreateView");
        // With a null parent, the layout root's own layout_ attributes are not applied from the
        // container.
        View inflate = inflater.inflate(R.layout.fragment_ai_conversation, null);
        bindViews(inflate);
        // Registration lets onRefresh receive "refresh" events, and it is paired with the
        // unregister in onDestroyView so a destroyed view is never updated.
        RxBus.get().register(this);
        setupTabs();
        return inflate;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running chat when the fragment leaves the foreground.
        refreshFragments();
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread because the handler changes the ViewPager; events of any other
     * type are ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        if (refresh.type.equals("agent_ok")) {
            viewPager.setCurrentItem(3);
        }
    }

    private void setupTabs() {
        Logger2.log("initView");
        setupTitleBarDefault(indicatorLayout);
        setupTitleBarDefault(searchIcon);
        setupTitleBarDefault(settingIcon);

        // The fragments list belongs to the fragment instance, not its view, so when the view is
        // recreated the existing conversation tab is reused and no second one is added.
        if (fragments.isEmpty()) {
            AiConversationTabFragment conversationTabFragment = new AiConversationTabFragment();
            fragments.add(conversationTabFragment);
        }

        // Each new view gets a fresh adapter on the child fragment manager, so the pages follow
        // this fragment's lifecycle.
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The chat is paused on every page change, before the icons are updated.
                refreshFragments();
                // Per page: 0 shows settings only, 2 shows search only, and 1 and 3 hide both; any
                // other index leaves the icons as they were.
                if (position == 0) {
                    settingIcon.setVisibility(View.VISIBLE);
                    searchIcon.setVisibility(View.GONE);
                } else if (position == 1) {
                    settingIcon.setVisibility(View.GONE);
                    searchIcon.setVisibility(View.GONE);
                } else if (position == 2) {
                    settingIcon.setVisibility(View.GONE);
                    searchIcon.setVisibility(View.VISIBLE);
                } else if (position == 3) {
                    settingIcon.setVisibility(View.GONE);
                    searchIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The limit equals the page count, so every page stays in memory and switching never
        // recreates one. With the single page here the limit is 1.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        // The indicator takes its titles from chatTitles. ViewPagerHelper.bind forwards the
        // pager's scroll and selection callbacks, so the indicator follows swipes.
        MyCommonNavigator commonNavigator = new MyCommonNavigator(requireContext());
        commonNavigator.setSkimOver(true);
        NavigatorTitleAdapter navigatorAdapter = new HomeIndicatorAdapter();
        navigatorAdapter.setViewPager(viewPager);
        navigatorAdapter.addTitles(chatTitles);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Both click handlers share handleClick, which branches on the view id, and then report the
     * click to GravityEngine's auto-tracking.
     */
    private void onSearchClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSettingClick(View v) {
        handleClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void handleClick(View v) {
        int id = v.getId();
        // search_iv opens AggregateSearchActivity and set_iv opens AnchorSetActivity; any other id
        // does nothing.
        if (id == R.id.search_iv) {
            startActivity(new Intent(requireActivity(), AggregateSearchActivity.class));
        } else if (id == R.id.set_iv) {
            startActivity(new Intent(requireActivity(), AnchorSetActivity.class));
        }
    }

    /**
     * Called from onPause and on each page selection. Only children that are
     * AiConversationTabFragment instances are paused; pages of any other type are passed over.
     */
    private void refreshFragments() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof AiConversationTabFragment) {
                ((AiConversationTabFragment) fragment).pauseChat();
            }
        }
    }

    /**
     * Must run before setupTabs, which reads every field set here and installs the click
     * listeners.
     */
    private void bindViews(View bindSource) {
        indicatorLayout = bindSource.findViewById(R.id.magic_indicator_ll);
        magicIndicator = bindSource.findViewById(R.id.magic_indicator);
        viewPager = bindSource.findViewById(R.id.viewpager);
        searchIcon = bindSource.findViewById(R.id.search_iv);
        settingIcon = bindSource.findViewById(R.id.set_iv);

        searchIcon.setOnClickListener(this::onSearchClick);
        settingIcon.setOnClickListener(this::onSettingClick);
    }
}
