/*
 * Shows the signed-in user's video works as a paged list fetched with request "1031", twenty per
 * page. Pull-down, load-more, the refresh button and RxBus "refresh" events all go through
 * loadWorks, and pageIndex is the state they share. Its callbacks move pageIndex back when a page
 * fails or comes back empty. Row taps open the work or report its generating or error state. The
 * bottom "more" dialog and the row buttons lead to download, rename ("1037") and delete ("1038");
 * download needs login, VIP and status 1. setupListeners must run before onLazyLoad, because it
 * binds the views and builds the adapter.
 */
package com.ixleno.original.aiui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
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
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.tuiwen.VideoWorkActivity;
import com.ixleno.original.aiui.adapter.rv.WorkListAdapter2;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.aiui.dialog.LoadingDialog2;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.network.bean.BaseDataResultBean2;
import com.ixleno.original.network.bean.BaseNetBean;
import com.ixleno.original.network.bean.WorkTaskBean3;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.DownloadUtil;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.LogUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.video.VideoFixer;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;

import app.ui.binding.FragmentVideoWorksBinding;

import com.ixleno.original.aiui.dialog.DialogAnimations;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.ixleno.original.LogPrinter.Logger2;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.callback.RequestCallback;

public class VideoFragment extends LazyVBFragment<FragmentVideoWorksBinding> {

    /**
     * Built in initAdapter; the load, rename and delete callbacks all change the list through it.
     */
    private WorkListAdapter2 adapter;

    /**
     * First record of the latest page-1 response; the polling runnable reloads only while this
     * task's isNotGenerating() is true.
     */
    private WorkTaskBean3 latestTask;

    /**
     * Last page requested, starting at 1. Load-more raises it before the request, refresh paths
     * reset it to 1, and failed or empty later pages move it back.
     */
    private int pageIndex = 1;

    private final int refreshIntervalSeconds = 60;

    private int counter = 0;

    /**
     * Bound to the main looper, so refreshRunnable and its reloads run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run posts itself again on handler after 5000 ms, so once posted it keeps repeating.
     */
    private Runnable refreshRunnable; // 自动刷新的Runnable

    private boolean isRefreshing = false;

    RecyclerView recyclerView;

    ImageView refreshButton;

    SmartRefreshLayout refreshLayout;

    /**
     * Created by the first download and kept afterwards; dismissLoading hides it.
     */
    LoadingDialog2 downloadDialog;


    /**
     * Also hides the download progress dialog, but only while the host activity is still running.
     * This lets every path that ends a download or load close both indicators with one call.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (downloadDialog != null) {
                downloadDialog.hideDialog();
            }
        }
    }

    /**
     * autoRefresh fires the refresh listener set in initAdapter, which reloads page 1.
     */
    @Override
    public void onLazyLoad() {
        refreshLayout.autoRefresh();
    }

    /**
     * The views must be bound before initAdapter, which uses recyclerView and refreshLayout. The
     * RxBus registration here is matched by the unregister in onDestroy.
     */
    @Override
    protected void setupListeners() {

        RxBus.get().register(this);

        recyclerView = binding.workList;
        refreshButton = binding.refreshImage;
        refreshLayout = binding.smartRefresh;

        initAdapter();

        initListeners();

        initExtras();
    }

    @Override
    public void onLazyLoad2() {
        onLazyLoad();
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        // The counter moves forward before the request. It steps back if the page is empty or the
        // request fails.
        pageIndex++;
        // isRefresh is false, so the response takes the later-page branch and is appended.
        loadWorks(pageIndex, false);
    }

    private void initExtras() {

    }

    /**
     * The loading dialog is shown only when logged in: the logged-out branch of loadWorks only
     * stops the refresh animations and never calls dismissLoading.
     */
    private void onRefreshClick(View v) {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            showLoading("请稍后");
        }
        pageIndex = 1;
        loadWorks(pageIndex, false);

        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    protected void initListeners() {
        refreshButton.setOnClickListener(v -> onRefreshClick(v));
    }

    /**
     * page is the page asked for; pageIndex may change before the response arrives. isRefresh true
     * would only rebind row 0 in place, but every caller in this class passes false.
     */
    private void loadWorks(int page, boolean isRefresh) {
        // Logged out: the list is cleared so the empty view shows, and the spinners are stopped
        // one second later.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            adapter.setNewInstance(null);
            pageIndex = 1;
            postDelayed(() -> {
                finishRefreshing();
            }, 1000);
            return;
        }
        // Keeps the shared counter at 1 or above; the request itself still uses page.
        if (pageIndex < 1) {
            pageIndex = 1;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("currentPage", page);
        params.put("pageSize", 20);

        NetRequestHelper.requestTweetWithBean(requireActivity(), "1031", params, new RequestCallback() {
            @Override
            public void onFailed(String result) {
                // Rolls back only if no newer request has moved pageIndex. For example, load-more
                // sets it to 3 and the request fails, so it goes back to 2 and the next pull-up
                // asks for page 3 again. If a pull-down reset it to 1 in the meantime, pageIndex
                // == page is false and 1 stays.
                if (page > 1 && pageIndex == page) {
                    pageIndex = page - 1;
                }
                // The rollback above happens even when the fragment has no activity or
                // shouldSkipVisibility() is true; only the UI updates are skipped.
                if (getActivity() == null || shouldSkipVisibility()) {
                    return;
                }
                if (refreshLayout != null) {
                    dismissLoading();
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onFailed(String code, String result) {
                // Same as the one-argument failure, except that the server's message is shown as a
                // toast first.
                showToast(result);
                if (page > 1 && pageIndex == page) {
                    pageIndex = page - 1;
                }
                if (getActivity() == null || shouldSkipVisibility()) {
                    return;
                }
                if (refreshLayout != null) {
                    dismissLoading();
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
            }

            private void dismissLoadingDelayed() {
                dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                // The TypeToken keeps the nested generic types for Gson. A null bean means the
                // body was empty.
                BaseNetBean<BaseDataResultBean2<WorkTaskBean3>> bean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<BaseDataResultBean2<WorkTaskBean3>>>(){}.getType());

                // A null body only stops the spinners; pageIndex is left as it was.
                if (bean == null) {
                    showToast("获取作品列表失败");
                    if (!shouldSkipVisibility()) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                    }
                    return;
                }

                // Page 1 goes through the adapter's first-page branch. Later pages are passed to
                // addData.
                if (page == 1) {
                    // Each page-1 response updates latestTask from its first record, so the
                    // polling runnable follows the newest task.
                    List<WorkTaskBean3> records = bean.getData().getRecords();
                    if (records != null && !records.isEmpty()) {
                        latestTask = bean.getData().getRecords().get(0);
                    }
                    // When isNotGenerating() is false, row 0 is replaced in place without
                    // reloading the rest.
                    if (isRefresh) {
                        if (records != null && !records.isEmpty()) {
                            latestTask = bean.getData().getRecords().get(0);
                        }
                        if (!latestTask.isNotGenerating()) {
                            adapter.setData(0,latestTask);
                            adapter.notifyItemChanged(0);
                        }
                    } else {
                        // Full reload: the list is replaced with setList. An empty page clears the
                        // list with setNewInstance(null), so the empty view appears.
                        pageIndex = 1;
                        if (records != null && !records.isEmpty()) {
                            adapter.setList(records);
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                            }
                            if (bean.getData().getRecords().get(0).isNotGenerating()) {
                            }
                        } else {
                            adapter.setNewInstance(null);
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }
                        }
                    }
                } else {
                    // Non-empty later pages are appended. An empty page moves pageIndex back: if
                    // page 4 is empty, pageIndex becomes 3 and the next pull-up asks for page 4
                    // again.
                    if (bean.getData().getRecords() != null && !bean.getData().getRecords().isEmpty()) {
                        adapter.addData(bean.getData().getRecords());
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(true);
                        }
                    } else {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                        pageIndex--;
                    }
                }

                // Checked before posting the delayed dismiss, so no callback is queued for a
                // fragment that has left its activity.
                if (getActivity() == null || isDetached()) {
                    return;
                }

                if (refreshLayout != null) {
                    postDelayed(() -> dismissLoadingDelayed(), 1000);
                }
            }
        });
    }

    /**
     * Ends both the header and footer animations; the logged-out path in loadWorks uses it.
     */
    private void finishRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    /**
     * Sets up the list: adapter and click handlers, the empty view, a vertical layout, 10 dp gaps,
     * the pull-down and pull-up listeners, and the polling runnable.
     */
    private void initAdapter() {

        // 初始化adapter
        adapter = new WorkListAdapter2();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the outer field, not the listener's wildcard parameter, to get a
                // typed WorkTaskBean3.
                WorkTaskBean3 item = VideoFragment.this.adapter.getItem(position);

                Logger2.logDebug(GsonUtils.beanToJson(item));

                // Checks run in this order: still generating, then error, and only then is the
                // detail screen opened.
                if (item.isNotGenerating()) {
                    showToast("生成中，请耐心等待");
                    return;
                }

                if (item.isError()) {
                    if (StringUtil.isEmpty(item.getMessage())) {
                        showToast("生成失败");
                    } else {
                        // The server message and the task id are joined with ";", so the failing
                        // task can be identified.
                        showMessage(item.getMessage() + ";" + item.getId());
                    }
                    return;
                }

                VideoWorkActivity.start(requireContext(), item);
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        // 设置空布局
        adapter.setUseEmpty(true);
        // Inflated without a parent, then given to the adapter as its empty view before it is
        // attached.
        View emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_empty_movie, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the bottom edge is offset; dip2px turns 10 dp into pixels for the device
                // density.
                outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10));
            }
        });

        // 下拉刷新
        refreshLayout.setOnRefreshListener(refreshlayout -> onPullDownRefresh(refreshlayout));
        // 上拉加载
        refreshLayout.setOnLoadMoreListener(refreshlayout -> onLoadMore(refreshlayout));

        // Reloads page 1 only while the newest task is still generating, and posts itself again
        // either way. A reload with records resets pageIndex to 1, so pages loaded by scrolling
        // are replaced.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                Logger2.logDebug("run: 刷新页面");
                // 检查最新任务状态，若为未完成则刷新
                if (latestTask != null && latestTask.isNotGenerating()) {
                    loadWorks(1, false);
                }

                // 重新发起定时任务
                handler.postDelayed(this, 5000); // 每隔5秒执行一次
            }
        };
    }

    /**
     * A pull-down always restarts at page 1 and replaces the whole list.
     */
    private void onPullDownRefresh(RefreshLayout refreshlayout) {
        pageIndex = 1;
        loadWorks(pageIndex, false);
    }

    /**
     * The more icon opens the bottom sheet. The download button checks login, then VIP, then
     * status 1, stopping at the first that fails.
     */
    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.iv_more) {
            showMoreDialog(position);

        } else if (viewId == R.id.tvWorkDownLoad) {

            if (!UserInfoManager.getInstance().isLoggedIn()) {
                Utils.goLogin(requireActivity());
                return;
            }

            if (!VipManager2.getInstance().isVip()) {
                showToast("请开通会员");
                Utils.goVipCenter(requireActivity(),0);
                return;
            }

            WorkTaskBean3 item = this.adapter.getItem(position);

            // Only status 1 counts as finished; any other value is refused with a toast.
            if (item.getStatus() != 1) {
                showToast("未完成的作品无法下载");
                return;
            }
            downloadVideo(item);
        }
    }

    /**
     * The item read here is captured by the dialog's handlers, so each action works on the row as
     * it was when the sheet opened.
     */
    private void showMoreDialog(int position) {

        WorkTaskBean3 item = adapter.getItem(position);

        if (item.isNotGenerating()) {
            showToast("生成中，请耐心等待");
            return;
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(requireActivity());
        builder.setLayout(R.layout.dialog_more)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(DialogAnimations.BOTTOM_ANIM)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, (dialog, v) -> dismissMoreDialog(dialog, v))
                .setOnClickListener(R.id.export_tv, (dialog, v) -> onExportClick(item, dialog, v))
                .setOnClickListener(R.id.rename_tv, (dialog, v) -> onRenameClick(item, position, dialog, v))
                .setOnClickListener(R.id.del_tv, (dialog, v) -> onDeleteClick(item, dialog, v));
        builder.show();
    }

    /**
     * The sheet closes in both branches; tasks that are still generating are never sent for
     * deletion.
     */
    private void onDeleteClick(WorkTaskBean3 item, CommonDialog dialog, View v) {
        if (!item.isNotGenerating()) {
            requestDelete(item);
        } else {
            showToast("未结束的任务无法删除");
        }
        dialog.dismiss();
    }

    /**
     * When refused, the sheet stays open; it closes only after the rename dialog has been opened.
     */
    private void onRenameClick(WorkTaskBean3 item, int position, CommonDialog dialog, View view) {
        if (item.isNotGenerating()) {
            showToast("未完成的作品无法重命名");
        } else {
            showRenameDialog(position);
            dialog.dismiss();
        }
    }

    /**
     * Same checks as the row's download button, except that the sheet is closed first, so it
     * closes even when a check stops the export.
     */
    private void onExportClick(WorkTaskBean3 item, CommonDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }

        if (!UserInfoManager.getInstance().isLoggedIn()) {
            Utils.goLogin(requireActivity());
            return;
        }

        if (!VipManager2.getInstance().isVip()) {
            showToast("请开通会员");
            Utils.goVipCenter(requireActivity(),0);
            return;
        }

        if (item.getStatus() != 1) {
            showToast("未完成的作品无法下载");
            return;
        }
        downloadVideo(item);
    }

    private static void dismissMoreDialog(CommonDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The local name changes only after the server accepts it. The task captured when the dialog
     * opened is renamed, and only its row, if still listed, is rebound.
     */
    private void requestRename(WorkTaskBean3 task, String name, int pos) {

        showLoading("重命名中...");

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", task.getId());
        params.put("taskName", name);

        NetRequestHelper.requestTweetWithBean(requireActivity(), "1037", params, new RequestCallback() {
            @Override
            public void onFailed(String result) {
                showToast("重命名失败!");
                dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                showToast("重命名成功!");
                task.setTaskName(name);
                // Looks up the row's current position rather than using pos, because the list may
                // have changed while the request was in flight.
                int index = adapter.getItemPosition(task);
                if (index >= 0) {
                    adapter.notifyItemChanged(index);
                }
                dismissLoading();
            }
        });
    }

    /**
     * Sends the task's id and name; the parameters and both outcomes are written to the log file.
     */
    private void requestDelete(WorkTaskBean3 task) {
        showLoading("删除中...");

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", task.getId());
        params.put("taskName", task.getTaskName());
        LogUtils.saveLogFile2("requestDeleteWork  params==" + GsonUtils.beanToJson(params));

        NetRequestHelper.requestTweetWithBean(requireActivity(), "1038", params, new RequestCallback() {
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
                // Removes the row by object once the server confirms, so the list updates without
                // a reload.
                adapter.remove(task);
            }
        });
    }

    /**
     * The item is read when the dialog opens. The name field is looked up on the builder after the
     * layout is set, and filled with the current name.
     */
    private void showRenameDialog(int position) {
        WorkTaskBean3 item = adapter.getItem(position);
        CommonDialog.Builder builder = new CommonDialog.Builder(requireActivity());
        CommonDialog.Builder configured = builder
                .setLayout(R.layout.dialog_rename_video)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.ANIM_CENTER)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);

        EditText etName = (EditText) builder.findViewById(R.id.rename_et);
        etName.setText(item.getTaskName());

        configured.setOnClickListener(R.id.cancel_tv, (dialog, v) -> {
            dismissDialog(dialog, v);
        }).setOnClickListener(R.id.submit_tv, (dialog, v) -> {
            onRenameSubmit(etName, item, position, dialog, v);
        });

        builder.show();
    }

    /**
     * An empty name keeps the dialog open with a toast; otherwise the dialog closes right away
     * while the rename request runs.
     */
    private void onRenameSubmit(EditText etName, WorkTaskBean3 item, int position, CommonDialog dialog, View v) {
        String name = etName.getText().toString();
        if (StringUtil.isEmpty(name)) {
            ToastUtils.show(requireActivity(), "请输入名称");
        } else {
            requestRename(item, name, position);
            dialog.dismiss();
        }
    }

    private static void dismissDialog(CommonDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void downloadVideo(WorkTaskBean3 item) {
        try {
            // The dialog text is set to 0% only when the dialog is first created; after that,
            // progress callbacks update it.
            if (downloadDialog == null) {
                downloadDialog = new LoadingDialog2(requireActivity());
                downloadDialog.showDialogWithText("下载中:0%");
            }
            String fileName = VideoFixer.INSTANCE.generateTimestampName();
            // The task id keeps names for different works apart, and the timestamp keeps repeated
            // downloads of the same work apart: id 42 gives "42_<timestamp>.mp4".
            String localUrlName = item.getId() + "_" + fileName + ".mp4";

            // new URL throws for a malformed result string, and the catch below only logs it. The
            // file is written under the temporary path.
            DownloadUtil.get().download(new URL(item.getResult()), CommonConfig.getTmpPath(), localUrlName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // Moves to the UI thread before copying the file to the media store and hiding
                    // the dialogs.
                    post(() -> {
                        saveDownloaded(file, localUrlName);
                    });
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    dismissLoading();
                    showToast("下载失败");
                    Logger2.logError(e.getMessage());
                }

                @Override
                public void onDownloading(final int progress) {
                    post(new Runnable() {
                        @Override
                        @SuppressLint("DefaultLocale")
                        public void run() {

                            // Progress updates that arrive after the activity is gone or finishing
                            // are dropped.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            if (downloadDialog != null) {
                                downloadDialog.showDialogWithText("下载中:" + progress + "%");
                            }
                        }
                    });
                }

                private void saveDownloaded(File result, String localUrlName) {
                    // Copies the file found at the temporary path plus localUrlName into the media
                    // store, then hides both loading indicators.
                    FileUtil.saveToMediaStore(new File(CommonConfig.getTmpPath() + localUrlName), requireActivity());
                    dismissLoading();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logDebug(e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Receives "refresh"-tagged events on the main thread. REFRESH_LIST rebinds one row, but only
     * if its index is in range: index 5 with 3 items is ignored. REFRESH_WORK_LIST reloads page 1.
     * Any other type is ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        String type = refresh.type;
        if ("REFRESH_LIST".equals(type)) {
            if (adapter != null) {
                if (refresh.index >= 0 && refresh.index < adapter.getItemCount()) {
                    adapter.notifyItemChanged(refresh.index);
                }
            }
        } else if ("REFRESH_WORK_LIST".equals(type)) {
            pageIndex = 1;
            loadWorks(pageIndex, false);
        }
    }
}
