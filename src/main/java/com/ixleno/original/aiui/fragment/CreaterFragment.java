/*
 * Builds a screen of eleven category pages under a scrolling tab strip, with a search box and a
 * feedback button. onCreateView binds the views, registers on the RxBus and then calls initTabs,
 * which fills the pager and wires up the tab strip, the input filter and the click handlers. A
 * "refresh" bus event of type "to_create" switches the shown page. onDestroyView unregisters and
 * unbinds, undoing the setup from onCreateView.
 */
package com.ixleno.original.aiui.fragment;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.AggregateSearchActivity;
import com.ixleno.original.aiui.activity.mine.FeedBackActivity;
import com.ixleno.original.aiui.adapter.ExamplePagerAdapter;
import com.ixleno.original.aiui.adapter.SortTabNavigatorAdapter;
import com.ixleno.original.aiui.adapter.TabNavigatorAdapter;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class CreaterFragment extends Fragment {
    @BindView(R.id.m_root_ll)
    ConstraintLayout mRootLl;
    @BindView(R.id.magic_indicator)
    MagicIndicator homeTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_sort_gv)
    GridView mSearchSortGv;
    @BindView(R.id.content_ll)
    LinearLayout mContentLl;
    @BindView(R.id.creative_suggestion_iv)
    ImageView mCreativeSuggestionIv;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Unbinder unbinder;
    ExamplePagerAdapter pagerAdapter;
    /**
     * tabTitles and tabIndexes are parallel arrays: position i shows tabTitles[i] and its page is
     * built from tabIndexes[i]. So position 1 uses 99 and position 2 uses 1, and both arrays must
     * keep the same length.
     */
    String[] tabTitles = new String[]{"全部", "收藏", "热门", "职场", "媒体写作", "短视频", "教学", "电商", "营销广告", "网站", "文学"};
    Integer[] tabIndexes = new Integer[]{0, 99, 1, 9, 2, 3, 4, 5, 6, 7, 8};


    /**
     * Opens FeedBackActivity with a "key" extra that carries a title string for that screen.
     */
    private void openFeedback(View view) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), FeedBackActivity.class);
        intent.putExtra("key", "意见反馈");
        startActivity(intent);
    }


    private void initTabs() {
        Utils.setStatusBar(getActivity(), mRootLl);
        // The fragments list outlives the view, so it is cleared first; otherwise a recreated view
        // would append a second set of eleven pages.
        fragments.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(SortFragment.newInstance(tabIndexes[i]));
        }
        pagerAdapter = new ExamplePagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (11), so every page stays created instead of being
        // destroyed when it scrolls out of reach.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);

        MyCommonNavigator commonNavigator = new MyCommonNavigator(requireContext());
        commonNavigator.setSkimOver(true);
        TabNavigatorAdapter adapter = new SortTabNavigatorAdapter();
        adapter.setViewPager(mViewPager);
        adapter.setTitles(tabTitles);
        commonNavigator.setAdapter(adapter);
        homeTabLayout.setNavigator(commonNavigator);
        // Binding ties the indicator to the pager in both directions, so swipes move the tab
        // highlight; it needs the navigator set just above.
        ViewPagerHelper.bind(homeTabLayout, mViewPager);

        // 设置输入规则
        mSearchEt.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source,
                                               int start, int end, Spanned dest, int dstart,
                                               int dend) {
                        // Each inserted chunk is checked character by character, and one
                        // disallowed character returns "", which drops the whole chunk. For
                        // example, pasting "ab c" inserts nothing because of the space, while
                        // "a_b-1" passes. isLetterOrDigit also accepts non-Latin letters, and
                        // returning null keeps the input as typed.
                        for (int i = start; i < end; i++) {
                            if (!Character.isLetterOrDigit(source.charAt(i))
                                    && !Character.toString(source.charAt(i)).equals("_")
                                    && !Character.toString(source.charAt(i)).equals("-")) {
                                return "";
                            }
                        }
                        return null;
                    }
                }
        });


        // A tap on the box opens AggregateSearchActivity; no typed text is passed along.
        mSearchEt.setOnClickListener(v -> openSearch(v));


        mCreativeSuggestionIv.setOnClickListener(v -> openFeedback(v));
    }

    private void openSearch(View v) {
        startActivity(new Intent(requireActivity(), AggregateSearchActivity.class));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params from XML are not resolved
        // against the container.
        View root = inflater.inflate(R.layout.fragment_creater, null);
        unbinder = ButterKnife.bind(this, root);
        RxBus.get().register(this);


        // initTabs must run after ButterKnife.bind, because it uses the bound views.
        initTabs();
        return root;
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Runs on the main thread because it touches the pager. event.index is a pager position in
     * tabTitles order, not a tabIndexes value: index 2 shows the third tab.
     */
    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState event) {
        if (event.type.equals("to_create")) {
            int position = event.index;
            mViewPager.setCurrentItem(position);
        }
    }
}
