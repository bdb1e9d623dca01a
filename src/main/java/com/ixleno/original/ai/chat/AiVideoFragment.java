/*
 * Hosts two pages in a ViewPager, text-to-video at index 0 and works at index 1, and keeps a pair
 * of text tabs in step with the pager. Tab clicks, page swipes and a "to_work" bus event all end
 * in selectTab, which restyles both tabs and moves the pager. The fuel-bag icon is kept in a
 * static field so updateFuelBagVisibility can run without an instance. The field is set when the
 * views are built and cleared when this fragment's view is destroyed.
 */
package com.ixleno.original.ai.chat;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.FuelBagActivity;
import com.ixleno.original.ui.adapter.FragmentTabPagerAdapter;
import com.ixleno.original.api.UserManager;
import com.ixleno.original.api.ChargeManager;
import com.ixleno.original.event.EventMessage;

import java.util.ArrayList;

import com.ixleno.original.LogPrinter.LogUtil;

public class AiVideoFragment extends ChatFragment {

    private ViewPager viewPager;
    private TextView videoTab; // 文生视频Tab
    private TextView workTab; // 作品Tab
    /**
     * Static so the static visibility updater can reach the current icon; it is null whenever no
     * built view holds it.
     */
    private static ImageView fuelBagIcon; // 加油包图标
    private LinearLayout titleLayout;

    FragmentTabPagerAdapter pagerAdapter;

    /**
     * 更新加油包的显示
     */
    public static void updateFuelBagVisibility() {
        // Returns quietly when no view has been built, so callers may invoke this at any time.
        if (fuelBagIcon == null) {
            return;
        }
        // Both managers must report VIP. INVISIBLE rather than GONE keeps the icon's space in the
        // title bar.
        if (UserManager.getInstance().isVip() && ChargeManager.getInstance().isVip()) {
            fuelBagIcon.setVisibility(View.VISIBLE);
        } else {
            fuelBagIcon.setVisibility(View.INVISIBLE);
        }
    }

    ArrayList<Fragment> fragments;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ai_video, null);
        initViews(view);
        // Registers for bus events so that onRefresh receives "refresh" posts.
        RxBus.get().register(this);
        initViewPager();
        return view;
    }

    private void initViews(View view) {
        viewPager = view.findViewById(R.id.viewpager);
        videoTab = view.findViewById(R.id.m_video_tv);
        workTab = view.findViewById(R.id.m_work_tv);
        titleLayout = view.findViewById(R.id.ai_video_title);

        fuelBagIcon = view.findViewById(R.id.m_fuel_bag_iv);

        videoTab.setOnClickListener(this::onVideoTabClicked);
        workTab.setOnClickListener(this::onWorkTabClicked);
        fuelBagIcon.setOnClickListener(this::onFuelBagClicked);
    }

    private void initViewPager() {
        initTitleBar(titleLayout);

        fragments = new ArrayList<>();

        // Page order must match the indices used by selectTab and handleTabClick: 0 is
        // text-to-video and 1 is works.
        fragments.add(new TextToVideoFragment());
        fragments.add(new WorkFragment());

        pagerAdapter = new FragmentTabPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);

        // 使用getChildFragmentManager来管理子Fragment
        viewPager.setAdapter(pagerAdapter);
        // Runs before the page listener is attached, so it does not restyle the tabs.
        viewPager.setCurrentItem(0); // 默认显示文生视频

        viewPager.addOnPageChangeListener(new ViewPager.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e_2() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
        });
    }

    private void onVideoTabClicked(View v) {
        handleTabClick(v);
    }

    private void onWorkTabClicked(View v) {
        handleTabClick(v);
    }

    private void onFuelBagClicked(View v) {
        handleTabClick(v);
    }

    /**
     * All three click listeners route here and are told apart by view id. The fuel-bag icon opens
     * FuelBagActivity instead of switching pages.
     */
    private void handleTabClick(View v) {
        int id = v.getId();
        if (id == R.id.m_video_tv) {
            selectTab(0);
        } else if (id == R.id.m_work_tv) {
            selectTab(1);
        } else if (id == R.id.m_fuel_bag_iv) {
            startActivity(new Intent(getActivity(), FuelBagActivity.class));
        }
    }

    private void selectTab(int index) {
        // For index 0 the video tab gets color #211F53, size 20 and bold, while the work tab gets
        // #333333, size 16 and normal; index 1 swaps the two.
        videoTab.setTextColor(Color.parseColor(index == 0 ? "#211F53" : "#333333"));
        videoTab.setTextSize(index == 0 ? 20 : 16);
        videoTab.setTypeface(index == 0 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

        workTab.setTextColor(Color.parseColor(index == 1 ? "#211F53" : "#333333"));
        workTab.setTextSize(index == 1 ? 20 : 16);
        workTab.setTypeface(index == 1 ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));

        // Moving the pager fires onPageSelected, which calls selectTab again with the same index;
        // that second call restyles the tabs the same way and targets the page already shown.
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.d("AIVideoFragment111", "onResume");
    }

    @Override
    public void onDestroyView() {
        View root = getView();
        // Clears the static icon only if it is the one inside this fragment's own view, so
        // destroying one instance does not null an icon that a newer instance has installed.
        if (root != null && fuelBagIcon != null && root.findViewById(R.id.m_fuel_bag_iv) == fuelBagIcon) {
            fuelBagIcon = null;
        }
        super.onDestroyView();
    }

    /**
     * 收到 "to_work" 时切换到作品页
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = @Tag("refresh"))
    public void onRefresh(EventMessage eventInfo) {
        // Other event types on the "refresh" tag are ignored.
        if (eventInfo.eventType.equals("to_work")) {
            selectTab(1);
        }
    }
}
