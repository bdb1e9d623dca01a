/*
 * Shows a voice picker screen with five tabs, each a page holding an AnchorFragment created with
 * that tab's index. initView builds the fragments and puts them in a ViewPager. It then links a
 * MagicIndicator navigator to the same pager, so the tab strip and the pages follow each other.
 */
package com.ixleno.original.aiui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter;
import com.ixleno.original.creativeVideo.adapter.TabTitleAdapter;
import com.ixleno.original.aiui.fragment.AnchorFragment;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class AnchorListActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private TextView titleTv;
    private MagicIndicator slideTab;
    private ViewPager viewPager;

    /**
     * Tab order sets the index each AnchorFragment receives, so reordering the titles changes
     * which page sits under which tab.
     */
    String[] tabTitles = {"热门", "全部", "女声", "男声", "方言"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    PagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_list;
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        slideTab = findViewById(R.id.m_slide_tab);
        viewPager = findViewById(R.id.viewpager);

    }

    @Override
    protected void initView() {

        bindViews();
        setTitleBarImmersion(rootLayout);
        titleTv.setText("音色");
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(AnchorFragment.newInstance(i));
        }
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), 1);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of length minus one, here 4, keeps all five pages alive instead of rebuilding
        // them on each swipe.
        viewPager.setOffscreenPageLimit(tabTitles.length - 1);
        viewPager.setCurrentItem(0);
        MyCommonNavigator commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setSkimOver(true);
        NavigatorTitleAdapter titleAdapter = new TabTitleAdapter();
        titleAdapter.setViewPager(viewPager);
        titleAdapter.addTitles(tabTitles);
        commonNavigator.setAdapter(titleAdapter);
        slideTab.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // tab follows swipes.
        ViewPagerHelper.bind(slideTab, viewPager);

    }

}
