/*
 * Lets a user paste a short-video share link, resolve it to a watermark-free video and save that
 * video to the device's media store. A tap on the play layout checks the storage permission, then
 * startRemoveWatermark checks login, a usage limit and VIP status before handing the extracted
 * link to VideoLinkParser. The JSON reply is parsed into VideoParseInfoRsp, the resolved URL is
 * downloaded into the temp directory under a timestamped name, and saveVideo then copies that file
 * into MediaStore on the UI thread. Once the loading dialog is shown, each finishing branch
 * dismisses it.
 */
package com.ixleno.original.aiui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixleno.original.LogPrinter.Logger;
import app.callback.ItemClickListener;
import app.callback.RequestCallback;
import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.VideoLinkParser;
import com.ixleno.original.network.bean.VideoParseInfoRsp;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.DownloadUtil;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

/**
 * 功能：视频去水印
 */
public class RemoveWatermarkActivity extends BaseActivity {

    private static final String TAG = "RemoveWatermarkActivity";
    String fileName;
    TextView tvCopyUrl;
    /**
     * Read from SPUtils under the TAG key when the view is set up, defaulting to 0 on a first run.
     */
    private int watermarkCount = 0; // 本地记录次数


    /**
     * Wires the back, play, paste and clear controls, then loads the stored count, so the count is
     * ready before any click.
     */
    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.m_title_tv);
        tvTitle.setText("去水印");
        setImmersionBar(findViewById(R.id.m_root_ll), true, true);
        findViewById(R.id.m_back_iv).setOnClickListener(this::onBackClick);
        tvCopyUrl = findViewById(R.id.tv_copy_url);
        findViewById(R.id.play_layout).setOnClickListener(this::onPlayLayoutClick);
        tvCopyUrl.setOnClickListener(this::onCopyUrlClick);
        findViewById(R.id.m_delete_ll).setOnClickListener(this::onDeleteClick);
        loadWatermarkCount();
    }

    /**
     * Without MANAGE_EXTERNAL_STORAGE the user is sent to the permission flow with a rationale and
     * the attempt ends, so they must tap again after granting; the click is tracked on both
     * branches.
     */
    private void onPlayLayoutClick(View view) {
        //权限检查
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissionRationale = new ArrayList<>();
            permissionRationale.add("存储权限用于保存下载去水印后的视频!");
            ArrayList<String> permission = new ArrayList<>();
            permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, permissionRationale, permission);
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        startRemoveWatermark();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDeleteClick(View view) {
        // Only position 1 of the tip dialog clears the text and shows a toast; any other position
        // leaves the link as it is.
        Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                if (position == 1) {
                    tvCopyUrl.setText("");
                    showToast("清空成功");
                }
            }
        });
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }



    private void loadWatermarkCount() {
        // The cast expects an Integer to be stored under this key.
        watermarkCount = (int) SPUtils.get(TAG, 0);
    }

    private void onBackClick(View view) {
        onBackPressed();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCopyUrlClick(View view) {
        // Replaces whatever is in the field with the current clipboard text.
        tvCopyUrl.setText(ClipboardHelper.getInstance().getClipboardText());
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remove_watermark;
    }

    /**
     * Checks run in order: login, then the usage limit, then link presence, then VIP; each failed
     * check returns before any network call.
     */
    public void startRemoveWatermark(){

        if (!LoginManager.getInstance().isLoggedIn()){
            Utils.goLogin(this);
            return;
        }
        // A true result from the limit check ends the attempt here with no further prompt from
        // this method.
        if (Utils.limitToRemoveWatermark(this)) return;

        // The placeholder hint counts as empty, so the clipboard is tried as a fallback, and the
        // user is prompted only if that is empty too.
        if (TextUtils.isEmpty(tvCopyUrl.getText().toString()) || "粘贴复制短视频链接".equals(tvCopyUrl.getText().toString())) {

            tvCopyUrl.setText(ClipboardHelper.getInstance().getClipboardText());
            if(TextUtils.isEmpty(tvCopyUrl.getText())){
                Toast.makeText(this, "请先设置视频地址", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Only the URL that extractUrl pulls from the text is sent; if none is found, the same
        // prompt is shown.
        String videoUrl = VideoLinkParser.extractUrl(tvCopyUrl.getText().toString());
        if (TextUtils.isEmpty(videoUrl)) {
            Toast.makeText(this, "请先设置视频地址", Toast.LENGTH_SHORT).show();
            return;
        }

        showLoading("解析中...");
        // Non-VIP users get no parse: the dialog is closed and the VIP center opens instead.
        if (VipManager2.getInstance().isVip()) {
            VideoLinkParser parser = new VideoLinkParser(this);
            parser.removeWatermark(videoUrl, new RequestCallback() {
                @Override
                public void onFailed(String e) {
                    dismissLoading();
                    Logger.logError("解析失败:"+e);
                    showToast("解析失败:暂不支持此平台");
                }

                @Override
                public void onSuccess(String url) {
                    if (TextUtils.isEmpty(url)) {
                        showToast("去水印失败");
                        dismissLoading();
                        return;
                    }
                    // Incremented once for each non-empty reply, before parsing, so it also counts
                    // replies whose download later fails.
                    int count = (int) SPUtils.get("RemoveWatermark", 0);
                    SPUtils.put("RemoveWatermark", ++count);
                    try {
                        // The success string is a JSON body, not a video URL; the playable address
                        // is getResolvedUrl inside its data.
                        VideoParseInfoRsp parseInfoRsp = GsonUtils.jsonToBean(url, VideoParseInfoRsp.class);
                        // Seconds since the epoch, e.g. 1700000000 gives mark_1700000000.mp4; two
                        // runs in the same second share one name.
                        fileName = "mark_" + System.currentTimeMillis() / 1000;
                        String mp4File = fileName + ".mp4";
                        String realVideoUrl = null;
                        if (parseInfoRsp != null && parseInfoRsp.getData() != null) {
                            realVideoUrl = parseInfoRsp.getData().getResolvedUrl();
                        }
                        if (!TextUtils.isEmpty(realVideoUrl)) {
                            //下载视频
                            DownloadUtil.get().download(new URL(realVideoUrl), CommonConfig.getTmpPath(), mp4File, new DownloadUtil.OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(File file) {
                                    // saveVideo is posted to the UI thread because it dismisses
                                    // the dialog and saves through the activity.
                                    runOnUiThread(()->saveVideo(file,mp4File));

                                }

                                @Override
                                public void onDownloading(int progress) {
                                }

                                @Override
                                public void onDownloadFailed(Exception e) {
                                    dismissLoading();
                                    showToast("下载失败");
                                    Logger.logDownloadError(e.getMessage());
                                }
                            });
                        } else {
                            dismissLoading();
                            showToast("去水印失败");
                        }

                    } catch (Exception e) {
                        // Reached by a malformed resolved URL from new URL or a failed JSON parse;
                        // both end as a generic failure toast.
                        e.printStackTrace();
                        dismissLoading();
                        showToast("去水印失败");
                    }
                }
            });
        }else {
            dismissLoading();
            startActivity(new Intent(this, VipCenterActivity.class));
        }
    }
    private void saveVideo(File videoFile, String fileTitle) {
        dismissLoading();
        // The file given to MediaStore is rebuilt from the temp directory and the mp4 name, the
        // same target the download was given.
        FileUtil.saveVideoToMediaStore(new File(CommonConfig.getTmpPath() + fileTitle), this);
    }

}
