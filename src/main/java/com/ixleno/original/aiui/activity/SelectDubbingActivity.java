/*
 * Lets the user pick a narration voice and set its playback speed and volume. initView binds the
 * views and asks AnchorManager for the voice categories. Once they arrive, setupTabs builds one
 * AnchorListFragment per category behind a fixed first tab, then restores the tab stored in
 * AnchorManager. Both seek bars are seeded from AnchorManager and push every change straight to
 * MusicPlayer. Only on release do they write the value back to AnchorManager and post a "refresh"
 * CreativeWorkState("anchor") event on RxBus.
 */
package com.ixleno.original.aiui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.fragment.AnchorListFragment;
import com.ixleno.original.manager.AnchorManager;
import com.ixleno.original.api.MusicPlayer;
import com.ixleno.original.network.bean.AnchorTypes;
import com.ixleno.original.rxbus.CreativeWorkState;

import java.util.ArrayList;
import java.util.List;

public class SelectDubbingActivity extends BaseActivity {

    TextView titleText5;
    SeekBar speedSeekBar;
    TextView speedText;
    SeekBar volumeSeekBar;
    /**
     * Mirror the seek bars' latest values; they start at 50 until initView overwrites them from
     * AnchorManager, and the public getters read them.
     */
    private int speed = 50;
    private int volume = 50;
    private PagerAdapter pagerAdapter;
    TextView volumeText;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    private List<String> titles = new ArrayList<>();
    AnchorTypes anchorTypes;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the page shown before the latest swipe; onPageSelected uses it to find the fragment
     * being left, then moves it forward.
     */
    private int currentPosition = 0;
    LinearLayout rootLayout;

    /**
     * Needs no extras, because the screen reads all of its state from AnchorManager.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SelectDubbingActivity.class);
        context.startActivity(intent);
    }

    private void onBackClicked(View view) {
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs from the requestAnchorTypes success callback, so anchorTypes is set by then. Index 0 is
     * the fixed tab backed by AnchorListFragment.newInstance("0"). Category i from the response
     * then sits at index i + 1 in both titles and fragments, and the two lists must stay aligned
     * for setViewPager. With three categories the pager holds four pages.
     */
    private void setupTabs() {
        fragments.clear();
        titles.add("收藏");
        fragments.add(AnchorListFragment.newInstance("0"));
        for (int i = 0; i < anchorTypes.getItems().size(); i++) {
            titles.add(anchorTypes.getItems().get(i).getName());
        }
        for (int i = 0; i < anchorTypes.getItems().size(); i++) {
            fragments.add(AnchorListFragment.newInstance(anchorTypes.getItems().get(i).getType()));
        }
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeping every page alive means the page being left still has its fragment when
        // onPageSelected asks it to reset its selection.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager,  titles.toArray(new String[0]));
        // The tab strip and the pager are both moved to the stored position so the highlighted tab
        // matches the visible page.
        int tabPosition = AnchorManager.getInstance().getTabPosition();
        tabLayout.setCurrentTab(tabPosition);
        viewPager.setCurrentItem(tabPosition);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_dubbing;
    }

    @Override
    protected void initView() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText5 = findViewById(R.id.m_title_tv);
        speedSeekBar = findViewById(R.id.sb_speed);
        speedText = findViewById(R.id.tv_speed);
        volumeSeekBar = findViewById(R.id.sbAnchorVolume);
        volumeText = findViewById(R.id.tvAnchorVolume);
        tabLayout = findViewById(R.id.m_slide_tab);
        viewPager = findViewById(R.id.viewpager);
        findViewById(R.id.m_back_iv).setOnClickListener(this::onBackClicked);
        findViewById(R.id.cancel_tv).setOnClickListener(this::onBackClicked);
        setTitleBarImmersion(rootLayout);

        titleText5.setText("主播选择");
        // The tabs and pagerAdapter are created only inside onSuccess; no other outcome of the
        // request is handled here.
        AnchorManager.getInstance().requestAnchorTypes(new AnchorManager.LoadListener<AnchorTypes>() {
            @Override
            public void onSuccess(AnchorTypes response) {
                anchorTypes = response;
                setupTabs();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Reset the selection on the page that is being left
                Fragment currentFragment = pagerAdapter.getItem(currentPosition);
                if (currentFragment instanceof AnchorListFragment) {
                    AnchorListFragment anchorListFragment = (AnchorListFragment) currentFragment;
                    anchorListFragment.resetSelection();
                }
                // Updated after the reset, so the next swipe resets the page that is now showing.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // setProgress runs before the listener is attached, so seeding the stored value does not
        // push it to MusicPlayer. The label reads the bar, which shows the value after the
        // bar clamps it to its range.
        volumeSeekBar.setProgress(AnchorManager.getInstance().getAnchorVolume());
        // The field takes the stored value as is, while the label shows the bar's possibly clamped
        // progress, so the two can differ until the bar is moved.
        volume = AnchorManager.getInstance().getAnchorVolume();
        volumeText.setText(volumeSeekBar.getProgress() + "");
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for programmatic changes alike; every step goes to
                // MusicPlayer at once so the new volume is heard live.
                volume = progress;
                volumeText.setText(volume + "");
                MusicPlayer.setVolume(volume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving and the refresh broadcast happen once per drag, on release, not on every
                // step.
                AnchorManager.getInstance().setAnchorVolume(volume);
                RxBus.get().post("refresh", new CreativeWorkState("anchor"));
                GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
            }
        });

        // Speed cannot go below 1. The bar is seeded before its listener is attached, as with
        // volume, so the stored speed is not sent to MusicPlayer again.
        speedSeekBar.setMin(1);
        speedSeekBar.setProgress(AnchorManager.getInstance().getAnchorSpeed());
        speed = AnchorManager.getInstance().getAnchorSpeed();
        speedText.setText(speedSeekBar.getProgress() + "");
        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                speed = progress;
                speedText.setText(speed + "");
                MusicPlayer.setSpeed(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AnchorManager.getInstance().setAnchorSpeed(speed);
                // Unlike the volume bar, releasing the speed bar also calls setDisabled(true) on
                // AnchorManager before the refresh event.
                AnchorManager.getInstance().setDisabled(true);
                RxBus.get().post("refresh", new CreativeWorkState("anchor"));
                GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
            }
        });
    }

    public int getSpeedProgress() {
        return speed;
    }

    public int getVolume() {
        return volume;
    }
}
