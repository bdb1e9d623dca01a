package com.ixleno.original.aiui.activity.aiDraw;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.export.OssUploader;
import com.ixleno.original.export.UploadListener;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.ApiRequest;
import com.ixleno.original.network.bean.HzChangeBaseRsp;
import com.ixleno.original.network.bean.StyleChildren;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.callback.RequestCallback;
import app.ui.binding.AiImgEditBinding;

/**
 * AI改图: one picture and a description of the change; the edited picture replaces the preview.
 * ImgEditTemplateFragment pages read their style lists from paramsTemplate by tab index.
 */
public class AIImageEditActivity extends BaseVBActivity<AiImgEditBinding> {

    public final Map<Integer, List<StyleChildren>> paramsTemplate = new HashMap<>();
    private String picPath = "";
    private ActivityResultLauncher<Intent> pickerLauncher;

    @Override
    protected void initView() {
        setupTitleBar(getBinding().titleBar.titleBar);
        getBinding().titleBar.titleTv.setText("AI改图");
        getBinding().titleBar.backIv.setOnClickListener(v -> finish());
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != 19901026 || result.getData() == null) {
                return;
            }
            ArrayList<Media> medias = result.getData().getParcelableArrayListExtra("select_result");
            if (medias != null && !medias.isEmpty()) {
                picPath = medias.get(0).path;
                Glide.with(this).load(picPath).into(getBinding().ivPic);
            }
        });
        getBinding().btnImgAdd.setOnClickListener(this::pickPicture);
        getBinding().ivPic.setOnClickListener(this::pickPicture);
        getBinding().tvClear.setOnClickListener(v -> setInputContent(""));
        getBinding().btnCreate.setOnClickListener(v -> create());
    }

    private void pickPicture(View v) {
        Intent intent = new Intent(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 1);
        pickerLauncher.launch(intent);
    }

    public void setInputContent(String content) {
        getBinding().etContent.setText(content);
    }

    /**
     * Called after a template is picked; the preview keeps the chosen picture.
     */
    public void refreshFragmentInfo() {
    }

    private void create() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
            return;
        }
        String prompt = getBinding().etContent.getText().toString().trim();
        if (picPath.isEmpty()) {
            showToast("请先上传图片");
            return;
        }
        if (prompt.isEmpty()) {
            showToast("请输入修改描述");
            return;
        }
        showLoading("生成中");
        OssUploader.getInstance().uploadFile(picPath, "generate_video", UUID.randomUUID().toString(), "png", null, new UploadListener() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onUploadFinish(boolean b, String callbackData, String remoteUrl) {
                if (isFinishing()) return;
                if (!b) {
                    dismissLoading();
                    showToast("上传失败，请重试");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("imageurl", remoteUrl);
                map.put("prompt", prompt);
                ApiRequest.requestWithToolsPrefix(AIImageEditActivity.this, "/document/api", "17406", map, new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoading();
                        HzChangeBaseRsp rsp = GsonUtils.buildGson().fromJson(result, HzChangeBaseRsp.class);
                        if (rsp != null && "0".equals(rsp.getCode()) && rsp.getData() != null) {
                            picPath = rsp.getData().getEditimgurl();
                            Glide.with(AIImageEditActivity.this).load(picPath).into(getBinding().ivPic);
                        } else {
                            showToast(rsp == null ? "生成失败" : rsp.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        dismissLoading();
                        showToast(message);
                    }
                });
            }
        });
    }
}
