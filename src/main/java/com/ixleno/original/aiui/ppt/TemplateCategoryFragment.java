/*
 * Builds a tabbed screen of template categories. setupListeners registers with RxBus and asks
 * PptApiClient for the category labels, and the answer fills parallel lists of titles and
 * PptTemplateListFragment pages. A fixed first tab with category 0 comes before one tab per
 * returned record. The indicator's title adapter and the ViewPager are bound so that tapping a
 * title and swiping stay in sync. The RxBus registration is released in onDestroy.
 */
package com.ixleno.original.aiui.ppt;

import androidx.fragment.app.Fragment;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter;
import com.ixleno.original.aiui.adapter.PptTitleAdapter;
import com.ixleno.original.aiui.fragment.BaseVBFragment;
import com.ixleno.original.network.bean.TemplateCategoryBean;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.ui.binding.TemplateCategoryBinding;

import com.ixleno.original.network.ppt.PptApiClient;

import app.stream.StreamListener;

import com.ixleno.original.LogPrinter.AppLog;

public class TemplateCategoryFragment extends BaseVBFragment<TemplateCategoryBinding> {
    /**
     * Categories from the answer. Record k becomes tab k+1, because tab 0 is the fixed first tab.
     */
    private List<TemplateCategoryBean.Data.Record> mRecord = new ArrayList<>();
    /**
     * Titles and pages are added in the same order, so each title index selects the page at that
     * index.
     */
    private List<String> mTitles = new ArrayList<>();
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    PagerAdapter mAdapter;

    private void initData() {
        getCategoryList();
    }

    private void getCategoryList() {
        HashMap<String, Object> map = new HashMap<>();
        // The request is sent with an empty parameter map.
        PptApiClient.getInstance().listTemplateLabels(map, new StreamListener() {
            @Override
            public void onSuccess(String result) {
                // An answer that comes after the screen has closed has no tabs to fill.
                if (!isAdded()) {
                    return;
                }
                AppLog.log(result);
                TemplateCategoryBean templateCategoryBean = GsonUtils.jsonToBean(result,TemplateCategoryBean.class);
                mRecord = templateCategoryBean.getData().getRecord();



                mTitles.add("全部");
                // The first tab passes 0 as the last argument, where each record tab passes its
                // parsed code.
                mFragments.add(PptTemplateListFragment.newInstance(null, null,
                        null, 0, 0));

                for (TemplateCategoryBean.Data.Record bean : mRecord) {
                    mTitles.add(bean.getName());
                    // Integer.parseInt throws NumberFormatException when a code is not a decimal
                    // integer, which stops the tabs from being built.
                    mFragments.add(PptTemplateListFragment.newInstance(null, null, null, 0, Integer.parseInt(bean.getCode())));
                }
                AppLog.log("mFragments"+mFragments.size());

                mAdapter = new PagerAdapter(getChildFragmentManager(), 1);
                mAdapter.setFragments(mFragments);
                getBinding().viewPager.setAdapter(mAdapter);
                // The offscreen limit equals the page count, so every tab's page stays alive once
                // it has been created.
                getBinding().viewPager.setOffscreenPageLimit(mFragments.size());
                getBinding().viewPager.setCurrentItem(0);


                MyCommonNavigator commonNavigator = new MyCommonNavigator(requireContext());
                commonNavigator.setSkimOver(true);

                NavigatorTitleAdapter titleAdapter = new PptTitleAdapter();
                // The title adapter gets the ViewPager so that tapping a title can switch pages,
                // while ViewPagerHelper.bind below moves the indicator as pages scroll.
                titleAdapter.setViewPager(getBinding().viewPager);
                titleAdapter.addTitles(mTitles);
                commonNavigator.setAdapter(titleAdapter);



                getBinding().magicIndicator.setNavigator(commonNavigator);

                ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().viewPager);
            }

            @Override
            public void onClosed() {

            }
        });
    }

    @Override
    protected void setupListeners() {
        // This registration is undone in onDestroy, so it lasts for the fragment's whole life
        // rather than only while it is visible.
        RxBus.get().register(this);
        initData();
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
