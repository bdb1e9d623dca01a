/*
 * Shows a two-column staggered grid of creative items that are fetched page by page from a remote
 * request, with pull-to-refresh and load-more. The creation arguments carry typeId and belongType.
 * The lazy-load hook reads them and starts the first refresh. onRefresh and loadMore set page and
 * hasMore and then call loadData, which sends page, page size and the two filters as JSON. Its
 * callback closes the refresh or load-more indicator, replaces or appends items, and recomputes
 * hasMore from the server total, while the shared loading flag keeps one request in flight.
 */
package com.ixleno.original.aiui.fragment.aiDraw;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawWanDetailActivity;
import com.ixleno.original.aiui.adapter.aiDraw.ChuangyiListAdapter;
import com.ixleno.original.aiui.fragment.LazyVBFragment;
import com.ixleno.original.network.bean.WanCyBean;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;

import com.ixleno.original.LogPrinter.Logger;

import app.ui.binding.FragmentAidrawHbListBinding;

import app.callback.RequestCallback;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CreativeListFragment extends LazyVBFragment<FragmentAidrawHbListBinding> {
    //声明adapter
    private ChuangyiListAdapter adapter;
    //数据集合
    private List<WanCyBean.ItemChuangyiList> items = new ArrayList<>();
    //分页参数
    private int page = 1;
    /**
     * Sent as "pagesize" with every request; page is 1-based and is moved forward before a
     * load-more request.
     */
    private int pageSize = 20;
    /**
     * Holds the total from the last good response; hasMore stays true while the adapter holds
     * fewer items than this.
     */
    private int total = 0;
    //加载状态
    private boolean loading = false;
    /**
     * Starts true so load-more is allowed before any total is known.
     */
    private boolean hasMore = true;
    //接收Key2
    private String belongType = "";
    //typeId
    private String typeId = "";

    @Override
    protected void setupListeners() {
        RxBus.get().register(this);

        //第一步 初始化 item Layout manage
        initView2();

    }

    private void initView2() {

        //创建adapter
        adapter = new ChuangyiListAdapter();
        // Hands the items list itself to the adapter, so clearing or appending to it changes what
        // the grid shows.
        adapter.setNewInstance(items);
        // 创建 StaggeredGridLayoutManager，2 列，垂直方向（瀑布流布局）
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        getBinding().recyclerView.setLayoutManager(layoutManager);

        // 绑定adapter
        getBinding().recyclerView.setAdapter(adapter);

        // 设置item点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the adapter's data, which is the same list as items.
                WanCyBean.ItemChuangyiList item = (WanCyBean.ItemChuangyiList) adapter.getData().get(position);
                if (item != null) {
                    // 处理item点击事件，跳转到详情页
                    AIDrawWanDetailActivity.startWithHome(requireActivity(), item, false);
                }
            }
        });
        //设置下拉刷新监听器
        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        //设置上拉加载更多监听器

        getBinding().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout 刷新布局
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // If a request is already running, the spinner is closed at once and page is left
        // untouched so the running request's page stays consistent.
        if (loading) {
            refreshLayout.finishRefresh();
            return;
        }
        // Refresh restarts at page 1 and allows load-more again until the response sets hasMore.
        page = 1;
        hasMore = true;
        loadData(true);
    }

    /**
     * 加载数据
     *
     * @param isRefresh 是否是刷新操作
     */


    private void loadData(boolean isRefresh) {

        // Also guards the direct call from onLazyLoad2, which skips the checks in onRefresh and
        // loadMore.
        if (loading) {
            return;
        }
        // Cleared again in both callback paths before anything else can fail.
        loading = true;
        // 从网络加载数据
        // 网络请求参数
        HashMap map = new HashMap();
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pageSize));
        map.put("belongtype", belongType);
        map.put("typeid", typeId);
        Gson gson = new Gson();
        String json = gson.toJson(map);

        // With the default arguments, the first request carries page "1", pagesize "20",
        // belongtype "2" and typeid "1".
        ApiClient.requestTranslate(requireActivity(), "1257", json, new RequestCallback() {
            @Override
            public void onFailed(String info) {
                loading = false;
                if (isRefresh) {
                    getBinding().refreshLayout.finishRefresh();
                } else {
                    getBinding().refreshLayout.finishLoadMore();
                    // A failed load-more undoes the increment from loadMore, so the next attempt
                    // asks for the same page.
                    page--;
                }
                showError(info);

            }

            @Override
            public void onSuccess(String result) {
                Logger.info(GsonUtils.beanToJson(result));
                loading = false;
                if (isRefresh) {
                    getBinding().refreshLayout.finishRefresh();
                    Logger.info("Finish refresh operation");
                } else {
                    getBinding().refreshLayout.finishLoadMore();
                    Logger.info("Finish load more operation");
                }
                WanCyBean bean = GsonUtils.jsonToBean(result, WanCyBean.class);

                // A reply counts as good only when it parses and its code is 0; any other reply
                // gets the same rollback as onFailed.
                if (bean != null && bean.getCode() == 0) {
                    total = bean.getData().getTotal();

                    if (isRefresh) {
                        items.clear();
                        items.addAll(bean.getData().getList());
                        adapter.setNewInstance(items);
                        adapter.notifyDataSetChanged();
                    } else {
                        // The old size is where the new rows start: with 20 rows shown and 20
                        // arriving, rows 20 to 39 are reported as inserted.
                        int startPosition = adapter.getData().size();
                        adapter.getData().addAll(bean.getData().getList());
                        adapter.notifyItemRangeInserted(startPosition, bean.getData().getList().size());
                    }
                    int currentCount = adapter.getData().size();
                    // Example: with total 45, pages 1 and 2 give 40 items and hasMore stays true;
                    // page 3 adds 5 for 45, hasMore turns false and the footer shows no more data.
                    hasMore = currentCount < total;

                    if (!hasMore) {
                        getBinding().refreshLayout.setNoMoreData(true);
                        Logger.info("Set no more data state");
                    } else {
                        getBinding().refreshLayout.setNoMoreData(false);
                    }
                    Logger.info("当前页：" + page + ", 当前条数：" + currentCount + ", 总数：" + total + ", 是否有更多：" + hasMore);
                } else {
                    if (!isRefresh) page--;
                    // Uses the server's message when there is a parsed reply, otherwise a fixed
                    // fallback text.
                    showError(bean != null ? bean.getMsg() : "数据加载失败");
                }

            }

        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // With nothing left or a request running, only the footer spinner is closed and page does
        // not move.
        if (!hasMore || loading) {
            getBinding().refreshLayout.finishLoadMore();
            return;
        }
        page++;
        loadData(false);
    }

    /**
     * 创建当前界面
     *
     * @param typeId     类型 id
     * @param belongType 所属类型
     * @return 新的界面实例
     */
    public static CreativeListFragment newInstance(String typeId, String belongType) {
        Bundle args = new Bundle();
        // typeId is stored under "key" and belongType under "key2"; onLazyLoad2 reads them back
        // under the same keys.
        args.putString("key", typeId);
        args.putString("key2", belongType);
        CreativeListFragment fragment = new CreativeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyLoad2() {
        // 获取携带的key2
        belongType = getArguments().getString("key2");
        typeId = getArguments().getString("key");

        // Missing arguments fall back to belongType "2" and typeId "1" before the first load.
        if (belongType == null) {
            belongType = "2";
        }
        if (typeId == null) {
            typeId = "1";
        }
        // 加载数据
        loadData(true);
    }
}
