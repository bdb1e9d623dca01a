/*
 * Builds the creation screen: a ViewPager of SortListFragment pages with a MagicIndicator tab
 * strip, a search box that opens AggregateSearchActivity when tapped, and a feedback icon.
 * setupTabs creates one page per entry of tabTitles, passing the id at the same position of
 * tabIds, and binds the indicator to the pager. The fragment registers on RxBus when its view is
 * created and unregisters in onDestroyView. While registered, a "refresh" event of type
 * "to_create" moves the pager to a given tab position.
 */
package com.ixleno.original.ai.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.AggregateSearchActivity;
import com.ixleno.original.aiui.activity.mine.FeedBackActivity;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.ui.adapter.FragmentTabPagerAdapter;
import com.ixleno.original.ui.adapter.IndicatorTitleAdapter;
import com.ixleno.original.ui.adapter.NavigatorAdapter;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class CreateFragment extends Fragment {
    private ConstraintLayout rootLayout;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private EditText searchInput;
    private GridView sortGrid;
    private LinearLayout contentLayout;
    private ImageView suggestionIcon;


    private ArrayList<Fragment> fragments = new ArrayList<>();
    FragmentTabPagerAdapter pagerAdapter;
    /**
     * Parallel to tabIds: the title at position i labels the page built with tabIds[i], so both
     * arrays must keep the same length and order.
     */
    String[] tabTitles = {"全部", "收藏", "热门", "职场", "媒体写作", "短视频", "教学", "电商", "营销广告", "网站", "文学"};
    /**
     * Ids are not positions: position 2 ("热门") gets id 1, and position 1 gets 99.
     */
    Integer[] tabIds = {0, 99, 1, 9, 2, 3, 4, 5, 6, 7, 8};

    private void initViews(View rootView) {
        rootLayout = rootView.findViewById(R.id.m_root_ll);

        magicIndicator = rootView.findViewById(R.id.magic_indicator);
        viewPager = rootView.findViewById(R.id.viewpager);

        searchInput = rootView.findViewById(R.id.search_et);
        sortGrid = rootView.findViewById(R.id.search_sort_gv);
        contentLayout = rootView.findViewById(R.id.content_ll);

        suggestionIcon = rootView.findViewById(R.id.creative_suggestion_iv);

    }

    /**
     * 打开搜索页面
     *
     * @param view
     */
    private void openSearch(View view) {
        startActivity(new Intent(requireActivity(), AggregateSearchActivity.class));
    }

    private void setupTabs() {
        //设置状态栏的高度
        Utils.setStatusBar(getActivity(), rootLayout);
        //初始化ViewPager的Adapter
        fragments.clear();
        // One SortListFragment per title, each built with the id at the same index; the loop
        // length comes from tabTitles, so tabIds must be at least as long.
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(SortListFragment.newInstance(tabIds[i]));
        }
        pagerAdapter = new FragmentTabPagerAdapter(getChildFragmentManager());

        pagerAdapter.setFragments(fragments);

        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all 11 pages alive once created, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);

        MyCommonNavigator navigator = new MyCommonNavigator(requireContext());

        //鼠标点击其它tab的时候，是否要左右飘移
        navigator.setSkimOver(true);
        NavigatorAdapter adapter = new IndicatorTitleAdapter();
        adapter.setViewPager(viewPager);
        adapter.setTitles(tabTitles);
        navigator.setAdapter(adapter);
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // 在需要使用表情输入的地方，增加滤镜即可
        searchInput.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                       int dend) {
                //要过滤的文本
                for (int index = start; index < end; index++) {
                    // Character.isLetterOrDigit accepts letters from any script, so Chinese text
                    // passes, while emoji, spaces and most punctuation do not.
                    if (!Character.isLetterOrDigit(source.charAt(index))) {
                        //判断过滤的文本是字母 数字
                        if (!Character.toString(source.charAt(index)).equals("_") && !Character.toString(source.charAt(index)).equals("-")) {
                            // Returning an empty string drops the whole inserted chunk, not just
                            // the bad character: pasting "ab!" inserts nothing at all.
                            return "";
                        }
                        //判断过滤的文本是否是“_”或者“-”
                    }
                }
                // Null tells the framework to accept the inserted text unchanged.
                return null;
            }
        }});

        searchInput.setOnClickListener(this::openSearch);

        //观点反馈
        suggestionIcon.setOnClickListener(this::openFeedback);
    }

    private void openFeedback(View view) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), FeedBackActivity.class);
        // FeedBackActivity receives the page title under the "key" extra.
        intent.putExtra("key", "意见反馈");
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_creater, null);
        initViews(rootView);
        //注册rxbus
        RxBus.get().register(this);
        setupTabs();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onCreateView, so each created view has exactly one matching
        // unregister.
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    /**
     * 刷新
     *
     * @param eventMessage 刷新数据的事件
     */
    @Subscribe(
            tags = {@Tag("refresh")},
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(EventMessage eventMessage) {
        // position is a pager index, so it follows the tabTitles order, not tabIds; events of any
        // other type are ignored.
        if (eventMessage.eventType.equals("to_create")) {
            viewPager.setCurrentItem(eventMessage.position);
        }
    }
}
