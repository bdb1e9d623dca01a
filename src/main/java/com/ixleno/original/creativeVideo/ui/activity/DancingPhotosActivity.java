package com.ixleno.original.creativeVideo.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.creativeVideo.adapter.ImageToVideoUploadPicAdapter;
import com.ixleno.original.creativeVideo.ui.fragment.PhotoSingingFragment;
import com.ixleno.original.export.OssUploader;
import com.ixleno.original.export.UploadListener;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.ApiRequest;
import com.ixleno.original.network.bean.UploadData;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import app.ui.binding.DancingPhotoBinding;

/**
 * 照片跳舞: one uploaded photo plus a dance template from the list below becomes a video task
 * (tool type 4). The photo can first be restyled ("换装") through StylePromptHandler.
 */
public class DancingPhotosActivity extends BaseVBActivity<DancingPhotoBinding> {

    private final List<UploadData> uploadData = new ArrayList<>();
    private final ImageToVideoUploadPicAdapter adapter = new ImageToVideoUploadPicAdapter();
    private String prompt = "";
    private String style = "";
    private ActivityResultLauncher<Intent> pickerLauncher;

    @Override
    protected void initView() {
        setupTitleBar(getBinding().titleBar.titleBar);
        getBinding().titleBar.titleTv.setText("照片跳舞");
        getBinding().titleBar.backIv.setOnClickListener(v -> finish());
        UploadData empty = new UploadData();
        empty.status = "0";
        uploadData.add(empty);
        getBinding().rvUploads.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getBinding().rvUploads.setAdapter(adapter);
        adapter.setNewData(uploadData);
        adapter.setOnItemClickListener((a, view, position) -> pickPicture(view));
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != 19901026 || result.getData() == null) {
                return;
            }
            ArrayList<Media> medias = result.getData().getParcelableArrayListExtra("select_result");
            if (medias != null && !medias.isEmpty()) {
                uploadData.get(0).status = "1";
                uploadData.get(0).picPath = medias.get(0).path;
                uploadData.get(0).picUrl = "";
                adapter.setNewData(uploadData);
            }
        });
        getBinding().viewUpload.setOnClickListener(this::pickPicture);
        String childTypeId = getIntent().getStringExtra("childtypeid");
        String listId = getIntent().getStringExtra("LIST_ID");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PhotoSingingFragment.Companion.newInstance(childTypeId == null ? "" : childTypeId, 0, listId == null ? "" : listId));
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pagerAdapter.setFragments(fragments);
        getBinding().vpPage.setAdapter(pagerAdapter);
        getBinding().btnHz.setOnClickListener(v -> {
            if (uploadData.get(0).picPath == null || uploadData.get(0).picPath.isEmpty()) {
                showPrompt("请先上传图片");
                return;
            }
            new StylePromptHandler(this, uploadData.get(0).picPath).invoke(prompt);
        });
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
        String path = uploadData.get(0).picPath;
        if (path == null || path.isEmpty()) {
            showPrompt("请先上传图片");
            return;
        }
        showProgress("上传中");
        OssUploader.getInstance().uploadFile(path, "generate_video", UUID.randomUUID().toString(), "png", null, new UploadListener() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onUploadFinish(boolean b, String callbackData, String remoteUrl) {
                if (isFinishing()) return;
                if (!b) {
                    hideProgress();
                    showPrompt("上传失败，请重试");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("tooltype", 4);
                map.put("imageurl", remoteUrl);
                map.put("listid", getIntent().getStringExtra("LIST_ID"));
                ApiRequest.requestWithToolsPrefix(DancingPhotosActivity.this, "/document/api", "17004", map, new app.callback.RequestCallback() {
                    @Override
                    public void onSuccess(String message) {
                        hideProgress();
                        showPrompt("任务创建成功");
                        com.ixleno.original.aiui.activity.WorksActivity.startWithTab(DancingPhotosActivity.this, 1);
                    }

                    @Override
                    public void onFailed(String message) {
                        hideProgress();
                        showPrompt(message);
                    }
                });
            }
        });
    }

    public void showPrompt(String msg) {
        showToast(msg);
    }

    public void showProgress(String msg) {
        showLoading(msg);
    }

    public void hideProgress() {
        dismissLoading();
    }

    public void hideLoading() {
        dismissLoading();
    }

    static void applyResultImage(DancingPhotosActivity activity, String url) {
        activity.getBinding().tvModelTip.setText("换装完成");
    }

    static List<UploadData> uploadDataOf(DancingPhotosActivity activity) {
        return activity.uploadData;
    }

    static ImageToVideoUploadPicAdapter adapterOf(DancingPhotosActivity activity) {
        return activity.adapter;
    }

    static void rememberPrompt(DancingPhotosActivity activity, String prompt) {
        activity.prompt = prompt;
    }

    static String styleOf(DancingPhotosActivity activity) {
        return activity.style;
    }

    /**
     * The restyle request takes the uploaded address once there is one, else the local path.
     */
    static Object imageParam(DancingPhotosActivity activity, String imageUrl) {
        String url = activity.uploadData.get(0).picUrl;
        return url == null || url.isEmpty() ? imageUrl : url;
    }
}
