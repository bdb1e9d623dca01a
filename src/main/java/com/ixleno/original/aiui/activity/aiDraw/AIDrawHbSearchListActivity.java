/*
 * Shows a searchable, paged two-column grid of items fetched from a remote endpoint, filtered by a
 * belong type passed in the launch intent and by the keyword in the search box. Pull-to-refresh,
 * the keyboard search action and load-more all end in loadData, which reads page, pageSize,
 * belongType and the input text. A shared loading flag keeps one request in flight at a time. A
 * successful response either replaces or appends to the list and recomputes hasMore from the
 * server total, while a failed load-more rolls page back. The screen registers with RxBus in
 * initView and unregisters in onDestroy, and it closes itself when a "refresh" event of type
 * "CYWF" arrives.
 */
package com.ixleno.original.aiui.activity.aiDraw;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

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
import java.util.Map;

import androidx.annotation.NonNull;

import com.ixleno.original.LogPrinter.Logger2;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.ui.binding.WanListSearchBinding;

import app.callback.RequestCallback;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.hwangjr.rxbus.annotation.Subscribe;

import com.hwangjr.rxbus.annotation.Tag;

public class AIDrawHbSearchListActivity extends BaseVBActivity<WanListSearchBinding> {

    private ChuangyiListAdapter adapter;
    /**
     * The same list is handed to the adapter in initList, and a refresh clears and refills it in
     * place.
     */
    private List<WanCyBean.ItemChuangyiList> items = new ArrayList<>();
    /**
     * Page numbers start at 1. Load-more increments this before the request and decrements it
     * again if the request fails.
     */
    private int page = 1;
    private final int pageSize = 20;
    private int total = 0;
    /**
     * Set for the lifetime of one request and cleared in both callbacks. Every entry point checks
     * it first.
     */
    private boolean loading = false;
    private boolean hasMore = true;
    /**
     * Replaced in initView by the intent extra, and kept as "2" only when that extra is absent.
     */
    private String belongType = "2"; //使用外部传递的参数

    public static void start4(Context context) {
        launch(context,"2");
    }

    /**
     * If a request is already running, loadData would return without ever finishing this refresh,
     * so the header animation is stopped here instead.
     */
    private void reloadFirstPage(RefreshLayout refreshListener) {
        if (loading) {
            refreshListener.finishRefresh();
            return;
        }
        page = 1;
        hasMore = true;
        loadData(true);
    }

    private void loadMore() {
        // The footer must be finished explicitly, or it keeps spinning when there is nothing to
        // load.
        if (!hasMore || loading) {
            getBinding().refreshLayout.finishLoadMore();
            return;
        }
        // For example, with page at 2 this requests page 3, and a failure sets page back to 2.
        page++;
        loadData(false);
    }


    private void initList() {
        adapter = new ChuangyiListAdapter();
        adapter.setNewData(items);
        // Two columns, so items of different heights pack into a staggered vertical grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        getBinding().rvList.setLayoutManager(layoutManager);
        getBinding().rvList.setAdapter(adapter);
        adapter.setAnimationEnable(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is read from the adapter's data at the tapped position and opened in
                // the detail screen with the flag false.
                WanCyBean.ItemChuangyiList item = (WanCyBean.ItemChuangyiList) adapter.getData().get(position);
                if (item != null) {
                    AIDrawWanDetailActivity.startWithHome(AIDrawHbSearchListActivity.this,item, false);
                }
            }
        });
        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        getBinding().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    private void loadData(boolean isRefresh) {
        // This is a second guard, because the callers' own checks may be bypassed by direct calls.
        if (loading) return;
        loading = true;

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pageSize));
        params.put("belongtype", belongType);
        // The keyword is trimmed, and an empty box still sends the key with an empty value.
        params.put("keyword",getBinding().etSearchInput.getText().toString().trim());
        // The parameter map is sent as one JSON string together with the request code "1257".
        String jsonParams = new Gson().toJson(params);
        ApiClient.requestTranslate(this, "1257", jsonParams, new RequestCallback() {
            @Override
            public void onFailed(String strResult) {
                loading = false;
                if (isRefresh) {
                    getBinding().refreshLayout.finishRefresh();
                } else {
                    getBinding().refreshLayout.finishLoadMore();
                    // Undoes the increment from loadMore, so retrying asks for the same page
                    // again.
                    page--;
                }
                showToast(strResult);
            }

            @Override
            public void onSuccess(String strResult) {
                Logger2.log(GsonUtils.beanToJson(strResult));
                loading = false;
                if (isRefresh) {
                    getBinding().refreshLayout.finishRefresh();
                    Logger2.log("Finish refresh operation");
                } else {
                    getBinding().refreshLayout.finishLoadMore();
                    Logger2.log("Finish load more operation");
                }
                // A null parse or a non-zero code falls through to the error branch below.
                WanCyBean baseBean = GsonUtils.jsonToBean(strResult, WanCyBean.class);
                if (baseBean != null && baseBean.getCode() == 0) {
                    total = baseBean.getData().getTotal();
                    if (isRefresh) {
                        items.clear();
                        items.addAll(baseBean.getData().getList());
                        adapter.setNewData(items);
                        adapter.notifyDataSetChanged();
                    } else {
                        // For example, with 20 items shown and 20 arriving,
                        // notifyItemRangeInserted(20, 20) animates only the new rows.
                        int insertPosition = adapter.getData().size();
                        adapter.getData().addAll(baseBean.getData().getList());
                        adapter.notifyItemRangeInserted(insertPosition, baseBean.getData().getList().size());
                    }
                    // More pages remain while fewer items are shown than the server total
                    int currentItemCount = adapter.getData().size();
                    // For example, with a total of 45: after page 1, 20 < 45 keeps hasMore true,
                    // while after page 3, 45 < 45 makes it false and the footer shows no more
                    // data.
                    hasMore = currentItemCount < total;
                    if (!hasMore) {
                        getBinding().refreshLayout.setNoMoreData(true);
                        Logger2.log("Set no more data state");
                    } else {
                        getBinding().refreshLayout.setNoMoreData(false);
                    }
                    Logger2.log("当前页: " + page + ", 当前条数: " + currentItemCount + ", 总数: " + total + ", 是否有更多: " + hasMore);
                } else {
                    // A rejected load-more also rolls back its page increment, while a rejected
                    // refresh keeps page at 1.
                    if (!isRefresh) page--;
                    showToast(baseBean != null ? baseBean.getMsg() : "数据加载失败");
                }
            }
        });
    }


    public static void launch(Context context, String belongType) {
        Intent it = new Intent(context, AIDrawHbSearchListActivity.class);
        it.putExtra("belongType", belongType);
        context.startActivity(it);
    }

    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleBar);
        setTitle("模板");
        RxBus.get().register(this);

        // The extra written by launch, which may be absent when the activity is started another
        // way.
        belongType = getIntent().getStringExtra("belongType");
        if (belongType == null) {
            belongType = "2";
        }

        initList();
        getBinding().refreshLayout.setVisibility(View.VISIBLE);
        getBinding().tabView.setVisibility(View.GONE);
        getBinding().vpPage.setVisibility(View.GONE);

        getBinding().etSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action restarts from page 1 using the current keyword. While a
                // request is running, the action is consumed but ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (loading) return true;
                    page = 1;
                    hasMore = true;
                    loadData(true);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering events to this
        // finished activity.
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState event) {
        // Only this event type closes the screen, and other types on the same tag are ignored.
        if (event.type.equals("CYWF")) {
            finish();
        }
    }
}
