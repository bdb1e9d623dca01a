/*
 * Lets a signed-in user pick one picture, type a change description, and send both to the server,
 * then shows the returned picture in the preview. create checks login, then the picture, then the
 * text, in that order. A local file is uploaded through OssUploader ahead of the request; a
 * picture already at an http address is sent directly under the same command. The result replaces
 * picPath, so a second create edits the last result rather than the first picture.
 */
package com.ixleno.original.aiui.activity.aiDraw;

import android.view.View;

import com.bumptech.glide.Glide;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.export.OssUploader;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.ApiRequest;
import com.ixleno.original.network.bean.HzChangeBaseRsp;
import com.ixleno.original.network.bean.StyleChildren;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.RequestCallback;
import app.ui.binding.AiImgEditBinding;

/**
 * AI改图: one picture and a description of the change; the edited picture replaces the preview.
 * ImgEditTemplateFragment pages read their style lists from paramsTemplate by tab index.
 */
public class AIImageEditActivity extends BaseVBActivity<AiImgEditBinding> {

    /**
     * Public and mutable so the fragments can reach it through the activity; no method in this
     * class fills or reads it.
     */
    public final Map<Integer, List<StyleChildren>> paramsTemplate = new HashMap<>();
    /**
     * Empty until a picture is picked; afterwards it holds either a device path from the picker or
     * the edited picture's URL from the server.
     */
    private String picPath = "";

    @Override
    protected void initView() {
        setupTitleBar(getBinding().titleBar.titleBar);
        getBinding().titleBar.titleTv.setText("AI改图");
        getBinding().titleBar.backIv.setOnClickListener(v -> finish());
        // One listener serves both the add button and the preview, so tapping the preview picks a
        // replacement picture.
        View.OnClickListener pickPicture = pickOnePicture(path -> {
            picPath = path;
            Glide.with(this).load(picPath).into(getBinding().ivPic);
        });
        getBinding().btnImgAdd.setOnClickListener(pickPicture);
        getBinding().ivPic.setOnClickListener(pickPicture);
        getBinding().tvClear.setOnClickListener(v -> setInputContent(""));
        getBinding().btnCreate.setOnClickListener(v -> create());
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
        // Login is checked before the inputs, so a signed-out user goes to login even when the
        // form is empty.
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
        HashMap<String, Object> map = new HashMap<>();
        map.put("prompt", prompt);
        RequestCallback edited = new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                HzChangeBaseRsp rsp = GsonUtils.buildGson().fromJson(result, HzChangeBaseRsp.class);
                // Success needs a parsed body, a code equal to the string "0", and a data object;
                // anything else shows the server's message, or a fallback when nothing parsed.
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
        };
        // Also true for https addresses, so an edited result takes the direct route, while a
        // device path from the picker is uploaded first.
        if (picPath.startsWith("http")) {
            // an edited picture is already on the server: its URL is sent as an upload's would be
            map.put("imageurl", picPath);
            ApiRequest.requestWithToolsPrefix(this, "/document/api", "17406", map, edited);
        } else {
            // Local files go through the uploader with the same command, map and callback, so both
            // branches end in the same onSuccess handling.
            OssUploader.getInstance().uploadThenRequest(this, picPath, "17406", map, edited);
        }
    }
}
