/*
 * Shows a generated image and its prompt text, and saves the image to the device gallery on
 * request. initView reads the image URL from the "TITLE" extra and the text from the "TEXT" extra,
 * loads the image and wires the buttons. The submit button goes to saveImage, which checks the
 * storage permission and then reports the URL through submitPicUrl. It then downloads the file to
 * the temp path and copies it into the gallery in a way that depends on the SDK level, and finally
 * deletes the temp file.
 */
package com.ixleno.original.aiui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.baseutils.image.ImageLoader;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.adevent.ApiCallbacks;
import com.ixleno.original.adevent.ChatService;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.DownloadUtil;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.ixleno.original.LogPrinter.Logger;

public class AIDrawResultActivity extends BaseActivity {

    private ImageView imageView;
    private LinearLayout rootLayout;
    private TextView titleText;

    private TextView callWordText;

    private void initViews() {
        imageView = (ImageView) findViewById(R.id.imageView);
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        titleText = (TextView) findViewById(R.id.m_title_tv);
        callWordText = (TextView) findViewById(R.id.call_word_tv);
    }



    @Override
    protected void initView() {
        initViews();
        Utils.setStatusBar(this, rootLayout);
        titleText.setText("绘画结果");
        // "TITLE" carries the image URL, and the same value is later passed to saveImage.
        String imgUrl = getIntent().getStringExtra("TITLE");
        String callWord = getIntent().getStringExtra("TEXT");
        callWordText.setText(callWord);
        ImageLoader.with(this).load().url(imgUrl).into(imageView);
        findViewById(R.id.m_back_iv).setOnClickListener(v -> onBackClick2(v));
        findViewById(R.id.submit_gv).setOnClickListener(v -> saveImage(imgUrl, v));
    }

    private void saveImage(String url, View v) {
        // Without the permission it only opens the permission request and downloads nothing; the
        // user has to press again after granting.
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> permissionsDesc = new ArrayList<>();
            permissionsDesc.add("存储权限用于保存无水印图片到本地sd卡");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this, permissionsDesc, permissions);
        } else {
            showToast("下载中");
            // The URL is reported before the download starts, so it is sent whether or not the
            // download succeeds.
            submitPicUrl(url);
            try {
                // The current-millisecond prefix gives each download its own temp file name.
                String filename = System.currentTimeMillis() + "play.png";
                URL mURL = new URL(url);
                DownloadUtil.get().download(mURL, CommonConfig.getTmpPath(), filename, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        // Above API 29 the file is decoded to a Bitmap and saved through FileUtil;
                        // on older levels the file is inserted into MediaStore and a media scan
                        // broadcast announces it.
                        if (Build.VERSION.SDK_INT > 29) {
                            Bitmap bmp = BitmapFactory.decodeFile(file.getPath());
                            FileUtil.saveImageToGallery2(AIDrawResultActivity.this, bmp);
                        } else {
                            // 把文件插入到系统图库
                            try {
                                MediaStore.Images.Media.insertImage(BaseApplication.getInstance().getContentResolver(),
                                        file.getAbsolutePath(), filename, null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            // 最后通知图库更新
                            BaseApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                        }
                        // The temp copy is removed in both branches once the gallery holds the
                        // image.
                        FileUtil.delFile(CommonConfig.getTmpPath() + filename);
                        showToast("文件已添加到相册！");
                    }

                    @Override
                    public void onDownloading(int progress) {
                        Logger.LogUtil.log("progress = " + progress);
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        showToast(R.string.download_failed);
                    }
                });
            } catch (MalformedURLException e) {
                // A malformed URL is only logged; the "下载中" toast has already appeared and no
                // failure toast follows.
                e.printStackTrace();
            }
        }
    }

    private void onBackClick2(View v) {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw_result;
    }

    /**
     * Sends the picture URL as "picUrl" through ChatService.downLmRecord; only onSuccess is
     * overridden here, and it just logs the response.
     */
    public void submitPicUrl(String picUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("picUrl", picUrl);

        ChatService chatService = new ChatService();
        chatService.downLmRecord(params, new ApiCallbacks.ResultCallback() {
            @Override
            public void onSuccess(String json) {
                Logger.LogUtil.log(json);
            }
        });
    }
}
