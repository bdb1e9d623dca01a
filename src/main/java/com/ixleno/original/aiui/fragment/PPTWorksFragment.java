/*
 * Shows the signed-in user's PPT works in a two-column grid with pull-to-refresh and paged
 * load-more, and lets each work be previewed, exported, renamed or deleted. The first lazy load
 * builds the adapter and calls autoRefresh, which reaches loadPage through onPullRefresh.
 * listCallback then writes each page into the shared works list and notifies the adapter. Rename
 * and delete go through submitAction, which records pendingAction, pendingName and the tapped row
 * so that actionCallback can update the grid locally once the server answers. Export checks
 * membership, a busy flag and storage permission before asking for a file URL, then downloads the
 * file and registers it with the media store. The export and edit requests are kept in call so
 * onDestroy or cancelling the loading dialog can cancel them.
 */
package com.ixleno.original.aiui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.widget.ClearEditText;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.PptWorksAdapter;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.aiui.dialog.LoadingDialog3;
import com.ixleno.original.aiui.ppt.PPTPreviewActivity;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.BaseNetListBean;
import com.ixleno.original.network.bean.IllegalBean;
import com.ixleno.original.network.bean.PPTWorkItemBean;
import com.ixleno.original.network.bean.StreamPPTOutlineInfo;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.DownloadUtil;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;

import com.ixleno.original.network.ppt.PptApiClient;

import app.ui.binding.PptWorksBinding;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.ixleno.original.aiui.dialog.DialogAnimations;

import app.http.call.Call;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.ixleno.original.LogPrinter.Logger2;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.stream.StreamListener;

public class PPTWorksFragment extends LazyVBFragment<PptWorksBinding> {

    private static final String TAG = "PPTWorksFragment";

    /**
     * Sent as pageSize with every list request.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Rows shown in the grid: listCallback clears it when page 1 arrives and appends to it for
     * later pages.
     */
    private final List<PPTWorkItemBean> works = new ArrayList<>();

    /**
     * Handle of the latest export or edit request, kept so onDestroy and the loading dialog's
     * cancel can stop it.
     */
    private Call call;

    private PptWorksAdapter adapter;

    /**
     * The page that the next list reply is taken to be, where 1 means replace the list. For
     * example, after a refresh and two load-mores it is 3, and if that page fails, onLoadComplete
     * sets it back to 2.
     */
    private int currentPage = 1;
    /**
     * Row whose menu was opened last; actionCallback removes or redraws this row after a delete or
     * rename.
     */
    private int selectedPosition = 0;
    /**
     * Either "delete" or "rename", set by submitAction and read by actionCallback to decide how to
     * apply the reply.
     */
    private String pendingAction;

    /**
     * Trimmed new name sent with a rename, written into the row when the rename succeeds.
     */
    private String pendingName;

    /**
     * Work being exported; exportCallback uses its name for the downloaded file's title.
     */
    private PPTWorkItemBean selectedItem;
    /**
     * True from the moment an export request is sent until either export callback runs, so a
     * second export is refused meanwhile.
     */
    private boolean isProcessing = false;

    /**
     * Has no body; setupListeners only calls it.
     */
    private void onEmptyHook() {
    }

    @Override
    protected void setupListeners() {
        PPTWorksFragment.this.onEmptyHook();
    }

    /**
     * Builds the list on lazy load; onLazyLoad2 also routes here.
     */
    @Override
    public void onLazyLoad() {
        initView3();
    }

    @Override
    protected void onLazyLoad2() {
        PPTWorksFragment.this.onLazyLoad();
    }

    /**
     * Hides the empty view until a first reply decides it, wires the tap handlers, sets up the
     * grid and starts the first load.
     */
    private void initView3() {
        PPTWorksFragment.this.getBinding().emptyLayout.emptyView.setVisibility(View.GONE);
        adapter = new PptWorksAdapter();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position is recorded before the generating check, so a later rename or
                // delete acts on this row.
                PPTWorksFragment.this.selectedPosition = position;
                PPTWorkItemBean bean = PPTWorksFragment.this.adapter.getItem(position);
                // Works still being generated get a toast instead of the action menu.
                if (PPTWorksFragment.this.isGenerating(bean)) {
                    PPTWorksFragment.this.showToast(R.string.正在生成中);
                    return;
                }
                PPTWorksFragment.this.showMenuDialog(bean);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // What a tap does depends on the work's stage and status; see handleItemClick.
                PPTWorksFragment.this.handleItemClick(PPTWorksFragment.this.adapter.getItem(position));
            }
        });
        adapter.setList(works);
        PPTWorksFragment.this.getBinding().recyclerView.setAdapter(adapter);
        PPTWorksFragment.this.getBinding().recyclerView.setLayoutManager(new GridLayoutManager(PPTWorksFragment.this.requireActivity(), 2));
        PPTWorksFragment.this.getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only a 10dp bottom gap is added under each cell; there is no horizontal spacing.
                outRect.set(0, 0, 0, Utils.dip2px(PPTWorksFragment.this.requireActivity(), 10.0F));
            }
        });
        PPTWorksFragment.this.getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> PPTWorksFragment.this.onPullRefresh(refreshLayout));
        PPTWorksFragment.this.getBinding().refreshLayout.setOnLoadMoreListener(refreshLayout -> PPTWorksFragment.this.onLoadMore(refreshLayout));
        // autoRefresh shows the header and fires the refresh listener, so the first page is loaded
        // through onPullRefresh.
        PPTWorksFragment.this.getBinding().refreshLayout.autoRefresh();
    }

    private void onPullRefresh(RefreshLayout refreshLayout) {
        // Reset first so listCallback treats the reply as page 1 and clears the old rows.
        currentPage = 1;
        PPTWorksFragment.this.loadPage(1);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so from page 1 this asks for page 2. A failure
        // steps it back in onLoadComplete.
        PPTWorksFragment.this.loadPage(++currentPage);
    }

    /**
     * Not signed in: the indicator is finished as failed without a request, and for pages after 1
     * currentPage steps back. Replies land in listCallback, which reads currentPage rather than
     * pageNo.
     */
    private void loadPage(int pageNo) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            PPTWorksFragment.this.onLoadComplete(pageNo, false);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", PAGE_SIZE);
        map.put("taskId", null);
        // The current time in milliseconds is sent with each request.
        map.put("time", System.currentTimeMillis());
        map.put("isCustomCover", true);
        PptApiClient.getInstance().listCollectionPpt(map, listCallback);
    }

    /**
     * Handles one page of the works list. hasData is true only when the parsed reply has data with
     * a non-empty record list.
     */
    private StreamListener listCallback = new StreamListener() {
        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void onSuccess(String data) {
            try {
                Type type = new TypeToken<BaseNetListBean<PPTWorkItemBean>>() {
                }.getType();
                BaseNetListBean<PPTWorkItemBean> bean = GsonUtils.buildGson().fromJson(data, type);
                boolean hasData = bean != null && bean.getData() != null && bean.getData().getRecord() != null && !bean.getData().getRecord().isEmpty();

                // Page 1 always clears works first, so a refresh that returns nothing leaves an
                // empty grid and shows the empty view.
                if (currentPage == 1) {
                    works.clear();
                    if (getBinding().refreshLayout != null) {
                        getBinding().refreshLayout.finishRefresh(true);
                    }
                    if (hasData) {
                        works.addAll(bean.getData().getRecord());
                        adapter.notifyDataSetChanged();
                        updateEmptyView(currentPage);
                        // The reply's prefix URL is stored under "PPT_LINK_WORK" only when page 1
                        // had records.
                        SPUtils.put("PPT_LINK_WORK", bean.getData().getPrefixUrl());
                    } else {
                        adapter.notifyDataSetChanged();
                        updateEmptyView(currentPage);
                    }
                } else {
                    if (getBinding().refreshLayout != null) {
                        getBinding().refreshLayout.finishLoadMore(true);
                    }
                    if (hasData) {
                        int start = works.size();
                        works.addAll(bean.getData().getRecord());
                        // Only the new range is announced. For example, with 20 rows and a second
                        // page of 20, this calls notifyItemRangeInserted(20, 20).
                        adapter.notifyItemRangeInserted(start, bean.getData().getRecord().size());
                    } else {
                        if (getBinding().refreshLayout != null) {
                            // An empty later page ends loading with the no-more-data footer, and
                            // currentPage keeps that page number.
                            getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            } catch (Exception e) {
                // A parse error, or anything else thrown while applying the page, is handled like
                // a closed request.
                Log.e(TAG, "Failed to parse PPT data", e);
                PPTWorksFragment.this.onLoadFailed(currentPage);
            }
        }

        @Override
        public void onClosed() {
            Log.e(TAG, "Failed to request PPT generate file");
            // A closed stream counts as a failed load of the current page.
            PPTWorksFragment.this.onLoadFailed(currentPage);
        }
    };

    /**
     * On failure past page 1, steps back one page so the next load-more asks for the same page
     * again. For example, a failed page 3 leaves currentPage at 2, and the next load-more requests
     * 3. It then finishes whichever indicator matches the page.
     */
    private void onLoadComplete(int pageNo, boolean success) {
        if (!success && pageNo > 1) {
            currentPage = pageNo - 1;
        }
        if (getBinding().refreshLayout == null) {
            return;
        }
        if (pageNo == 1) {
            getBinding().refreshLayout.finishRefresh(success);
        } else {
            getBinding().refreshLayout.finishLoadMore(success);
        }
    }

    /**
     * Finishes the indicator as failed and shows a retry toast. The empty view appears only when
     * the first page failed and no rows are showing.
     */
    private void onLoadFailed(int pageNo) {
        PPTWorksFragment.this.onLoadComplete(pageNo, false);
        PPTWorksFragment.this.showToast("查询失败，请稍后重试");
        if (pageNo == 1 && works.isEmpty() && getBinding().emptyLayout != null) {
            getBinding().emptyLayout.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For page 1, shows or hides the empty view depending on whether works is empty. For other
     * pages it only sets the no-more-data footer.
     */
    private void updateEmptyView(int pageNo) {
        if (pageNo != 1) {
            getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (works.isEmpty()) {
            getBinding().emptyLayout.emptyView.setVisibility(View.VISIBLE);
        } else {
            getBinding().emptyLayout.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs its checks in order: membership first, which opens VipCenterActivity; then the busy
     * flag; then storage permission, whose rationale and permission lists pair up by index. The
     * busy flag and selectedItem are set before the request, so exportCallback can name the file.
     */
    private void exportPpt(PPTWorkItemBean selectedItem) {
        //检测是否Vip
        if (!VipManager2.getInstance().isVip()) {
            PPTWorksFragment.this.showToast("当前功能需要开通会员使用");
            startActivity(new Intent(requireContext(), VipCenterActivity.class));
            return;
        }
        if (isProcessing) {
            PPTWorksFragment.this.showToast("正在处理中，请稍候...");
            return;
        }
        //检测文件存储权限
        String permission = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
        if (!PermissionUtils.checkPermission(requireContext(), permission)) {
            ArrayList<String> permissionMessage = new ArrayList<>();
            permissionMessage.add("存储权限用于保存ppt文件到本地sd卡");
            ArrayList<String> permissionName = new ArrayList<>();
            permissionName.add(permission);
            Utils.goPermission(requireContext(), permissionMessage, permissionName);
            return;
        }
        PPTWorksFragment.this.isProcessing = true;
        PPTWorksFragment.this.selectedItem = selectedItem;
        HashMap<String, Object> data = new HashMap<>();
        // The request carries only the work's outlineId.
        data.put("outlineId", selectedItem.getOutlineId());
        call = PptApiClient.getInstance().generatePptFile(data, exportCallback);
    }


    /**
     * Clears the busy flag first, so every reply re-enables export. The reply is parsed with the
     * list bean type, but only data.url is read from it.
     */
    private StreamListener exportCallback = new StreamListener() {
        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void onSuccess(String data) {
            PPTWorksFragment.this.isProcessing = false;
            Logger2.debug(data);
            try {
                Type type = new TypeToken<BaseNetListBean<PPTWorkItemBean>>() {
                }.getType();
                BaseNetListBean<PPTWorkItemBean> bean = GsonUtils.buildGson().fromJson(data, type);
                if (bean == null || bean.getData() == null || StringUtil.isEmpty(bean.getData().getUrl())) {
                    PPTWorksFragment.this.showToast(R.string.操作失败);
                    return;
                }
                String fileType = FileUtil.getExtensionName(bean.getData().getUrl());
                // The title is the work's name plus the URL's extension. For example, the name
                // "Plan" and a URL ending in ".pptx" give "Plan.pptx"; if selectedItem is null,
                // "PPT文件" is used.
                String title = (PPTWorksFragment.this.selectedItem != null ? PPTWorksFragment.this.selectedItem.getPptName() : "PPT文件") + "." + fileType;

                DialogUtils.downloadFile(PPTWorksFragment.this.requireActivity(), bean.getData().getUrl(), title, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        // 写入媒体库
                        PPTWorksFragment.this.insertMediaStore(file);
                        // 广播扫描文件
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        PPTWorksFragment.this.requireActivity().sendBroadcast(intent);
                        PPTWorksFragment.this.showMessage(PPTWorksFragment.this.getString(R.string.保存成功_路径_) + file.getAbsolutePath());
                    }

                    @Override
                    public void onDownloadFailed(String e) {
                        PPTWorksFragment.this.showToast(PPTWorksFragment.this.getString(R.string.导出失败_) + e);
                    }
                });
            } catch (Exception e) {
                Logger2.error("解析下载链接失败", e);
                PPTWorksFragment.this.showToast(R.string.操作失败);
            }
        }

        @Override
        public void onClosed() {
            // A closed export stream clears the busy flag, the pending action and the selected
            // item.
            PPTWorksFragment.this.isProcessing = false;
            PPTWorksFragment.this.showToast(R.string.操作失败);
            pendingAction = null;
            PPTWorksFragment.this.selectedItem = null;
        }
    };

    /**
     * Handles the reply to a rename or delete. Code 417 with a message and chat info means the
     * text failed the sensitive-word check, and a tip is shown instead of any change.
     */
    private StreamListener actionCallback = new StreamListener() {
        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void onSuccess(String result) {
            Type type = new TypeToken<StreamPPTOutlineInfo<Object>>() {
            }.getType();
            StreamPPTOutlineInfo<Object> info = GsonUtils.buildGson().fromJson(result, type);
            Logger2.debug(GsonUtils.beanToJson(info));
            if (info.code == 417 && info.message != null && info.getChatInfo() != null) {
                PPTWorksFragment.this.showIllegalTips(info);
                PPTWorksFragment.this.dismissLoading();
                return;
            }
            if ("delete".equals(pendingAction)) {
                // Removes the row tapped in showMenuDialog, then shows the empty view if that was
                // the last row.
                PPTWorksFragment.this.adapter.removeAt(selectedPosition);
                if (works.isEmpty()) {
                    PPTWorksFragment.this.getBinding().emptyLayout.emptyView.setVisibility(View.VISIBLE);
                }
            } else if ("rename".equals(pendingAction)) {
                // The rename is applied to the row in memory and only that cell is redrawn, with
                // no reload from the server.
                PPTWorkItemBean bean = PPTWorksFragment.this.adapter.getItem(selectedPosition);
                bean.setPptName(pendingName);
                PPTWorksFragment.this.adapter.notifyItemChanged(selectedPosition);
            }
            // Cleared so a later reply is not applied as this action again.
            pendingAction = null;
            pendingName = null;
            PPTWorksFragment.this.dismissLoading();
        }

        @Override
        public void onClosed() {
            PPTWorksFragment.this.showToast(R.string.操作失败);
            PPTWorksFragment.this.dismissLoading();
            pendingAction = null;
            pendingName = null;
        }
    };

    /**
     * Stage "0" counts as generating only while status is 0, stage "1" always counts, and every
     * other stage does not. For example, stage "0" with status 1 returns false, so the menu opens.
     */
    private boolean isGenerating(PPTWorkItemBean bean) {
        if ("0".equals(bean.getRemarkStage())) {
            return bean.getStatus() == 0;
        }
        return "1".equals(bean.getRemarkStage());
    }

    /**
     * Stage "0": status 0 shows a generating toast, 1 opens the preview, and 2 shows a failure
     * toast. Stage "1" shows the generating toast. Stage "2" with pptSrc "1" asks to export
     * through a dialog, and otherwise opens the preview. Stage "3" shows the server's reason. Any
     * other stage does nothing.
     */
    private void handleItemClick(PPTWorkItemBean bean) {
        if ("0".equals(bean.getRemarkStage())) {
            switch (bean.getStatus()) {
                case 0:
                    PPTWorksFragment.this.showToast(R.string.正在生成中);
                    break;
                case 1:
                    PPTWorksFragment.this.openPreview(bean);
                    break;
                case 2:
                    PPTWorksFragment.this.showToast(R.string.生成失败);
                    break;
                default:
                    break;
            }
        } else if ("1".equals(bean.getRemarkStage())) {
            PPTWorksFragment.this.showToast(R.string.正在生成中);
        } else if ("2".equals(bean.getRemarkStage())) {
            if ("1".equals(bean.getPptSrc())) {
                DialogUtils.showExternalFilesDialog(requireActivity(), new CommonDialog.ActionCallback() {
                    @Override
                    public void onAction() {
                        PPTWorksFragment.this.exportPpt(bean);
                    }

                });
            } else {
                PPTWorksFragment.this.openPreview(bean);
            }
        } else if ("3".equals(bean.getRemarkStage())) {
            PPTWorksFragment.this.showToast(bean.getReason());
        }
    }

    private void showMenuDialog(PPTWorkItemBean bean) {
        Logger2.debug("showMenuDialog" + GsonUtils.beanToJson(bean));
        // Bottom menu sheet. Item visibility is set before show, and the speech button only closes
        // the sheet.
        CommonDialog.Builder builder = new CommonDialog.Builder<>(PPTWorksFragment.this.requireActivity());
        builder.setLayout(R.layout.dialog_work_menu)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(DialogAnimations.BOTTOM)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        updateMenuItems(bean, (LinearLayout) builder.findViewById(R.id.m_rename_ll), (LinearLayout) builder.findViewById(R.id.m_do_speech_ll), (LinearLayout) builder.findViewById(R.id.m_download_ll));
        builder.setOnClickListener(R.id.m_cancel_tv, (dialog, v) -> PPTWorksFragment.dismissDialog(dialog, v));
        builder.setOnClickListener(R.id.m_delete_tv, (dialog, v) -> PPTWorksFragment.this.onDeleteClick(bean, dialog, v));
        builder.setOnClickListener(R.id.m_rename_tv, (dialog, v) -> PPTWorksFragment.this.onRenameClick(bean, dialog, v));
        builder.setOnClickListener(R.id.m_download_tv, (dialog, v) -> PPTWorksFragment.this.onExportClick(bean, dialog, v));
        builder.setOnClickListener(R.id.m_do_speech_tv, (dialog, v) -> PPTWorksFragment.closeDialog(dialog, v));
        builder.show();
    }

    /**
     * Stage "0" shows rename and export. Otherwise, pptSrc "1" shows only export, which is hidden
     * again for stage "3", and any other source shows only rename. Speech is hidden in every case.
     */
    private void updateMenuItems(PPTWorkItemBean bean, LinearLayout rename, LinearLayout speech, LinearLayout export) {
        if ("0".equals(bean.getRemarkStage())) {
            rename.setVisibility(View.VISIBLE);
            speech.setVisibility(View.GONE);
            export.setVisibility(View.VISIBLE);
            return;
        }
        if ("1".equals(bean.getPptSrc())) {
            if ("3".equals(bean.getRemarkStage())) {
                export.setVisibility(View.GONE);
            } else {
                export.setVisibility(View.VISIBLE);
            }
            rename.setVisibility(View.GONE);
            speech.setVisibility(View.GONE);
        } else {
            rename.setVisibility(View.VISIBLE);
            speech.setVisibility(View.GONE);
            export.setVisibility(View.GONE);
        }
    }

    /**
     * The untyped data payload is turned into JSON and back to read it as IllegalBean. The first
     * flagged word goes into the message, and a null bean, an empty list or any exception falls
     * back to the generic text.
     */
    private void showIllegalTips(StreamPPTOutlineInfo<Object> data) {
        try {
            String json = GsonUtils.beanToJson(data.data);
            IllegalBean bean = GsonUtils.jsonToBean(json, IllegalBean.class);
            String message;
            if (bean != null) {
                List<String> texts = bean.getIllegalTexts();
                if (texts != null && !texts.isEmpty()) {
                    message = String.format("检测到敏感词[%s]，请修改后重试", texts.get(0));
                } else {
                    message = "内容包含敏感词，文本检测不通过！";
                }
            } else {
                message = "内容包含敏感词，文本检测不通过！";
            }
            PPTWorksFragment.this.showToast(message);
        } catch (Exception e) {
            PPTWorksFragment.this.showToast("内容包含敏感词，文本检测不通过！");
        }
    }

    /**
     * Closes the menu before opening the rename dialog.
     */
    private void onRenameClick(PPTWorkItemBean bean, CommonDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        PPTWorksFragment.this.showRenameDialog(bean);
    }

    private void onDeleteClick(PPTWorkItemBean bean, CommonDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Delete sends delFlag "1" with no name, and there is no confirmation step.
        PPTWorksFragment.this.submitAction(bean, null, "1");
    }

    private void onExportClick(PPTWorkItemBean bean, CommonDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        PPTWorksFragment.this.exportPpt(bean);
    }

    /**
     * Centered rename dialog, filled in with the current name.
     */
    private void showRenameDialog(PPTWorkItemBean bean) {
        CommonDialog.Builder builder = new CommonDialog.Builder<>(PPTWorksFragment.this.requireActivity());
        builder.setLayout(R.layout.dialog_rename)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.SCALE)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, (dialog, v) -> PPTWorksFragment.dismissQuietly(dialog, v))
                .setOnClickListener(R.id.submit_tv, (dialog, v) -> PPTWorksFragment.this.onRenameConfirm(builder, bean, dialog, v));
        ((ClearEditText) builder.findViewById(R.id.input_cet)).setText(bean.getPptName());
        builder.show();
    }

    private void onRenameConfirm(CommonDialog.Builder builder, PPTWorkItemBean bean, CommonDialog dialog, View v) {
        // A name that is blank after trimming keeps the dialog open with a toast. Otherwise the
        // dialog closes and a rename is sent with delFlag "-1".
        String name =  StringUtil.trim(((ClearEditText) builder.findViewById(R.id.input_cet)).getText().toString());
        if (StringUtil.isEmptyTrim(name)) {
            PPTWorksFragment.this.showToast("请输入PPT名称");
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        PPTWorksFragment.this.submitAction(bean, name,"-1");
    }

    // delFlag 为 "-1" 表示重命名，否则表示删除
    private void submitAction(PPTWorkItemBean bean, String name, String delFlag) {
        // The loading dialog comes first; cancelling it cancels the call stored below.
        PPTWorksFragment.this.showLoading(getString(R.string.请稍后));
        HashMap<String, Object> data = new HashMap<>();
        String val =  StringUtil.trim(name);
        data.put("id", bean.getId());
        // pptName is added only for a non-blank name, so a delete sends just id and delFlag.
        if (!StringUtil.isEmptyTrim(val)) {
            data.put("pptName", val);
            pendingName = val;
        }
        // A rename sends no delFlag at all.
        if (!"-1".equals(delFlag)) {
            data.put("delFlag", delFlag);
        }
        pendingAction = "-1".equals(delFlag) ? "rename" : "delete";
        call = PptApiClient.getInstance().editCollectionPpt(data, actionCallback);
    }

    /**
     * Adds a row to the external Files collection with the path, name, PPTX MIME type and times in
     * seconds, which is milliseconds divided by 1000. Failures are printed and ignored, so the
     * success message still follows.
     */
    private void insertMediaStore(File file) {
        try {
            ContentResolver resolver = PPTWorksFragment.this.requireActivity().getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Files.FileColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.Files.FileColumns.TITLE, file.getName());
            values.put(MediaStore.Files.FileColumns.MIME_TYPE, "application/vnd.openxmlformats-officedocument.presentationml.presentation");
            values.put(MediaStore.Files.FileColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Files.FileColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
            resolver.insert(MediaStore.Files.getContentUri("external"), values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openPreview(PPTWorkItemBean bean) {
        Intent intent = new Intent(PPTWorksFragment.this.requireContext(), PPTPreviewActivity.class);
        intent.putExtra("MainIdea", bean.getPptName());
        // The preview URL is the remote-config preview address with "2" appended.
        intent.putExtra("PPTUrl", RemoteConfig.getInstance().getPptPreviewUrl() + "2");
        intent.putExtra("OutlineId", bean.getOutlineId());
        intent.putExtra("RecordId", bean.getId());
        intent.putExtra("TaskId", bean.getTaskId());
        intent.putExtra("TraceId", bean.getTraceId());
        intent.putExtra("RemarkStage", bean.getRemarkStage());
        startActivity(intent);
    }

    /**
     * Closes the menu from its cancel button.
     */
    private static void dismissDialog(CommonDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Closes the rename dialog from its cancel button.
     */
    private static void dismissQuietly(CommonDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The menu's speech button only closes the menu.
     */
    private static void closeDialog(CommonDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any pending export or edit request so its callbacks do not run after the
        // fragment is gone.
        if (call != null) {
            call.cancel();
            call = null;
        }
        super.onDestroy();
    }

    /**
     * RxBus subscriber on the "refresh" tag, run on the main thread. Both "REFRESH_PPT_WORKS" and
     * "login" reload from page 1 through autoRefresh.
     */
    @Subscribe(
            tags = @Tag("refresh"),
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(CreativeWorkState refresh) {
        String type = refresh.type;
        if ("REFRESH_PPT_WORKS".equals(type)) {
            if (PPTWorksFragment.this.getBinding().refreshLayout != null) {
                PPTWorksFragment.this.getBinding().refreshLayout.autoRefresh();
            }
        } else if ("login".equals(type)) {
            if (PPTWorksFragment.this.getBinding().refreshLayout != null) {
                PPTWorksFragment.this.getBinding().refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void showLoading(String msg) {
        // The dialog is created once, then reused with the new title on later calls. Its cancel
        // stops the stored call and dismisses the dialog.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog3(requireContext(), msg, new LoadingDialog3.BackClickListener() {
                        public void onCancel() {
                            // 取消当前请求并关闭加载框
                            if (call != null) {
                                call.cancel();
                                call = null;
                            }
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            dismissLoading();
                        }

                        public void onDismiss() {

                        }

                        @Override
                        public void onBackClick() {

                        }
                    });
                } else {
                    loadingDialog.setTitle(msg);
                }
                loadingDialog.show();
            }
        });
    }
}
