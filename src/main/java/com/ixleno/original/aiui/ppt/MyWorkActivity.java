/*
 * Shows the signed-in user's works as a paged list with pull-to-refresh and load-more, fetched
 * page by page through ApiClient and appended to workItems. A row tap either opens
 * PPTPreviewActivity, shows a toast, or offers a download, depending on the row's remark stage,
 * status and source. A child-view tap opens a bottom menu whose rename, delete, speech and
 * download actions call back into the server, then patch the matching row or reload the list. Two
 * fields carry state between steps: pageNo tracks the last requested page, and position holds the
 * row the rename flow edits. The activity registers with RxBus in initView and unregisters in
 * onDestroy, so "refresh" events reload the list only while it is alive.
 */
package com.ixleno.original.aiui.ppt;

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
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.rv.MyWorkAdapter;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.bean.BaseNetListBean;
import com.ixleno.original.network.bean.ListPptTemplateItemBean;
import com.ixleno.original.network.bean.WorkItemBean;
import com.ixleno.original.network.ApiClient;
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
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.ui.binding.ActivityMyWorkBinding;

import app.callback.RequestCallback;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.ixleno.original.LogPrinter.AppLog;

import com.ixleno.original.aiui.dialog.DialogAnimations;

/**
 * Screen built on BaseVBActivity; getBinding() supplies the refresh layout, recycler view and
 * empty view used throughout.
 */
public class MyWorkActivity extends BaseVBActivity<ActivityMyWorkBinding> {

    private MyWorkAdapter adapter;
    /**
     * Rows loaded so far across all pages. It is cleared only when a page-1 response arrives,
     * appended after each non-empty page, and searched by indexOf when an update succeeds.
     */
    private List<WorkItemBean> workItems = new ArrayList<>();
    /**
     * Number of the last page requested. onRefreshList resets it to 1, onLoadMore raises it before
     * requesting, and a failed load-more lowers it back.
     */
    private int pageNo = 1;
    /**
     * Starts at 0 and is overwritten by every child click.
     */
    private int position = 0;

    @Override
    protected void initView() {
        // Registration lets onRefresh receive "refresh" events; the matching unregister is in
        // onDestroy.
        RxBus.get().register(this);
        setStatusBar(getBinding().refreshContainer.refreshLayout, true, false);
        setTitleText("作品库");
        initList();
    }

    private void initList() {
        // Stays hidden until a first page returns with no rows.
        getBinding().contentLayout.emptyView.setVisibility(View.GONE);

        adapter = new MyWorkAdapter();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Remembered for later steps: the rename dialog prefill and the rename submit act
                // on the row of the most recent child click, not on the bean passed in.
                MyWorkActivity.this.position = position;
                
                // Objects.equals lets a null stage through without throwing; a null stage matches
                // neither "0" nor "1" and so opens the menu. Stage "0" opens the menu only when
                // status is not 0, and stage "1" always just shows a toast.
                if(Objects.equals(MyWorkActivity.this.adapter.getItem(position).getRemarkStage(),"0")){
                    if(MyWorkActivity.this.adapter.getItem(position).getStatus()==0){
                        //doing
                        showToast(R.string.正在生成中);
                    }else{
                        //可操作
                        showWorkMenu(MyWorkActivity.this.adapter.getItem(position));
                    }
                }else if(Objects.equals(MyWorkActivity.this.adapter.getItem(position).getRemarkStage(),"1")){
                    showToast(R.string.正在生成中);
                }else{
                    showWorkMenu(MyWorkActivity.this.adapter.getItem(position));
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                WorkItemBean item = MyWorkActivity.this.adapter.getItem(position);

                // Dispatch by stage. For stage "0", status 1 opens the preview, 0 and 2 show
                // toasts, and any other status does nothing. For stage "2", source "1" asks before
                // downloading and any other source opens the preview. Stage "3" shows the server's
                // reason, and other stages, null included, are ignored.
                if(Objects.equals(item.getRemarkStage(),"0")){
                    if(item.getStatus()==0){
                        showToast(R.string.正在生成中);
                    }else if(item.getStatus()==1){
                        Intent intent = new Intent(MyWorkActivity.this, PPTPreviewActivity.class);
                        intent.putExtra("MainIdea", item.getPptName());
                        // The preview URL is the configured base with "2" appended; the other
                        // preview branch builds the same intent with the same extras.
                        intent.putExtra("PPTUrl", RemoteConfig.getInstance().getPptPreviewUrl() + "2");
                        intent.putExtra("OutlineId", item.getOutlineId());
                        intent.putExtra("RecordId", item.getId());
                        intent.putExtra("TaskId", item.getTaskId());
                        intent.putExtra("TraceId", item.getTraceId());
                        intent.putExtra("RemarkStage", item.getRemarkStage());
                        startActivity(intent);
                    }else if(item.getStatus()==2){
                        showToast(R.string.生成失败);
                    }
                }else if(Objects.equals(item.getRemarkStage(),"1")){
                    showToast(R.string.正在生成中);
                }else if(Objects.equals(item.getRemarkStage(),"2")){
                    if(item.getPptSrc().equals("1")){
                        DialogUtils.showExternalFilesDialog(MyWorkActivity.this, new CommonDialog.ActionCallback() {
                            @Override
                            public void onAction() {
                                downloadPpt(item.getFileUrl(), item.getPptName());
                            }
                        });
                    }else{
                        Intent intent = new Intent(MyWorkActivity.this, PPTPreviewActivity.class);
                        intent.putExtra("MainIdea", item.getPptName());
                        intent.putExtra("PPTUrl", RemoteConfig.getInstance().getPptPreviewUrl() + "2");
                        intent.putExtra("OutlineId", item.getOutlineId());
                        intent.putExtra("RecordId", item.getId());
                        intent.putExtra("TaskId", item.getTaskId());
                        intent.putExtra("TraceId", item.getTraceId());
                        intent.putExtra("RemarkStage", item.getRemarkStage());
                        startActivity(intent);
                    }
                }else if(Objects.equals(item.getRemarkStage(),"3")){
                    showToast(item.getReason());
                }
            }
        });

        // The adapter is given the list before it is attached, so the first load only needs to
        // notify inserted ranges.
        adapter.setNewData(workItems);
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));

        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only a bottom gap of 10dp is added under each row; the other three sides stay
                // zero.
                outRect.set(0, 0, 0, Utils.dip2px(MyWorkActivity.this, 10f));
            }
        });

        // 设置刷新监听监听器
        getBinding().refreshLayout.setOnRefreshListener(this::onRefreshList);
        // Load-more calls loadPage with the next page number; pull-down calls it with page 1.
        getBinding().refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // Starts the first load: this fires onRefreshList, which requests page 1.
        getBinding().refreshLayout.autoRefresh();
    }

    private void onRefreshList(RefreshLayout refreshlayout) {
        // Reset before the request, so the next load-more asks for page 2.
        pageNo = 1;
        loadPage(1);
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        // Pre-increment moves pageNo to the new page before the request is sent. For example, with
        // pageNo 3 this asks for page 4, and a failure sets pageNo back to 3.
        loadPage(++pageNo);
    }

    // 删除 - 1
    // 重命名（pptName） -1
    private void  updateWorkItem(WorkItemBean bean, String pptName, String delFlag){
        showLoading(getString(R.string.请稍后));
        HashMap<String, Object> params = new HashMap<>();
        // The trimmed name is both sent and, on success, written into the row, so both sides see
        // the same text.
        String trimmedName = StringUtil.trim(pptName);
        params.put("id", bean.getId());
        // A delete passes a null name, so no "pptName" key is sent; a rename always sends its
        // non-empty trimmed name.
        if(!StringUtil.isEmptyTrim(trimmedName)) {
            params.put("pptName", trimmedName);
        }
        // "-1" means "leave delFlag out", which rename uses; delete passes "1", which is sent as
        // the delFlag value.
        if(!"-1".equals(delFlag)) {
            params.put("delFlag", delFlag);
        }
        ApiClient.requestDefaultType(MyWorkActivity.this, "1048", GsonUtils.beanToJson(params), 0, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                // 刷新列表
                int index = workItems.indexOf(bean);
                // If the bean is no longer found in workItems, for example after a refresh cleared
                // the list, the success changes no row.
                if (index < 0) {
                    return;
                }
                if("1".equals(delFlag)) {
                    // On success a delete removes the row of the sent bean. Any other call
                    // writes the trimmed name into that row and redraws only that row.
                    adapter.remove(index);
                } else {
                    bean.setPptName(trimmedName);
                    adapter.notifyItemChanged(index);
                }
            }

            @Override
            public void onFailed(String result) {
                // A failure only reports and hides the loading indicator; the row is left as it
                // was.
                showToast(R.string.操作失败);
                dismissLoading();
            }

            @Override
            public void onFailed(String code, List<String> result) {
                // This overload reports only the first word in the returned list.
                showToast("注意敏感词：" + result.get(0));
                dismissLoading();
            }
        });
    }

    /**
     * Submits a task built from the row's traceId and taskId plus the logged-in user id, and
     * parses the reply as a list bean only to read its code and message.
     */
    private void  requestSpeechTask(WorkItemBean bean){
        HashMap<String, Object> params = new HashMap<>();
        params.put("traceId", bean.getTraceId());
        params.put("userId", LoginManager.getInstance().userid);
        params.put("taskId", bean.getTaskId());
        ApiClient.requestDefaultType(MyWorkActivity.this, "1090", GsonUtils.beanToJson(params), 0, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                AppLog.log(GsonUtils.beanToJson(result));
                Type type = new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {
                }.getType();
                BaseNetListBean<ListPptTemplateItemBean> baseNetBean = GsonUtils.buildGson().fromJson(result, type);
                // Code 200 shows the submitted dialog, whose action reloads the list; any other
                // code shows the server message, and an unparsable reply shows nothing.
                if (baseNetBean != null && baseNetBean.getCode()==200) {
                    DialogUtils.showSpeechSubmittedDialog(MyWorkActivity.this, new CommonDialog.ActionCallback() {
                        @Override
                        public void onAction() {
                            getBinding().refreshLayout.autoRefresh();
                        }
                    });
                } else if (baseNetBean != null) {
                    showToast(baseNetBean.getMessage());
                }
            }

            @Override
            public void onFailed(String result) {
                showToast(result);
                dismissLoading();
            }

            @Override
            public void onFailed(String code, List<String> result) {
                dismissLoading();
                AppLog.log(result.get(0));
                // If formatting the message or reading the first word throws, the toast falls back
                // to the text without the word.
                try{
                    showToast(String.format("请检查敏感词[%s]",result.get(0)));
                }catch (Exception e){
                    showToast("请检查敏感词");
                }
            }
        });
    }
    /**
     * Asks the server for a boolean "data" flag for the current user. True shows the progress
     * dialog with an empty action; false goes on to requestSpeechTask with the same bean.
     */
    private void checkSpeechQuota(WorkItemBean bean){
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", LoginManager.getInstance().userid);
        ApiClient.requestDefaultType(MyWorkActivity.this, "1092", GsonUtils.beanToJson(params), 0, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                AppLog.log(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The code and message values are read and discarded. If either key is absent
                    // the read throws JSONException, so neither the dialog nor the follow-up
                    // request happens.
                    jsonObject.getInt("code");
                    jsonObject.getString("message");

                    boolean b = jsonObject.getBoolean("data");
                    if(b){
                        DialogUtils.showSpeechProgressDialog(MyWorkActivity.this, new CommonDialog.ActionCallback() {
                            @Override
                            public void onAction() {

                            }
                        });
                    }else{
                        requestSpeechTask(bean);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String result) {
                showToast(result);
                dismissLoading();
            }
        });
    }
    private void loadPage(final int page) {
        // With no logged-in user, nothing is sent; the matching refresh or load-more indicator is
        // ended as failed so it stops spinning.
        if(!LoginManager.getInstance().isLoggedIn()) {
            if(page == 1){
                getBinding().refreshLayout.finishRefresh(false);
            }else{
                getBinding().refreshLayout.finishLoadMore(false);
            }
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // Each page holds at most 20 rows; "time" is the current time in milliseconds.
        params.put("pageNo", page);
        params.put("pageSize", 20);
        params.put("taskId", null);
        params.put("time", System.currentTimeMillis());
        params.put("isCustomCover", true);


        ApiClient.requestDefaultType(this, "1046", GsonUtils.beanToJson(params), 0, new RequestCallback() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSuccess(String result) {
                Type type = new TypeToken<BaseNetListBean<WorkItemBean>>() {
                }.getType();
                BaseNetListBean<WorkItemBean> baseNetBean = GsonUtils.buildGson().fromJson(result, type);
                Log.d("requestPptGenerateFile", "onSuccess: "+GsonUtils.beanToJson(baseNetBean));

                // Old rows are cleared only once the first page has answered, so the previous list
                // stays on screen while a refresh is in flight.
                if (page == 1) {
                    workItems.clear();
                    adapter.notifyDataSetChanged();

                    getBinding().refreshLayout.finishRefresh(true);
                    if (baseNetBean != null && baseNetBean.getData() != null) {
                        // The response's prefix URL is saved under "PPT_LINK_WORK" only on a
                        // first-page load with non-null data.
                        SPUtils.put("PPT_LINK_WORK", baseNetBean.getData().getPrefixUrl());
                    }
                } else {
                    getBinding().refreshLayout.finishLoadMore(true);
                }

                if (baseNetBean != null && baseNetBean.getData() != null && baseNetBean.getData().getRecord() != null
                        && !baseNetBean.getData().getRecord().isEmpty()) {
                    getBinding().contentLayout.emptyView.setVisibility(View.GONE);
                    // Rows are appended and only the new range is announced. For example, with 20
                    // rows held and a second page of 20, this notifies an insert at 20 of 20 rows.
                    int start = workItems.size();
                    workItems.addAll(baseNetBean.getData().getRecord());

                    adapter.notifyItemRangeInserted(start, workItems.size() - start);
                } else {
                    // An empty later page marks the end of data, which stops further load-more. An
                    // empty first page leaves workItems empty after the clear, which shows the
                    // empty view.
                    if (page != 1) {
                        getBinding().refreshLayout.setNoMoreData();
                    } else {
                        if (workItems.isEmpty()) {
                            getBinding().contentLayout.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            getBinding().contentLayout.emptyView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailed(String result) {
                if (page == 1) {
                    getBinding().refreshLayout.finishRefresh(false);
                } else {
                    // Undoes the pre-increment from onLoadMore, so the next load-more retries the
                    // same page.
                    pageNo = page - 1;
                    getBinding().refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailed(String code, String result) {
                if (page == 1) {
                    getBinding().refreshLayout.finishRefresh(false);
                } else {
                    pageNo = page - 1;
                    getBinding().refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base teardown, so no "refresh" event reaches a destroyed screen.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it, then reloads the list if the view
        // binding already exists.
        setIntent(intent);
        if (getBinding() != null) {
            getBinding().refreshLayout.autoRefresh();
        }
    }

    /**
     * Delivered on the main thread, so the refresh call can touch views directly. "SHOW_MY_WORK"
     * and "login" both reload the list, and any other type is ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState object) {
        final String type = object.type;
        if ("SHOW_MY_WORK".equals(type)) {
            getBinding().refreshLayout.autoRefresh();
        }else if("login".equals(type)){
            getBinding().refreshLayout.autoRefresh();
        }
    }

    /**
     * Builds the row's bottom menu. Cancel and delete are never hidden here; the rename, speech
     * and download entries are shown per stage and source below.
     */
    private void showWorkMenu(WorkItemBean workItemBean) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        
        builder.setLayout(R.layout.dialog_work_menu)
                .setGravity(Gravity.BOTTOM)
                .setDialogAnimation(DialogAnimations.BOTTOM_SLIDE)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        LinearLayout m_rename_ll = (LinearLayout) builder.findViewById(R.id.m_rename_ll);
        LinearLayout m_do_speech_ll = (LinearLayout) builder.findViewById(R.id.m_do_speech_ll);
        LinearLayout m_download_ll = (LinearLayout) builder.findViewById(R.id.m_download_ll);

        // Stage "0" offers rename and speech. A non-"0" row from source "1" offers only download,
        // except at stage "3". Any other source offers only rename.
        if(Objects.equals(workItemBean.getRemarkStage(),"0")){
            m_rename_ll.setVisibility(View.VISIBLE);
            m_do_speech_ll.setVisibility(View.VISIBLE);
            m_download_ll.setVisibility(View.GONE);
        }else {
            if(workItemBean.getPptSrc().equals("1")){
                if(Objects.equals(workItemBean.getRemarkStage(),"3")){
                    m_download_ll.setVisibility(View.GONE);
                }else{
                    m_download_ll.setVisibility(View.VISIBLE);
                }

                m_rename_ll.setVisibility(View.GONE);
                m_do_speech_ll.setVisibility(View.GONE);
            }else{
                m_rename_ll.setVisibility(View.VISIBLE);
                m_do_speech_ll.setVisibility(View.GONE);
                m_download_ll.setVisibility(View.GONE);
            }
        }

        // Delete, download and speech act on the bean captured here. Rename instead reads the row
        // at position, which the child click set just before the menu opened.
        builder.setOnClickListener(R.id.m_cancel_tv, MyWorkActivity::dismissMenuDialog)
                .setOnClickListener(R.id.m_delete_tv, (dialog, v) -> {
                    deleteWorkItem(workItemBean, dialog, v);
                })
                .setOnClickListener(R.id.m_rename_tv,(dialog, v) -> {
                    onRenameClick(dialog, v);
                })
                .setOnClickListener(R.id.m_download_tv,(dialog, v) -> {
                    onDownloadClick(workItemBean, dialog, v);
                })
                .setOnClickListener(R.id.m_do_speech_tv, (dialog, v) -> {
                    onSpeechClick(workItemBean, dialog, v);
                })
                .show();
    }

    /**
     * Static, so it can be passed as a method reference to the builder; the null check covers a
     * listener fired without a dialog.
     */
    private static void  dismissMenuDialog(CommonDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The menu is closed first, and the server check then decides between the progress dialog and
     * a new request.
     */
    private void onSpeechClick(WorkItemBean workItemBean,CommonDialog dialog, View v){
        if (dialog != null) {
            dialog.dismiss();
        }

        checkSpeechQuota(workItemBean);
    }

    /**
     * Closes the menu and goes through downloadPpt, so the member and permission checks still
     * apply.
     */
    private void onDownloadClick(WorkItemBean workItemBean,CommonDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }

        downloadPpt(workItemBean.getFileUrl(),workItemBean.getPptName());
    }
    private void onRenameClick(CommonDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }

        // The rename dialog prefills from the position field, not from a bean passed in.
        showRenameDialog();
    }

    /**
     * Deletes by the bean's id, and the success callback removes that bean's row.
     */
    private void deleteWorkItem(WorkItemBean bean,CommonDialog dialog, View v){
        if (dialog != null) {
            dialog.dismiss();
        }
        // The null name sends no "pptName" key, and "1" is sent as delFlag.
        updateWorkItem(bean,null,"1");
    }
    /**
     * Shows a centered dialog with a text field prefilled with the current name of the row at
     * position.
     */
    private void showRenameDialog(){
        CommonDialog.Builder builder = new CommonDialog.Builder(this);

        builder.setLayout(R.layout.dialog_rename)
                .setGravity(Gravity.CENTER)
                .setDialogAnimation(DialogAnimations.CENTER_FADE)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.cancel_tv, MyWorkActivity::dismissDialog)
                .setOnClickListener(R.id.submit_tv, (dialog, v) -> {
                    // The builder is passed along so the submit handler reads the same EditText
                    // that was prefilled.
                    onRenameSubmit(builder, dialog, v);
                });

        EditText rename_et = (EditText) builder.findViewById(R.id.rename_et);
        rename_et.setText(adapter.getItem(position).getPptName());

        builder.show();

    }

    private static void  dismissDialog(CommonDialog dialog, View v){
        if (dialog!=null){
            dialog.dismiss();
        }
    }

    /**
     * A blank or all-space name shows a toast and returns before dismissing, so the dialog stays
     * open for another try.
     */
    private void onRenameSubmit(CommonDialog.Builder builder, CommonDialog dialog,View v){
        EditText rename_et = (EditText) builder.findViewById(R.id.rename_et);
        String newName = StringUtil.trim(rename_et.getText().toString());

        if(StringUtil.isEmptyTrim(newName)){
            showToast("请输入PPT名称");
            return;
        }

        if (dialog != null) {
            dialog.dismiss();
        }

        // "-1" keeps delFlag out of the request, so the server only renames.
        updateWorkItem(adapter.getItem(position), newName,"-1");
    }

    private void downloadPpt(String link, String pptName){
        // Non-members are sent to VipCenterActivity with a toast, and nothing is downloaded.
        if(!VipManager2.getInstance().isVip()){
            showToast("当前功能需要开通会员使用");
            startActivity(new Intent(this, VipCenterActivity.class));
            return;
        }
        // Without the storage permission, the permission flow is started and this call returns;
        // the user must start the download again afterwards.
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> permisionTipsContent = new ArrayList<>();
            permisionTipsContent.add("存储权限用于保存ppt文件到本地sd卡");

            ArrayList<String> permisionsList = new ArrayList<>();
            permisionsList.add("android.permission.MANAGE_EXTERNAL_STORAGE");

            Utils.goPermission(this, permisionTipsContent, permisionsList);
            return;
        }

        // The saved name is the work's name plus the link's extension. For example, if
        // getExtensionName returns "pptx", the name "Report" becomes "Report.pptx".
        String fileName = pptName+"."+FileUtil.getExtensionName(link);

        DialogUtils.downloadFile(this, link, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // Registers the downloaded file in MediaStore under its absolute path with a fixed
                // presentation MIME type. Any failure is only printed, so the scan broadcast and
                // toast below still run.
                String file_path = file.getAbsolutePath();
                try {
                    ContentResolver resolver = getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, file_path);
                    values.put(MediaStore.MediaColumns.TITLE, file.getName());
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.openxmlformats-officedocument.presentationml.presentation");
                    // MediaStore date columns hold seconds, hence the division of the millisecond
                    // clock by 1000.
                    values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                    values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                    resolver.insert(MediaStore.Files.getContentUri("external"), values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //通知系统扫描文件
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file);
                scanIntent.setData(contentUri);
                // The scan request uses the file URI of the saved file.
                sendBroadcast(scanIntent);

                // The success toast shows the full saved path.
                showToast(getString(R.string.保存成功_路径_)+file_path);
            }

            @Override
            public void onDownloadFailed(String errorInfo) {
                showToast(getString(R.string.导出失败_)+errorInfo);
            }
        });
    }
}
