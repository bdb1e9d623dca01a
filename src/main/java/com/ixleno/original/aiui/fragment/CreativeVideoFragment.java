/*
 * Shows the signed-in user's paged list of creative video works and the actions on them. A lazy
 * load starts the pull-to-refresh, which runs loadWorkList for page 1; load-more raises the shared
 * pageNum before asking for the next page, and an empty or failed page steps it back. Row and
 * child clicks lead to the detail screen, a bottom "more" dialog (export, rename, delete) or a
 * download that shows progress in one reused LoadingDialog2 and then saves the file to the media
 * store. Server calls go through NetRequestHelper with a numeric request code and a JSON map, and
 * their callbacks close the loading dialog. An RxBus "refresh" event lets other screens redraw one
 * row or reload the whole list.
 */
package com.ixleno.original.aiui.fragment;

import app.callback.RequestCallback;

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

import androidx.annotation.NonNull;


import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.CreativeVideoWorkActivity;
import com.ixleno.original.aiui.adapter.AdapterModule;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.aiui.dialog.LoadingDialog2;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.network.bean.BaseNetBean;
import com.ixleno.original.network.bean.CreativeVideoResultBean;
import com.ixleno.original.network.bean.CreativeVideoWorkBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.DownloadUtil;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.LogUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.video.VideoFixer;

import app.ui.binding.FragmentVideoWorksBinding;

import com.ixleno.original.aiui.dialog.DialogAnimations;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ixleno.original.LogPrinter.Logger2;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CreativeVideoFragment extends LazyVBFragment<FragmentVideoWorksBinding> {

    /**
     * Holds the rows; click handlers and rename read items from it by adapter position.
     */
    private AdapterModule adapter;
    /**
     * Last page number requested, starting at 1; load-more raises it before the request and the
     * callbacks lower it again when that page comes back empty or fails.
     */
    private int pageNum = 1;
    /**
     * First work of the latest page-1 response; refreshRunnable checks it to decide whether to
     * reload.
     */
    private CreativeVideoWorkBean latestWork;
    private Handler handler;
    private Runnable refreshRunnable;
    private final int refreshIntervalSeconds = 60;
    private boolean isLoading = false;
    private int retryCount = 0;
    RecyclerView recyclerView;
    ImageView addButton;
    /**
     * Created on the first download and reused after that; dismissLoading hides it.
     */
    LoadingDialog2 downloadDialog;
    SmartRefreshLayout refreshLayout;

    public CreativeVideoFragment() {
        // Bound to the main looper, so runnables posted to it can update views.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onLazyLoad() {
        // autoRefresh plays the header animation and fires the refresh listener set in
        // initAdapter, so the first page loads through refreshFirstPage.
        refreshLayout.autoRefresh();
    }



    @Override
    protected void onLazyLoad2() {
        // The second lazy hook runs the same first-page load.
        onLazyLoad();
    }


    @Override
    protected void setupListeners() {
        // The views must be bound before initAdapter and initListener, because those attach the
        // adapter and listeners to these fields.
        recyclerView = binding.workList;
        addButton = binding.refreshImage;
        refreshLayout = binding.smartRefresh;
        initAdapter();
        initListener();
        initPlaceholder();
    }

    private void initAdapter() {

        adapter = new AdapterModule();

        // 设置点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {

            // The lambda parameter hides the field named adapter, so this.adapter is used to get
            // the typed work item.
            CreativeVideoWorkBean item = this.adapter.getItem(position);
            Logger2.log(GsonUtils.beanToJson(item));
            // Three outcomes: isNotGenerating true shows a wait toast; an error shows its message,
            // or a generic failure toast when the message is empty; anything else opens the detail
            // activity.
            if(item.isNotGenerating()){
                showToast("生成中，请耐心等待");
            }else if(item.isError()){
                if(StringUtil.isEmpty(item.getMessage())){
                    showToast("生成失败");
                }else {
                    // The trace id is added after a semicolon, e.g. message "timeout" and traceid
                    // "abc" display as "timeout;abc".
                    showErrorMessage(item.getMessage()+";"+item.getTraceid());
                }
            }else {
                CreativeVideoWorkActivity.start(requireContext(),item);
            }
        });

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // 在这里处理子View的点击事件
            // 通过view.getId()来判断具体点击的是哪个子View
            int viewId = view.getId();
            if (viewId == R.id.iv_more) {
                showMoreDialog(position);
            } else if (viewId == R.id.tvWorkDownLoad) {
                // Download checks run in order: login, then VIP, then taskstatus "SUCCEEDED".
                // These are the same checks as exportWork.
                if (!LoginManager.getInstance().isLoggedIn()) {
                    Utils.goLogin(requireActivity());
                    return;
                }
                if (!VipManager2.getInstance().isVip()) {
                    showToast("请开通会员");
                    Utils.goVipCenter(requireActivity(), 0);
                    return;
                }
                CreativeVideoWorkBean item = this.adapter.getItem(position);
                if (!item.getTaskstatus().equals("SUCCEEDED")) {
                    showToast("未完成的作品无法下载");
                    return;
                }
                downloadVideo(this.adapter.getItem(position));
            }
        });
        adapter.setUseEmpty(true);
        // The empty view appears whenever the list has no rows, including after loadWorkList
        // clears it for a logged-out user.
        adapter.setEmptyView(LayoutInflater.from(requireActivity()).inflate(R.layout.item_empty_movie, null));
       recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives each row a 10dp gap below it and no other offset.
                outRect.set(0,0,0,Utils.dip2px(requireContext(),10.0F));
            }
        });
        refreshLayout.setOnRefreshListener(this::refreshFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadMore);
        // Reloads page 1 only while latestWork exists and reports isNotGenerating. It reposts
        // itself after 5000 ms every time, so once posted it keeps running until it is removed
        // from the handler.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                Logger2.log("run: 刷新页面");
                if (latestWork != null && latestWork.isNotGenerating()) {
                    loadWorkList(1, false);
                }
                handler.postDelayed(this, 5000L);
            }
        };
    }

    private void initPlaceholder() {

    }

    /**
     * 显示更多操作的弹窗
     */
    private void showMoreDialog(int position) {
        CreativeVideoWorkBean item = adapter.getItem(position);
        // Same guard as the row click: the dialog is not offered while isNotGenerating is true.
        if (item.isNotGenerating()) {
            showToast("生成中，请耐心等待");
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder<>(requireActivity());
        // Each button callback receives the dialog. Export, rename and delete use the item and
        // position captured when the dialog opened.
        builder.setLayoutId(R.layout.dialog_more)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(DialogAnimations.BOTTOM)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                // 设置关闭弹窗的事件
                .setClickListener(R.id.cancel_tv, CreativeVideoFragment::closeMoreDialog)
                .setClickListener(R.id.export_tv, (dialog, view)->exportWork(item,dialog,view))
                .setClickListener(R.id.rename_tv, (dialog, view)->onRenameClick(item,position,dialog,view))
                .setClickListener(R.id.del_tv, (dialog, view)-> confirmDelete(item,dialog,view));

        builder.show();
    }

    protected void initListener() {
        // 为刷新按钮设置点击监听器
        addButton.setOnClickListener(this::onRefreshClick);
    }
    /**
     * The loading dialog is shown only for a logged-in user, because the logged-out branch of
     * loadWorkList never calls dismissLoading.
     */
    private void onRefreshClick(View v) {
        if (LoginManager.getInstance().isLoggedIn()) {
            showLoading("请稍后");
        }
        // Resets paging so the next load-more asks for page 2.
        pageNum = 1;
        loadWorkList(1, false);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void refreshFirstPage(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadWorkList(1, false);
    }

    private void loadMore(RefreshLayout refreshLayout) {

        // Pre-increment: with pageNum 1 this requests page 2. If that page comes back empty or
        // fails, the callbacks lower pageNum so the next attempt asks for page 2 again.
        loadWorkList(++pageNum, false);
    }

    private static void closeMoreDialog(CommonDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void exportWork(CreativeVideoWorkBean item, CommonDialog dialog, View v) {
        // The dialog closes first, so it is gone even when a later check redirects to login or the
        // VIP center.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (!LoginManager.getInstance().isLoggedIn()) {
            Utils.goLogin(requireActivity());
            return;
        }
        if (!VipManager2.getInstance().isVip()) {
            showToast("请开通会员");
            Utils.goVipCenter(requireActivity(), 0);
            return;
        }

        if( !item.getTaskstatus().equals("SUCCEEDED")){
            showToast("未完成的作品无法下载");
            return;
        }


        downloadVideo(item);
    }

    private void confirmDelete(CreativeVideoWorkBean item, CommonDialog dialog, View v) {
        // Deletion runs only when isNotGenerating is false; the dialog is dismissed in both cases.
        if(!item.isNotGenerating()){
            deleteWork(item);
        }else {
            showToast("未结束的任务无法删除");
        }
        dialog.dismiss();
    }

    // 删除作品
    private void deleteWork(CreativeVideoWorkBean work) {

        showLoading("删除中...");
        Map<String,Object> params = new HashMap<>();
        List<String> ids = new ArrayList<>();
        // The request takes a list of trace ids; here it holds only this one work.
        ids.add(work.getTraceid());
        params.put("traceids",ids);
        LogUtils.saveLogFile2("requestDeleteWork  params=="+GsonUtils.beanToJson(params));
        NetRequestHelper.requestWithJsonBody(requireActivity(), "17006", params, new RequestCallback() {
            @Override
            public void onSuccess(String result){
                LogUtils.saveLogFile2("requestDeleteWork  onSuccess  result=="+result);
                showToast("删除成功!");
                dismissLoading();
                // Removes the row by object rather than position, so the right row goes even if
                // positions changed since the dialog opened.
                adapter.remove(work);
            }

            @Override
            public void onFailed(String result) {
                LogUtils.saveLogFile2("requestDeleteWork  onFailed  result=="+result);
                showToast("删除失败!");
                dismissLoading();
            }
        });
    }
    private void renameWork(CreativeVideoWorkBean workTaskBean, String newName, int position) {
        showLoading("重命名中...");
        Map<String,Object> params = new HashMap<>();
        // The server identifies the work by traceid together with tooltype.
        params.put("traceid",workTaskBean.getTraceid());
        params.put("tooltype", workTaskBean.getTooltype());
        params.put("newtaskname",newName);
        NetRequestHelper.requestWithJsonBody(requireActivity(), "17007", params, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                showToast("重命名成功!");
                // The local row changes only after the server accepts the rename, using the
                // position captured when the dialog opened.
                adapter.getItem(position).setTaskname(newName);
                adapter.notifyItemChanged(position);
                dismissLoading();
            }
            @Override
            public void onFailed(String result) {
                showToast("重命名失败!");
                dismissLoading();
            }
        });
    }
    private void onRenameClick(CreativeVideoWorkBean workBean, int position, CommonDialog dialog, View v) {
        // On refusal the more dialog stays open; otherwise it closes after the rename dialog is
        // shown.
        if(workBean.isNotGenerating()){
            showToast("未完成的作品无法重命名");
            return;
        }
        showRenameDialog(position);
        dialog.dismiss();
    }

    private void showRenameDialog(int position) {
        CreativeVideoWorkBean item = adapter.getItem(position);
        CommonDialog.Builder builder = new CommonDialog.Builder<>(requireActivity());
        CommonDialog.Builder configured = builder.setLayoutId(R.layout.dialog_rename_video)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.CENTER_FADE)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        // The field is looked up through the builder before show, so it starts with the current
        // name, and the submit handler reads the same EditText.
        EditText renameEt = (EditText) builder.findViewById(R.id.rename_et);
        renameEt.setText(item.getTaskname());
        configured.setClickListener(R.id.cancel_tv, CreativeVideoFragment::dismissDialog)
                .setClickListener(R.id.submit_tv, (dialog, view) -> {
                    onRenameConfirm(renameEt, item, position, dialog, view);
                });
        builder.show();
    }

    private static void dismissDialog(CommonDialog dialog,
                                      View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void downloadVideo(CreativeVideoWorkBean item) {
        // The try block catches a malformed video URL from new URL and any error thrown while
        // starting the download; both are only logged.
        try {
            // 使用下载工具类下载视频
            if(downloadDialog==null){
                downloadDialog = new LoadingDialog2(requireActivity());
                downloadDialog.showDialogWithText("下载中:0%");
            }
            String timestampName = VideoFixer.INSTANCE.generateTimestampName();
            // The same name is passed to saveDownloadedFile, which uses it to find the file in the
            // temp directory.
            String aiVideo = item.getTraceid() + "_" + timestampName + ".mp4";
            DownloadUtil.get().download(new URL(item.getVideoossurl()),CommonConfig.getTmpPath(),
                    aiVideo,
                    new DownloadUtil.OnDownloadListener() {
                        // Success and progress are both posted to the fragment's main-thread
                        // queue, so the dialog and the media-store save run on the UI thread.
                        @Override
                        public void onDownloadSuccess(File file) {
                            // 在主线程中保存文件
                            post(() -> saveDownloadedFile(file, aiVideo));
                        }

                        @Override
                        public void onDownloading(int progress) {
                            post(new Runnable() {
                                @SuppressLint("DefaultLocale")
                                @Override
                                public void run() {
                                    // Progress that arrives after the activity is gone or
                                    // finishing is dropped.
                                    if (getActivity() == null || getActivity().isFinishing()) return;
                                    if (downloadDialog != null) {
                                        downloadDialog.showDialogWithText("下载中:"+progress+"%");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                            // dismissLoading also hides downloadDialog, so the failure closes the
                            // progress text.
                            dismissLoading();
                            showToast("下载失败");
                            Logger2.logError(e.getMessage());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log(e.getMessage());
        }
    }

    private void saveDownloadedFile(File videoFile, String aiVideo) {
        // The path is rebuilt from the temp path plus the name, the same directory and name that
        // were passed to download.
        FileUtil.saveToMediaStore(new File(CommonConfig.getTmpPath() + aiVideo), requireActivity());
        dismissLoading();
    }

    /**
     * 刷新工作列表
     *
     * @param page 页码，1为第一页（刷新），2及以上为加载更多
     * @param b 为 true 时只更新第一条作品
     */
    private void loadWorkList(int page, boolean b) {
        // Logged out: the rows are cleared, paging resets, and refresh and load-more are enabled
        // again after 1000 ms through finishLoading.
        if (!LoginManager.getInstance().isLoggedIn()) {
            adapter.setNewData(null);
            pageNum = 1;
            postDelayed(this::finishLoading, 1000);
            return;
        }
        if (pageNum < 1) {
            pageNum = 1;
        }
        Map<String,Object> params = new HashMap<>();
        // Asks for 20 works per page, limited to tool types 3, 4 and 5, using request code 17005.
        params.put("pagenum", page);
        params.put("pagesize", 20);
        params.put("tooltype", "3,4,5");
        NetRequestHelper.requestWithJsonBody(requireActivity(), "17005", params, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                Logger2.log("requestCreativeWorkList:  "+result);
                // The anonymous TypeToken keeps the nested generic types, so Gson builds
                // CreativeVideoWorkBean items instead of maps.
                BaseNetBean<CreativeVideoResultBean<CreativeVideoWorkBean>> bean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<CreativeVideoResultBean<CreativeVideoWorkBean>>>() {
                }.getType());
                // An unparsable response only shows a toast and, unless shouldSkipVisibility is
                // true, enables the gestures again.
                if (bean == null) {
                    showToast("获取作品列表失败");
                    if(!shouldSkipVisibility() && refreshLayout!=null){
                        refreshLayout.setEnableRefresh(true);
                        refreshLayout.setEnableLoadMore(true);
                    }
                    return;
                }

                // Page 1 replaces or updates the head of the list; every other page is appended.
                if (page == 1) {
                    List<CreativeVideoWorkBean> list = bean.getData().getList();
                    if(list!=null && !list.isEmpty()){
                        latestWork = bean.getData().getList().get(0);
                    }
                    // With b true, the newest work is added at position 0 when its isNotGenerating
                    // is false; otherwise load-more is marked as having no more data.
                    if (b) {
                        if(list!=null && !list.isEmpty()){
                            latestWork = bean.getData().getList().get(0);
                        }
                        if(!latestWork.isNotGenerating()){
                            adapter.addData(0, latestWork);
                            adapter.notifyItemChanged(0);
                        }else {
                            if(refreshLayout!=null)  refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // An empty first page leaves the existing rows in place and only marks no
                        // more data.
                        if (list!=null && !list.isEmpty()) {
                            adapter.setList(list);
                            if(refreshLayout!=null) {
                                refreshLayout.setEnableRefresh(true);
                                refreshLayout.finishRefresh();
                            }
                            bean.getData().getList().get(0).isNotGenerating();
                        } else {
                            if(refreshLayout!=null) refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // An empty later page undoes the load-more increment, e.g. pageNum 3 requested
                    // page 3, got nothing, and goes back to 2.
                    if (bean.getData().getList() != null && !bean.getData().getList().isEmpty()) {
                        adapter.addData(bean.getData().getList());
                        if(refreshLayout!=null) {
                            refreshLayout.setEnableLoadMore(true);
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        if(refreshLayout!=null)  refreshLayout.finishLoadMore();
                        pageNum--;
                    }
                }

                // 检查 fragment 是否仍然附加到 Activity
                if (getActivity() == null || isDetached() ) {
                    return; // 提前返回，不执行 UI 相关操作
                }

                // 延迟关闭加载框
                if (refreshLayout != null) { // 再次确保 refreshLayout 不为 null
                    // The loading dialog closes 1000 ms after a successful response, once the list
                    // has been updated.
                    postDelayed(() -> {
                        dismissLoading();
                    }, 1000);
                }
            }

            @Override
            public void onFailed(String code, String result) {
                // The server's message is shown before the attachment check, so the toast appears
                // even if the UI steps are skipped.
                showToast(result);

                // 检查 fragment 是否仍然附加到 Activity
                if (getActivity() == null || shouldSkipVisibility() ) {
                    return; // 提前返回，不执行 UI 相关操作
                }
                // 这是重载方法，确保也有相同的检查
                if (refreshLayout != null) {
                    dismissLoading();
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(true);
                }
            }
            @Override
            public void onFailed(String result){
                // Undo the increment from loadMore so the same page is requested again.
                if (page > 1 && pageNum == page) {
                    pageNum--;
                }

                // 检查 fragment 是否仍然附加到 Activity
                if (getActivity() == null || shouldSkipVisibility() ) {
                    return; // 提前返回，不执行 UI 相关操作
                }
                if (refreshLayout != null) {
                    dismissLoading();
                    refreshLayout .setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(true);
                    // Both finish calls are made because this failure can come from either a
                    // refresh or a load-more.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                }

            }
        });
    }

    /**
     * Used on the logged-out path to make the gestures usable again without a request.
     */
    private void finishLoading() {
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        }
    }

    private void onRenameConfirm(EditText et, CreativeVideoWorkBean item, int position, CommonDialog dialog, View v) {
        String newName = et.getText().toString();
        // An empty name keeps the dialog open and shows a toast; a name is only sent when it is
        // not empty.
        if (StringUtil.isEmpty(newName)) {
            ToastUtils.show(requireActivity(), "请输入名称");
        }else {
            renameWork(item, newName, position);
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Receives bus events tagged "refresh" on the main thread; only the types REFRESH_LIST and
     * REFRESH_WORK_LIST are handled.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        String type = refresh.type;
        if ("REFRESH_LIST".equals(type)) {
            // 刷新列表
            if (adapter != null && refresh.index >= 0 && refresh.index < adapter.getItemCount()) {
                adapter.notifyItemChanged(refresh.index);
            }
        } else if ("REFRESH_WORK_LIST".equals(type)) {
            // 刷新作品列表
            pageNum = 1;
            loadWorkList(1, false);
        }
    }
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // The base loading dialog closes first; the download dialog is hidden only while the
        // activity is alive and not finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (downloadDialog != null) {
            downloadDialog.hideDialog();
        }
    }

}
