/*
 * Shows a two-page screen for extracting copy, with the pages in a ViewPager and a tab indicator
 * above them. initView finds the views, builds the pages and the titles, and opens on the page
 * given by the intent's "index" extra. The same title array feeds the indicator, and
 * ViewPagerHelper keeps the tabs and the pager in step. The steps run in order: the adapter is set
 * before the page is chosen, and the navigator is attached before the indicator is told which tab
 * is selected.
 */
package com.ixleno.original.aiui.extract;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.IndicatorNavigatorAdapter;
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 提取文案页面，管理两个页面之间的水平切换。
 */
public class ExtractCopyActivity extends AudioBaseActivity {

    private LinearLayout rootLayout;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private int selectedIndex = 0;
    /**
     * Titles match the fragments by position, so index 0 is the link page and index 1 is the local
     * media page; reordering one without the other mislabels the tabs.
     */
    private String[] tabTitles = new String[]{"短视频链接", "本地音视频"};

    @Override
    protected int getLayoutId(){
        return R.layout.activity_extract_copy;
    }

    /**
     * 处理加入到页面的所有碎片
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    /** 返回键 */
    private View backView;
    /** 标题 */
    private TextView titleView;

    /**
     * Finishes only when the click came from the back icon, so other views sharing this handler do
     * nothing.
     */
    private void onBackClick(View v) {
        if (v.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    /**
     * 依据id找到所有控件
     */
    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        viewPager = findViewById(R.id.vp);
        magicIndicator = findViewById(R.id.magic_indicator);

        /** 返回键 */
        backView = findViewById(R.id.m_back_iv);
        // The click is first handled by onBackClick and then passed to the auto-tracking helper.
        backView.setOnClickListener(v -> {
            onBackClick(v);GravityEngineAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void initView() {
        initViews();
        // ViewPager clamps an out-of-range value, so with two pages an extra of 5 opens page 1.
        selectedIndex = getIntent().getIntExtra("index", 0);//获得传进来那个index数据，默认是0
        titleView.setText("提取文案");
        Utils.setStatusBar(this, rootLayout);
        // PagerAdapter的内容
        fragments.add(new ExtractCopyFragment());
        // The order here must match tabTitles.
        fragments.add(new VideoCopyExtractFragment());
        PagerAdapter PagerAdapter = new PagerAdapter(getSupportFragmentManager());
        PagerAdapter.setFragments(fragments);
        viewPager.setAdapter(PagerAdapter);
        // 选中传入的页面
        viewPager.setCurrentItem(selectedIndex);

        // 保留所有页面，切换时不被回收
        viewPager.setOffscreenPageLimit(fragments.size());

        // The indicator is told about the selected page by hand, because binding only reports
        // later page changes.
        final MyCommonNavigator navigator = new MyCommonNavigator(this);
        navigator.setSkimOver(true);
        NavigatorTitleAdapter titleAdapter = new IndicatorNavigatorAdapter();
        titleAdapter.setViewPager(viewPager);
        titleAdapter.addTitles(tabTitles);
        navigator.setAdapter(titleAdapter);
        magicIndicator.setNavigator(navigator);
        // 同步指示器的初始选中项
        magicIndicator.onPageSelected(selectedIndex);

        // 将viewPager与Indicator关联起来
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

}
