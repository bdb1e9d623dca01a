/*
 * Shows material categories as sliding tabs, each backed by a MaterialListFragment page.
 * onCreateView binds the tab layout and pager, then requests the category list from
 * MaterialManager. The pager and tabs are configured only in the success callback, so the pager
 * has no adapter until data arrives. A non-empty response replaces the category, title and page
 * lists together and wires them into the ViewPager and SlidingTabLayout. An empty response is only
 * logged, and a failure goes to showError.
 */
package com.ixleno.original.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.manager.MaterialManager;
import com.ixleno.original.network.bean.MaterialTypeBean;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.ixleno.original.LogPrinter.Logger2;

import app.callback.ApiCallback;

public class MaterialTabFragment extends BaseFragment {

    /**
     * The index goes into the arguments bundle under "index", which the framework keeps when it
     * recreates the fragment.
     */
    public static MaterialTabFragment newInstance(int index) {
        MaterialTabFragment fragment = new MaterialTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * materialTypes, titles and fragments are parallel lists: position i in each refers to the
     * same category.
     */
    private final List<MaterialTypeBean> materialTypes = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_material_tw, null);
        bindViews(inflate);
        RxBus.get().register(this);
        loadMaterialTypes();
        return inflate;
    }

    private void bindViews(View inflate) {
        tabLayout = inflate.findViewById(R.id.m_slide_tab);
        viewPager = inflate.findViewById(R.id.viewpager);
    }

    /**
     * 加载素材分类数据
     */
    private void loadMaterialTypes() {
        // The adapter is created before the request, so it already exists when the asynchronous
        // success callback uses it.
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        MaterialManager.getInstance().getMaterialTypes(requireContext(), new ApiCallback<List<MaterialTypeBean>>() {
            @Override
            public void onSuccess(List<MaterialTypeBean> data) {
                // A null or empty list is only logged, leaving any earlier tabs and pages as they
                // were.
                if (data == null || data.isEmpty()) {
                    Logger2.log("data is null or isEmpty");
                } else {
                    // All three lists are cleared and refilled together, which keeps their sizes
                    // equal. For example, types [A id 5, B id 7] give titles [A, B] and pages
                    // [list for 5, list for 7].
                    materialTypes.clear();
                    materialTypes.addAll(data);
                    titles.clear();
                    fragments.clear();
                    for (int i = 0; i < materialTypes.size(); i++) {
                        titles.add(materialTypes.get(i).getName());
                    }

                    for (int i = 0; i < materialTypes.size(); i++) {
                        fragments.add(MaterialListFragment.newInstance(materialTypes.get(i).getId()));
                    }
                    pagerAdapter.setFragments(fragments);
                    viewPager.setAdapter(pagerAdapter);
                    // Pages within four of the current one stay alive. With five or fewer
                    // categories, every page is within four of any other, so no list page is
                    // destroyed while swiping.
                    viewPager.setOffscreenPageLimit(4);
                    viewPager.setCurrentItem(0);
                    // The titles array has one entry per page, so tab i labels page i.
                    tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
                }
            }

            @Override
            public void onError(String errorMsg) {
                // The failure message goes to the inherited showError, and the tabs are not set
                // up.
                showError(errorMsg);
            }
        });
    }
}
