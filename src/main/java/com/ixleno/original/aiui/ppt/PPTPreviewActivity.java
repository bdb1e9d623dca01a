/*
 * Shows a PPT in a web fragment and runs the actions around it: regeneration, speech script, view
 * mode, collecting and export. readIntentExtras fills the activity's state from intent extras.
 * loadContent then either shows a ready URL or builds an encrypted pptTaskStream request for the
 * fragment to run. setButtonsState switches the bottom-bar layout by a type code, and the public
 * initBottom, setTaskId and setFragmentType take input from outside. pendingPermissionAction links
 * storage-permission requests to onResume, which resumes the pending export once permission is
 * granted. A result from the replace-template screen removes the fragment and reruns
 * readIntentExtras on the returned data.
 */
package com.ixleno.original.aiui.ppt;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.widget.ClearEditText;
import com.ixleno.original.AppConfig;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.rv.ThemeSetInfoAdapter;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.manager.ExportManager;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.CoinManager;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.bean.BaseNetListBean;
import com.ixleno.original.network.bean.ListPptTemplateItemBean;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.network.bean.RecordData;
import com.ixleno.original.network.bean.ThemeSetInfo;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.Base64DES;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.DownloadUtil;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.Nullable;

import app.ui.binding.ActivityPptPreviewBinding;

import com.ixleno.original.aiui.dialog.DialogAnimations;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixleno.original.LogPrinter.AppLog;

public class PPTPreviewActivity extends BaseVBActivity<ActivityPptPreviewBinding> {
    /**
     * Request code for ReplaceTemplateActivity; onActivityResult reloads only for this code.
     */
    private static final int REQUEST_CODE_REPLACE = 0x01;
    /**
     * Passed on unchanged to the outline screen when the user enters a new theme.
     */
    private ListPptTemplateItemBean templateItem;
    private String outlineId;
    private String mainIdea;
    private String templateId;
    private String templateName;
    private String templateCover;
    private String reporter;
    private String sheet;
    private String audience;
    private String scene;
    private String language;
    /**
     * Empty means a new PPT must be generated. loadContent prefixes a value without "http" with
     * the base URL, while generatePptStream swaps it for the preview URL.
     */
    private String pptUrl;
    private PPTPreviewFragment webFragment;
    /**
     * "0" is treated as collected by updateCollectIcon and toggleCollect; any other value, null
     * included, shows as not collected.
     */
    private String collectStatus;
    private String taskId;
    private String traceId;
    /**
     * Never null after readIntentExtras, since a missing extra becomes "0". runStageAction acts
     * only on "0" and "2".
     */
    private String remarkStage;
    /**
     * Source URL for downloadPpt; when non-empty it selects layout 3 in initBottom.
     */
    private String downloadLink;
    /**
     * Tips shown one by one while the full-screen loading view is visible.
     */
    private List<String> loadingTips = new ArrayList<>();
    /** Runs the loading-tip rotation, so stopTipRotation can cancel it. */
    private final android.os.Handler tipHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * A null token removes every pending callback on tipHandler, so any running rotation stops
     * before its next tip.
     */
    private void stopTipRotation() {
        tipHandler.removeCallbacksAndMessages(null);
    }
    /**
     * Both are rebuilt on each readIntentExtras call, so after a template replacement they point
     * to a fresh popup.
     */
    private ThemeSetInfoAdapter themeAdapter;
    private PopupWindow themePopup;

    @Override
    protected void initView() {
        // Matched by the unregister in onDestroy; onRefresh receives "refresh" events while
        // registered.
        RxBus.get().register(this);
        setupTitleBar(getBinding().titleBar.rightTv);
        // Hidden, yet it still gets a click listener in bindClickListeners.
        getBinding().titleBar.myWorkTv.setVisibility(View.GONE);
        getBinding().titleBar.myWorkTv.setText("我的作品");
        // TextView.setHeight takes pixels, so this is 28 px, not dp.
        getBinding().titleBar.myWorkTv.setHeight(28);
        getBinding().titleBar.myWorkTv.setTextColor(getResources().getColor(R.color.white));
        getBinding().titleBar.myWorkTv.setBackgroundResource(R.drawable.rect_blue_10);
        // All loading starts from the launching intent's extras.
        readIntentExtras(getIntent());
    }

    /**
     * Also called with the result intent from the replace screen, so any extra that intent lacks
     * becomes null here. The order matters: tips are loaded before loadContent may show loading,
     * and the popup and listeners are set up last.
     */
    private void readIntentExtras(Intent intent) {
        templateItem = (ListPptTemplateItemBean)intent.getSerializableExtra("key");
        pptUrl = intent.getStringExtra("PPTUrl");
        templateId = intent.getStringExtra("TemplateId");
        templateName = intent.getStringExtra("TemplateName");
        templateCover = intent.getStringExtra("TemplateCover");
        reporter = intent.getStringExtra("REPORTER");
        sheet = intent.getStringExtra("Sheet");
        audience = intent.getStringExtra("Audience");
        scene = intent.getStringExtra("Scene");
        language = intent.getStringExtra("Language");
        mainIdea = intent.getStringExtra("MainIdea");
        outlineId = intent.getStringExtra("OutlineId");
        collectStatus = intent.getStringExtra("CollectStatus");
        taskId = intent.getStringExtra("TaskId");
        traceId = intent.getStringExtra("TraceId");
        remarkStage = intent.getStringExtra("RemarkStage") == null ? "0" : intent.getStringExtra("RemarkStage");
        downloadLink = intent.getStringExtra("DownloadLink");

        // Clearing first stops a second call from appending a duplicate copy of the tips.
        loadingTips.clear();
        String[] tips = getResources().getStringArray(R.array.generate_ppt_loading);
        loadingTips.addAll(Arrays.asList(tips));
        loadContent();
        updateCollectIcon();
        // Builds a new popup and adapter, dropping the previous ones.
        showThemeSetPopup();
        bindClickListeners();
    }

    /**
     * Each handler runs its action first and then reports the click to the tracking helper.
     */
    private void bindClickListeners() {
        getBinding().titleBar.backBtn.setOnClickListener(this::onBackClick);
        getBinding().titleBar.myWorkTv.setOnClickListener(this::onMyWorkClick);
        getBinding().generateBtn.setOnClickListener(this::onGenerateClick);
        getBinding().stageBtn.setOnClickListener(this::onStageClick);
        getBinding().loadTemplateBtn.setOnClickListener(this::onLoadTemplateClick);
        getBinding().collectBtn.setOnClickListener(this::onCollectClick);
        getBinding().exportBtn.setOnClickListener(this::onExportClick);
        getBinding().createThemeBtn.setOnClickListener(this::onCreateThemeClick);
    }

    /**
     * Goes through the storage-permission check; once permission is granted, exportWxPpt asks the
     * fragment to export.
     */
    private void onLoadTemplateClick(View view) {
        ensureStoragePermission();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCreateThemeClick(View view) {
        checkLoginThenInputTheme();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Type codes: 1 shows only the bottom bar with 10dp top padding; 2 shows the bottom bar and
     * content area with the stage button styled by remarkStage; 3 shows the input area; 4 hides
     * both bars. Cases 3 and 4 leave the content area and padding as they were, and other values
     * change nothing.
     */
    private void setButtonsState(int type) {
        switch (type){
            case 1:
                getBinding().bottomBar.setVisibility(View.VISIBLE);
                getBinding().inputArea.setVisibility(View.GONE);
                getBinding().contentArea.setVisibility(View.GONE);
                // Passed as dp; setTopPaddingDp converts it to pixels.
                int dp10 = 10;
                setTopPaddingDp(getBinding().bottomBar, dp10);
                break;
            case 2:
                // A stage other than "0" uses INVISIBLE, so the remark layout still takes up its
                // space.
                if (remarkStage.equals("0")){
                    getBinding().stageBtn.setText("生成演讲稿");
                    getBinding().stageBtn.setTextColor(getResources().getColor(R.color.theme_color));
                    getBinding().stageBtn.setBackgroundResource(R.drawable.rect_stroke_4582ff_r7);
                    getBinding().remarkLayout.setVisibility(View.VISIBLE);
                } else {
                    getBinding().stageBtn.setText("演讲稿设置");
                    getBinding().stageBtn.setTextColor(getResources().getColor(R.color.title_color));
                    getBinding().stageBtn.setBackgroundResource(R.drawable.rect_stroke_a9a9a9_r7);
                    getBinding().remarkLayout.setVisibility(View.INVISIBLE);
                }
                getBinding().bottomBar.setVisibility(View.VISIBLE);
                getBinding().inputArea.setVisibility(View.GONE);
                getBinding().contentArea.setVisibility(View.VISIBLE);
                int dp = 0;
                setTopPaddingDp(getBinding().bottomBar, dp);
                break;

            case 3:
                getBinding().inputArea.setVisibility(View.VISIBLE);
                getBinding().bottomBar.setVisibility(View.GONE);
                break;
            case 4:
                getBinding().inputArea.setVisibility(View.GONE);
                getBinding().bottomBar.setVisibility(View.GONE);
                break;
        }
    }


    private void showThemePopup() {
        // Does nothing while the popup is already open or before showThemeSetPopup has built it.
        if (themePopup != null && !themePopup.isShowing()) {
            // 获取弹窗的尺寸（如果未设置固定尺寸，可以动态测量）
            themePopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // The popup is WRAP_CONTENT and not laid out yet, so its content is measured
            // unconstrained to learn its size.
            int popupHeight = themePopup.getContentView().getMeasuredHeight();
            int popupWidth = themePopup.getContentView().getMeasuredWidth();

            // 计算上方的位置（按钮的上方）
            int[] location = new int[2];
            getBinding().stageBtn.getLocationOnScreen(location);
            int buttonWidth = getBinding().stageBtn.getWidth();
            int buttonHeight = getBinding().stageBtn.getHeight();

            // 弹窗底部与按钮顶部间隔5dp
            int verticalOffset = (int) (getResources().getDisplayMetrics().density * 5 + 0.5f);
            // 计算弹窗的位置
            int xPos = location[0] + (buttonWidth - popupWidth) / 2; // 水平居中
            // Example: a button top at y=1800, a popup height of 400 and an offset of 15 give
            // 1385, so the popup sits above the button.
            int yPos = location[1] - popupHeight - verticalOffset;   // 在按钮上方

            // 显示弹窗
            themePopup.showAtLocation(getBinding().stageBtn, Gravity.NO_GRAVITY, xPos, yPos);
        }
    }

    private int pendingPermissionAction = -1; // 标记权限用途：0 导出到微信，1 下载导出

    /**
     * When permission is missing, it records action 0 and opens the permission flow, and onResume
     * finishes the job. When permission is granted, the export starts at once.
     */
    private void ensureStoragePermission() {
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            pendingPermissionAction = 0;
            ArrayList<String> reasons = new ArrayList<>();
            reasons.add("存储权限用于保存ppt文件到本地sd卡");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this, reasons, permissions);
        } else {
            exportWxPpt();
        }
    }

    /**
     * A logged-out user goes straight to login with no tip dialog.
     */
    private void checkLoginThenInputTheme() {
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
        } else {
            showThemeInputDialog();
        }
    }

    /**
     * A trimmed empty theme only shows a toast and leaves the dialog open. Otherwise the outline
     * screen starts with the same template data and this screen closes, so back does not return to
     * the old preview.
     */
    private void onThemeInputConfirm(CommonDialog.Builder builder, CommonDialog dialog, View view) {
        ClearEditText themeEdit = (ClearEditText) builder.findViewById(R.id.input_cet);
        String theme = themeEdit.getText().toString().trim();
        if (StringUtil.isEmpty(theme)) {
            showToast(R.string.请输入主题);
            return;
        }
        if (dialog != null) dialog.dismiss();
        Intent intent = new Intent(PPTPreviewActivity.this, PPTOutlineStreamActivity.class);
        intent.putExtra("key", (Serializable) templateItem);
        intent.putExtra("MainIdea", theme);
        intent.putExtra("TemplateId", templateId);
        intent.putExtra("TemplateCover", templateCover);
        intent.putExtra("TemplateName", templateName);
        startActivity(intent);
        finish();
    }

    /**
     * Started for a result; onActivityResult reloads this screen from the extras it returns.
     */
    private void openReplaceTemplate() {
        Intent replaceIntent = new Intent(PPTPreviewActivity.this, ReplaceTemplateActivity.class);
        replaceIntent.putExtra("OutlineId", outlineId);
        replaceIntent.putExtra("MainIdea", mainIdea);
        replaceIntent.putExtra("RemarkStage", remarkStage);
        replaceIntent.putExtra("TaskId", taskId);
        replaceIntent.putExtra("TraceId", traceId);
        startActivityForResult(replaceIntent, REQUEST_CODE_REPLACE);
    }

    /**
     * Shows a ready URL when there is one; otherwise it generates only when a template id exists.
     * With neither, no fragment is added.
     */
    private void loadContent() {
        setTitleText(mainIdea);
        if (StringUtil.isNotEmpty(pptUrl)) {
            dismissLoading();
            // Any URL without "http" counts as a relative path, e.g. "x/y.html" becomes base URL +
            // "x/y.html".
            if (!pptUrl.contains("http")) {
                pptUrl = RemoteConfig.getInstance().getPptBaseUrl() + pptUrl;
            }
            // No request payload, because the PPT already exists; the fragment gets the template,
            // task and outline ids instead.
            webFragment = PPTPreviewFragment.newInstance(pptUrl, mainIdea, null, templateId,taskId,outlineId);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, webFragment)
                    .commit();
        } else {
            dismissLoading();
            // 加载生成PPT的地址
            if (!StringUtil.isEmpty(templateId)) {
                generatePptStream();
            }
        }
    }

    /**
     * 开始生成ppt
     */
    private void generatePptStream() {
        // Only non-VIP users are checked against the coin balance; with fewer than 1 they are sent
        // to the VIP center and this screen closes.
        if (!VipManager2.getInstance().isVip() && CoinManager.getInstance().getBalance() < 1) {
            showToast("试用次数已用尽！请开通会员后继续");
            startActivity(new Intent(this, VipCenterActivity.class));
            finish();
            return;
        }
        // Hides both bars while generation runs.
        setButtonsState(4);
        ParamsInfos paramsInfos = new ParamsInfos();
        // The request is a cmd plus a base block identifying the device and user, and a param
        // block with the task settings.
        paramsInfos.cmd = "pptTaskStream";
        // 基础参数
        paramsInfos.base = new ParamsInfos();
        paramsInfos.base.sha1 = AppConfig.getInstance().getSha1();
        paramsInfos.base.userid = UserInfoManager.getInstance().userid;
        paramsInfos.base.deviceid = BaseApplication.getSessionDeviceId();
        paramsInfos.base.sid = "";
        paramsInfos.base.osid = "android";
        paramsInfos.base.lg = "zh_hans";
        paramsInfos.base.df = DocumentConfig.cachedPayload;
        paramsInfos.base.version = AppConfig.getInstance().getVersion();
        paramsInfos.base.ua = AppConfig.getInstance().getUa();
        paramsInfos.base.ap = "wifi";
        paramsInfos.base.pid = "ppt";
        paramsInfos.base.apiVersion = "3";
        paramsInfos.base.appId = "aiwyc";
        // 参数
        paramsInfos.param = new ParamsInfos();
        paramsInfos.param.outlineId = outlineId;
        paramsInfos.param.templateId = templateId;
        paramsInfos.param.coverLink = templateCover;
        // Stored model code, or "10001" when none is stored.
        paramsInfos.param.modelCode = (String) SPUtils.get("ModelCode", "10001");
        // 为空时获取默认的
        paramsInfos.param.reporter = reporter == null || reporter.isEmpty() ? (String) SPUtils.get("REPORTER", "AI写作猿") : reporter;
        paramsInfos.param.sheet = sheet;
        paramsInfos.param.audience = audience;
        paramsInfos.param.scene = scene;
        paramsInfos.param.language = language;
        Gson gson = new Gson();
        // The fragment receives the encrypted string, not the plain JSON; both are logged.
        String jsonResultStr = gson.toJson(paramsInfos);
        String desJsonStr = Base64DES.encrypt2(jsonResultStr, "1053");
        AppLog.Logger2.log(jsonResultStr);
        AppLog.Logger2.log(desJsonStr);
        // generatePptStream is only reached when pptUrl is empty, so from loadContent this
        // replacement always happens.
        if (pptUrl == null || !pptUrl.contains("http")) {
            pptUrl = RemoteConfig.getInstance().getPptPreviewUrl() + "2";
        }
        // The template and task ids are null here; setTaskId can supply the task id later.
        webFragment = PPTPreviewFragment.newInstance(pptUrl, mainIdea, desJsonStr,null,null,outlineId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, webFragment)
                .commit();
    }

    private void onGenerateClick(View view) {
        requestRegenerate();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Refuses while the fragment reports status 3. Otherwise request "1092" with the user and task
     * id decides: data true shows a please-wait tip, and false opens the replace-template screen.
     */
    private void requestRegenerate() {
        if (webFragment != null && webFragment.getStatus() == 3) {
            showToast("请耐心等待");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getInstance().userid);
        params.put("taskId", taskId);
        NetRequestHelper.requestDefaultType(this, "1092", GsonUtils.beanToJson(params), 0, new app.callback.RequestCallback() {
            @Override
            public void onFailed(String result) {
                showToast(result);
                dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                AppLog.Logger2.log(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getBoolean throws when data is missing or not a boolean, which ends in the
                    // retry toast below.
                    boolean data = jsonObject.getBoolean("data");
                    if (data) {
                        Utils.showTip(PPTPreviewActivity.this, "正在生成演讲稿，请耐心等待!", "取消", "好的", null);
                    } else {
                        // 跳转到重新选择模版重新生成演讲稿
                        openReplaceTemplate();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("请求失败，请稍后重试");
                }
            }
        });
    }

    private void onStageClick(View view) {
        runStageAction();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Stage "0" checks for a speech in progress, "2" opens the view-mode popup, and any other
     * value does nothing.
     */
    private void runStageAction() {
        if (remarkStage.equals("0")) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", UserInfoManager.getInstance().userid);
            // Same request code as requestRegenerate, but only the user id is sent.
            NetRequestHelper.requestDefaultType(this, "1092", GsonUtils.beanToJson(params), 0, new app.callback.RequestCallback() {
                @Override
                public void onFailed(String result) {
                    showToast(result);
                    dismissLoading();
                }

                @Override
                public void onSuccess(String result) {
                    AppLog.Logger2.log(result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Each getter throws if its key is missing, and the catch below only logs,
                        // so the user sees nothing.
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        boolean data = jsonObject.getBoolean("data");

                        if (data) {
                            // After the dialog, My Work opens; this screen closes only when
                            // traceId is set.
                            DialogUtils.showSpeechProgressDialog(PPTPreviewActivity.this, () -> {
                                Intent intent = new Intent();
                                intent.setClass(PPTPreviewActivity.this, MyWorkActivity.class);
                                startActivity(intent);
                                if (!StringUtil.isEmpty(traceId)) {
                                    finish();
                                }
                            });

                        } else {
                            // No speech is in progress, so a new speech task is submitted.
                            submitTaskForReplace();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (remarkStage.equals("2")) {
            showThemePopup();
        }
    }

    /**
     * 重新生成演讲稿
     */
    private void submitTaskForReplace() {
        // Submits request "1090" with the trace, user and task ids. Code 200 shows the submitted
        // dialog, another code shows the server message, and an unparsable null response shows
        // nothing.
        HashMap<String, Object> params = new HashMap<>();
        params.put("traceId", traceId);
        params.put("userId", UserInfoManager.getInstance().userid);
        params.put("taskId", taskId);
        NetRequestHelper.requestDefaultType(this, "1090", GsonUtils.beanToJson(params), 0, new app.callback.RequestCallback() {
            @Override
            public void onFailed(String result) {
                showToast(result);
                dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                AppLog.Logger2.log(GsonUtils.beanToJson(result));
                // The TypeToken keeps the generic list type so Gson can build the nested items.
                Type type = new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {}.getType();
                BaseNetListBean<ListPptTemplateItemBean> response = GsonUtils.buildGson().fromJson(result, type);
                if (response != null && response.getCode() == 200) {
                    // 提示任务已提交
                    DialogUtils.showSpeechSubmittedDialog(PPTPreviewActivity.this, () -> {
                        Intent intent = new Intent();
                        intent.setClass(PPTPreviewActivity.this, MyWorkActivity.class);
                        startActivity(intent);
                        if (!StringUtil.isEmpty(traceId)) {
                            finish();
                        }
                    });
                } else if (response != null) {
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onFailed(String code, List<String> result) {
                dismissLoading();
                AppLog.Logger2.log(result.get(0));
                try {
                    // Puts the first flagged word in brackets, e.g. "[abc]"; if formatting fails,
                    // the plain message is shown.
                    showToast(String.format("请检查敏感词[%s]", result.get(0)));
                } catch (Exception e) {
                    showToast("请检查敏感词");
                }
            }
        });
    }

    private void onCollectClick(View view) {
        checkLoginAndCollect();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * When logged out, the tip's second button (position 1) opens login. When logged in, a bottom
     * dialog opens whose submit button goes to onThemeInputConfirm.
     */
    private void showThemeInputDialog() {
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new app.callback.ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        Utils.goLogin(PPTPreviewActivity.this);
                    }
                }
            });
        } else {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setLayoutId(R.layout.dialog_menu_theme_input)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(DialogAnimations.BOTTOM_ANIM)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setOnClick(R.id.submit_tv, (dialog, view) -> onThemeInputConfirm(builder, dialog, view));
            builder.show();
        }
    }

    /**
     * Keys "1", "3" and "4" pass the same number to setFragmentType; other keys change nothing.
     * Then only the tapped item stays selected, the popup closes and the list redraws.
     */
    private void onThemeItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ThemeSetInfo themeSetInfo = themeAdapter.getItem(position);
        if (themeSetInfo.getKey().equals("1")) {
            setFragmentType(1);
        } else if (themeSetInfo.getKey().equals("3")) {
            setFragmentType(3);
        } else if (themeSetInfo.getKey().equals("4")) {
            setFragmentType(4);
        }
        themeSetInfo.setSelect(true);
        for (int i = 0; i < themeAdapter.getData().size(); i++) {
            if (i != position) {
                ThemeSetInfo itemChangeBtnInfo = themeAdapter.getItem(i);
                itemChangeBtnInfo.setSelect(false);
            }
        }
        themePopup.dismiss();
        themeAdapter.notifyDataSetChanged();
    }

    /**
     * Updates only the icon; the status itself changes in toggleCollect.
     */
    private void updateCollectIcon() {
        if ("0".equals(collectStatus)) {
            Utils.setTopDrawable(this, getBinding().collectBtn, R.mipmap.ic_collect_checked, -1, -1);
        } else {
            Utils.setTopDrawable(this, getBinding().collectBtn, R.mipmap.ic_uncollect, -1, -1);
        }
    }

    /**
     * Flips "0" and "1"; any other value, null included, becomes "0". The new status is stored
     * only after the request succeeds.
     */
    private void toggleCollect() {
        showLoading("请稍后...");
        String newStatus = "0".equals(collectStatus) ? "1" : "0";
        HashMap<String, Object> params = new HashMap<>();
        params.put("templateId", templateId);
        params.put("status", newStatus);
        NetRequestHelper.requestDefaultType(this, "1049", GsonUtils.beanToJson(params), 0, new app.callback.RequestCallback() {
            @Override
            public void onFailed(String result) {
                showToast(result);
                dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                dismissLoading();
                // Applied only on success, so a failed request keeps the old icon.
                collectStatus = newStatus;
                updateCollectIcon();
                if ("0".equals(collectStatus)){
                    showToast("收藏成功");
                } else if ("1".equals(collectStatus)){
                    showToast("取消收藏");
                }
                CreativeWorkState creativeWorkState = new CreativeWorkState("refresh_the_collection");
                creativeWorkState.setAnchor(templateId);
                creativeWorkState.setTradeNo(collectStatus);
                // Tells collection lists to refresh this template; this activity's own onRefresh
                // also receives the event.
                RxBus.get().post("refresh", creativeWorkState);
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showThemeSetPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.speech_set, null);
        RecyclerView mRecyclerView = view.findViewById(R.id.recycler_view);
        List<ThemeSetInfo> list = new ArrayList<>();
        // Labels paired with the keys that onThemeItemClick maps to fragment types.
        list.add(new ThemeSetInfo("隐藏", "1"));
        list.add(new ThemeSetInfo("展开", "3"));
        list.add(new ThemeSetInfo("收起", "4"));
        themeAdapter = new ThemeSetInfoAdapter();
        themeAdapter.setOnItemClickListener(this::onThemeItemClick);
        themeAdapter.setNewData(list);
        mRecyclerView.setAdapter(themeAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // WRAP_CONTENT lets showThemePopup measure the real content size.
        themePopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        themePopup.setContentView(view);
        themePopup.setOutsideTouchable(false);
        themePopup.setFocusable(true);
    }


    private void onMyWorkClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, MyWorkActivity.class);
        startActivity(intent);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onExportClick(View view) {
        exportPpt();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Checks run in order: login, then VIP, then storage permission, then download. A non-VIP user
     * goes to the VIP center and this screen stays open.
     */
    private void exportPpt() {
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
            return;
        }
        //首先判断用户是否拥有会员权限
        if (VipManager2.getInstance().isVip()) {
            //检测全局储存权限
            if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                // onResume reads 1 and calls downloadPpt once permission is granted.
                pendingPermissionAction = 1;
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                ArrayList<String> regionStr = new ArrayList<>();
                regionStr.add("存储权限用于保存ppt文件到本地sd卡");
                Utils.goPermission(this, regionStr, permissions);
            } else {
                downloadPpt();
            }
        } else {
            showToast("当前功能需要开通会员使用");
            Intent intent = new Intent(PPTPreviewActivity.this, VipCenterActivity.class);
            startActivity(intent);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Blocks the download when the stored count has reached the remote limit; e.g. with a limit of
     * 3, a count of 3 is blocked and 2 is allowed. The flag is cleared on both paths so onResume
     * does not retry.
     */
    private void downloadPpt() {
        Integer time = (Integer) SPUtils.get("template_downloads_limit", 0);
        if (RemoteConfig.getInstance().getTemplateDownCount() <= time) {
            pendingPermissionAction = -1;
            showToast("今日下载次数已达上限");
            return;
        }
        pendingPermissionAction = -1;
        // The callback's position picks what happens after saving: 2 sends the file on through the
        // ExportToWX export type, any other value shows the saved path.
        FileUtil.exportPPT(PPTPreviewActivity.this, new app.callback.ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                // 检查文件是否已经以 .pptx 结尾
                String fileName = "";
                String docName = mainIdea;
                // "Plan" becomes "Plan.pptx", and "Plan.pptx" is kept as is.
                if (docName.endsWith(".pptx")) {
                    fileName = docName;
                } else {
                    fileName = docName + ".pptx";
                }
                DialogUtils.downloadFile(PPTPreviewActivity.this, downloadLink, fileName, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        // The count goes up only after a successful download and uses the value
                        // read before the dialog, e.g. 2 becomes 3.
                        SPUtils.put("template_downloads_limit",time + 1);
                        String path = file.getAbsolutePath();
                        try {
                            // 使用 MediaStore 添加文件
                            ContentResolver resolver = getContentResolver();
                            ContentValues values = new ContentValues();
                            // Registers the file with MediaStore; any failure is only logged, and
                            // the scan broadcast below still goes out.
                            values.put(MediaStore.Files.FileColumns.DATA, path); // 文件路径
                            values.put(MediaStore.MediaColumns.TITLE, file.getName()); // 文件名
                            values.put(MediaStore.Files.FileColumns.MIME_TYPE, "application/vnd.openxmlformats-officedocument.presentationml.presentation"); // MIME 类型
                            // MediaStore dates are in seconds, hence the division by 1000.
                            values.put(MediaStore.Files.FileColumns.DATE_ADDED, System.currentTimeMillis() / 1000); // 添加时间
                            values.put(MediaStore.Files.FileColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000); // 修改时间
                            // 插入 MediaStore
                            resolver.insert(MediaStore.Files.getContentUri("external"), values);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 通知系统媒体库更新
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        // The scan request names the saved file.
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        sendBroadcast(intent);
                        // 导出到微信
                        if (position == 2) {
                            RecordData recordData = new RecordData();
                            // Only the file name and extension are handed to the export manager.
                            recordData.setTxtFileName(FileUtil.getFileNameAndEx(path));
                            ExportManager.getInstance(PPTPreviewActivity.this).export(ExportManager.ExportType.ExportToWX, recordData);
                        } else {
                            showToast("保存成功，路径：" + path);
                        }
                    }
                    @Override
                    public void onDownloadFailed(String error) {
                        showToast("导出失败：" + error);
                    }
                });
            }
        });
    }
    /**
     * 设置控件距离顶部的边距（dp单位）
     * @param view 目标控件
     * @param topDp 顶部边距（dp）
     */
    public static void setTopPaddingDp(View view, int topDp) {
        // A null view is ignored.
        if (view == null) return;

        // 将dp转换为像素
        float scale = view.getResources().getDisplayMetrics().density;
        // Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        int topPadding = (int) (topDp * scale + 0.5f); // +0.5f 用于四舍五入

        // 保持其他方向的padding不变，只修改top
        view.setPadding(
                view.getPaddingLeft(),    // 保持左padding
                topPadding,               // 设置新的top padding
                view.getPaddingRight(),   // 保持右padding
                view.getPaddingBottom()   // 保持底部padding
        );
    }

    /**
     * When logged out, the tip's second button (position 1) opens login instead of collecting.
     */
    private void checkLoginAndCollect() {
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new app.callback.ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        Utils.goLogin(PPTPreviewActivity.this);
                    }
                }
            });
        } else {
            toggleCollect();
        }
    }

    @Override
    public void onBackPressed() {
        if (webFragment != null && webFragment.getWebView().canGoBack()) {
            webFragment.getWebView().goBack();
        } else if (webFragment != null && webFragment.getStatus() == 0) {
            // Confirming in the dialog finishes this screen; cancelling keeps it open.
            DialogUtils.showExitDialog(this, "退出后仍会继续生成，可在作品页面查看，已扣除次数不予返还。", (dialog, view) -> onExitConfirm(dialog, view));
            // Posted as soon as the dialog shows, before the user chooses.
            CreativeWorkState creativeWorkState = new CreativeWorkState("SHOW_MY_WORK");
            RxBus.get().post("refresh", creativeWorkState);
        } else {
            super.onBackPressed();
        }
    }

    private void onExitConfirm(CommonDialog dialog, View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful replacement with returned data triggers a reload.
        if (requestCode == REQUEST_CODE_REPLACE && resultCode == RESULT_OK && data != null) {
            if (webFragment != null) {
                // commitAllowingStateLoss does not throw if the activity state was already saved.
                // The reference is cleared so loadContent can build a new fragment.
                getSupportFragmentManager().beginTransaction().remove(webFragment).commitAllowingStateLoss();
                webFragment.onDestroy();
                webFragment = null;
            }
            // The result intent becomes the new source of every extra.
            readIntentExtras(data);
        }
    }

    @Override
    protected void initBackButton() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops events and pending tips, and destroys the fragment along with the screen.
        RxBus.get().unregister(this);
        stopTipRotation();
        if (null != webFragment) {
            webFragment.onDestroy();
        }
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState creativeWorkState) {
        creativeWorkState.type.equals("SHOW_MY_WORK");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pending action runs only once the permission is actually granted; if it is denied,
        // the flag stays set. exportWxPpt always clears the flag. downloadPpt clears it too,
        // including when the daily limit is reached.
        if (pendingPermissionAction != -1 && PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            // Any other pending value, 0 included, runs exportWxPpt.
            if (pendingPermissionAction == 1) {
                downloadPpt();
            } else {
                exportWxPpt();
            }
        }
    }

    /**
     * Non-VIP users are sent to the VIP center. In both cases the flag is cleared, so onResume
     * does not run this again. With no fragment, nothing is exported.
     */
    private void exportWxPpt() {
        if (!VipManager2.getInstance().isVip()) {
            pendingPermissionAction = -1;
            showToast("当前功能需要开通会员使用");
            Intent intent = new Intent(PPTPreviewActivity.this, VipCenterActivity.class);
            startActivity(intent);
            return;
        }
        pendingPermissionAction = -1;
        if (webFragment != null) {
            webFragment.startExport("export_wx_ppt");
        }
    }

    /**
     * Supplies the task id used later by regeneration, speech requests and the replace screen.
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
        AppLog.Logger2.log("setTaskId  ----------" + taskId);
    }

    /**
     * Besides the base behaviour, this stops the tip rotation and swaps the loading view back to
     * the content.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        stopTipRotation();
        getBinding().contentLayout.setVisibility(View.VISIBLE);
        getBinding().loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading(String text) {
        // Empty text shows the full-screen loading view with rotating tips; any other text uses
        // the base loading dialog.
        if (StringUtil.isEmpty(text)) {
            getBinding().contentLayout.setVisibility(View.GONE);
            getBinding().loadingLayout.setVisibility(View.VISIBLE);
            // Stops an earlier rotation so two do not change the same label.
            stopTipRotation();
            int interval = 45_000; // 45秒
            // Each new Runnable starts at index 0. With 3 tips they appear at 45, 90 and 135
            // seconds; the run at 180 seconds finds no tip left and posts nothing more.
            tipHandler.postDelayed(new Runnable() {
                int index = 0;
                @Override
                public void run() {
                    if (getBinding().loadingTv != null) {
                        if (index < loadingTips.size()) {
                            getBinding().loadingTv.setText(loadingTips.get(index++));
                            tipHandler.postDelayed(this, interval);
                        }
                    }
                }
            }, interval);
        } else {
            super.showLoading(text);
        }
    }

    /**
     * Ignored while no fragment exists.
     */
    public void setFragmentType(int value) {
        if (webFragment != null)
            webFragment.setSpeech2(value);
    }

    /**
     * Does nothing without a PPT URL. With no download link it picks layout 2 when a task id
     * exists and layout 1 when it does not; a download link selects layout 3.
     */
    public void initBottom() {
        AppLog.Logger2.log("initBottom  ----------");
        if (StringUtil.isNotEmpty(pptUrl)) {
            if (StringUtil.isEmpty(downloadLink)) {
                if (taskId != null) {
                    setButtonsState(2);
                } else {
                    setButtonsState(1);
                }
            } else {
                setButtonsState(3);
            }
        }
    }
}
