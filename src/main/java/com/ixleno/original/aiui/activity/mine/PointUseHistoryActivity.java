/*
 * Shows the points page: a header with total, gained and consumed points summed from the rights
 * response, a VIP-only entry that opens the fuel package screen, and two tabs of history lists.
 * initView registers on the bus, sets the title and calls loadInitialData. That call sets the VIP
 * entry's visibility, requests the data behind a loading dialog and builds the tabs.
 * Payment-success events on the "refresh" tag rerun the visibility check and reload the data
 * silently, until onDestroy unregisters.
 */
package com.ixleno.original.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.adapter.TitleNavigatorAdapter;
import com.ixleno.original.aiui.adapter.NavigatorTitleAdapter;
import com.ixleno.original.aiui.fragment.UseHistoryFragment;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.ServerConfig;
import com.ixleno.original.network.ApiRequest;
import com.ixleno.original.network.bean.Numberdetail;
import com.ixleno.original.network.bean.UserRightsDataRsp;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.hwangjr.rxbus.annotation.Subscribe;

import com.hwangjr.rxbus.annotation.Tag;

import app.callback.RequestCallback;

import app.ui.binding.PointUseHistoryBinding;

public class PointUseHistoryActivity extends BaseVBActivity<PointUseHistoryBinding> {

    private PagerAdapter pagerAdapter;
    private String[] titles = null;
    /**
     * Holds the "add" fragment at index 0 and the "expend" one at index 1, matching titles by
     * index; initTabs appends to it, so a second call would double the pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Called at start and after each payment event, so the entry follows the latest VIP status.
     */
    private void updateDetailVisibility() {
        if(!VipManager2.getInstance().isVip()) {
            getBinding().vipLayout.setVisibility(View.GONE);
        }else {
            getBinding().vipLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setListeners(){
        // Tapping the VIP entry opens FuelPackageActivity, then reports the click to the tracking
        // helper with an empty label.
        getBinding().vipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PointUseHistoryActivity.this, FuelPackageActivity.class));
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    /**
     * 初始化 TabLayout
     */
    private void initTabs(){
        titles = new String[]{"获得", "消耗"};
        fragments.add(UseHistoryFragment.newInstance("add"));       //获得
        fragments.add(UseHistoryFragment.newInstance("expend"));    //消耗
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), 1);
        pagerAdapter.setFragments(fragments);
        getBinding().viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, two here, so neither tab is torn down while the other
        // is shown.
        getBinding().viewPager.setOffscreenPageLimit(fragments.size());
        getBinding().viewPager.setCurrentItem(0);
        MyCommonNavigator commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setSkimOver(true);
        // The title adapter switches the ViewPager on tab taps, and ViewPagerHelper.bind below
        // moves the indicator as pages scroll, keeping both in sync.
        NavigatorTitleAdapter adapter = new TitleNavigatorAdapter();
        adapter.setViewPager(getBinding().viewPager);
        adapter.addTitles(titles);
        commonNavigator.setAdapter(adapter);
        getBinding().tabLayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(getBinding().tabLayout, getBinding().viewPager);

    }

    /**
     * isLoading is true only on the first load; payment refreshes pass false, so they show no
     * dialog and drop errors without a toast.
     */
    private void loadData(boolean isLoading){
        if(isLoading)showLoading("加载中...");
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest.requestChecked(this, ServerConfig.RIGHTS.getPath(),
                "10006", map, new RequestCallback() {
                    @Override
                    public void onFailed(String errorMessage) {
                        if(isLoading){
                            dismissLoading();
                            showToast(errorMessage);
                        }
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(String t) {
                        if(isLoading)dismissLoading();
                        UserRightsDataRsp userRightsDataRsp = GsonUtils.jsonToBean(t, UserRightsDataRsp.class);
                        // When parsing fails or the data block is missing, nothing changes and the
                        // previous texts stay.
                        if(userRightsDataRsp == null || userRightsDataRsp.getData() == null) return;
                        if(userRightsDataRsp.getData().getNumberdetail() != null){
                            double points = 0;
                            double gain = 0;
                            double consume = 0;
                            // Only entries with sellgroup 3 count, and null fields add 0. Example:
                            // remainingfree 5, remainingquantity 10, oil 3 gives points 18, gain
                            // 10, consume 3.
                            for(Numberdetail data : userRightsDataRsp.getData().getNumberdetail()){
                                if(data == null || data.getSellgroup() == null) continue;
                                if(data.getSellgroup() == 3){
                                    double remainingFree = data.getRemainingfree() != null ? data.getRemainingfree() : 0;
                                    double remainingQuantity = data.getRemainingquantity() != null ? data.getRemainingquantity() : 0;
                                    double oil = data.getOil() != null ? data.getOil() : 0;
                                    points += remainingFree + remainingQuantity + oil;
                                    gain += remainingQuantity;
                                    consume += oil;
                                }
                            }
                            // Concatenating a double keeps a decimal, so 18 shows as "18.0" and
                            // gain as "10.0积分".
                            getBinding().totalText.setText(points + "");
                            getBinding().gainText.setText(gain + "积分");
                            getBinding().consumeText.setText(consume + "积分");
                        }
                    }
                });
    }

    private void loadInitialData(){
        updateDetailVisibility();
        loadData(true);
        initTabs();

    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        setTitleText("我的积分");
        loadInitialData();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState event) {
        // Other event types posted on the same tag are ignored.
        if ("pay_vip_success".equals(event.type) ||
                "pay_oil_success".equals(event.type)) {
            updateDetailVisibility();
            loadData(false);
        }
    }
}
