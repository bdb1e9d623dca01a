/*
 * Hosts a tabbed pager of creator pages, with two image tabs and their indicators kept in step
 * with the page the pager shows. onCreateView binds the views and then builds the pager; tab taps
 * go through setCurrentPage, swipes through the page-change listener, and both end in
 * updateTabSelection, which also stores the shown page in currentIndex. The page fragments and
 * currentIndex are fields, so they outlive a rebuilt view and let the pager reopen on the last
 * page. The lifecycle overrides pass each event on to the tracking helper after the base call.
 */
package com.ixleno.original.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.FragmentTrackHelper;
import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.fragment.aiDraw.AiDrawPageFragment;

import java.util.ArrayList;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class AiCreatorContainerFragment extends Fragment {

    private ImageView drawTab;
    private ImageView writeTab;
    private View drawIndicator;
    private View writeIndicator;
    private ViewPager viewPager;
    /**
     * Filled once and reused on each rebuild of the view, so the pager gets the same fragment
     * instances again.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    private int currentIndex = 0; // 0草图 1写字
    private LinearLayout rootLayout;


    @Override
    public @Nullable View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_creater_container, null);
        bindViews(root);
        initPager();
        return root;
    }

    private void bindViews(View root) {
        viewPager = root.findViewById(R.id.creater_viewpager);
        rootLayout = root.findViewById(R.id.m_root_ll);
        drawTab = root.findViewById(R.id.iv_ai_draw);
        writeTab = root.findViewById(R.id.iv_ai_write);
        drawIndicator = root.findViewById(R.id.indicator_ai_draw);
        writeIndicator = root.findViewById(R.id.indicator_ai_write);
    }

    private void initPager() {
        // The guard keeps a second draw page from being added when onCreateView runs again for the
        // same fragment instance.
        if (fragments.isEmpty()) fragments.add(new AiDrawPageFragment());
        // Page fragments live in the child manager of this fragment, and only the page on screen
        // is resumed; the others stop at started.
        pagerAdapter = new PagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        // currentIndex still holds the last shown page after a rebuild of the view, so the pager
        // reopens there without animating.
        viewPager.setCurrentItem(currentIndex, false);
        // Called directly because the page-change listener is only added below, so nothing else
        // would mark the first tab.
        updateTabSelection(currentIndex);
        drawTab.setOnClickListener(this::onDrawTabClick);
        writeTab.setOnClickListener(this::onWriteTabClick);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            // Swipes reach here too, which keeps currentIndex equal to the shown page, not just
            // the last tapped tab.
            @Override public void onPageSelected(int position) { updateTabSelection(position); }
            @Override public void onPageScrollStateChanged(int state) {}
        });
    }

    private void onDrawTabClick(View v) {
        setCurrentPage(0);
        // The page switch comes first; the click is then reported to the tracking helper.
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onWriteTabClick(View v) {
        setCurrentPage(1);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void setCurrentPage(int page) {
        // Tapping the tab that is already selected changes nothing. The tabs then mark the page
        // the pager shows, which stays put when it has no page of that number.
        if (currentIndex == page) return;
        currentIndex = page;
        viewPager.setCurrentItem(page, false);
        // Reads the page back from the pager rather than using the argument, so currentIndex is
        // overwritten with the page actually shown.
        updateTabSelection(viewPager.getCurrentItem());
    }

    /**
     * Any page other than 0 or 1 leaves both tabs unselected; INVISIBLE keeps each hidden
     * indicator's space in the layout, so the tabs do not shift.
     */
    private void updateTabSelection(int page) {
        currentIndex = page;
        drawTab.setSelected(page == 0);
        drawIndicator.setVisibility(page == 0 ? View.VISIBLE : View.INVISIBLE);
        writeTab.setSelected(page == 1);
        writeIndicator.setVisibility(page == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
