/*
 * Shows the signed-in user's generated works in a paged, pull-to-refresh list and lets the user
 * open, download, rename or delete each one. Every list load goes through loadWorks, which asks
 * for a page of 20 records. Page 1 replaces the list, and later pages are appended while
 * currentPage is kept in step. Pull-to-refresh, the refresh icon, lazy load and the bus event all
 * restart from page 1, and load-more asks for the next page. Between onResume and onPause, a
 * main-thread Handler runs refreshRunnable every five seconds, and it reloads page 1 while
 * latestTask.isNotGenerating() is true. Download, rename and delete each go through status, login
 * or VIP checks first, and every finished or failed request closes its dialog through the
 * dismissLoading override.
 */
package com.ixleno.original.aiui.fragment;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.hwangjr.rxbus.annotation.Tag;

import com.hwangjr.rxbus.annotation.Subscribe;

import app.callback.RequestCallback;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.window.EasyWindow;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.VideoWorkActivity2;
import com.ixleno.original.aiui.adapter.rv.WorkListAdapter2;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.aiui.dialog.LoadingDialog2;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.network.bean.BaseDataResultBean2;
import com.ixleno.original.network.bean.BaseNetBean;
import com.ixleno.original.network.bean.WorkTaskBean3;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.DownloadUtil;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.LogUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.video.VideoFixer;
import com.ixleno.original.rxbus.CreativeWorkState;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.ixleno.original.aiui.dialog.DialogAnimations;

import app.ui.binding.FragmentWorkBinding;


import com.ixleno.original.LogPrinter.Logger2;

/**
 * The fragment builds on LazyVBFragment with a FragmentWorkBinding, and its first data load waits
 * for onLazyLoad2 rather than happening in initView.
 */
public class WorkFragment extends LazyVBFragment<FragmentWorkBinding> {

    public static final String TAG = "WorkFragmentV3";
    /**
     * These views are copied from the binding in initView, and they must be set before
     * initRecyclerView runs because it wires listeners onto refreshLayout and recyclerView.
     */
    SmartRefreshLayout refreshLayout;
    ImageView ivRefresh;
    RecyclerView recyclerView;
    private WorkListAdapter2 adapter;
    /**
     * currentPage is the 1-based page last requested. Load-more raises it before the request, and
     * it is rolled back when that request fails or returns an empty page.
     */
    private int currentPage = 1;
    /**
     * 5000 ms between polling runs, used for both the first post and each repost.
     */
    private static final int REFRESH_INTERVAL = 1000 * 5; // 5秒
    private final int limitSeconds = 60;
    private int counter = 0; // 计数器
    /**
     * The Handler is bound to the main looper, so refreshRunnable and the adapter updates it
     * triggers run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());  // 使用主线程的Handler
    private boolean visibleToUser = false;
    /**
     * latestTask holds the first record of the most recent non-empty page-1 response and stays
     * null until one arrives. Polling and the refresh branch of loadWorks both read it.
     */
    private WorkTaskBean3 latestTask;
    /**
     * refreshRunnable is created in initRecyclerView and reposts itself, so
     * handler.removeCallbacks is the only thing that stops the chain.
     */
    private Runnable refreshRunnable;
    private EasyWindow<?> easyWindow;

    /**
     * 加载弹窗
     */
    LoadingDialog2 downloadDialog;

    /**
     * 隐藏加载进度弹窗
     */
    @Override
    public void dismissLoading() {
        // The base loading state is cleared first. The download dialog is then hidden only while
        // the host activity is alive. The dialog object is kept rather than nulled, so a later
        // downloadWork reuses it and skips creating it and showing the initial 0% text.
        super.dismissLoading();
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (downloadDialog != null)
            downloadDialog.hideDialog();
    }

    public WorkFragment() {
    }

    /**
     * The type string is stored in the arguments Bundle under the key "type", which Android
     * restores when it re-creates the fragment.
     */
    public static WorkFragment newInstance(String type) {
        WorkFragment fragment = new WorkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        setupTitleBarDefault(binding.titleBar.getRoot());
        binding.titleBar.titleTv.setText("作品");
        binding.titleBar.backIv.setOnClickListener(view -> onBackClick(view));
        recyclerView = binding.workRv;
        ivRefresh = binding.refreshIv;
        refreshLayout = binding.smartRefreshLayout;

        // initRecyclerView depends on the three view fields assigned just above.
        initRecyclerView();
        initListeners();
    }

    private void onLoadMore(RefreshLayout layout) {
        // The pre-increment records the page before the response arrives. For example, with
        // currentPage at 2 this requests page 3 and sets currentPage to 3, and a failure or an
        // empty page later returns it to 2.
        loadWorks(++currentPage, false);
    }

    private void startAutoRefresh() {
        // The pending callback is removed before posting, so that onResume followed by
        // setUserVisibleHint(true) leaves one polling chain instead of two that each fire every
        // interval.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, REFRESH_INTERVAL);
    }

    /**
     * Sends request "1038" with the work's id and taskName. On success the bean is dropped from
     * the adapter in place, with no list reload, so the other rows and currentPage stay as they
     * are.
     */
    private void deleteWork(WorkTaskBean3 bean) {
        showLoading("删除中...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("taskName", bean.getTaskName());
        LogUtils.saveLogFile2("requestDeleteWork  params==" + GsonUtils.beanToJson(map));
        NetRequestHelper.requestTweetWithBean(requireActivity(), "1038", map, new RequestCallback() {
            @Override
            public void onFailed(String result) {
                LogUtils.saveLogFile2("requestDeleteWork  onFailed  result==" + result);
                showToast("删除失败!");
                dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                LogUtils.saveLogFile2("requestDeleteWork  onSuccess  result==" + result);
                showToast("删除成功!");
                dismissLoading();
                adapter.remove(bean);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        startAutoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAutoRefresh();
    }

    @Override
    protected void onLazyLoad2() {
        LogUtils.d(TAG, "lazyLoad: ");
        // autoRefresh plays the pull animation and fires the refresh listener set in
        // initRecyclerView, which loads page 1 through onRefreshListener.
        refreshLayout.autoRefresh();
    }

    /**
     * Handles bus events tagged "refresh" on the main thread. REFRESH_LIST rebinds one row, and
     * only when its index is within 0 to itemCount-1. REFRESH_WORK_LIST reloads page 1 and
     * replaces the whole list.
     */
    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        if ("REFRESH_LIST".equals(refresh.type)) {
            if (adapter != null && refresh.index >= 0 && refresh.index < adapter.getItemCount()) {
                adapter.notifyItemChanged(refresh.index);
            }
        } else if ("REFRESH_WORK_LIST".equals(refresh.type)) {
            currentPage = 1;
            loadWorks(currentPage, false);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // The more button opens the options sheet, and the download button runs the same login,
        // VIP and status checks as the export option.
        if (id == R.id.iv_more) {
            showMoreDialog(position);
        } else if (id == R.id.tvWorkDownLoad) {
            if (!UserInfoManager.getInstance().isLoggedIn()) {
                Utils.goLogin(requireActivity());
                return;
            }
            if (!VipManager2.getInstance().isVip()) {
                showToast("请开通会员");
                Utils.goVipCenter(requireActivity(), 0);
                return;
            }
            WorkTaskBean3 bean = this.adapter.getItem(position);
            // A work can be downloaded only when its status is 1, and any other status ends in a
            // toast.
            if (bean.getStatus() == 1) {
                downloadWork(bean);
            } else {
                showToast("未完成的作品无法下载");
            }
        }
    }

    private void onRenameClick(WorkTaskBean3 bean, int position, CommonDialog dialog, View view) {
        if (bean.isNotGenerating()) {
            showToast("未完成的作品无法重命名");
            return;
        }
        showRenameDialog(position);
        dialog.dismiss();
    }

    private void onExportClick(WorkTaskBean3 bean, CommonDialog dialog, View view) {
        // The sheet is dismissed before the checks, so it closes even when the user is redirected
        // to login or the VIP center.
        if (null != dialog)
            dialog.dismiss();
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            Utils.goLogin(requireActivity());
            return;
        }
        if (!VipManager2.getInstance().isVip()) {
            showToast("请开通会员");
            Utils.goVipCenter(requireActivity(), 0);
            return;
        }
        if (bean.getStatus() == 1) {
            downloadWork(bean);
        } else {
            showToast("未完成的作品无法下载");
        }
    }

    private static void onCancelClick(CommonDialog dialog, View view) {
        if (null != dialog)
            dialog.dismiss();
    }

    private void initRecyclerView() {
        adapter = new WorkListAdapter2();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The click is resolved through the fragment's adapter field, since the listener
                // parameter with the same name is typed only as BaseQuickAdapter<?, ?>.
                WorkTaskBean3 bean = WorkFragment.this.adapter.getItem(position);
                Logger2.logMessage(GsonUtils.beanToJson(bean));
                if (bean.isNotGenerating()) {
                    showToast("生成中，请耐心等待");
                } else if (bean.isError()) {
                    if (StringUtil.isEmpty(bean.getMessage())) {
                        showToast("生成失败");
                    } else {
                        // The server message is joined to the work id with a semicolon, so
                        // "timeout" for id 42 is shown as "timeout;42".
                        showErrorMessage(bean.getMessage() + ";" + bean.getId());
                    }
                } else {
                    VideoWorkActivity2.launch(requireContext(), bean);
                }
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // The empty layout appears whenever the list holds no items, including after loadWorks
        // clears it for a logged-out user.
        adapter.setUseEmpty(true);
        adapter.setEmptyView(LayoutInflater.from(requireActivity()).inflate(R.layout.item_empty_movie, null));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets a 10dp bottom gap and no other inset.
                outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10));
            }
        });

        refreshLayout.setOnRefreshListener(layout -> onRefreshListener(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        // Each run reloads page 1 with refresh=false, which replaces the list and resets
        // currentPage to 1, so pages appended by load-more are dropped while polling is active.
        // The runnable reposts itself whether or not it loaded.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "run: 刷新页面");
                if (latestTask != null && latestTask.isNotGenerating()) {
                    loadWorks(1, false);
                }
                handler.postDelayed(this, REFRESH_INTERVAL);
            }
        };
    }

    /**
     * The activity is finished first, and the click is recorded for analytics afterwards.
     */
    private void onBackClick(View view) {
        requireActivity().finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends request "1037" with the id and the new name. The position argument is not used to find
     * the row, because the row is located again by bean when the call succeeds.
     */
    private void renameWork(WorkTaskBean3 workTaskBean, String newName, int position) {
        showLoading("重命名中...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", workTaskBean.getId());
        map.put("taskName", newName);
        NetRequestHelper.requestTweetWithBean(requireActivity(), "1037", map, new RequestCallback() {
            @Override
            public void onFailed(String result) {
                // The server text is shown as is only when it contains the substring tested here.
                // A null, empty or other failure result gets the generic rename-failure toast
                // instead.
                if (StringUtil.isEmpty(result) || !result.contains("敏感")) {
                    showToast("重命名失败!");
                } else {
                    showToast(result);
                }
                dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                showToast("重命名成功!");
                // The bean captured when the dialog opened is updated in place and only its row,
                // if still listed, is rebound, with no list reload.
                workTaskBean.setTaskName(newName);
                int index = adapter.getItemPosition(workTaskBean);
                if (index >= 0) {
                    adapter.notifyItemChanged(index);
                }
                dismissLoading();
            }
        });
    }

    private static void onRenameCancel(CommonDialog dialog, View view) {
        if (null != dialog)
            dialog.dismiss();
    }

    /**
     * A name that is empty or only whitespace keeps the dialog open with a prompt. Otherwise the
     * untrimmed text is sent and the dialog closes without waiting for the request.
     */
    private void onRenameSubmit(EditText text, WorkTaskBean3 bean, int position, CommonDialog dialog, View view) {
        String name = text.getText().toString();
        if (StringUtil.isEmpty(name.trim())) {
            ToastUtils.show(requireActivity(), "请输入名称");
            return;
        }
        renameWork(bean, name, position);
        dialog.dismiss();
    }

    private void showRenameDialog(int position) {
        // The bean is captured when the dialog opens, so the rename applies to that object even if
        // the list is replaced while the dialog is showing.
        WorkTaskBean3 bean = adapter.getItem(position);
        CommonDialog.Builder builder = new CommonDialog.Builder<>(requireActivity());
        CommonDialog.Builder configured = builder.setLayout(R.layout.dialog_rename)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.ANIM_CENTER)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        EditText text = (EditText) builder.findViewById(R.id.rename_et);
        // The field is pre-filled with the current name so the user edits it instead of retyping
        // it.
        text.setText(bean.getTaskName());
        configured.setOnClick(R.id.cancel_tv, (dialog, view) -> onRenameCancel(dialog, view))
                .setOnClick(R.id.submit_tv, (dialog, view) -> onRenameSubmit(text, bean, position, dialog, view));
        builder.show();
    }

    private void finishRefresh() {
        // Both indicators are ended together because the same helper serves pull-to-refresh and
        // load-more.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }

    /**
     * Requests page `page` with request "1031" and a page size of 20. For page 1, refresh=false
     * replaces the list and refresh=true only patches row 0. Later pages are appended, or they end
     * load-more with no more data.
     */
    private void loadWorks(int page, boolean refresh) {
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            // For a logged-out user the list is cleared to the empty view and the page is reset.
            // Both indicators are finished after one second, and no request is made.
            adapter.setNewInstance(null);
            currentPage = 1;
            postDelayed(() -> finishRefresh(), 1000L);
            return;
        }
        // This clamps the field, not the requested page, which was already fixed by the caller.
        if (currentPage < 1) {
            currentPage = 1;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        map.put("pageSize", 20);
        NetRequestHelper.requestTweetWithBean(requireActivity(), "1031", map, new RequestCallback() {
            @Override
            public void onFailed(String result) {
                // The rollback happens only if currentPage still equals the failed page, so a
                // page-1 reset made while the request was in flight is kept. For example, a failed
                // page 3 with currentPage at 3 sets it to 2.
                if (page > 1 && currentPage == page) {
                    currentPage = page - 1;
                }
                // Loading and indicator state are touched only when the activity exists and the
                // base class does not ask to skip visibility updates.
                if (getActivity() != null && !shouldSkipVisibility()) {
                    if (refreshLayout != null) {
                        dismissLoading();
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }
                }
            }

            @Override
            public void onFailed(String code, String result) {
                // This failure variant carries a code and also shows the server's message as a
                // toast before the same rollback and cleanup.
                showToast(result);
                if (page > 1 && currentPage == page) {
                    currentPage = page - 1;
                }
                if (getActivity() != null && !shouldSkipVisibility()) {
                    if (refreshLayout != null) {
                        dismissLoading();
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }
                }
            }

            private void dismissLoadingDelayed() {
                dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = GsonUtils.buildGson();
                // The TypeToken keeps the nested generic type, so Gson builds the records as
                // WorkTaskBean3 objects rather than maps.
                Type type = new TypeToken<BaseNetBean<BaseDataResultBean2<WorkTaskBean3>>>() {
                }.getType();
                BaseNetBean bean = gson.fromJson(result, type);
                if (bean == null) {
                    showToast("获取作品列表失败");
                    if (!shouldSkipVisibility() && refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }
                    return;
                }
                if (page == 1) {
                    List<WorkTaskBean3> records = ((BaseDataResultBean2) bean.getData()).getRecords();
                    if (records != null && !records.isEmpty()) {
                        // An empty first page leaves latestTask unchanged, so polling keeps
                        // following the previous newest task.
                        latestTask = (WorkTaskBean3) ((BaseDataResultBean2) bean.getData()).getRecords().get(0);
                    }
                    // 页面刷新
                    if (refresh) {
                        if (records != null && !records.isEmpty()) {
                            latestTask = (WorkTaskBean3) ((BaseDataResultBean2) bean.getData()).getRecords().get(0);
                        }
                        // In the refresh branch only row 0 is replaced, and only when the newest
                        // task's isNotGenerating() check is false. The rest of the list and
                        // currentPage are not changed.
                        if (!latestTask.isNotGenerating()) {
                            adapter.setData(0, latestTask);
                            adapter.notifyItemChanged(0);
                        }
                    } else {
                        adapter.setList(records);
                        currentPage = 1;
                    }
                    refreshLayout.finishRefresh(true);
                } else {
                    if (((BaseDataResultBean2) bean.getData()).getRecords() == null || ((BaseDataResultBean2) bean.getData()).getRecords().isEmpty()) {
                        // An empty later page marks the end of the data and undoes the
                        // pre-increment. For example, an empty page 4 sets currentPage back to 3,
                        // so the next load-more asks for page 4 again.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        currentPage = currentPage - 1;
                    } else {
                        adapter.addData(((BaseDataResultBean2) bean.getData()).getRecords());
                        refreshLayout.finishLoadMore(true);
                    }
                }
                if (getActivity() != null && !isDetached()) {
                    if (refreshLayout != null) {
                        // The loading dialog is closed after a one-second delay, and only while
                        // the fragment is still attached to an activity.
                        postDelayed(() -> dismissLoadingDelayed(), 1000);
                    }
                }
            }
        });
    }

    private void onDeleteClick(WorkTaskBean3 bean, CommonDialog dialog, View view) {
        // Deletion is refused when isNotGenerating() is true, and the sheet is dismissed in both
        // cases.
        if (!bean.isNotGenerating()) {
            deleteWork(bean);
        } else {
            showToast("未结束的任务无法删除");
        }
        dialog.dismiss();
    }

    private void stopAutoRefresh() {
        // Removing the callback ends the self-reposting chain, and polling resumes only through
        // startAutoRefresh.
        handler.removeCallbacks(refreshRunnable);
    }

    private void downloadWork(WorkTaskBean3 item) {
        try {
            // The progress dialog is created and shown only once, and later downloads reuse it and
            // update its text.
            if (null == downloadDialog) {
                downloadDialog = new LoadingDialog2(requireActivity());
                downloadDialog.setCanceledOnTouchOutside(false);
                downloadDialog.showDialogWithText("下载中:" + 0 + "%");
            }
            VideoFixer videoFixer = VideoFixer.INSTANCE;
            String timestamp = videoFixer.generateTimestampName();
            String extension = videoFixer.getFileExtension(item.getResult());
            // The file name joins the work id, a generated timestamp name and the extension taken
            // from the result URL. For id 7 that gives 7_<timestamp><ext> in the temp directory.
            String fileName = item.getId() + "_" + timestamp + extension;
            // A malformed result string throws here and lands in the catch below, which only logs
            // the error.
            URL url = new URL(item.getResult());
            DownloadUtil.get().download(url, CommonConfig.getTmpPath(), fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // The copy into MediaStore is routed through post, as the progress updates
                    // are, before it touches the activity and its dialogs.
                    post(() -> saveDownloadedFile(file, fileName));
                }

                @Override
                public void onDownloading(final int progress) {
                    post(new Runnable() {
                        @Override
                        @SuppressLint("DefaultLocale")
                        public void run() {
                            // Progress posted after the activity has gone or begun finishing is
                            // dropped.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            if (null != downloadDialog) {
                                downloadDialog.showDialogWithText("下载中:" + progress + "%");
                            }
                        }
                    });
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    dismissLoading();
                    showToast("下载失败");
                    Logger2.logError(e.getMessage());
                }

                private void saveDownloadedFile(File file, String fileName) {
                    // The saved path is rebuilt from the temp directory and fileName, which are
                    // the same two values passed to download as its target.
                    FileUtil.saveToMediaStore(new File(CommonConfig.getTmpPath() + fileName), requireActivity());
                    dismissLoading();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logMessage(e.getMessage());
        }
    }

    private void showMoreDialog(int position) {
        WorkTaskBean3 bean = adapter.getItem(position);
        // The options sheet is not shown while isNotGenerating() is true. The bean and position
        // captured here feed every option's handler.
        if (bean.isNotGenerating()) {
            showToast("生成中，请耐心等待");
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder<>(requireActivity());
        builder.setLayout(R.layout.dialog_more)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(DialogAnimations.ANIM_BOTTOM)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClick(R.id.cancel_tv, (dialog, view) -> onCancelClick(dialog, view))
                .setOnClick(R.id.export_tv, (dialog, view) -> onExportClick(bean, dialog, view))
                .setOnClick(R.id.rename_tv, (dialog, view) -> onRenameClick(bean, position, dialog, view))
                .setOnClick(R.id.del_tv, (dialog, view) -> onDeleteClick(bean, dialog, view));
        builder.show();

    }

    private void onRefreshListener(RefreshLayout layout) {
        // Pull-to-refresh always restarts from page 1 and replaces the list.
        currentPage = 1;
        loadWorks(currentPage, false);
    }

    private void onRefreshClick(View view) {
        // The loading dialog is shown only for signed-in users, because the logged-out branch of
        // loadWorks never calls dismissLoading.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            showLoading("请稍后");
        }
        currentPage = 1;
        loadWorks(currentPage, false);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void setupListeners() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release() is inherited from the base class.
        release();
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(isFragmentVisible);
        visibleToUser = isFragmentVisible;
        // Polling is switched here only while the fragment is resumed. Otherwise onResume and
        // onPause control it, and onResume starts it whatever the current visibility is.
        if (isResumed()) {
            if (visibleToUser)
                startAutoRefresh();
            else
                stopAutoRefresh();
        }
    }

    protected void initListeners() {
        // The refresh icon is wired here from initView, because setupListeners is left empty.
        ivRefresh.setOnClickListener(view -> onRefreshClick(view));
    }

}
