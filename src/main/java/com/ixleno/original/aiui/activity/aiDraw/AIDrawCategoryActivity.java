/*
 * Shows AI drawing categories as pages of a ViewPager with a tab strip above them. A caller goes
 * through start, which packs the types as a JSON string and a selected index into the intent.
 * initView reads the types back through readTypes and builds one title and one AIDrawListFragment
 * per type. It then hands the fragments to a PagerAdapter and the titles to showTitles, and
 * finally turns to the selected page. The paging in initView is kept while a subclass swaps the
 * title bar, the type list and the tabs by overriding the two protected hooks.
 */
package com.ixleno.original.aiui.activity.aiDraw;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.adapter.PptTitleAdapter;
import com.ixleno.original.aiui.fragment.aiDraw.AIDrawListFragment;
import com.ixleno.original.network.bean.AIDrawType;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.widget.MyCommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.AiDrawCategoryBinding;

/**
 * All AI drawing categories, one AIDrawListFragment page per type, opened on the type the caller
 * had selected. AIVideoCategoryActivity takes its title bar, types and tabs.
 */
public class AIDrawCategoryActivity extends BaseVBActivity<AiDrawCategoryBinding> {

    /**
     * Opens this class itself; a subclass passes its own class to the protected overload instead.
     */
    public static void start(Context context, String typesJson, int selectedIndex) {
        start(context, AIDrawCategoryActivity.class, typesJson, selectedIndex);
    }

    /** Opens the category screen on the types (JSON), at the selected one. */
    protected static void start(Context context, Class<? extends AIDrawCategoryActivity> screen, String typesJson, int selectedIndex) {
        Intent intent = new Intent(context, screen);
        // The extra keys "types" and "index" must match the keys that readTypes and initView read
        // back.
        intent.putExtra("types", typesJson);
        intent.putExtra("index", selectedIndex);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        List<AIDrawType> types = readTypes();
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (AIDrawType type : types) {
            titles.add(type.getName());
            fragments.add(AIDrawListFragment.Companion.newInstance(type.getTypeid()));
        }
        // The 1 is FragmentPagerAdapter's behavior value BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so
        // only the page on screen is resumed and the others stay started.
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), 1);
        pagerAdapter.setFragments(fragments);
        getBinding().viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive once created, so swiping back does not rebuild a list; with 5
        // types the limit is 5, and with none the max keeps it at 1.
        getBinding().viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        showTitles(titles);
        int index = getIntent().getIntExtra("index", 0);
        // An index outside the list, such as 7 with 5 types or any index with no types, is ignored
        // and the pager stays on page 0.
        if (index >= 0 && index < fragments.size()) {
            getBinding().viewPager.setCurrentItem(index);
        }
    }

    /** The title bar, and the types the caller handed on (none where it handed none). */
    protected List<AIDrawType> readTypes() {
        // A subclass that overrides readTypes replaces this title bar setup as well, so it has to
        // set up its own bar.
        setupTitleBar(getBinding().titleBar.titleBar);
        getBinding().titleBar.titleTv.setText("全部分类");
        getBinding().titleBar.backIv.setOnClickListener(v -> finish());
        // A missing "types" extra gives Gson a null string, which yields null and so an empty list
        // below; malformed JSON throws instead.
        List<AIDrawType> types = GsonUtils.buildGson().fromJson(getIntent().getStringExtra("types"), new TypeToken<List<AIDrawType>>() {
        }.getType());
        return types == null ? new ArrayList<>() : types;
    }

    /** The tabs over the pages, one a title. */
    protected void showTitles(List<String> titles) {
        MyCommonNavigator navigator = new MyCommonNavigator(this);
        navigator.setSkimOver(true);
        NavigatorTitleAdapter adapter = new PptTitleAdapter();
        // The adapter gets the pager so a tapped tab can switch pages, and ViewPagerHelper.bind
        // below feeds page scrolls back to the indicator, keeping tabs and pages in step both
        // ways.
        adapter.setViewPager(getBinding().viewPager);
        adapter.addTitles(titles);
        navigator.setAdapter(adapter);
        getBinding().tabIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(getBinding().tabIndicator, getBinding().viewPager);
    }
}
