/*
 * Hosts two drawing pages in a ViewPager with a tab indicator. initView binds the views, styles
 * the status bar and reads the incoming draw item and start index from the Intent. It then builds
 * the two fragments and wires the pager, indicator and page listeners. A tap on the description
 * view posts a refresh event on RxBus, and page changes show or hide that view. getLayoutId
 * supplies the layout that bindViews later searches with findViewById.
 */
package com.ixleno.original.aiui.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.ixleno.original.contract.CompareAdapter;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.network.bean.AiDrawInfo;
import com.ixleno.original.ui.adapter.FragmentTabPagerAdapter;
import com.ixleno.original.ui.adapter.IndicatorAdapter;
import com.ixleno.original.ui.adapter.NavigatorAdapter;
import com.ixleno.original.ai.chat.AiDrawTextFragment;
import com.ixleno.original.ai.chat.ImageToImageFragment;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class AIDrawActivity extends BaseActivity implements CompareAdapter {

    private MagicIndicator magicIndicator;
    private GradientView decsTextView;
    private ViewPager viewPager;
    private View decsClickView;
    /**
     * Tab labels whose order must match the fragments list: index 0 is the text fragment and index
     * 1 is the image-to-image fragment.
     */
    private static final String[] TITLES = new String[]{"文生图", "图生图"};
    FragmentTabPagerAdapter pagerAdapter;
    ArrayList<Fragment> fragments = new ArrayList<>();
    private int currentIndex;
    private LinearLayout rootLayout;

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.view_pager);
        decsTextView = findViewById(R.id.m_decs_tv);
        // decsClickView and decsTextView look up the same id, so both fields refer to one view.
        decsClickView = findViewById(R.id.m_decs_tv);
        decsClickView.setOnClickListener(this::onDecsClick);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw;
    }

    private void setupIndicator() {
        MyCommonNavigator commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setSkimOver(true);
        NavigatorAdapter indicatorAdapter = new IndicatorAdapter();
        indicatorAdapter.setViewPager(viewPager);
        indicatorAdapter.setTitles(TITLES);
        commonNavigator.setAdapter(indicatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binding after the adapter is set keeps the indicator's selected tab in step with the
        // pager's scrolling and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    private void onDecsClick(View v) {
        postDescRefresh(v);
    }

    private void postDescRefresh(View v) {
        // Only clicks on m_decs_tv post the event. RxBus subscribers receive it under the tag
        // refresh, with draw_desc_generator as the payload.
        if (v.getId() == R.id.m_decs_tv){
            RxBus.get().post("refresh", new EventMessage( "draw_desc_generator"));
        }
    }

    @Override
    protected void initView() {

        // Views must be bound first, since the status bar setup, setupIndicator and the pager
        // wiring below all use these fields.
        bindViews();
        // Status bar styling
        ImmersionBar channel = ImmersionBar.with(this);
        channel.titleBar(rootLayout)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(16)
                .init();
        setTitleText("AI绘画");
        // If the extra is absent, draw is null and is passed as such to
        // AiDrawTextFragment.newInstance. A missing key_index starts the pager on page 0.
        AiDrawInfo.ListDTO draw = getIntent().getParcelableExtra("key");
        currentIndex = getIntent().getIntExtra("key_index", 0);
        setupIndicator();
        fragments.add(AiDrawTextFragment.newInstance(draw));
        fragments.add(new ImageToImageFragment());

        //初始化FragmentPagerAdapter
        pagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager());
        //给FragmentPagerAdapter设置数据源
        pagerAdapter.setFragments(fragments);
        //将适配器关联ViewPager
        viewPager.setAdapter(pagerAdapter);
        // With a limit equal to the fragment count of 2, both pages stay created while the user
        // switches tabs, so neither fragment is torn down and rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());

        /**
         * 创建ViewPager监听器
         * */
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        viewPager.addOnPageChangeListener(listener);
        viewPager.setCurrentItem(currentIndex);

        // This listener is added after setCurrentItem, so it reacts only to later page changes.
        // The description view's visibility on the starting page is not set here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        decsTextView.setVisibility(View.VISIBLE);

                        break;
                    case 1:

                        // GONE rather than INVISIBLE also frees the space the view took in the
                        // layout.
                        decsTextView.setVisibility(View.GONE);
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

    @Override
    public Context getContext() {
        // The activity itself serves as the Context required by CompareAdapter.
        return this;
    }
}
