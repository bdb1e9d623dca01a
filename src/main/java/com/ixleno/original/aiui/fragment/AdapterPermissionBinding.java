/*
 * Shows the signed-in user's photo works in a two-column list, fetched 20 per page through
 * NetRequestHelper.requestPhoto with request code "17122". setupListeners, reached from initView,
 * binds the views, registers with RxBus, builds the list and refresh listeners, creates the
 * auto-refresh handler and wires the retry button, in that order. Pull-to-refresh, retry and RxBus
 * reload events all reset pageNum to 1, and load-more advances it. The first successful page-1
 * load starts a repeating 5-second tick that reloads page 1, which stops when the view is
 * destroyed.
 */
package com.ixleno.original.aiui.fragment;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.DrawWorksResultActivity;
import com.ixleno.original.aiui.adapter.WorkListIdCardAdapter;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.network.bean.PhotoPageListRsp;
import com.ixleno.original.network.bean.PhotoPages;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.Utils;

import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.ui.binding.WorkPhotoFragmentBinding;

import app.callback.RequestCallback;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * @Description: 作品列表
 */
public class AdapterPermissionBinding extends BaseVBFragment<WorkPhotoFragmentBinding> {

    public static final String TAG = "PhotoWorkFragment";
    /**
     * Delay in milliseconds between auto-refresh ticks, 5 * 1000 = 5000.
     */
    private static final long REFRESH_INTERVAL = 5 * 1000; // 5秒
    RecyclerView recyclerView;
    ConstraintLayout emptyLayout;

    SmartRefreshLayout refreshLayout;
    TextView tipText;
    View refreshImage;
    /**
     * Last page requested: raised by load-more, lowered again when a later page fails or comes
     * back empty, and checked by each timer tick, which reloads only while it is 1.
     */
    private int pageNum = 1;
    private WorkListIdCardAdapter adapter;
    /**
     * True while a tick chain is scheduled; it keeps startRefreshTimer from posting a second
     * chain, and a tick that sees it false stops without reposting.
     */
    private boolean isRefreshing = false;
    private Handler handler;
    private Runnable refreshRunnable;

    /**
     * The page-1 success replaces the adapter's items, so any pages added by load-more are
     * dropped.
     */
    private void onPullRefresh(RefreshLayout layout) {
        pageNum = 1;
        loadPage(pageNum);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setupListeners.
        RxBus.get().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Stopped before the view goes, so no pending tick calls loadPage against released views.
        stopRefreshTimer();
        super.onDestroyView();
    }

    /**
     * 延迟隐藏加载提示
     */
    private void scheduleDelayedUpdate() {
        // refreshImage is null until setupListeners has run; in that case, or when detached,
        // dismissLoading is not scheduled.
        if (getActivity() == null || isDetached() || refreshImage == null) return;
        postDelayed(this::dismissLoading, 2000);
    }

    private void initList() {
        adapter = new WorkListIdCardAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener's own adapter parameter shadows the field, so the field is named
                // explicitly to get a typed PhotoPages.
                PhotoPages data = AdapterPermissionBinding.this.adapter.getItem(position);
                // Only items whose task status is "SUCCEEDED" open the result screen; taps on
                // other items do nothing.
                if ("SUCCEEDED".equals(data.getTaskstatus())) {
                    DrawWorksResultActivity.startWithUrl(requireActivity(), data.getImageossurl());
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PhotoPages data = AdapterPermissionBinding.this.adapter.getItem(position);
                // Only the failure area reacts, showing the item's message in a dialog; an empty
                // or null message shows nothing.
                if (view.getId() == R.id.id_card_fail_layout) {
                    if (!TextUtils.isEmpty(data.getMessage())) {
                        MessageDialog.show("温馨提示", data.getMessage(), "确定");
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp below each cell and no other spacing.
                outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10));
            }
        });
        refreshLayout.setOnRefreshListener(this::onPullRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // Fires the refresh listener, so the first load goes through onPullRefresh with page 1.
        refreshLayout.autoRefresh();
    }

    private void onBackClick(View v) {
        requireActivity().finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 重试
     */
    private void onRetryClick(View v) {
        showLoading("请稍后");
        pageNum = 1;
        loadPage(pageNum);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void startRefreshTimer() {
        // However many page-1 loads succeed, only one tick chain is pending; for example, three
        // refreshes in a row still leave a single posted tick.
        if(!isRefreshing) {
            isRefreshing = true;
            handler.postDelayed(refreshRunnable, REFRESH_INTERVAL);
        }
    }

    private void stopRefreshTimer() {
        // Clearing the flag lets the next page-1 success start a new chain.
        isRefreshing = false;
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    private void initRefreshTask() {
        handler = new Handler(Looper.getMainLooper());
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                // Returning here also skips the repost, which ends the chain.
                if (!isRefreshing || !isAdded()) {
                    return;
                }

                // A tick reloads page 1 only while page 1 alone is shown, as setList replaces the
                // adapter's list with that page. Once load-more has added pages the ticks skip
                // until a pull-to-refresh goes back to page 1.
                if (pageNum == 1) {
                    loadPage(pageNum);
                }

                // 重新设置下一次刷新任务
                handler.postDelayed(this,REFRESH_INTERVAL);
            }
        };
    }

    private void loadPage(int page){
        // With no activity, no request is sent and the refresh indicators are left running.
        if (getActivity() == null) return;

        // Signed-out users get no request; both indicators are closed, with load-more marked
        // failed, and pageNum is kept as it is.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            scheduleDelayedUpdate();
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(false);
            return;
        }

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("pagenum", page);
        paramMap.put("pagesize", 20);
        paramMap.put("tooltype", "1,2");
        // The callback methods below use page, the value sent, and compare it with the current
        // pageNum where it matters.
        NetRequestHelper.requestPhoto(requireActivity(), "17122", paramMap,
                new RequestCallback() {
                    @Override
                    public void onFailed(String errMsg) {
                        // Rolls back only if no other request has changed pageNum since; for
                        // example, a failed load of page 3 sets pageNum to 2, but if a
                        // pull-to-refresh has since set it to 1, it stays 1.
                        if (page > 1 && pageNum == page) {
                            pageNum = page - 1;
                        }
                        scheduleDelayedUpdate();
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onSuccess(String result) {
                        PhotoPageListRsp rsp = GsonUtils.jsonToBean(result, PhotoPageListRsp.class);
                        // A parse result of null or a response without data takes the else branch,
                        // which does not roll back pageNum.
                        if (rsp != null && rsp.getData() != null) {
                            if (page == 1) {
                                List<PhotoPages> list = rsp.getData().getList();
                                if (getActivity() == null) return;
                                // Page 1 loaded, so the auto-refresh tick chain starts if it is
                                // not already running.
                                startRefreshTimer();
                                // Only a non-null empty list shows the empty layout; a null list
                                // takes the else branch and is passed to setList.
                                if (list != null && list.isEmpty()) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    emptyLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    adapter.setList(list);
                                }

                                refreshLayout.finishRefresh(true);
                            } else {
                                if (rsp.getData().getList() != null && !rsp.getData().getList().isEmpty()) {
                                    adapter.addData(rsp.getData().getList());
                                    refreshLayout.finishLoadMore(true);
                                } else {
                                    // An empty later page ends paging, and pageNum returns to the
                                    // last page that had items.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    pageNum -= 1;
                                }
                            }
                            scheduleDelayedUpdate();
                        } else {
                            showToast("获取作品列表失败");
                            scheduleDelayedUpdate();
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    private void onLoadMore(RefreshLayout layout) {
        pageNum += 1; // 页数加一
        loadPage(pageNum);
    }

    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        // Redraws a single row; an index outside 0 to itemCount - 1, or a missing adapter, is
        // ignored.
        if ("REFRESH_LIST".equals(refresh.type)) {
            if (adapter != null && refresh.index >= 0 && refresh.index < adapter.getItemCount()) {
                adapter.notifyItemChanged(refresh.index);
            }
        } else if ("REFRESH_WORK_LIST".equals(refresh.type) || "login".equals(refresh.type)) {
            pageNum = 1;
            loadPage(pageNum);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs the view setup once initView has run its own steps.
        setupListeners();
    }

    public void bindClick(){
        getBinding().refreshImage.setOnClickListener(v -> onRetryClick(v));
    }

    @Override
    public void setupListeners() {
        setupTitleBarDefault(getBinding().titleLayout);
        getBinding().titleBar.titleText.setText("作品");
        getBinding().titleBar.backButton.setOnClickListener(v -> onBackClick(v));
        tipText = getBinding().tipText;
        // These view fields must be set before initList, which uses recyclerView and
        // refreshLayout.
        recyclerView = getBinding().workList;
        refreshLayout = getBinding().refreshLayout;
        emptyLayout = getBinding().emptyLayout;
        refreshImage = getBinding().refreshImage;
        // The subscription lasts until onDestroy unregisters it.
        RxBus.get().register(this);
        initList();
        initRefreshTask();
        // Connects the refresh image to onRetryClick, which shows a loading prompt before
        // reloading page 1.
        bindClick();
    }
}
