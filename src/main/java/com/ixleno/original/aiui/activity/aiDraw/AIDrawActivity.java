/*
 * Hosts an AI drawing screen with two swipeable pages under a tab strip: a text-driven fragment
 * and an image-to-image fragment. The tab titles come from tabTitles, in the same order as the
 * fragments list. initView must call findViews first, because the immersion bar, the indicator and
 * the pager all use the fields it fills. The parcelable extra "key" is passed to the text
 * fragment, and the int extra "key_index" picks the opening page. A description view is shown on
 * page 0 and hidden on page 1, and tapping it posts a "refresh" event carrying a CreativeWorkState
 * on RxBus.
 */
package com.ixleno.original.aiui.activity.aiDraw;

import com.ixleno.original.callback.ContextProvider;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.adapter.IndicatorAdapter;
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter;
import com.ixleno.original.aiui.fragment.ImageToImageFragment;
import com.ixleno.original.aiui.fragment.AiDrawTextFragment;
import com.ixleno.original.network.bean.AiDrawInfo;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;


/**
 * 描述:AI绘画
 */
public class AIDrawActivity extends BaseActivity implements ContextProvider {


    private LinearLayout rootLayout;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private GradientView descView;
    /**
     * Index 0 titles the text fragment and index 1 the image fragment, matching the order in which
     * initView adds them to fragments.
     */
    private static final String[] tabTitles = new String[]{"文生图", "图生图"};
    private View descClickView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw;
    }

    ArrayList<Fragment> fragments = new ArrayList<>();

    PagerAdapter pagerAdapter;
    /**
     * Page shown first; getIntExtra falls back to 0, the text page, when the caller sends no
     * "key_index".
     */
    private int initialIndex;

    /**
     * Lets code that takes a ContextProvider reach this activity as its Context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initView() {
        findViews();
        // rootLayout is passed as the title bar so it is padded below the status bar, and resize
        // mode shrinks the window for the soft keyboard instead of letting it cover inputs.
        ImmersionBar.with(this).titleBar(rootLayout).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();

        setTitleText("AI绘画");
        AiDrawInfo.ListDTO listDTO = getIntent().getParcelableExtra("key");
        initialIndex = getIntent().getIntExtra("key_index",0);
        // Runs before the pager has an adapter; the indicator adapter only stores the pager
        // reference here, and the bind links page events from then on.
        initIndicator();

        fragments.add(AiDrawTextFragment.newInstance(listDTO));
        fragments.add(new ImageToImageFragment());

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 2 and only 2 pages, neither fragment is torn down when the user switches
        // tabs, so each page keeps its input.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setCurrentItem(initialIndex);
        // Added after setCurrentItem, so it reacts only to later page changes and not to the
        // opening page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the text page (position 0) offers the description entry; the image page
                // hides it.
                switch (position) {
                    case 0:
                        descView.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        descView.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.m_decs_tv:
                // Subscribers registered under the "refresh" tag receive this event; the activity
                // itself does nothing else on the tap.
                RxBus.get().post("refresh", new CreativeWorkState("draw_desc_generator"));
                break;
        }
    }

    private void initIndicator() {
        MyCommonNavigator commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setSkimOver(true);
        NavigatorTitleAdapter indicatorAdapter = new IndicatorAdapter();
        indicatorAdapter.setViewPager(viewPager);
        indicatorAdapter.addTitles(tabTitles);
        commonNavigator.setAdapter(indicatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void findViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.view_pager);
        descView = findViewById(R.id.m_decs_tv);
        descClickView = findViewById(R.id.m_decs_tv);
        // descView and descClickView are looked up by the same id, so this listener sits on the
        // description view; it handles the tap first and then reports it to the tracking helper.
        descClickView.setOnClickListener(v -> {
            onViewClicked(v);
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
