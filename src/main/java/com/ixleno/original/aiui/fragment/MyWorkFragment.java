/*
 * Shows the signed-in user's work tasks as a paged list loaded with request code 1031 through
 * ChatApi, with pull-to-refresh, load-more, a refresh button, and per-row rename (1037) and delete
 * (1038). The page field is shared by every load: it is set before a request and rolled back when
 * a request fails or returns nothing. A full first-page load whose top record reports
 * isNotGenerating() starts a Timer that fetches page 1 again every minute. When that record no
 * longer reports isNotGenerating(), the timer stops and only row 0 is replaced. RxBus events
 * tagged "refresh" can redraw one row or reload the whole list.
 */
package com.ixleno.original.aiui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hjq.window.EasyWindow;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.WorkListAdapter;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.BaseDataResultBean2;
import com.ixleno.original.network.bean.BaseNetBean;
import com.ixleno.original.network.bean.WorkTaskBean;
import com.ixleno.original.network.ChatApi;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.aiui.dialog.DialogAnimations;

import app.callback.RequestCallback;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixleno.original.LogPrinter.LogUtils2;

/**
 * 我的作品列表页：拉取、轮询、重命名、删除。
 */
public class MyWorkFragment extends BaseFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ImageView refreshImage;
    private WorkListAdapter adapter;
    private TextView tipView;
    /**
     * Page number of the most recent load; starts at 1 and is moved back on failure or an empty
     * page so the next load-more asks for the same number again.
     */
    private int page = 1;
    private EasyWindow<?> loadingDialog16;

    /**
     * 定时器
     */
    private Timer timer;
    /**
     * 轮询次数
     */
    private int pollCount = 0;
    /**
     * 轮询最大次数
     */
    private final int maxPollCount = 60;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before setupTitleBarAndListeners, because setupRecyclerView uses
        // recyclerView and refreshLayout and ends with autoRefresh, which starts the first load.
        View view = inflater.inflate(R.layout.fragment_my_work, null);
        bindViews(view);
        RxBus.get().register(this);
        setupTitleBarAndListeners();
        return view;
    }

    @Override
    public void onDestroy() {
        // Unregistering from RxBus and cancelling the timer stop further event handling and
        // scheduled loadWorkList calls after the fragment is gone; clearing timer lets
        // startPolling create a new one.
        super.onDestroy();
        RxBus.get().unregister(this);
        release();
        // 页面销毁后停止轮询
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void bindViews(View view) {
        tipView = view.findViewById(R.id.tv_tip);
        recyclerView = view.findViewById(R.id.work_rv);
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        refreshImage = view.findViewById(R.id.refresh_iv);
    }

    private void setupTitleBarAndListeners() {
        setupRecyclerView();
        setListeners();
    }

    private void setupRecyclerView() {
        adapter = new WorkListAdapter();
        // Row clicks only give feedback: a toast when isNotGenerating() is true, or for isError()
        // either a generic toast or the server message with the id appended, e.g. "timeout;42".
        // Other rows do nothing.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            WorkTaskBean item = this.adapter.getItem(position);
            LogUtils2.Logger2.log(GsonUtils.beanToJson(item));
            if (item.isNotGenerating()) {
                showToast("生成中，请耐心等待");
            } else if (item.isError()) {
                if (StringUtil.isEmpty(item.getMessage())) {
                    showToast("生成失败");
                } else {
                    showMessage(item.getMessage()+";"+item.getId());
                }
            }
        });

        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // With setUseEmpty enabled, the inflated item_empty_movie layout is shown whenever the
        // list has no rows.
        adapter.setUseEmpty(true);
        View footView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_empty_movie, null);
        adapter.setEmptyView(footView);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every row a 10dp bottom gap, converted to pixels for the device density.
                outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10));
            }
        });

        refreshLayout.setOnRefreshListener(this::onPullRefresh);
        refreshLayout.setOnLoadMoreListener(this::onPullLoadMore);

        // Runs the refresh animation and onPullRefresh, so page 1 loads as soon as the list is set
        // up.
        refreshLayout.autoRefresh();
    }

    protected void setListeners() {
        refreshImage.setOnClickListener(this::onRefreshClick);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_more) {
            showItemMenu(position);
        }
    }

    private void onRefreshClick(View v) {
        // The loading dialog is shown only when signed in, because loadWorkList returns early
        // otherwise and would never hide it.
        if (LoginManager.getInstance().isLoggedIn()) showLoading("请稍后");
        page = 1;
        loadWorkList(1, false);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * 上拉加载更多
     */
    private void onPullLoadMore(RefreshLayout refreshListener) {
        // The page is advanced before the request. If page 3 fails, onFailed sets the field back
        // to 2, so the next pull retries page 3.
        page++;
        loadWorkList(page, false);
    }

    private void setPullEnabled() {
        // Closes both indicators as successful; used after a delay when no user is signed in, so
        // the pull animation ends without a request.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }

    /**
     * 下拉刷新
     */
    private void onPullRefresh(RefreshLayout refreshListener) {
        page = 1;
        loadWorkList(1, false);
    }

    /**
     * The page parameter is the page to fetch; this.page is the shared counter. needPolling is
     * true only for timer calls, which update row 0 instead of replacing the list.
     */
    private void loadWorkList(int page, boolean needPolling) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            // When signed out, no request is sent; the page resets and the indicators close after
            // one second.
            this.page = 1;
            postDelayed(this::setPullEnabled, 1000L);
            return;
        }
        // This clamps only the field. The request below still uses the page parameter.
        if (this.page < 1) this.page = 1;
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("currentPage", page);
        paramsMap.put("pageSize", 20);
        ChatApi.sendRequest(requireActivity(), "1031", paramsMap, new RequestCallback() {
            @Override
            public void onFailed(String result) {
                // Rollback uses the requested page, so a failed page 3 always leaves the field at
                // 2. UI calls run only while an activity is attached, the fragment is not skipped
                // by shouldSkipVisibility(), and refreshLayout exists.
                if (page != 1) MyWorkFragment.this.page = page - 1;
                if (getActivity() != null && !shouldSkipVisibility() && refreshLayout != null) {
                    hideLoading();
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailed(String code, String result) {
                // This two-argument failure variant also shows the server's result text before
                // doing the same rollback.
                showToast(result);
                if (page != 1) MyWorkFragment.this.page = page - 1;
                if (getActivity() != null && !shouldSkipVisibility() && refreshLayout != null) {
                    hideLoading();
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onSuccess(String result) {
                BaseNetBean<BaseDataResultBean2<WorkTaskBean>> baseNetBean =
                        GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<BaseDataResultBean2<WorkTaskBean>>>() {
                        }.getType());
                // A response that parses to null is handled like a failure, but here the field is
                // decremented rather than set to page - 1.
                if (baseNetBean == null) {
                    showToast("获取作品列表失败");
                    if (page != 1) MyWorkFragment.this.page--;
                    if (!shouldSkipVisibility() && refreshLayout != null) {
                        hideLoading();
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    if (page == 1) {
                        if (needPolling) {
                            // In polling mode only the first record is checked. Once it stops
                            // reporting isNotGenerating(), and only if the timer still exists,
                            // polling stops and row 0 is replaced in place.
                            WorkTaskBean workTaskBean = baseNetBean.getData().getRecords().get(0);
                            if (!workTaskBean.isNotGenerating()) {
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;

                                    adapter.setData(0, workTaskBean);
                                    adapter.notifyItemChanged(0);
                                }
                            }
                        } else {
                            // A normal first-page load replaces the whole list. Polling starts
                            // when the new top record reports isNotGenerating(); startPolling does
                            // nothing if a timer already exists.
                            adapter.setList(baseNetBean.getData().getRecords());
                            refreshLayout.finishRefresh(true);
                            if (baseNetBean.getData().getRecords() != null
                                    && !baseNetBean.getData().getRecords().isEmpty()
                                    && baseNetBean.getData().getRecords().get(0).isNotGenerating()) {
                                startPolling();
                            }
                        }
                    } else {
                        // Load-more appends rows. An empty or null page marks the end of the data
                        // and moves the counter back, e.g. from 4 to 3.
                        if (baseNetBean.getData().getRecords() != null && !baseNetBean.getData().getRecords().isEmpty()) {
                            adapter.addData(baseNetBean.getData().getRecords());
                            refreshLayout.finishLoadMore(true);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            MyWorkFragment.this.page--;
                        }
                    }
                    if (getActivity() != null && !MyWorkFragment.this.isDetached() && refreshLayout != null) {
                        // Every successful branch hides the loading dialog after a one-second
                        // delay.
                        postDelayed(MyWorkFragment.this::hideLoading, 1000L);
                    }

                }
            }
        });
    }

    /**
     * Both dismiss helpers ignore the clicked view and only close the dialog they are given.
     */
    private static void dismissMenuDialog(CommonDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static void dismissRenameDialog(CommonDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void showItemMenu(int position) {
        WorkTaskBean item = adapter.getItem(position);
        // The menu opens only for rows that do not report isNotGenerating(). Rename and delete
        // receive the item and position captured when the menu opened.
        if (item.isNotGenerating()) {
            showToast("生成中，请耐心等待");
        } else {
            new CommonDialog.Builder(requireActivity()).setContentView(R.layout.dialog_more).setGravity(Gravity.BOTTOM).setAnimStyle(DialogAnimations.ANIM_BOTTOM).setCancelable(true).setCanceledOnTouchOutside(true).setOnClickListener(R.id.cancel_tv, (dialog, v) -> dismissMenuDialog(dialog, v)).setOnClickListener(R.id.rename_tv, (dialog, v) -> onRenameClick(item, position, dialog, v)).setOnClickListener(R.id.del_tv, (dialog, v) -> onDeleteClick(item, dialog, v)).show();
        }
    }

    private void onRenameClick(WorkTaskBean workTaskBean, int position, CommonDialog d, View v) {
        if (workTaskBean.isNotGenerating()) {
            showToast("未完成的作品无法重命名");
        } else {
            showRenameDialog(position);
            d.dismiss();
        }
    }

    private void onDeleteClick(WorkTaskBean workTaskBean, CommonDialog d, View v) {
        if (workTaskBean.isNotGenerating()) {
            showToast("未结束的任务无法删除");
        } else {
            deleteTask(workTaskBean);
        }
        // Delete closes the menu in both cases, while rename closes it only after opening the
        // rename dialog.
        d.dismiss();
    }

    private void showRenameDialog(int position) {
        WorkTaskBean workTaskBean = adapter.getItem(position);
        CommonDialog.Builder builder = new CommonDialog.Builder(requireActivity()).setContentView(R.layout.dialog_rename).setGravity(Gravity.CENTER).setAnimStyle(DialogAnimations.ANIM_CENTER).setCancelable(true).setCanceledOnTouchOutside(true);
        EditText renameEdit = (EditText) builder.findViewById(R.id.rename_et);
        // The input starts with the task's current name.
        renameEdit.setText(workTaskBean.getTaskName());

        builder.setOnClickListener(R.id.cancel_tv, (dialog, v) -> dismissRenameDialog(dialog, v))
                .setOnClickListener(R.id.submit_tv, (dialog, v) -> onRenameSubmit(renameEdit, workTaskBean, position, dialog, v));
        builder.show();
    }

    private void onRenameSubmit(EditText renameEdit, WorkTaskBean workTaskBean, int position, CommonDialog dialog, View v) {
        // Empty input shows a toast and keeps the dialog open so the user can correct it.
        if (StringUtil.isEmpty(renameEdit.getText().toString())) {
            ToastUtils.show(requireActivity(), "请输入名称");
        } else {
            renameTask(workTaskBean, renameEdit.getText().toString(), position);
            dialog.dismiss();
        }
    }

    /**
     * On success, the row's name is changed locally and redrawn instead of reloading. The item is
     * read again from the adapter at the same position when the response arrives.
     */
    private void renameTask(WorkTaskBean workTaskBean, String name, int position) {
        showLoading("重命名中...");
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", workTaskBean.getId());
        paramsMap.put("taskName", name);
        ChatApi.sendRequest(requireActivity(), "1037", paramsMap, new RequestCallback() {
            @Override
            public void onFailed(String result) {
                showToast("重命名失败!");
                hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                showToast("重命名成功!");
                WorkTaskBean workTaskBean = adapter.getItem(position);
                workTaskBean.setTaskName(name);
                adapter.notifyItemChanged(position);
                hideLoading();
            }
        });
    }

    /**
     * Both the id and the current name are sent. On success the row is removed by object, so it
     * does not depend on its position.
     */
    private void deleteTask(WorkTaskBean workTaskBean) {
        showLoading("删除中...");
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", workTaskBean.getId());
        paramsMap.put("taskName", workTaskBean.getTaskName());
        ChatApi.sendRequest(requireActivity(), "1038", paramsMap, new RequestCallback() {
            @Override
            public void onFailed(String result) {
                showToast("删除失败!");
                hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                showToast("删除成功!");
                hideLoading();
                adapter.remove(workTaskBean);
            }
        });
    }

    /**
     * 启动轮询任务
     */
    private void startPolling() {
        // The null check allows only one timer at a time, and pollCount restarts for each new
        // timer.
        if (timer == null) {
            timer = new Timer();
            pollCount = 0;
            // 定时任务：每60秒执行一次，首次延迟0毫秒
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's own thread: first at once, then every 60 s.
                    // Runs 1 to 59 each load page 1, which is 59 requests over about 58 minutes,
                    // and the 60th run cancels the timer.
                    pollCount++;
                    if (pollCount >= maxPollCount) {
                        // 达到最大轮询次数，停止轮询
                        timer.cancel();
                        timer = null;
                    } else {
                        // 调用接口
                        loadWorkList(1, true);
                    }
                }
            }, 0L, 60 * 1000);
        }
    }

    /**
     * Delivered on the main thread. REFRESH_LIST redraws one row only when its index is inside the
     * adapter's item count, REFRESH_WORK_LIST reloads from page 1, and other types are ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState workState) {
        String type = workState.type;
        if ("REFRESH_LIST".equals(type)) {
            if(adapter != null){
                if(workState.index >= 0 && workState.index < adapter.getItemCount()){
                    adapter.notifyItemChanged(workState.index);
                }
            }
        } else if ("REFRESH_WORK_LIST".equals(type)) {
            page = 1;
            loadWorkList(1, false);
        }
    }
}
