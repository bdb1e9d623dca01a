/*
 * Shows a pager with a single "PPT模板库" tab that holds a TemplateCategoryFragment, with a
 * MagicIndicator title strip bound to the ViewPager. Everything is built from setupListeners,
 * which also registers the fragment on RxBus; onDestroy undoes that registration.
 */
package com.ixleno.original.aiui.ppt;

import androidx.fragment.app.Fragment;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.HomeIndicatorAdapter;
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.fragment.BaseVBFragment;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.ui.binding.FragmentTemplateNotitleBinding;

public class PptTemplateFragment extends BaseVBFragment<FragmentTemplateNotitleBinding> {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    PagerAdapter adapter;
    String[] titles = null;


    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setupListeners() {
        // Registration here is paired with the unregister call in onDestroy; without that pairing
        // the bus would keep a reference to a destroyed fragment.
        RxBus.get().register(this);
        initTabs();
        setupExtras();
    }

    private void initTabs() {
        // Titles and fragments are matched by index, so tab 0 titled "PPT模板库" shows the
        // TemplateCategoryFragment added next.
        titles = new String[]{getString(R.string.PPT模板库)};
        fragments.add(new TemplateCategoryFragment());
        adapter = new PagerAdapter(getChildFragmentManager(), 1);
        adapter.setFragments(fragments);
        getBinding().viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so every page stays alive instead of being
        // recreated on swipe.
        getBinding().viewPager.setOffscreenPageLimit(fragments.size());

        getBinding().viewPager.setCurrentItem(0);
        MyCommonNavigator commonNavigator = new MyCommonNavigator(requireContext());
        commonNavigator.setSkimOver(true);
        NavigatorTitleAdapter commonNavigatorAdapter = new HomeIndicatorAdapter();
        commonNavigatorAdapter.setViewPager(getBinding().viewPager);
        commonNavigatorAdapter.addTitles(titles);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        getBinding().magicIndicator.setNavigator(commonNavigator);
        // Binding runs after the navigator is attached so that swipes on the pager move the
        // indicator and taps on titles change the page.
        ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().viewPager);
    }


    private void setupExtras() {

    }
}
