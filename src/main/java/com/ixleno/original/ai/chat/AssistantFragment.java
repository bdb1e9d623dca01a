/*
 * Lists the assistant catalogue in four tabs and offers a name search over the same catalogue.
 * onCreateView binds the views, then setupTabs builds one AssistantSortFragment per tab title and
 * wires up the search box. Each text change calls searchTools. On the first non-empty input it
 * loads the catalogue from the bundled sort_assistant.data JSON and builds the search adapter,
 * keeping both in allTools and searchAdapter; later changes only filter that adapter. A non-empty
 * query shows the search list in place of the tabbed content, and clearing the box swaps them
 * back.
 */
package com.ixleno.original.ai.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.AggregateSearchActivity;
import com.ixleno.original.aiui.activity.ChatActivity;
import com.ixleno.original.aiui.adapter.rv.PrivateSortAdapter;
import com.ixleno.original.aiui.adapter.rv.BaseRecyclerAdapter;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.ui.adapter.FragmentTabPagerAdapter;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AssistantFragment extends ChatFragment {
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private EditText searchInput;
    private RecyclerView searchRecycler;
    private LinearLayout rootLayout;
    private LinearLayout contentLayout;
    /**
     * Position in this array is the tab index passed to AssistantSortFragment.newInstance, so 0 is
     * the unfiltered tab and 1 to 3 select catalogue entries by type.
     */
    String[] tabTitles = new String[]{"全部", "工作助理", "娱乐助理", "学习助理"};
    FragmentTabPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Switches between search results and tabbed content based on the current box text. The
     * catalogue load and adapter setup run only while allTools is null or empty, so in normal use
     * the JSON is parsed once per fragment.
     */
    private void searchTools() {
        String name = searchInput.getText().toString();
        if (!StringUtil.isEmpty(name)) {
            if (allTools == null || allTools.isEmpty()) {
                // 显示搜索的所有助手
                String json = FileUtil.readJson(BaseApplication.getInstance(), "sort_assistant.data");
                allTools = GsonUtils.jsonToList(json, ToolsBean.class);
                // 不显示问医的配置
                if ("jlad".equals(Utils.getAppChannel())) {
                    // On the jlad channel the first entry titled 医疗顾问 is dropped. The loop stops
                    // after one removal, so len is never used after the list shrinks.
                    int len = allTools.size();
                    for (int i = 0; i < len; i++) {
                        if (allTools.get(i).title.equals("医疗顾问")) {
                            allTools.remove(i);
                            break;
                        }
                    }
                }
                searchAdapter = new PrivateSortAdapter(requireActivity());
                searchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int position) {
                        // The chat screen receives the whole clicked entry as TEXT and its title
                        // as TITLE.
                        TextBean item = searchAdapter.getItem(position);
                        Intent it = new Intent(requireActivity(), ChatActivity.class);
                        it.putExtra("TITLE", item.title);
                        it.putExtra("TEXT", item);
                        startActivity(it);
                    }
                });
                searchAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(RecyclerView parent, View view, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
                // Data is set before the adapter is attached, so the first layout has the full
                // list; filter then narrows it by name.
                searchAdapter.setData(allTools);
                searchRecycler.setAdapter(searchAdapter);
            }
            // Runs on every non-empty change, including the first one, so the results follow each
            // keystroke.
            searchAdapter.filter(name);
            searchRecycler.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            // Empty input, for example after deleting the last character, restores the tabs
            // without touching the adapter, so the next query reuses the loaded list.
            searchRecycler.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both stay null until the first non-empty search; searchTools treats an empty allTools as not
     * yet loaded.
     */
    private PrivateSortAdapter searchAdapter;
    private List<ToolsBean> allTools = null;

    private void setupTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(AssistantSortFragment.newInstance(i));
        }
        pagerAdapter = new FragmentTabPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 covers the three pages other than the current one, so all four tab
        // fragments stay created while swiping.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(0);
        // Tab titles come from the same array that sized fragments, which keeps the tab and page
        // counts equal.
        tabLayout.setViewPager(viewPager, tabTitles);
        // If any inserted character fails the check, returning "" drops the whole insertion, while
        // returning null keeps it unchanged. Pasting "ab!" inserts nothing, but "a_b-1" goes in.
        // Character.isLetterOrDigit also accepts Chinese characters, so Chinese names can still be
        // typed.
        searchInput.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 仅允许字母、数字、下划线和中划线
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i)) &&
                            !Character.toString(source.charAt(i)).equals("_") &&
                            !Character.toString(source.charAt(i)).equals("-")) {
                        return "";
                    }
                }
                return null;
            }
        }});
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Search runs during each change, so filtering follows every edit, including
            // deletions.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 搜索
                searchTools();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clicking the box also opens AggregateSearchActivity, separately from the inline
        // filtering.
        searchInput.setOnClickListener(this::openSearch);
    }

    /**
     * Must run before setupTabs, which uses every field set here.
     */
    private void bindViews(View view) {
        rootLayout = view.findViewById(R.id.m_root_ll);
        tabLayout = view.findViewById(R.id.m_slide_tab);
        viewPager = view.findViewById(R.id.viewpager);
        searchInput = view.findViewById(R.id.search_et);
        searchRecycler = view.findViewById(R.id.search_sort_rv);
        contentLayout = view.findViewById(R.id.content_ll);
    }

    private void openSearch(View view) {
        Intent it = new Intent(requireActivity(), AggregateSearchActivity.class);
        startActivity(it);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; bindViews and setupTabs then work on this detached view before
        // it is returned.
        View v = inflater.inflate(R.layout.fragment_private_assistant, null);
        bindViews(v);
        RxBus.get().register(this);
        setupTabs();
        return v;
    }
}
