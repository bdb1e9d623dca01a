/*
 * Lets the user choose one image as an avatar and save it. initView registers pickLauncher, shows
 * the avatar URL stored under "key_user_image" and wires the two click handlers. Tapping the
 * avatar opens a single-image picker, and onPickResult keeps the first returned item in
 * selectedMedia and previews it. Saving uploads that file if it still exists, then stores the
 * returned URL under the same key and closes. With no new file but a stored URL it just closes;
 * otherwise it asks for an image.
 */
package com.ixleno.original.aiui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.export.OssUploader;
import com.ixleno.original.export.UploadListener;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.UUID;

import com.ixleno.original.LogPrinter.Logger2;
import app.ui.binding.ActivityUploadHeadBinding;
import app.format.FileSizeFormatter.DurationFormatter;

/**
 * 上传头像图片
 * 功能：
 * 1、选择图片
 * 2、上传图片，保存图片地址
 */
public class UploadHeadActivity extends BaseVBActivity<ActivityUploadHeadBinding> {

    /**
     * Registered in initView; openMediaPicker must not run before that, or launch is called on
     * null.
     */
    private ActivityResultLauncher<Intent> pickLauncher;
    /**
     * Starts as the stored avatar URL, or an empty string when none is stored; replaced by the
     * upload URL on success.
     */
    private String imageUrl;
    /**
     * Null until a picker result with at least one item arrives; later picks overwrite it.
     */
    private Media selectedMedia;


    private void openMediaPicker(){
        // Without this permission the picker is not opened; Utils.goPermission gets the
        // explanation texts and permission names as two parallel lists with one entry each.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissionsText = new ArrayList<>();
            permissionsText.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, permissionsText, permissions);
        } else {
            // 打开图片选择器，只选一张
            Intent intent = new Intent().setClass(this, PickerActivity.class);
            intent.putExtra("select_mode", 100);
            intent.putExtra("max_select_count", 1);
            pickLauncher.launch(intent);
        }
    }

    private void onSelectClick(View view) {
        openMediaPicker();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSaveClick(View view) {
        // A picked file that has since been deleted falls through to the stored-URL branch, so the
        // old avatar is kept.
        if (selectedMedia != null && FileUtil.isExist(selectedMedia.path)) {
            uploadFile(selectedMedia.path);
        } else if (StringUtil.isNotEmpty(imageUrl)) {
            showToast("设置成功");
            finish();
        } else {
            showToast("请选择图片");
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }


    private void bindClickListeners() {
        //选择头像
        binding.avatar.setOnClickListener(v -> onSelectClick(v));

        //保存修改
        binding.saveButton.setOnClickListener(v -> onSaveClick(v));
    }


    private void onPickResult(ActivityResult result) {
        // 选择器返回的结果码
        if (result.getResultCode() !=19901026) return;
        Intent data = result.getData();
        if (data == null) return;

        ArrayList<Media> selectList = data.getParcelableArrayListExtra("select_result");
        if (selectList==null){
            return;
        }

        Logger2.log(GsonUtils.beanToJson(selectList));
        // An empty selection resets the preview to the placeholder but keeps any earlier
        // selectedMedia, so saving still uploads the previous pick.
        if (!selectList.isEmpty()){
            selectedMedia = selectList.get(0);
            Glide.with(this).load(selectedMedia.path).placeholder(R.mipmap.default_image2).into(binding.avatar);
        }else {
            Glide.with(this).load(R.mipmap.default_image2).into(binding.avatar);
        }
    }

    @Override
    protected void initView() {
        setupTitleBar(getBinding().titleBar.titleView);
        binding.titleBar.titleText.setText("编辑头像");

        // Registration happens here during creation, because the Activity Result API rejects
        // registering once the activity is started.
        pickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPickResult
        );

        // 设置头像
        imageUrl = (String) SPUtils.get("key_user_image", "");
        Glide.with(this).load(imageUrl).placeholder(R.mipmap.default_image2).into(binding.avatar);

        bindClickListeners();
    }

    /**
     * 上传文件，成功后保存头像地址
     *
     * @param filePath 文件地址
     */
    public void uploadFile(String filePath) {
        // 检查文件是否超过限制
        long currentFileSize = FileUtil.getFileSize(filePath);
        long estimateFileSize = RemoteConfig.getInstance().getMaxFileSize();
        // Only a strictly larger file is rejected; a file exactly at the configured limit passes.
        if (currentFileSize>estimateFileSize) {
            showToast("文件不能超过"+ DurationFormatter.format(estimateFileSize)+"M");
            return;
        }

        // A fresh random UUID names each upload.
        UUID uuid = UUID.randomUUID();
        OssUploader.getInstance().uploadFile(filePath, "generate_video", uuid.toString(), "png", null, new UploadListener() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onUploadFinish(boolean success, String msg, String url) {
                // 先检查Activity是否已销毁
                if (!isActivityAlive(UploadHeadActivity.this)){
                    return;
                }
                // 再执行UI操作
                dismissLoading();
                // 上传失败
                if (!success){
                    showToast("上传失败，请重试");
                    return;
                }

                imageUrl = url;
                // Persisting the URL before finish lets the new avatar outlive this activity and
                // be shown by initView next time.
                SPUtils.put("key_user_image", imageUrl);
                showToast("设置成功");
                finish();
            }
        });
    }
}
