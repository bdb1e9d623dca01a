/*
 * Shows a paged list of creative-play items in a two-column staggered grid, fetched from ApiClient
 * request "1257" with the page, page size and belong type sent as JSON. Pull-to-refresh resets to
 * page 1 and replaces the list, while load-more advances the page and appends. The shared loading
 * flag keeps a second request from starting while one is in flight, and both callbacks clear it.
 * Tapping an item opens its detail screen. The screen closes itself when a matching RxBus event
 * arrives; it registers in initView and unregisters in onDestroy.
 */
package com.ixleno.original.aiui.activity.aiDraw;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.adapter.aiDraw.ChuangyiListAdapter;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.network.bean.WanCyBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.ui.binding.AidrawWanListBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.callback.RequestCallback;

import com.ixleno.original.LogPrinter.Logger2;

public class AIDrawWanListActivity extends BaseVBActivity<AidrawWanListBinding> {

    private ChuangyiListAdapter adapter;
    /**
     * Handed to the adapter on refresh; load-more appends go through adapter.getData() instead.
     */
    private List<WanCyBean.ItemChuangyiList> dataList = new ArrayList<>();

    /**
     * 1-based. It is raised before a load-more request and lowered again on failure, so it names
     * the last page that loaded.
     */
    private int page = 1;
    private int pageSize = 20;
    private int total = 0;
    /**
     * True from the start of a request until either callback runs.
     */
    private boolean loading = false;
    /**
     * Recomputed after each successful response as loaded count < total.
     */
    private boolean hasMore = true;
    /**
     * Sent as "belongtype"; "1" is used when the launching intent has no extra.
     */
    private String belongType = "1";

    public static void launch(Context context, String belongType) {
        Intent intent = new Intent(context, AIDrawWanListActivity.class);
        intent.putExtra("belongType", belongType);
        context.startActivity(intent);
    }

    public static void launchDefault(Context context) {
        launch(context, "1");
    }

    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.statusBar);
        setTitle("创意玩法");

        RxBus.get().register(this);
        // Overwrites the field default, so a missing extra gives null and must be reset to "1"
        // below.
        belongType = getIntent().getStringExtra("belongType");
        if (belongType == null) {
            belongType = "1";
        }
        initRecycler();
        loadData(true);
    }

    private void initRecycler() {
        adapter = new ChuangyiListAdapter();
        adapter.setNewInstance(dataList);
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        getBinding().rvList.setLayoutManager(lm);
        getBinding().rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener's adapter is a wildcard type, so the item must be cast back.
                WanCyBean.ItemChuangyiList item = (WanCyBean.ItemChuangyiList) adapter.getData().get(position);
                if (item != null) {
                    AIDrawWanDetailActivity.startWithHome(AIDrawWanListActivity.this, item, false);
                }
            }
        });

        // 设置下拉刷新
        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));
        // 设置上拉加载更多
        getBinding().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // The footer is closed even when no request is sent, so it does not keep spinning.
        if (!hasMore || loading) {
            getBinding().refreshLayout.finishLoadMore();
            return;
        }
        // For example, with page 2 loaded, page becomes 3; if that request fails it returns to 2.
        page++;
        loadData(false);
    }

    /**
     * 刷新数据
     */
    private void refreshData(@NonNull RefreshLayout refreshLayout) {
        // A refresh during an active request is dropped, but the header is still closed.
        if (loading) {
            refreshLayout.finishRefresh();
            return;
        }
        page = 1;
        hasMore = true;
        loadData(true);
    }

    private void loadData(boolean isRefresh) {
        // Also guards the first load started from initView.
        if (loading) return;
        loading = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pageSize));
        map.put("belongtype", belongType);

        Gson gson = new Gson();
        String jparam = gson.toJson(map);
        // Keys page, pagesize and belongtype are all sent as strings.
        ApiClient.requestTranslate(this, "1257", jparam, new RequestCallback() {
            @Override
            public void onFailed(String info) {
                loading = false;
                // Closes whichever indicator started this request.
                if (isRefresh) {
                    getBinding().refreshLayout.finishRefresh();
                } else {
                    // 加载失败时回退页码
                    page--;
                    getBinding().refreshLayout.finishLoadMore();
                }
                showToast(info);
            }
            @Override
            public void onSuccess(String result) {
                Logger2.log(GsonUtils.beanToJson(result));
                loading = false;

                if (isRefresh) {
                    getBinding().refreshLayout.finishRefresh();
                    Logger2.log("Finish refresh operation");
                } else {
                    getBinding().refreshLayout.finishLoadMore();
                    Logger2.log("Finish load more operation");
                }

                WanCyBean res = GsonUtils.jsonToBean(result, WanCyBean.class);
                // Only code 0 counts as success; other codes or an unparseable body go to the else
                // branch.
                if (res != null && res.getCode() == 0) {
                    total = res.getData().getTotal();
                    if (isRefresh) {
                        dataList.clear();
                        dataList.addAll(res.getData().getList());
                        adapter.setNewInstance(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Insert position for the new rows. For example, with 20 loaded and 20
                        // more arriving, this notifies range (20, 20).
                        int start = adapter.getData().size();
                        adapter.getData().addAll(res.getData().getList());
                        adapter.notifyItemRangeInserted(start, res.getData().getList().size());
                    }

                    // 判断是否还有更多
                    int currentCount = adapter.getData().size();
                    // For example, with total 45, after page 3 the adapter holds 45 items, 45 < 45
                    // is false, and the footer shows no more data.
                    hasMore = currentCount < total;

                    if (!hasMore) {
                        getBinding().refreshLayout.setNoMoreData(true);
                        Logger2.log("Set no more data state");
                    } else {
                        // Clears the no-more state again after a refresh when more pages exist.
                        getBinding().refreshLayout.setNoMoreData(false);
                    }

                    Logger2.log("当前页: " + page + ", 当前条数: " + currentCount +
                            ", 总数: " + total + ", 是否有更多: " + hasMore);
                } else {
                    // Only load-more rolls back; a refresh is already on page 1.
                    if (!isRefresh) {
                        page--;
                    }
                    showToast(res != null ? res.getMsg() : "数据加载失败");
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Runs on the main thread for "refresh" events and closes the list only when the type is
     * "CYWF".
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        if (refresh.type.equals("CYWF")) {
            finish();
        }
    }
}
