/*
 * Builds a four-page tab screen. On view creation it binds the views, registers with RxBus and
 * fills a ViewPager with four child fragments. It then attaches a MagicIndicator whose titles come
 * from tabTitles. A page-change listener decides which of the two title-bar icons is visible, and
 * tapping an icon opens AggregateSearchActivity or AnchorSetActivity. initViews reads the bound
 * fields, so it must run after ButterKnife.bind.
 */
package com.ixleno.original.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.AggregateSearchActivity;
import com.ixleno.original.aiui.activity.AnchorSetActivity;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter;
import com.ixleno.original.aiui.adapter.TitleNavigatorAdapter;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.ixleno.original.LogPrinter.LogUtil;

public class AIConversationFragment extends BaseFragment {


    @BindView(R.id.magic_indicator_ll)
    LinearLayout mMagicIndicatorLl;
    @BindView(R.id.magic_indicator)
    MagicIndicator homeTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.search_iv)
    ImageView mSearchIv;
    @BindView(R.id.set_iv)
    ImageView mSetIv;

    /**
     * Pages handed to the pager adapter, in the same order as tabTitles, so tab i shows page i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    String[] titles = new String[]{"智能对话", "助理", "智能体", "我创建的"};

    /**
     * These four strings, not titles, are passed to the navigator adapter in initViews and shown
     * as tab labels.
     */
    String[] tabTitles = new String[]{"AI对话","助理","智能体", "我创建的"};

    private static final int TAB_COUNT = 3;

    PagerAdapter pagerAdapter;

    private void initViews() {
        LogUtil.d("initView");

        setupTitleBarDefault(mMagicIndicatorLl);
        setupTitleBarDefault(mSearchIv);
        setupTitleBarDefault(mSetIv);

        // The list lives as long as the fragment instance while onCreateView can run again for a
        // new view. Clearing it first stops a second call from building eight pages instead of
        // four.
        fragments.clear();
        fragments.add(new ChatFragment());
        fragments.add(new AssistantSortFragment());
        fragments.add(new ToolsFragment());
        fragments.add(new MyCreateFragment());

        // The child fragment manager makes this fragment own the page fragments, so their
        // lifecycle follows this fragment.
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 and page 1 show only the set icon, page 2 shows only the search icon, and
                // page 3 hides both. Any other position leaves visibility unchanged.
                if (position == 0) {
                    mSetIv.setVisibility(View.VISIBLE);
                    mSearchIv.setVisibility(View.GONE);
                }else if (position == 1) {
                    mSetIv.setVisibility(View.VISIBLE);
                    mSearchIv.setVisibility(View.GONE);
                } else if (position == 2) {
                    mSetIv.setVisibility(View.GONE);
                    mSearchIv.setVisibility(View.VISIBLE);
                }else if (position == 3) {
                    mSetIv.setVisibility(View.GONE);
                    mSearchIv.setVisibility(View.GONE);
                }
            }
        });
        // With four pages, no page is more than three steps from the current one, so a limit of 4
        // keeps every page attached while swiping between them.
        mViewPager.setOffscreenPageLimit(fragments.size());//预加载全部页面
        mViewPager.setCurrentItem(0);
        final MyCommonNavigator navigator = new MyCommonNavigator(requireContext());
        navigator.setSkimOver(true);
        NavigatorTitleAdapter navigatorAdapter = new TitleNavigatorAdapter();
        // The adapter is given the pager and the labels. ViewPagerHelper.bind below forwards the
        // pager's scroll and selection events to the indicator, so the highlighted tab follows
        // swipes.
        navigatorAdapter.setViewPager(mViewPager);
        navigatorAdapter.addTitles(tabTitles);
        navigator.setAdapter(navigatorAdapter);

        homeTabLayout.setNavigator(navigator);
        ViewPagerHelper.bind(homeTabLayout, mViewPager);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d("onCreateView");
        View view = inflater.inflate(R.layout.fragment_ai_conversation, null);
        // This must come before initViews, because every field that initViews uses is null until
        // the binding assigns it.
        ButterKnife.bind(this, view);
        RxBus.get().register(this);

        initViews();
        return view;
    }

    @OnClick({R.id.search_iv, R.id.set_iv})
    public void onViewClicked(View view) {
        // The activity is chosen by the clicked view's id; an id outside these two cases does
        // nothing.
        switch (view.getId()) {
            case R.id.search_iv:
                startActivity(new Intent(requireActivity(), AggregateSearchActivity.class));
                break;
            case R.id.set_iv:
                startActivity(new Intent(requireActivity(), AnchorSetActivity.class));
                break;
        }
    }
}
