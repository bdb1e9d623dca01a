/*
 * Hosts one material tab: a MaterialTabFragment in a ViewPager, labelled by a sliding tab bar.
 * GSYVideoManager playback is tied to the activity's back, pause, resume and destroy events.
 */
package com.ixleno.original.aiui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.fragment.MaterialTabFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

public class LocalMaterialActivity extends BaseActivity {

    /**
     * There is one title per page, and the tab bar pairs titles with adapter pages by index, so
     * this array must grow along with fragments.
     */
    private String[] titles = {"素材库"};
    LinearLayout titleLayout;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private PagerAdapter pagerAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, LocalMaterialActivity.class);
        context.startActivity(intent);
    }

    private void findViews() {
        titleLayout = findViewById(R.id.title_layout);
        tabLayout = findViewById(R.id.m_slide_tab);
        viewPager = findViewById(R.id.viewpager);
    }

    @Override
    protected void initView() {
        findViews();
        setTitleBarImmersion(titleLayout);
        // This is the only page added, so the adapter and the tab bar each hold exactly one entry.
        fragments.add(MaterialTabFragment.newInstance(1));
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive; with a single page this has
        // no visible effect.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        tabLayout.setViewPager(viewPager, titles);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_material;
    }

    @Override
    public void onBackPressed() {
        // If the player was in full-window mode, the back press only leaves that mode and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(LocalMaterialActivity.this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player once the activity is torn down, so playback does not outlive the
        // screen.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause is forwarded so that playback stops along with the activity.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume is forwarded so that playback picks up again when the activity returns.
        GSYVideoManager.onResume();
    }
}
