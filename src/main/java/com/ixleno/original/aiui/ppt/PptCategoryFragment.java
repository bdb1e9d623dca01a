/*
 * Fetches the PPT template categories from the API and turns each one into a tab holding a
 * MaterialTemplateFragment for that category. The response is parsed into an OfficeTypeBean, and
 * three parallel lists are refilled from it: the category objects, their names and their pages.
 * These lists then drive both the ViewPager adapter and the MagicIndicator title adapter, so page
 * i and tab i always match. setupListeners registers with RxBus and starts the request, and
 * onDestroy unregisters.
 */
package com.ixleno.original.aiui.ppt;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter;
import com.ixleno.original.aiui.adapter.PptTitleAdapter;
import com.ixleno.original.aiui.fragment.BaseVBFragment;
import com.ixleno.original.network.bean.OfficeDTO;
import com.ixleno.original.network.bean.OfficeTypeBean;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.ui.binding.FragmentMaterialBinding;
import com.ixleno.original.LogPrinter.AppLog;

public class PptCategoryFragment extends BaseVBFragment<FragmentMaterialBinding> {

    /**
     * Holds the last parsed response; when parsing yields null, the existing tabs are left
     * untouched.
     */
    private OfficeTypeBean officeType;
    PagerAdapter pagerAdapter;
    private List<String> titles = new ArrayList<>();
    private List<OfficeDTO> officeList = new ArrayList<>();

    /**
     * One page per category, in the same order as titles; the pager adapter is given this list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the RxBus registration made in setupListeners.
        RxBus.get().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    protected void setupListeners() {
        RxBus.get().register(this);
        loadData();
    }
    private void loadData() {
        requestCategories();

    }

    private void requestCategories() {
        Map<String, String> param = new HashMap<>();

        // The callback only rebuilds the UI when the body parses to a non-null OfficeTypeBean;
        // both failure callbacks leave the current tabs as they are.
        ApiClient.requestTranslate(BaseApplication.getInstance(), "1118", "", new app.callback.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                AppLog.Logger2.log(result);
                officeType = GsonUtils.jsonToBean(result, OfficeTypeBean.class);

                if (officeType != null) {
                    // The view is built again on the way back from 更多模板 and asks once more, so
                    // the tabs of the first answer are dropped.
                    officeList.clear();
                    titles.clear();
                    fragments.clear();

                    // A null category list leaves all three lists empty, so the pager and
                    // indicator are still set up, but with zero pages.
                    if (officeType.getPpts() != null) {
                        for (OfficeDTO ppt : officeType.getPpts()) {
                            // officeList and titles are appended together, so index i in both
                            // refers to the same category.
                            officeList.add(ppt);
                            titles.add(ppt.getCatename());
                            Log.d("getFiletype", "onSuccess: "+GsonUtils.beanToJson((ppt.getCateid())));
                        }
                    }

                    // The loop is bounded by titles.size(), which always equals officeList.size(),
                    // so officeList.get(i) stays in range; for example, three categories give
                    // three pages, each created from its own cateid.
                    for (int i = 0 ;i < titles.size() ;i ++){
                        fragments.add(MaterialTemplateFragment.newInstance(officeList.get(i).getCateid()));
                    }


                    // A fresh adapter on the child fragment manager replaces the previous one on
                    // every successful response.
                    pagerAdapter = new PagerAdapter(getChildFragmentManager(), 1);
                    pagerAdapter.setFragments(fragments);
                    getBinding().viewPager.setAdapter(pagerAdapter);
                    // Setting the limit to the page count keeps every category page alive after it
                    // is first created, so switching tabs does not recreate it.
                    getBinding().viewPager.setOffscreenPageLimit(fragments.size());
                    getBinding().viewPager.setCurrentItem(0);

                    // Tab labels come from the same titles list as the pages, and
                    // ViewPagerHelper.bind keeps indicator scrolling and selection in step with
                    // the pager.
                    MyCommonNavigator commonNavigator = new MyCommonNavigator(requireContext());
                    commonNavigator.setSkimOver(true);
                    NavigatorTitleAdapter commonNavigatorAdapter = new PptTitleAdapter();
                    commonNavigatorAdapter.setViewPager(getBinding().viewPager);
                    commonNavigatorAdapter.addTitles(titles);
                    commonNavigator.setAdapter(commonNavigatorAdapter);
                    getBinding().magicIndicator.setNavigator(commonNavigator);
                    ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().viewPager);

                }
            }


            @Override
            public void onFailed(String errCode, String message) {

            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

}
