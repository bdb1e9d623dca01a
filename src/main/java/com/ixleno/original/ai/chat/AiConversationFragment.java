/*
 * Builds a four-page tab screen. onCreateView inflates the layout, binds the views and their click
 * handlers, and registers with RxBus. It then calls initPages, which creates the child fragments
 * in a fixed order, hands them to a FragmentTabPagerAdapter on the ViewPager, and attaches a
 * MagicIndicator navigator labelled from aiTitles. A page-change listener shows or hides the
 * settings and search icons for the selected page. Both icons route through onIconClick, which
 * picks the activity to open by view id. bindViews must run before initPages, because initPages
 * reads the fields it fills.
 */
package com.ixleno.original.ai.chat;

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

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.AggregateSearchActivity;
import com.ixleno.original.aiui.activity.AnchorSetActivity;
import com.ixleno.original.ui.adapter.FragmentTabPagerAdapter;
import com.ixleno.original.ui.adapter.HomeIndicatorAdapter;
import com.ixleno.original.ui.adapter.NavigatorAdapter;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.ixleno.original.LogPrinter.LogUtil;

/**
 *  AI对话页，包含四个标签页
 */
public class AiConversationFragment extends ChatFragment{


    private LinearLayout magicIndicatorLl;
    private ImageView setIv;
    private ImageView searchIv;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;

    /**
     * Holds the child pages. A page's index in this list is its ViewPager position, the index
     * onPageSelected switches on, and the index of its label in aiTitles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private static final int TAB_COUNT = 3;
    String[] titles = {"智能对话","助理","智能体","我创建的"};
    /**
     * Labels handed to the indicator. Entries must stay index-aligned with the order initPages
     * adds fragments, so a reorder there needs the same reorder here.
     */
    String[] aiTitles = {"AI对话","助理","智能体","我创建的"};

    FragmentTabPagerAdapter pagerAdapter;

    /**
     * Delegates to onIconClick, so the settings and search icons share one id-based dispatch.
     */
    private void onSetClick(View view) {
        onIconClick(view);
    }

    private void initPages() {
        LogUtil.log("initView");

        setupView(magicIndicatorLl);
        setupView(searchIv);
        setupView(setIv);

        // The list is a field, so it outlives the view. Without clearing, a second onCreateView
        // would append another four pages, making eight.
        fragments.clear();
        AiConversationFragment2 aiConversationFragment2 = new AiConversationFragment2();
        fragments.add(aiConversationFragment2);

        AssistantFragment assistantFragment = new AssistantFragment();
        fragments.add(assistantFragment);

        ToolsFragment toolsFragment = new ToolsFragment();
        fragments.add(toolsFragment);

        MyCreateFragment myCreateFragment = new MyCreateFragment();
        fragments.add(myCreateFragment);

        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        pagerAdapter = new FragmentTabPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 and 1 show settings and hide search, position 2 shows search only,
                // and position 3 hides both. Any other position leaves the icons unchanged.
                if (position == 0) {
                    setIv.setVisibility(View.VISIBLE);
                    searchIv.setVisibility(View.GONE);
                } else if (position == 1) {
                    setIv.setVisibility(View.VISIBLE);
                    searchIv.setVisibility(View.GONE);
                } else if (position == 2) {
                    setIv.setVisibility(View.GONE);
                    searchIv.setVisibility(View.VISIBLE);
                } else if (position == 3) {
                    setIv.setVisibility(View.GONE);
                    searchIv.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit equal to the page count (4) keeps every other page alive, so switching tabs does
        // not recreate the child fragments.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);

        MyCommonNavigator commonNavigator = new MyCommonNavigator(requireContext());
        commonNavigator.setSkimOver(true);
        NavigatorAdapter adapter = new HomeIndicatorAdapter();
        adapter.setViewPager(viewPager);
        // aiTitles, not titles, supplies the visible tab labels.
        adapter.setTitles(aiTitles);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        //viewpager绑定indicator
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    /**
     * Ids other than search_iv and set_iv fall through and do nothing.
     */
    private void onIconClick(View view) {
        int vID = view.getId();
        if (vID == R.id.search_iv) {
            startActivity(new Intent(requireActivity(), AggregateSearchActivity.class));
        } else if (vID == R.id.set_iv) {
            startActivity(new Intent(requireActivity(), AnchorSetActivity.class));
        }
    }

    private void onSearchClick(View view) {
        onIconClick(view);
    }

    /**
     * Looks up the views by id from the inflated layout and attaches the icon click handlers.
     * Every field used later in initPages is assigned here.
     */
    private void bindViews(View v) {
        magicIndicatorLl =  v.findViewById(R.id.magic_indicator_ll);
        magicIndicator =  v.findViewById(R.id.magic_indicator);
        viewPager =  v.findViewById(R.id.viewpager);

        searchIv = v.findViewById(R.id.search_iv);
        setIv = v.findViewById(R.id.set_iv);

        searchIv.setOnClickListener(this::onSearchClick);
        setIv.setOnClickListener(this::onSetClick);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.log("onCreateView");
        // With a null root, the layout_* attributes on the layout's root element are not applied,
        // and the view is returned unattached for the fragment manager to add.
        View view = inflater.inflate(R.layout.fragment_ai_conversation, null);
        bindViews(view);
        RxBus.get().register(this);
        initPages();
        return view;
    }
}
