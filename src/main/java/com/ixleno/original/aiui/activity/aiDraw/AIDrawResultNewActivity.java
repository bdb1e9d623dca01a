/*
 * Takes an image path and options from the launching intent, uploads the image and uses the
 * returned URL for one of two requests. When type equals TYPE_GENERATE, the server returns one or
 * more generated image URLs, which are shown in a horizontal pager with a page counter and a
 * download button. Any other type submits the upload against a template picture and closes the
 * screen on success. Failures show a toast and post finishRunnable on the main-thread handler, so
 * the screen closes after a short delay. onDestroy removes that runnable.
 */
package com.ixleno.original.aiui.activity.aiDraw;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.ixleno.baseutils.utils.TimeFormatUtils;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.adapter.ImageDetailAdapter;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.manager.AiDocumentManager;
import com.ixleno.original.api.DownloadManager;
import com.ixleno.original.manager.FileUploadHelper;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.network.ApiRequest;
import com.ixleno.original.network.ServerConfig;
import com.ixleno.original.network.bean.AIDrawBean;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.ImageBatchDownloader;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.Utils;

import app.callback.RequestCallback;
import com.ixleno.original.LogPrinter.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Screen built by the base activity from getLayoutId and initView; all network callbacks here
 * update views and the handler directly.
 */
public class AIDrawResultNewActivity extends BaseActivity {
    private LinearLayout rootLayout;
    private TextView titleText9;
    private ViewPager2 imagePager;
    TextView pageNumText;
    TextView tipText;
    GradientView downloadView;
    private TextView markText;
    /**
     * URL of the page last selected in the pager; saveImage sends it to saveToAlbum when type is
     * TYPE_SAVE.
     */
    String currentUrl;
    String imagePath;
    /**
     * Read from the intent with a default of 0, which is not TYPE_GENERATE, so a missing extra
     * leads to the template branch after upload.
     */
    int type;
    String title;
    public static int TYPE_GENERATE = 1;
    public static int TYPE_SAVE = 2;
    /**
     * Created with the activity and only appended to in showImages; its entries are what the pager
     * shows and what downloadAll receives.
     */
    private ImageDetailAdapter imageAdapter = new ImageDetailAdapter();
    /**
     * Replaced by the intent extra in initView, so it becomes null when the launcher did not put
     * "templateIds".
     */
    private ArrayList<String> templateIds = new ArrayList<>();
    private String templatePicUrl;
    private CommonDialog.Builder<CommonDialog.Builder<?>> dialogBuilder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw_result_new;
    }

    @Override
    protected void initView() {
        initViews();
        setTitleBarImmersion(rootLayout);
        // All extras are read before startGenerate, because the upload and both follow-up requests
        // depend on imagePath, type, templateIds and templatePicUrl.
        if (getIntent() != null) {
            imagePath = getIntent().getStringExtra("path");
            title = getIntent().getStringExtra("title");
            type = getIntent().getIntExtra("type", 0);
            templatePicUrl = getIntent().getStringExtra("templatePic");
            templateIds = getIntent().getStringArrayListExtra("templateIds");
        }
        titleText9.setText(title);
        startGenerate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        if (handler != null) {
            // Drops a delayed finish still queued after an error, so finish is not run on an
            // already destroyed activity.
            handler.removeCallbacks(finishRunnable);
        }
    }

    private void onDownloadClick(View v) {
        saveImage();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Uploads imagePath under a fresh random UUID; the success string is treated as the uploaded
     * image URL and chooses the next request by type.
     */
    private void uploadThenGenerate() {
        tipText.setText("正在上传中...");
        UUID uuid = UUID.randomUUID();
        AiDocumentManager.getInstance(this).exportAiDraw(this, imagePath, uuid.toString(), new RequestCallback() {
            @Override
            public void onFailed(String info) {
                Logger2.log(info);
                showToast(info);
                // An empty error text waits 5000 ms before closing, a non-empty one 2000 ms, e.g.
                // info "timeout" closes after 2 s.
                handler.postDelayed(finishRunnable, TextUtils.isEmpty(info) ? 5000 : 2000); // 延迟提示后再结束
            }

            @Override
            public void onSuccess(String result) {
                Logger2.log(result);
                if (type == TYPE_GENERATE) {
                    generateFromUrl(result);
                } else {
                    submitTemplate(result);
                }
            }
        });
    }

    private void startGenerate() {
        uploadThenGenerate();
    }

    /**
     * The server may return several URLs in one comma-separated string, e.g. "a.png,b.png,c.png"
     * adds three pages and keeps all three offscreen pages alive; a string without a comma adds
     * one page.
     */
    final void showImages(String imageUrl) {
        if (imageUrl.contains(",")) {
            //含多张图
            String[] split = imageUrl.split(",");
            imagePager.setOffscreenPageLimit(split.length);
            for (String s : split) {
                imageAdapter.addImage(s);
            }
        } else {
            imagePager.setOffscreenPageLimit(1);
            imageAdapter.addImage(imageUrl);
        }
        imagePager.setAdapter(imageAdapter);
        imagePager.setUserInputEnabled(true);
        imagePager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        imagePager.setCurrentItem(0);
        // The callback keeps currentUrl and the "n/total" label in step with the visible page.
        imagePager.registerOnPageChangeCallback(pageChangeListener);
    }

    /**
     * Downloads every URL in the list through ImageBatchDownloader; both outcomes hide the loading
     * dialog, and a failure names the URL that failed.
     */
    private void downloadAll(List<String> downloadURLs) {
        ImageBatchDownloader.startDownload(this, downloadURLs, new ImageBatchDownloader.Callback() {

            @Override
            public void onAllSuccess() {
                dismissLoading();
                showToast("全部下载完成，已保存到相册！");
            }

            @Override
            public void onFailed(String url, Exception e) {
                dismissLoading();
                showToast("下载失败：" + url);
            }
        });
    }

    /**
     * Bound to the main looper, so finishRunnable and the polling runnable both run on the UI
     * thread and may touch views.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips finish when the activity is already closing, for example after the user left
            // before the delay ran out.
            if (!isFinishing()) {
                finish();
            }
        }
    };

    /**
     * Sends the uploaded URL and the template ids as request "17110"; the result counts only when
     * the bean code is "0" and data.imgurl is non-empty.
     */
    private void generateFromUrl(String url) {
        if (tipText != null) tipText.setText("正在上传中...");
        showLoading("请稍后");
        HashMap<String, Object> params = new HashMap<>();
        params.put("imageurl", url);
        params.put("templateids", templateIds);
        ApiClient.requestPhoto(this, "17110", params, new RequestCallback() {

            @Override
            public void onFailed(String info) {
                dismissLoading();
                showToast(info);
                handler.postDelayed(finishRunnable, TextUtils.isEmpty(info) ? 5000 : 2000); // 延迟提示后再结束
            }

            public void finishActivity() {
                finish();
            }

            @Override
            public void onSuccess(String result) {
                dismissLoading();
                AIDrawBean aiDrawBean = GsonUtils.jsonToBean(result, AIDrawBean.class);
                if (aiDrawBean != null && TextUtils.equals("0", aiDrawBean.getCode())) {
                    String imgUrl = aiDrawBean.getData().imgurl;
                    if (!TextUtils.isEmpty(imgUrl)) {
                        tipText.setVisibility(View.GONE);
                        showImages(imgUrl);
                        downloadView.setVisibility(View.VISIBLE);
                        pageNumText.setVisibility(View.VISIBLE);
                    } else {
                        showToast("图片生成异常:人脸检测不通过");
                        handler.postDelayed(finishRunnable, 2000); // 延迟提示后再结束
                    }
                } else {
                    showToast("图片生成失败");
                    handler.postDelayed(finishRunnable, 2000); // 延迟提示后再结束
                }
            }
        });
    }

    /**
     * Polls request "17121" with the trace id until data.ossimageurl arrives.
     */
    private void pollTaskResult(String taskId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("traceid", taskId);
        //轮询定时器
        int[] retryCount = {0};
        Runnable[] pollingRunnable = new Runnable[1];
        pollingRunnable[0] = new Runnable() {
            @Override
            public void run() {
                retryCount[0]++;
                Logger2.logError("------------轮询中");
                ApiClient.requestPhoto(AIDrawResultNewActivity.this, "17121", params, new RequestCallback() {
                    @Override
                    public void onFailed(String info) {
                        dismissLoading();
                        TipDialog.show(AIDrawResultNewActivity.this, info == null ? "" : info, WaitDialog.TYPE.ERROR);
                        handler.removeCallbacks(pollingRunnable[0]);
                    }

                    @Override
                    public void onSuccess(String result) {
                        //轮询返回的结果
                        AIDrawBean aiDrawBean = GsonUtils.jsonToBean(result, AIDrawBean.class);
                        if (aiDrawBean != null && "0".equals(aiDrawBean.getCode()) && aiDrawBean.getData() != null && !TextUtils.isEmpty(aiDrawBean.getData().ossimageurl)) {
                            //生成成功
                            dismissLoading();
                            tipText.setVisibility(View.GONE);
                            showImages(aiDrawBean.getData().ossimageurl);
                            downloadView.setVisibility(View.VISIBLE);
                            pageNumText.setVisibility(View.VISIBLE);
                            handler.removeCallbacks(pollingRunnable[0]);

                        } else {
                            // The counter rises before each request, so at most 10 requests are
                            // made with 3 s between them: the tenth leaves the count at 10, stops
                            // retrying and shows the failure dialog, about 27 s after the first.
                            if (retryCount[0] < 10) {
                                handler.postDelayed(pollingRunnable[0], 3000);
                            } else {
                                dismissLoading();
                                TipDialog.show(AIDrawResultNewActivity.this, "生成失败", WaitDialog.TYPE.ERROR);
                            }
                        }
                    }
                });
            }
        };
        // The first poll runs at once; only retries are delayed.
        handler.post(pollingRunnable[0]);
    }

    private final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            currentUrl = imageAdapter.getItem(position);
            // Position is zero-based, so position 1 of 5 pages shows "2/5".
            pageNumText.setText((position + 1) + "/" + imageAdapter.getItemCount());
        }
    };

    /**
     * Sends the uploaded URL as a one-element list, with null replaced by "", together with the
     * template picture URL and a fixed fcode to request "13054" on the rights path.
     */
    private void submitTemplate(String imageUrl) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userurls", Collections.singletonList(imageUrl == null ? "" : imageUrl));
        params.put("templateurl", templatePicUrl);
        params.put("fcode", "fimg0001");
        ApiRequest.requestChecked(this, ServerConfig.RIGHTS.getPath(), "13054", params, new RequestCallback() {
            @Override
            public void onFailed(String info) {
                dismissLoading();
                showToast(info);
                handler.postDelayed(finishRunnable, TextUtils.isEmpty(info) ? 5000 : 2000); // 延迟提示后再结束
            }

            public void finishActivity() {
                finish();
            }

            @Override
            public void onSuccess(String result) {
                AIDrawBean aiDrawBean = GsonUtils.jsonToBean(result, AIDrawBean.class);
                // Code "0" closes the screen at once instead of showing any result.
                if (aiDrawBean != null && "0".equals(aiDrawBean.getCode())) {
                    finish();
                } else {
                    dismissLoading();
                    showToast("图片生成失败");
                    handler.postDelayed(finishRunnable, 2000); // 延迟提示后再结束
                }

            }
        });
    }

    /**
     * TYPE_SAVE saves only the page being viewed; every other type downloads every image held by
     * the adapter.
     */
    private void saveImage() {
        if (TYPE_SAVE == type) {
            saveToAlbum(currentUrl);
        } else {
            if (imageAdapter != null) {
                downloadAll(imageAdapter.getData());
            } else {
                showToast("生成失败");
            }
        }
    }

    /**
     * Must run first in initView, because every later step writes to these views and the download
     * click is wired here.
     */
    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText9 = findViewById(R.id.m_title_tv);
        imagePager = findViewById(R.id.show_picture_view_pager);
        pageNumText = findViewById(R.id.show_picture_num);
        tipText = findViewById(R.id.m_tip_tv);
        downloadView = findViewById(R.id.download_gv);
        markText = findViewById(R.id.m_mark_tv);
        downloadView.setOnClickListener(this::onDownloadClick);
    }

    /**
     * Checks the storage permission first, then VIP status, and each failed check leaves at once
     * after sending the user to the permission or VIP screen, so no download starts.
     */
    private void saveToAlbum(String imageUrl) {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissionReasons = new ArrayList<>();
            permissionReasons.add("存储权限用于保存图片");
            ArrayList<String> permission = new ArrayList<>();
            permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, permissionReasons, permission);
            return;
        }
        if (!VipManager2.getInstance().isVip()) {
            Utils.goVipCenter(this, 0);
            showToast("请开通会员");
            return;
        }
        showLoading("请稍后...");

        DownloadManager downloadManager = DownloadManager.getInstance();
        String worksPath = CommonConfig.getWorksPath();
        // The file name is the current time plus the extension taken from the URL, e.g. a ".png"
        // URL gives a name ending in ".png".
        String fileName = TimeFormatUtils.getCurrentTime() + "." + FileUtil.getExtensionNameFromUrl(imageUrl);

        downloadManager.downloadFile(imageUrl, worksPath, fileName, new DownloadManager.DownloadCallback() {
            @Override
            public void onError(String info) {
                Logger2.logError("下载失败:info = " + info);
                dismissLoading();
                showToast("下载失败");
            }

            @Override
            public void onSuccess() {
                Logger2.log(worksPath + fileName);
                // The full path is worksPath and fileName joined with no separator added, the same
                // string logged above, and that file is then registered in the media store as an
                // image.
                FileUtil.saveToMediaStore(AIDrawResultNewActivity.this, worksPath + fileName, "image/*");
                dismissLoading();
                showToast("成功导出到相册");
            }
        });
    }
}
