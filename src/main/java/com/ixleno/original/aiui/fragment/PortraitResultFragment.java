/*
 * Shows portrait categories as tabs above a ViewPager, one AiCaseFragment page per category.
 * newInstance stores the page type in the arguments, and onCreateView inflates the layout,
 * registers with RxBus and picks the data source by that type: loadPortraitList or
 * loadPortraitIdCards on DataManager. Both callbacks turn the result list into matching lists of
 * titles and pages, build fresh pager and navigator adapters, and bind the MagicIndicator to the
 * ViewPager. The RxBus registration made in onCreateView is undone in onDestroyView.
 */
package com.ixleno.original.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawResultActivity;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.adapter.TitleNavigatorAdapter2;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.network.bean.PortraitAndIDCardsResult;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import app.callback.ApiCallback;

/**
 * 人像分类页：按分类标签分页展示
 */
public class PortraitResultFragment extends BaseFragment {

    /**
     * Read from the "key" argument; it stays 0 when no arguments were set.
     */
    int pageType;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter = null;
    private MagicIndicator magicIndicator;
    private MyCommonNavigator commonNavigator = null;
    private TitleNavigatorAdapter2 navigatorAdapter = null;

    public static PortraitResultFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        // setupPages reads the type back under this same key.
        bundle.putInt("key", type);
        PortraitResultFragment portraitResultFragment = new PortraitResultFragment();
        portraitResultFragment.setArguments(bundle);
        return portraitResultFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the layout's root element are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.fragment_ai_portrait, null);
        magicIndicator = view.findViewById(R.id.example_mi);
        viewPager = view.findViewById(R.id.example_vp);
        // Registered on every view creation and paired with the unregister in onDestroyView, so
        // each view lifetime holds one registration.
        RxBus.get().register(this);
        setupPages();
        return view;
    }

    private void setupPages() {
        if (getArguments() != null) {
            pageType = getArguments().getInt("key");
        }
        // Two separate checks: a type matching neither constant loads nothing and leaves the pager
        // empty.
        if (pageType == AIDrawResultActivity.TYPE_LOCAL_IMAGE) {
            loadDefaultPortraits();
        }
        if (pageType == AIDrawResultActivity.TYPE_SAVED_IMAGE) {
            loadPortraits();
        }

    }

    private void loadPortraits() {
        DataManager.getInstance().loadPortraitIdCards(new ApiCallback<List<PortraitAndIDCardsResult>>() {
            @Override
            public void onSuccess(List<PortraitAndIDCardsResult> data) {
                // An answer that comes after the user has left the screen has no pages to fill.
                if (!isAdded()) {
                    return;
                }
                // Titles and pages are filled in the same loop, so tab i and page i come from the
                // same result; three categories, for example, give three tabs and three
                // AiCaseFragments, each given that category's list and the page type.
                List<String> names = new ArrayList<>();
                ArrayList<Fragment> fragments = new ArrayList<>();
                for (PortraitAndIDCardsResult result : data) {
                    names.add(result.getName());
                    fragments.add(AiCaseFragment.newInstance(result.getList(), pageType));
                }

                navigatorAdapter = new TitleNavigatorAdapter2();
                // Pages live in the child fragment manager so this fragment owns them; with this
                // behavior only the current page is resumed and the others stay at most started.
                pagerAdapter = new PagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                commonNavigator = new MyCommonNavigator(requireContext());
                pagerAdapter.setFragments(fragments);
                viewPager.setAdapter(pagerAdapter);
                // Keeps every page alive: with three categories the limit is 3, so swiping never
                // destroys a page.
                viewPager.setOffscreenPageLimit(fragments.size());
                viewPager.setCurrentItem(0);
                navigatorAdapter.setViewPager(viewPager);
                navigatorAdapter.addTitles(names);
                commonNavigator.setAdapter(navigatorAdapter);
                magicIndicator.setNavigator(commonNavigator);
                // Syncs the indicator to page 0 to match setCurrentItem(0); ViewPagerHelper.bind
                // then forwards later scroll and selection events from the pager to the indicator.
                magicIndicator.onPageSelected(0);
                commonNavigator.setSkimOver(true);
                ViewPagerHelper.bind(magicIndicator, viewPager);
            }

            @Override
            public void onError(String result) {
                // A failure only shows the message through showToast; the pager keeps whatever
                // adapter it already had.
                showError(result);
            }
        });
    }

    private void loadDefaultPortraits() {
        DataManager.getInstance().loadPortraitList(new ApiCallback<List<PortraitAndIDCardsResult>>() {
            @Override
            public void onSuccess(List<PortraitAndIDCardsResult> data) {
                // Same guard as loadPortraits: requireContext and getChildFragmentManager throw
                // IllegalStateException once the fragment is no longer attached.
                if (!isAdded()) {
                    return;
                }
                List<String> names = new ArrayList<>();
                ArrayList<Fragment> fragments = new ArrayList<>();
                for (PortraitAndIDCardsResult result : data) {
                    names.add(result.getName());
                    fragments.add(AiCaseFragment.newInstance(result.getList(), pageType));
                }
                navigatorAdapter = new TitleNavigatorAdapter2();
                pagerAdapter = new PagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                commonNavigator = new MyCommonNavigator(requireContext());
                pagerAdapter.setFragments(fragments);
                viewPager.setAdapter(pagerAdapter);
                // Unlike loadPortraits, the limit is fixed: with more than five categories, pages
                // more than five away from the current one are destroyed and recreated by the
                // state adapter.
                viewPager.setOffscreenPageLimit(5);
                viewPager.setCurrentItem(0);
                navigatorAdapter.setViewPager(viewPager);
                navigatorAdapter.addTitles(names);
                commonNavigator.setAdapter(navigatorAdapter);
                magicIndicator.setNavigator(commonNavigator);
                magicIndicator.onPageSelected(0);
                commonNavigator.setSkimOver(true);
                ViewPagerHelper.bind(magicIndicator, viewPager);
            }

            @Override
            public void onError(String result) {

                showError(result);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView, so RxBus stops delivering to this fragment once
        // its view is gone.
        RxBus.get().unregister(this);
    }
}
