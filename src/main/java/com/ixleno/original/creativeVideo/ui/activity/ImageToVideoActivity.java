package com.ixleno.original.creativeVideo.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.export.OssUploader;
import com.ixleno.original.export.UploadListener;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.ApiRequest;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import app.ui.binding.ActivityImageToVideoBinding;

/**
 * 图生视频: one picture and a description become a video task (tool type 3); the result is
 * listed under the creative works.
 */
public class ImageToVideoActivity extends BaseVBActivity<ActivityImageToVideoBinding> {

    private String picPath = "";
    private ActivityResultLauncher<Intent> pickerLauncher;

    @Override
    protected void initView() {
        setupTitleBar(getBinding().titleBar.titleBar);
        getBinding().titleBar.titleTv.setText("图生视频");
        getBinding().titleBar.backIv.setOnClickListener(v -> finish());
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != 19901026 || result.getData() == null) {
                return;
            }
            ArrayList<Media> medias = result.getData().getParcelableArrayListExtra("select_result");
            if (medias != null && !medias.isEmpty()) {
                picPath = medias.get(0).path;
                getBinding().tvSelectTip.setText(picPath);
            }
        });
        getBinding().viewUpload.setOnClickListener(this::pickPicture);
        getBinding().selectPicView.setOnClickListener(this::pickPicture);
        getBinding().tvClear.setOnClickListener(v -> getBinding().etContent.setText(""));
        getBinding().tvMore.setOnClickListener(v -> ImageToVideoPreviewLauncherKt.startImageToVideoPreview(this));
        getBinding().btnCreate.setOnClickListener(v -> create());
    }

    private void pickPicture(View v) {
        Intent intent = new Intent(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 1);
        pickerLauncher.launch(intent);
    }

    private void create() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
            return;
        }
        if (picPath.isEmpty()) {
            showToast("请先上传图片");
            return;
        }
        showLoading("上传中");
        OssUploader.getInstance().uploadFile(picPath, "generate_video", UUID.randomUUID().toString(), "png", null, new UploadListener() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onUploadFinish(boolean b, String callbackData, String remoteUrl) {
                if (isFinishing()) return;
                if (!b) {
                    hideLoading();
                    showToast("上传失败，请重试");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("tooltype", 3);
                map.put("imageurl", remoteUrl);
                map.put("prompt", getBinding().etContent.getText().toString().trim());
                ApiRequest.requestWithToolsPrefix(ImageToVideoActivity.this, "/document/api", "17403", map, new ImageToVideoCallback(ImageToVideoActivity.this));
            }
        });
    }

    public void hideLoading() {
        dismissLoading();
    }
}
