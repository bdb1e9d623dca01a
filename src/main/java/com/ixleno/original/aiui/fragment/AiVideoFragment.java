/*
 * Hosts a pager holding one TextToVideoFragment under a title bar with two text tabs, and keeps
 * the tab styling in step with the pager. onCreateView inflates the layout, binds views and click
 * handlers, registers with RxBus, then builds the pager. Binding must come first because
 * setupViewPager uses titleLayout and viewPager. Tapping the video tab selects page 0, while
 * tapping the work tab opens WorksActivity. A "refresh" bus event of type "to_work" restyles the
 * tabs for position 1.
 */
package com.ixleno.original.aiui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.WorksActivity;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.rxbus.CreativeWorkState;

import java.util.ArrayList;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class AiVideoFragment extends BaseFragment{
    /**
     * The two tab labels; selectTab always styles them as a pair.
     */
    private TextView videoTab, workTab;
    private static ImageView coverImage;
    private ViewPager viewPager;
    private LinearLayout titleLayout;
    private TextToVideoFragment videoFragment;
    PagerAdapter pagerAdapter;
    ArrayList<Fragment> fragments;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout root's own layout_ attributes are not applied to the
        // returned view.
        View view = inflater.inflate(R.layout.fragment_ai_video, null);
        bindViews(view);
        // Registering lets onRefresh receive events posted under the "refresh" tag.
        RxBus.get().register(this);
        setupViewPager();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupViewPager() {
        setupTitleBarDefault(titleLayout);
        // The list holds only the text-to-video page, so index 0 is the only page the adapter is
        // given.
        fragments = new ArrayList<>();
        videoFragment = new TextToVideoFragment();
        fragments.add(videoFragment);

        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // A swipe to a new page goes through selectTab, so the tab styling follows the pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void bindViews(View view){
        viewPager = view.findViewById(R.id.viewpager);
        videoTab = view.findViewById(R.id.m_video_tv);
        workTab = view.findViewById(R.id.m_work_tv);
        titleLayout = view.findViewById(R.id.ai_video_title);
        videoTab.setOnClickListener(this::onVideoTabClick);
        workTab.setOnClickListener(this::onWorkTabClick);
    }

    private void onVideoTabClick(View view){
        handleTabClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onWorkTabClick(View view){
        handleTabClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Both click handlers share this branch on the view id. Any other id does nothing.
     */
    private void handleTabClick(final View view){
        int id = view.getId();
        if (id == R.id.m_video_tv) {
            selectTab(0);
        } else if (id == R.id.m_work_tv) {
            // The work tab does not change page here. It starts WorksActivity on top of the host
            // activity instead.
            Intent intent = new Intent();
            intent.setClass(requireActivity(), WorksActivity.class);
            startActivity(intent);
        }
    }

    /**
     * For position 0, the video tab becomes #211F53, 20sp and bold, and the work tab #333333, 16sp
     * and normal. Position 1 swaps the two, and any other value styles both as unselected. The
     * pager is moved last.
     */
    private void selectTab(int position) {
        videoTab.setTextColor(Color.parseColor(position == 0 ? "#211F53" : "#333333"));
        videoTab.setTextSize(position == 0 ? 20 : 16);
        videoTab.setTypeface(position == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

        workTab.setTextColor(Color.parseColor(position == 1 ? "#211F53" : "#333333"));
        workTab.setTextSize(position == 1 ? 20 : 16);
        workTab.setTypeface(position == 1 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        viewPager.setCurrentItem(position);
    }

    /**
     * Delivered on the main thread because the handler changes views.
     */
    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh){
        // Only the "to_work" type acts. Other event types are ignored.
        if (refresh.type.equals("to_work"))
            selectTab(1);
    }
}
