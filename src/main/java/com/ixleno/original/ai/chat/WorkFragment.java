/*
 * Shows the signed-in user's generated works in a paged pull-to-refresh list, and lets them open,
 * rename or delete an item. Pages of 20 are fetched through ChatRequestHelper. The shared field
 * currentPage is reset by pull refresh and by "refresh" bus events, advanced by load-more, and
 * rolled back after an empty or failed page. When a first-page load shows its first record still
 * generating, a Timer polls page one every minute until that record finishes or the poll budget
 * runs out, then swaps the fresh record into row 0. Rename and delete go through a bottom sheet
 * and server calls whose success updates the adapter in place.
 */
package com.ixleno.original.ai.chat;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hjq.window.EasyWindow;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixleno.baseutils.DeviceInfo.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.tuiwen.VideoWorkActivity;
import com.ixleno.original.aiui.adapter.rv.WorkAdapter;
import com.ixleno.original.network.bean.BaseDataResultBean2;
import com.ixleno.original.network.bean.BaseNetBean;
import com.ixleno.original.network.bean.WorkTaskBean;
import com.ixleno.original.ui.dialog.Dialog2;
import com.ixleno.original.api.UserManager;
import com.ixleno.original.adevent.ApiCallbacks.ResultCallback;
import com.ixleno.original.adevent.ChatRequestHelper;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import com.ixleno.original.LogPrinter.LogUtil;

import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Uses showLoading, hideLoading, showToast, showErrorMessage, postDelayed, isViewDestroyed and
 * release, none of which is declared here, so they come from ChatFragment.
 */
public class WorkFragment extends ChatFragment {
    private TextView tipText;
    private WorkAdapter workAdapter;
    private RecyclerView workRecyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * The 1-based page last requested for the visible list; the timer poll passes page 1 as a
     * parameter and leaves this field untouched.
     */
    private int currentPage = 1;
    private ImageView refreshIcon;
    //指网络请求定时器，最大为 60（相当于 60 分钟自动刷新）
    private final int maxRefreshCount = 60;
    /**
     * Counts timer ticks since the current timer was created; startAutoRefresh resets it to 0 each
     * time it builds a new timer.
     */
    private int refreshCount = 0;
    /**
     * Non-null only while polling, so null doubles as the "not polling" flag checked by
     * startAutoRefresh and by the timer branch of loadWorkList.
     */
    private Timer refreshTimer;
    private EasyWindow<?> toastWindow;

    /**
     * When rename is refused the sheet stays open; it is dismissed only after the rename dialog
     * has been shown.
     */
    private void onRenameClick(WorkTaskBean model, int position, Dialog2 dialog, View v) {
        if (model.isNotGenerating()) {
            showToast("未完成的作品无法重命名");
            return;
        }
        showRenameDialog(position);
        dialog.dismiss();
    }

    private void onRetryClick(View v) {
        // Loading is shown only when signed in, because the signed-out path of loadWorkList ends
        // the spinners but never calls hideLoading.
        if (UserManager.getInstance().isLogin()) {
            showLoading("请稍后");
        }
        currentPage = 1;
        loadWorkList(currentPage, false);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_work, null);
        bindViews(view);
        // Subscribes this instance to the "refresh" tag; the matching unregister is in onDestroy.
        RxBus.get().register(this);
        initViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Without cancelling, the Timer thread would keep calling loadWorkList after the fragment
        // is destroyed.
        if (Objects.nonNull(refreshTimer)) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        release();
    }

    /**
     * 接收 "refresh" 标签的事件，刷新指定行或整个作品列表
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventMessage event) {
        String eventType = event.eventType;
        if ("REFRESH_LIST".equals(eventType)) {
            // 刷新列表的逻辑
            if (workAdapter != null && event.position >= 0 && event.position < workAdapter.getItemCount()) {
                workAdapter.notifyItemChanged(event.position);
            }
        } else if ("REFRESH_WORK_LIST".equals(eventType)) {
            // 刷新作品列表的逻辑
            currentPage = 1; // 重置为第一页
            // isTimerRefresh is false, so a successful response replaces the whole list and may
            // start polling again.
            loadWorkList(currentPage, false);
        }
    }

    protected void bindListeners() {
        refreshIcon.setOnClickListener(this::onRetryClick);
    }

    private void initViews() {
        initList();
        bindListeners();
    }

    private void bindViews(View view) {
        tipText = view.findViewById(R.id.tv_tip);
        workRecyclerView = view.findViewById(R.id.work_rv);
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        refreshIcon = view.findViewById(R.id.refresh_iv);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the more icon reacts; clicks on any other child view of the row are ignored.
        if (view.getId() == R.id.iv_more) {
            showMoreDialog(position);
        }
    }

    private void showMoreDialog(int position) {
        WorkTaskBean model = workAdapter.getItem(position);
        // Items still generating get a toast instead of the sheet, so rename and delete are
        // offered only for finished or failed items.
        if (model.isNotGenerating()) {
            showToast("生成中，请耐心等待");
            return;
        }
        Dialog2.Builder builder = new Dialog2.Builder(requireActivity());
        builder.setContentView(R.layout.dialog_more)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, (dialog, v) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.rename_tv, (dialog, v) -> onRenameClick(model, position, dialog, v))
                .setOnClickListener(R.id.del_tv, (dialog, v) -> onDeleteClick(model, dialog, v));
        builder.show();
    }

    private void onDeleteClick(WorkTaskBean model, Dialog2 dialog, View v) {
        // Unlike rename, the sheet is dismissed in both branches.
        if (model.isNotGenerating()) {
            showToast("未结束的任务无法删除");
        } else {
            deleteWork(model);
        }
        dialog.dismiss();
    }

    private void initList() {
        workAdapter = new WorkAdapter();
        // The callback registered here looks up the item at the given position and logs it as
        // JSON. It then either shows a toast for an item still generating, shows the error for a
        // failed item, or opens VideoWorkActivity.
        workAdapter.畡鍦嗉鐈渝鼡(new com.chad.library.u5a61u9509u7aa6.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u714bu6268u561bu8213u77c5.u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258_2() {
            @Override
            public void 鼾觛项塘灅荩钭蘸烞愯堣(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                WorkTaskBean model = workAdapter.getItem(position);
                LogUtil.log(GsonUtils.beanToJson(model));

                if (model.isNotGenerating()) {
                    showToast("生成中，请耐心等待");
                    return;
                }
                if (model.isError()) {
                    if (StringUtil.isEmpty(model.getMessage())) {
                        showToast("生成失败");
                    } else {
                        // The server message and the item id are joined with a semicolon; for
                        // example, message "timeout" and id 42 give "timeout;42".
                        showErrorMessage(model.getMessage() + ";" + model.getId());
                    }
                    return;
                }
                VideoWorkActivity.start(requireContext(), model);
            }
        });
        // This second callback forwards to onItemClick, which acts only on the more icon.
        workAdapter.砵訮鎚蔮((adapter, view, position) -> onItemClick(adapter, view, position));
        // With useEmpty on, the inflated empty layout is shown whenever the adapter holds no
        // items.
        workAdapter.setUseEmpty(true);
        workAdapter.setEmptyView(LayoutInflater.from(requireActivity()).inflate(R.layout.item_empty_movie, null));
        workRecyclerView.setAdapter(workAdapter);
        workRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        workRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap, converted to pixels, below every row and no other offset.
                outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10.0F));
            }
        });
        refreshLayout.setOnRefreshListener(this::onPullRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // autoRefresh triggers onPullRefresh, which is what loads page 1 when the view is created.
        refreshLayout.autoRefresh();
    }

    private void onPullRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        loadWorkList(currentPage, false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increments, so a list showing pages 1–2 requests page 3; the success and failure
        // paths of loadWorkList roll it back if that page is empty or fails.
        loadWorkList(++currentPage, false);
    }

    private void showRenameDialog(int position) {
        WorkTaskBean model = workAdapter.getItem(position);
        Dialog2.Builder builder = new Dialog2.Builder(requireActivity());
        builder.setContentView(R.layout.dialog_rename)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        EditText renameEt = builder.findViewById(R.id.rename_et);
        // The field is prefilled with the current name, so submitting unchanged still sends a
        // rename request.
        renameEt.setText(model.getTaskName());
        builder.setOnClickListener(R.id.cancel_tv, (dialog, v) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.submit_tv, (dialog, v) -> onRenameConfirm(renameEt, model, position, dialog, v));
        builder.show();
    }

    private void onRenameConfirm(EditText renameEt, WorkTaskBean model, int position, Dialog2 dialog, View v) {
        String name = renameEt.getText().toString();
        // An empty name keeps the dialog open with a toast, and no request is made.
        if (StringUtil.isEmpty(name)) {
            ToastUtils.show(requireActivity(), "请输入名称");
            return;
        }
        renameWork(model, name, position);
        dialog.dismiss();
    }

    private void renameWork(WorkTaskBean model, String name, int position) {
        showLoading("重命名中...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", model.getId());
        map.put("taskName", name);
        // Sends request code 1037 with the item id and the new name.
        ChatRequestHelper.requestWithBean(requireActivity(), "1037", map, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                showToast("重命名成功!");
                // On success the item captured when the dialog opened is renamed in place, and only
                // its row, if still listed, is rebound, without reloading the list.
                model.setTaskName(name);
                for (int i = 0; i < workAdapter.getItemCount(); i++) {
                    // Matches by reference, so after a pull refresh has replaced the list with new
                    // objects no row matches, and only the detached object is renamed.
                    if (workAdapter.getItem(i) == model) {
                        workAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                hideLoading();
            }

            @Override
            public void onFailed(String resultNo) {
                showToast("重命名失败!");
                hideLoading();
            }
        });
    }

    private void deleteWork(WorkTaskBean model) {
        showLoading("删除中...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", model.getId());
        map.put("taskName", model.getTaskName());
        // Sends request code 1038 with the id and the current name; the item leaves the adapter
        // only on success.
        ChatRequestHelper.requestWithBean(requireActivity(), "1038", map, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                showToast("删除成功!");
                hideLoading();
                workAdapter.removeItem(model);
            }

            @Override
            public void onFailed(String resultNo) {
                showToast("删除失败!");
                hideLoading();
            }
        });
    }

    private void loadWorkList(int currentPage, boolean isTimerRefresh) {
        // Signed out: no request is made, the page resets to 1, and one second later both spinners
        // are ended as successful.
        if (!UserManager.getInstance().isLogin()) {
            this.currentPage = 1;
            postDelayed(this::beginRefreshing, 1000L);
            return;
        }
        if (this.currentPage < 1) this.currentPage = 1;
        HashMap<String, Object> map = new HashMap<>();
        // The request uses the parameter, not the field, so a timer poll for page 1 leaves the
        // paging position of load-more unchanged.
        map.put("currentPage", currentPage);
        map.put("pageSize", 20);
        ChatRequestHelper.requestWithBean(requireActivity(), "1031", map, new ResultCallback() {
            // Wraps hideLoading so it can be passed as a method reference to postDelayed, which
            // needs a runnable from this scope.
            private void hideLoadingLater() {
                hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                BaseNetBean<BaseDataResultBean2<WorkTaskBean>> resData = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<BaseDataResultBean2<WorkTaskBean>>>() {
                }.getType());
                // A null parse result ends both spinners as failed, and only while the view still
                // exists.
                if (resData == null) {
                    showToast("获取作品列表失败");
                    if (!isViewDestroyed() && refreshLayout != null) {
                        hideLoading();
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                    return;
                }

                // Branches on the requested page, not the field, so a timer poll always takes the
                // page-1 path.
                if (currentPage == 1) {
                    if (isTimerRefresh) {
                        // 定时刷新：第一条任务生成结束后停止轮询，并更新该条目
                        WorkTaskBean model = resData.getData().getRecords().get(0);
                        if (!model.isNotGenerating()) {
                            // Row 0 is swapped only while the timer is still set, so a poll
                            // response that arrives after polling stopped leaves the list alone.
                            if (Objects.nonNull(refreshTimer)) {
                                refreshTimer.cancel();
                                refreshTimer = null;
                                workAdapter.removeItem(workAdapter.getItem(0));
                                workAdapter.addItem(0, model);
                                workAdapter.notifyItemChanged(0);
                            }
                        }
                    } else {
                        // A normal page-1 load replaces all rows, dropping any pages loaded
                        // earlier.
                        workAdapter.setNewData(resData.getData().getRecords());
                        refreshLayout.finishRefresh(true);
                        // 第一条仍在生成中时开启定时轮询
                        if (resData.getData().getRecords() != null
                                && !resData.getData().getRecords().isEmpty()
                                && resData.getData().getRecords().get(0).isNotGenerating()) {
                            // startAutoRefresh does nothing if a timer already exists, so repeated
                            // reloads never stack timers.
                            startAutoRefresh();
                        }
                    }
                } else {
                    if (Objects.nonNull(resData.getData().getRecords()) && !resData.getData().getRecords().isEmpty()) {
                        workAdapter.addData(resData.getData().getRecords());
                        refreshLayout.finishLoadMore(true);
                    } else {
                        // An empty page rolls the field back; for example, page 3 empty sets it
                        // from 3 to 2, so the next load-more asks for page 3 again.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        WorkFragment.this.currentPage--;
                    }
                }
                if (getActivity() != null && !isDetached()) {
                    if (refreshLayout != null) {
                        // On success the loading indicator is hidden one second later, and only
                        // while the fragment is attached.
                        postDelayed(this::hideLoadingLater, 1000L);
                    }
                }
            }

            @Override
            public void onFailed(String resultNo, String resultMsg) {
                showToast(resultMsg);
                // Rolls back only if no other load moved the field meanwhile; for example, failed
                // page 3 with the field still 3 gives 2, but a pull refresh that reset it to 1 is
                // kept.
                if (currentPage > 1 && WorkFragment.this.currentPage == currentPage) {
                    WorkFragment.this.currentPage = currentPage - 1;
                }
                if (getActivity() != null && !isViewDestroyed()) {
                    if (refreshLayout != null) {
                        hideLoading();
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // Same rollback and spinner handling as the two-argument failure, but without a
                // toast.
                if (currentPage > 1 && WorkFragment.this.currentPage == currentPage) {
                    WorkFragment.this.currentPage = currentPage - 1;
                }
                if (getActivity() != null && !isViewDestroyed()) {
                    if (refreshLayout != null) {
                        hideLoading();
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
    }

    //单位毫秒
    final static int TIME = 60 * 1000;

    // 每隔 TIME 轮询一次第一页，最多 maxRefreshCount 次
    private void startAutoRefresh() {
        // Only one timer may exist; the count restarts only when a new timer is created.
        if (Objects.isNull(refreshTimer)) {
            refreshTimer = new Timer();
            refreshCount = 0;
            // Delay 0 runs the first tick at once, then once every TIME, on the Timer's own
            // background thread.
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    refreshCount++;
                    // The count is checked before polling; with 60 as the cap, ticks 1–59 poll, at
                    // minutes 0 through 58, and tick 60 cancels without polling.
                    if (refreshCount >= maxRefreshCount) {
                        refreshTimer.cancel();
                        refreshTimer = null;
                        return;
                    }
                    // Passes true, so the result updates at most row 0 and never replaces the list
                    // or touches the refresh spinner.
                    loadWorkList(1, true);
                }
            }, 0, TIME);
        }
    }

    /**
     * Used only by the signed-out path of loadWorkList, to end both the refresh and load-more
     * spinners without loading any data.
     */
    private void beginRefreshing() {
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }
}
