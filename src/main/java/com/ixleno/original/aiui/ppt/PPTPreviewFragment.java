/*
 * Hosts a WebView that shows a presentation preview page and connects that page to native code
 * through two JavaScript bridges: "trans_obj" (JsBridge) and "Android" (a DownloadWebHelper).
 * setupListeners reads the arguments, configures and clears the WebView, installs the clients and
 * bridges, then loads the page. The page asks for its input through loadJosn. It reports the
 * outcome through endFlow, and export starts with startExport, which calls the page's
 * startDownload script. The page then answers with a file to download, either through the bridge
 * or through a blob download. The int fields status and downloadType are shared by these callbacks
 * and the host activity, and they decide whether export is allowed and where a finished file goes.
 */
package com.ixleno.original.aiui.ppt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.aiui.fragment.BaseVBFragment;
import com.ixleno.original.manager.ExportManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.network.bean.RecordData;
import com.ixleno.original.utils.Base64DES;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.DownloadUtil;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.webview.DownloadWebHelper;

import com.ixleno.original.aiui.dialog.DialogAnimations;
import app.callback.ItemClickListener;
import app.ui.binding.PptWebviewBinding;
import com.ixleno.original.LogPrinter.Logger2;

import java.io.File;
import java.util.ArrayList;

public class PPTPreviewFragment extends BaseVBFragment<PptWebviewBinding> {

    /**
     * Comes from the "PPTUrl" argument and is replaced by the remote-config preview URL when that
     * argument is empty.
     */
    String urlPath;
    /**
     * Cut to at most 18 characters in setupListeners and used as the base name of downloaded
     * files, which get ".pptx" appended.
     */
    String mainIdea;
    /**
     * params is the "key" argument. When it is non-empty, requestPreview forwards it to
     * sendUserInfo2 instead of building a request, and onLoadResult records a success event.
     */
    String params,taskId,outlineId;
    String templateId;
    /**
     * Set to -1 at start, 0 after user info is sent, 1 on a 200 result or a failed bridge
     * download, 2 on a page error, 3 while an export is requested and 4 after a finished download.
     * startExport refuses to run while it is 3.
     */
    int status = -1;

    /**
     * Built lazily by showDownloadDialog and set back to null on dismiss, so the next download
     * builds a fresh dialog; progressBar and progressText point into the latest one.
     */
    private CommonDialog.Builder<CommonDialog.Builder<?>> downloadDialog;
    private ProgressBar progressBar;
    private TextView progressText;

    /**
     * -1 until the first export, then 0 when the export chooser's item 2 was picked and 1 for any
     * other item; a finished download with 0 is handed to the WX export.
     */
    int downloadType = -1;

    /**
     * Registered as "trans_obj". The page calls these methods on the WebView's JavaScript thread,
     * so any method that touches views or the activity goes through post.
     */
    public class JsBridge {

        /**
         * Only records status 2; nothing is shown to the user here.
         */
        @JavascriptInterface
        public void error(int code, String message) {
            Logger2.log("error ::code " + code + ";message = " + message);
            status = 2;
        }


        /**
         * Final result of the page's flow; code and message are handed unchanged to onLoadResult.
         */
        @JavascriptInterface
        public void endFlow(int code, String message) {
            Logger2.log("endFlow ::code " + code + ";message = " + message);
            post(() -> onLoadResult(code, message));
        }

        /**
         * Only logs; the export itself is driven by startDownload.
         */
        @JavascriptInterface
        public void exportFile(int code, String message) {
            Logger2.log("exportFile ::code " + code + ";message = " + message);
        }

        /**
         * Lets the host activity build its bottom bar once the page reports that it has loaded.
         */
        @JavascriptInterface
        public void loadSuccess(int code, String message) {
            Logger2.log("loadSuccess code = " + code + ";message = " + message);
            post(() -> onPreviewLoaded());
        }


        /**
         * The parameter shadows the field taskId, so the field is left unchanged; the value goes
         * to the host activity.
         */
        @JavascriptInterface
        public void speechDraft(String taskId) {
            Logger2.log("speechDraft ::taskId " + taskId);
            post(() -> showSpeechDraft(taskId));
        }


        /**
         * Only logs; nothing is returned to the page.
         */
        @JavascriptInterface
        public void getUserInfos() {
            Logger2.log("getUserInfos");
        }


        /**
         * The string from the page goes to DialogUtils.downloadFile in the position where the http
         * download listener passes its URL.
         */
        @JavascriptInterface
        public void startDownload(String fileName) {
            post(() -> downloadFile(fileName));
        }

        /**
         * Any type other than "0" or "2" sends nothing to the page when params is empty.
         */
        @JavascriptInterface
        public void loadJosn(String type) {
            //请求预览参数，0=模板预览，2=作品预览
            Logger2.log("loadJosn ::type =  " + type + " ::"+ Thread.currentThread().getName());
            post(() -> requestPreview(type));
        }


        /**
         * Downloads the file for the export started in startExport, saves it as mainIdea +
         * ".pptx", and then routes the saved file by downloadType.
         */
        private void downloadFile(String fileName) {
            if (isDetached() || getActivity() == null) {
                return;
            }
            FileUtil.getFileNameAndEx(fileName);
            DialogUtils.downloadFile(requireActivity(), fileName, mainIdea + ".pptx", new DownloadUtil.OnDownloadListener() {

                @Override
                public void onDownloadSuccess(File file) {

                    // The download can finish after the fragment has gone, so the callback stops
                    // early when there is no activity.
                    if (isDetached() || getActivity() == null) {
                        return;
                    }
                    // Moving off 3 lets startExport accept the next export request.
                    status = 4;
                    String path = file.getAbsolutePath();
                    showMessage(getString(R.string.导出成功_) + path);
                    //保存到文件管理器
                    try {
                        android.content.ContentResolver resolver = requireActivity().getContentResolver();
                        android.content.ContentValues values = new android.content.ContentValues();
                        values.put(android.provider.MediaStore.MediaColumns.DATA, path);
                        values.put(android.provider.MediaStore.MediaColumns.TITLE, file.getName());
                        values.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "application/vnd.openxmlformats-officedocument.presentationml.presentation");
                        // MediaStore dates are in seconds, so the milliseconds are divided by
                        // 1000, e.g. 1700000000123 ms becomes 1700000000.
                        values.put(android.provider.MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                        values.put(android.provider.MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                        resolver.insert(android.provider.MediaStore.Files.getContentUri("external"), values);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(file);
                    intent.setData(contentUri);
                    requireActivity().sendBroadcast(intent);
                    Logger2.log("mDownloadType = " + downloadType);

                    // Type 0 comes from chooser item 2; the file name and extension taken from the
                    // path go into a RecordData for the WX export.
                    if (downloadType == 0) {
                        RecordData recordData = new RecordData();
                        String txtFileName = FileUtil.getFileNameAndEx(path);
                        recordData.setTxtFileName(txtFileName);
                        ExportManager.getInstance(requireActivity()).export(ExportManager.ExportType.ExportToWX, recordData);
                    } else {
                        log(getString(R.string.保存成功_路径_) + path);
                    }
                }

                // Resetting to 1 clears the export-in-progress state of 3, so the user can try
                // again.
                @Override
                public void onDownloadFailed(String msg) {
                    //导出失败!
                    status = 1;
                    showMessage(getString(R.string.导出失败_) + msg);
                }
            });
        }


        /**
         * Two ways to feed the page. With no params it builds a request object, serializes it with
         * Gson and encrypts it. It then passes the result to the page function for the requested
         * type, using a different key argument for each type. With params it delegates to
         * sendUserInfo2.
         */
        private void requestPreview(String type) {
            if (isDetached() || getActivity() == null) {
                return;
            }
            if (StringUtil.isEmpty(params)) {
                // cmd picks the server command for the request: "previewTemplate" for type "0" and
                // "pptRecordJson" for type "2".
                ParamsInfos paramsInfos = new ParamsInfos();
                if ("0".equals(type)) {
                    paramsInfos.cmd = "previewTemplate";
                } else if ("2".equals(type)) {
                    paramsInfos.cmd = "pptRecordJson";
                }
                // The base block carries the request's identity and client fields. sid is left
                // empty, and the other fields are fixed strings or values from the app
                // configuration and login state.
                paramsInfos.base = new ParamsInfos();
                paramsInfos.base.sha1 = com.ixleno.original.AppConfig.getInstance().getSha1();
                paramsInfos.base.userid = LoginManager.getInstance().userid;
                paramsInfos.base.deviceid = BaseApplication.getSessionDeviceId();
                paramsInfos.base.sid = "";
                paramsInfos.base.osid = "android";
                paramsInfos.base.lg = "zh_hans";
                paramsInfos.base.df = com.ixleno.original.DocumentConfig.cachedPayload;
                paramsInfos.base.version = com.ixleno.original.AppConfig.getInstance().getVersion();
                paramsInfos.base.ua = com.ixleno.original.AppConfig.getInstance().getUa();
                paramsInfos.base.ap = "wifi";
                paramsInfos.base.pid = "ppt";
                paramsInfos.base.apiVersion = "3";
                paramsInfos.base.appId = "aiwyc";

                // The param block carries the IDs taken from the fragment arguments; any of them
                // may be null if the caller passed null.
                paramsInfos.param = new ParamsInfos();
                paramsInfos.param.templateId = templateId;
                paramsInfos.param.taskId = taskId;
                paramsInfos.param.outlineId = outlineId;

                String data = new Gson().toJson(paramsInfos);
                if ("0".equals(type)) {
                    String encrypt2 = Base64DES.encrypt2(data, "1059");
                    // The encrypted text is placed inside single quotes in the javascript: URL, so
                    // the page receives it as one string argument.
                    getWebView().loadUrl("javascript:getPreviewJSON('" + encrypt2 + "')");
                } else if ("2".equals(type)) {
                    String encrypt2 = Base64DES.encrypt2(data, "1061");
                    getWebView().loadUrl("javascript:previewWorkID('" + encrypt2 + "')");
                }
            } else {
                // The type is ignored on this path; the same params are sent for template and work
                // previews.
                sendUserInfo2(params);
            }
        }


        /**
         * Applies the page's final result on the UI side: code 200 counts as success and lets the
         * activity build its bottom bar; any other code is a failure shown to the user.
         */
        private void onLoadResult(int code, String message) {
            Activity activity = getActivity();
            if (isDetached() || activity == null) {
                return;
            }
            if (200 == code) {
                status = 1;
                FragmentActivity requireActivity = requireActivity();
                if (requireActivity instanceof PPTPreviewActivity) {
                    ((PPTPreviewActivity) requireActivity).initBottom();
                }
                if (!StringUtil.isEmpty(params)) {
                    UmengUtil.useEvent("", "PPT生成成功");
                }
            } else {
                status = 2;
                showMessage(message);
                // When the message contains this phrase, the user is sent to the VIP center and
                // the activity closes. The early return skips the failure event and leaves toastTv
                // as it was.
                if (message.contains("次数已用完")) {
                    startActivity(new Intent(activity, VipCenterActivity.class));
                    activity.finish();
                    return;
                }
                UmengUtil.useEvent("", "PPT生成失败");
            }
            // Hides the hint that sendUserInfo2 made visible while the page was working.
            getBinding().toastTv.setVisibility(View.GONE);
        }

        /**
         * Stores the task ID on the host activity. The bottom bar is rebuilt here only if the
         * result has already arrived with status 1; otherwise onLoadResult rebuilds it later.
         */
        private void showSpeechDraft(String taskId) {
            FragmentActivity requireActivity = requireActivity();
            if (requireActivity instanceof PPTPreviewActivity) {
                PPTPreviewActivity activity = (PPTPreviewActivity) requireActivity;
                activity.setTaskId(taskId);
                if (status == 1) {
                    activity.initBottom();
                }
            }


        }

        /**
         * Rebuilds the bottom bar only when the WebView exists, the fragment is attached and the
         * host is a PPTPreviewActivity.
         */
        private void onPreviewLoaded() {
            if (getWebView() != null) {
                if (!isDetached() && getActivity() != null) {
                    FragmentActivity requireActivity = requireActivity();
                    if (requireActivity instanceof PPTPreviewActivity) {
                        ((PPTPreviewActivity) requireActivity).initBottom();
                    }
                }
            }
        }
    }

    /**
     * Packs the arguments under the keys that setupListeners reads back; mId is stored as
     * "TemplateId" and params as "key".
     */
    public static PPTPreviewFragment newInstance(String urlString, String mainIdea100String, String params, String mId,String taskId,String outlineId) {
        Bundle args = new Bundle();
        args.putString("PPTUrl", urlString);
        args.putString("MainIdea", mainIdea100String);
        args.putString("key", params);
        args.putString("TemplateId", mId);
        args.putString("TaskId", taskId);
        args.putString("OutlineId", outlineId);

        PPTPreviewFragment fragment = new PPTPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When the user is logged in, sets status 0, passes params to the page's sendUserInfo inside
     * single quotes and shows toastTv until onLoadResult hides it. When the user is not logged in,
     * it opens login and sends nothing.
     */
    private void sendUserInfo2(String params) {
        if (isDetached() || getActivity() == null) {
            return;
        }

        boolean loggedIn = LoginManager.getInstance().isLoggedIn();
        if (loggedIn) {
            status = 0;
            getWebView().loadUrl("javascript:sendUserInfo('" + params + "')");
            getBinding().toastTv.setVisibility(View.VISIBLE);
        } else {
            Utils.goLogin(requireActivity());
        }
    }


    @Override
    public void onDestroyView() {
        // The WebView is destroyed before super.onDestroyView, while the binding still gives
        // access to it.
        getWebView().destroy();
        super.onDestroyView();

    }

    public WebView getWebView() {
        return getBinding().webView;
    }

    /**
     * Starts an export for the given tag; "export_wx_ppt" is the only tag handled and others do
     * nothing. Without storage permission, it requests the permission and returns, so the caller
     * must call again after the grant.
     */
    public void startExport(String tag) {

        if (isDetached() || getActivity() == null) {
            return;
        }
        if (!PermissionUtils.checkPermission(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> msgs = new ArrayList<>();
            msgs.add("存储权限用于导出文件，保存到SD卡!");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireActivity(), msgs, permissions);
            return;
        }

        // Status 3 means an export is already running, so a second request only shows a wait
        // message.
        if (status == 3) {
            showMessageRes(R.string.请耐心等待);
            return;
        }
        switch (tag) {
            case "export_wx_ppt":
                FileUtil.exportPPT(requireActivity(), new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        Logger2.log("position = " + position);

                        // Set before the script call so that a repeated startExport shows the wait
                        // message until a download callback sets 4 or 1.
                        status = 3;
                        if (position == 2) {
                            downloadType = 0;
                        } else {
                            downloadType = 1;
                        }
                        Logger2.log("startDownloading");
                        // The page answers through JsBridge.startDownload or through the WebView
                        // download listener.
                        getWebView().loadUrl("javascript:startDownload()");
                    }
                });

                break;
        }
    }


    /**
     * Asks the page to enter edit mode; a logged-out user is sent to login and the page is not
     * called.
     */
    public void executeEdit() {

        if (isDetached() || getActivity() == null) {
            return;
        }

        boolean loggedIn = LoginManager.getInstance().isLoggedIn();

        if (loggedIn) {
            getWebView().loadUrl("javascript:executiveEdit()");
        } else {
            Utils.goLogin(requireActivity());
        }
    }

/**
 * Runs once at setup and must come before any other method that uses the WebView, because it
 * installs the bridges and loads the page. It also registers the fragment with RxBus.
 */
@SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void setupListeners() {
        RxBus.get().register(this);
        Bundle args = getArguments();
        if (args != null) {
            urlPath = args.getString("PPTUrl");
            mainIdea = args.getString("MainIdea");
            params = args.getString("key");
            templateId = args.getString("TemplateId");
            taskId = args.getString("TaskId");
            outlineId = args.getString("OutlineId");

            if (StringUtil.isNotEmpty(mainIdea)) {
                // A 25-character idea keeps its first 18 characters, so the file becomes those 18
                // characters plus ".pptx".
                if (mainIdea.length() > 18) {
                    Logger2.log("mMainIdea 截取前 ::" + mainIdea);
                    mainIdea = mainIdea.substring(0, 18);
                }
            }
        }
        Logger2.log("urlString = " + urlPath + ";mMainIdea = " + mainIdea + ";mParams = " + params + ";mId = " + templateId);
        // Clears the cache, form data, history and web storage, so each opening starts without
        // state left by earlier pages.
        getWebView().clearCache(true); //清除缓存
        getWebView().clearFormData();
        getWebView().clearHistory();
        WebStorage.getInstance().deleteAllData(); // 清除网页存储
        WebSettings webSettings = getWebView().getSettings();
        // 设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 启用DOM存储API
        webSettings.setDomStorageEnabled(true);
        // 允许WebView使用内容提供者访问其他内容
        webSettings.setAllowContentAccess(true);
        // 允许WebView访问文件
        webSettings.setAllowFileAccess(true);
        // 使用默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 混合内容使用兼容模式
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Sets the loading wheel's bar width to 1.5 dp converted to pixels.
        getBinding().progressWheel.setBarWidth(Utils.dip2px(requireActivity(), 1.5f));
        // Shows the loading overlay while progress is below 100 and hides it at 100.
        getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (isDetached()) {
                    return;
                }
                if (100 == newProgress) {
                    getBinding().loadingRl.setVisibility(View.GONE);
                } else {
                    getBinding().loadingRl.setVisibility(View.VISIBLE);
                }
            }
        });


        getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger2.log("onReceivedError " + error.getDescription().toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger2.log("onReceivedError description = " + description + " ;failingUrl = " + failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Returning true for every URL keeps the WebView on the current page; links the page
            // tries to open are only logged.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger2.log("url: " + url);
                return true;
            }
        });

        // 设置下载监听器
        getWebView().setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (TextUtils.isEmpty(url) || isDetached() || getActivity() == null) {
                    return;
                }
                Logger2.log("url：" + url);
                // Without storage permission, only the permission request runs and this download
                // is dropped.
                if (!PermissionUtils.checkPermission(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    stringArrayList.add(getString(R.string.存储权限用于保存ppt文件到本地sd));
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    Utils.goPermission(requireActivity(), stringArrayList, permissions);
                } else {
                    if (url.startsWith("blob")) {
                        Logger2.log("filename：" + mainIdea);
                        getWebView().loadUrl(DownloadWebHelper.buildDownloadUrl(url, mimetype, mainIdea));
                    } else if (url.startsWith("http")) {
                        DialogUtils.downloadFile(requireActivity(), url, mainIdea + ".pptx", new DownloadUtil.OnDownloadListener() {

                            @Override
                            public void onDownloadSuccess(File file) {
                                showMessage(getString(R.string.下载成功_) + file.getAbsolutePath());
                            }

                            @Override
                            public void onDownloadFailed(String msg) {
                                //导出失败!
                                showMessage(getString(R.string.导出失败_) + msg);
                            }
                        });
                    }
                }
            }
        });
        // Registered as "Android" so the page can report the progress of blob downloads. Its
        // callbacks can come from off the UI thread, so dialog work goes through post.
        DownloadWebHelper downloadHelper = new DownloadWebHelper(requireContext());
        downloadHelper.setListener(new DownloadWebHelper.Listener() {
            @Override
            public void onDownloadStart() {
                Logger2.log("downloadStart");
                post(() -> showDownloadDialog());
            }

            @Override
            public void onDownloadProgress(int progress) {
                Logger2.log("downloadProgress = " + progress);
                post(() -> updateProgress(progress));
            }

            // Marks the export finished with status 4 and closes the dialogs, then routes the file
            // by downloadType the same way JsBridge.downloadFile does.
            @Override
            public void onDownloadFinished(String filePath) {
                if (isDetached() || getActivity() == null) {
                    return;
                }
                status = 4;
                dismissLoading();
                post(() -> dismissDownloadDialog());

                Logger2.log("mDownloadType = " + downloadType);

                if (downloadType == 0) {
                    RecordData recordData = new RecordData();
                    String txtFileName = FileUtil.getFileNameAndEx(filePath);
                    recordData.setTxtFileName(txtFileName);
                    ExportManager.getInstance(requireActivity()).export(ExportManager.ExportType.ExportToWX, recordData);
                } else {
                    log(getString(R.string.保存成功_路径_) + filePath);
                }

            }

            // Does nothing before a dialog has been shown; a progress of 42 shows "42%".
            private void updateProgress(int progress) {
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                    progressText.setText(String.format("%d%%", progress));
                }
            }

            private void dismissDownloadDialog() {
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                    downloadDialog = null;
                }
            }

            // A second start while the dialog is still open resets the bar to 0 instead of
            // building another dialog; the text keeps its last value.
            private void showDownloadDialog() {
                if (downloadDialog == null) {
                    downloadDialog = new CommonDialog.Builder<>(requireContext());
                    downloadDialog.setLayout(R.layout.dialog_download)
                            .setGravity(Gravity.CENTER)
                            .setAnimation(DialogAnimations.BOTTOM_SLIDE)
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false);
                    progressBar = downloadDialog.findViewById(R.id.progress_bar);
                    progressText = downloadDialog.findViewById(R.id.progress_tv);
                    downloadDialog.show();
                } else {
                    progressBar.setProgress(0);
                }
            }
        });
        getWebView().addJavascriptInterface(downloadHelper, "Android");

//添加JS交互
        getWebView().addJavascriptInterface(new JsBridge(), "trans_obj");
//加载web资源

        if (StringUtil.isEmpty(urlPath)) {
            // Used when no URL was passed in the arguments.
            urlPath = RemoteConfig.getInstance().getPptPreviewUrl();
        }
        Logger2.log("mUrl = " + urlPath);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getWebView().getLayoutParams();
        if (!urlPath.startsWith("https://view.officeapps")) {
            //非Office在线预览时去掉边距
            layoutParams.setMargins(0, 0, 0, 0);
            // The changed params are set again so the WebView applies the zero margins.
            getWebView().setLayoutParams(layoutParams);
        }
        // Loaded last, because added JavaScript interfaces take effect on the next page load and
        // must be present when the page script runs.
        getWebView().loadUrl(urlPath);
    }

    /**
     * Read by the host activity; the values are listed on the field.
     */
    public int getStatus() {
        return this.status;
    }

    /**
     * The int is written straight into the script, e.g. 1 gives "javascript:setSpeech(1)"; a
     * logged-out user is sent to login instead.
     */
    public void setSpeech2(int speech) {
        if (isDetached() || getActivity() == null) {
            return;
        }
        boolean loggedIn = LoginManager.getInstance().isLoggedIn();
        if (loggedIn) {
            getWebView().loadUrl("javascript:setSpeech(" + speech + ")");
        } else {
            Utils.goLogin(requireActivity());
        }
    }

    /**
     * Lets the host overwrite status, which changes whether startExport accepts the next request.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
