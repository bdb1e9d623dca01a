/*
 * Shows the template list for one belong type as a tabbed pager. The belong type comes from the
 * launching intent. initView uses it in a request, and a successful response yields a list of
 * types. Each type becomes one tab title and one CreativeListFragment page. Tapping the search
 * field opens the search screen for the same belong type. While the activity is alive it listens
 * on the RxBus "refresh" tag and closes itself when a matching event arrives.
 */
package com.ixleno.original.aiui.activity.aiDraw;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter;
import com.ixleno.original.aiui.adapter.PptTitleAdapter;
import com.ixleno.original.aiui.fragment.aiDraw.CreativeListFragment;
import com.ixleno.original.network.bean.HbType;
import com.ixleno.original.network.bean.HbTypeResultBean;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.callback.RequestCallback;

import com.ixleno.original.LogPrinter.Logger;

import app.ui.binding.ActivityAidrawHbListBinding;

public class AIDrawHbListActivity extends BaseVBActivity<ActivityAidrawHbListBinding> {

    private PagerAdapter pagerAdapter;
    /**
     * Holds "1" as a default until initView reads the intent extra, which falls back to "1" again
     * when absent.
     */
    private String belongType = "1";
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Set while a type request is in flight so repeated loadHbTypes calls send only one request at
     * a time.
     */
    private boolean loading = false;

    public static void start(Context context, String belongtype) {
        Intent intent = new Intent(context, AIDrawHbListActivity.class);
        intent.putExtra("belongType", belongtype);
        context.startActivity(intent);
    }

    /**
     * Titles and fragments are appended in the same loop, so tab i and page i always describe the
     * same type; the lists are never cleared here.
     */
    private void setupTabs(List<HbType> types) {
        for (int i = 0; i < types.size(); i++) {
            tabTitles.add(types.get(i).getName());
            fragments.add(CreativeListFragment.newInstance(types.get(i).getTypeid(), types.get(i).getBelongtype()));
        }
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), 1);
        pagerAdapter.setFragments(fragments);
        getBinding().viewPager.setAdapter(pagerAdapter);
        // Keeping as many offscreen pages as there are fragments keeps every page alive, not just
        // the neighbours of the current one.
        getBinding().viewPager.setOffscreenPageLimit(fragments.size());

        MyCommonNavigator commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setSkimOver(true);
        NavigatorTitleAdapter adapter = new PptTitleAdapter();
        adapter.setViewPager(getBinding().viewPager);
        adapter.addTitles(tabTitles);
        commonNavigator.setAdapter(adapter);
        getBinding().magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().viewPager);
        // Tells the indicator about page 0 directly, since setCurrentItem(0) on a pager already at
        // 0 may not fire a page-change callback.
        getBinding().magicIndicator.onPageSelected(0);
        getBinding().viewPager.setCurrentItem(0);
    }

    public static void startDefault(Context context) {
        start(context, "1");
    }

    private void onSearchClick(View view) {
        AIDrawHbSearchListActivity.launch(this, belongType);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void loadHbTypes() {
        if (loading) {
            return;
        }
        loading = true;

        Map<String, String> aiDrawHbMap = new HashMap<>();
        aiDrawHbMap.put("belongtype", belongType);
        // The body is a one-key JSON object, e.g. {"belongtype":"1"} for the default type.
        String jsonParams = new Gson().toJson(aiDrawHbMap);
        ApiClient.requestTranslate(this, "1256", jsonParams, new RequestCallback() {
            @Override
            public void onFailed(String errMessage) {
                // Cleared on failure too, so a later call can retry.
                loading = false;
                showToast(errMessage);
            }

            @Override
            public void onSuccess(String response) {
                Logger.log(GsonUtils.beanToJson(response));
                loading = false;
                HbTypeResultBean bean = GsonUtils.jsonToBean(response, HbTypeResultBean.class);
                // A missing bean or type list leaves the pager without tabs and shows no message.
                if (bean == null || bean.getTypes() == null) {
                    return;
                }
                setupTabs(bean.getTypes());
            }
        });
    }


    @Override
    protected void initView() {
        setupTitleBar(getBinding().titleBar.statusBar);
        setTitle("模板");

        // Paired with unregister in onDestroy so the bus drops its reference to this activity.
        RxBus.get().register(this);

        belongType = getIntent().getStringExtra("belongType");
        if (belongType == null) {
            belongType = "1";
        }

        loadHbTypes();

        getBinding().etSearchInput.setOnClickListener(this::onSearchClick);
        // Only the tabbed layout is shown; the refresh layout stays hidden.
        getBinding().refreshLayout.setVisibility(View.GONE);
        getBinding().magicIndicator.setVisibility(View.VISIBLE);
        getBinding().viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        // Events on the "refresh" tag with any other type are ignored; "CYWF" closes this screen.
        if (refresh.type.equals("CYWF")) {
            finish();
        }
    }

}
