package com.ixleno.original.creativeVideo.ui.activity;

import androidx.fragment.app.Fragment;

import com.ixleno.original.creativeVideo.adapter.ImageToVideoUploadPicAdapter;
import com.ixleno.original.creativeVideo.ui.fragment.PhotoSingingFragment;
import com.ixleno.original.network.bean.UploadData;

import java.util.List;

import app.ui.binding.DancingPhotoBinding;

/**
 * 照片跳舞: one uploaded photo plus a dance template from the list below becomes a video task
 * (tool type 5). The photo can first be restyled ("换装") through StylePromptHandler.
 */
public class DancingPhotosActivity extends PhotoTemplateActivity<DancingPhotoBinding> {

    private String prompt = "";
    private String style = "";

    @Override
    protected void initView() {
        setupPhotoViews(getBinding().titleBar, "照片跳舞", getBinding().rvUploads, getBinding().viewUpload,
                getBinding().vpPage, getBinding().btnCreate);
        getBinding().btnHz.setOnClickListener(v -> {
            if (uploadData.get(0).picPath == null || uploadData.get(0).picPath.isEmpty()) {
                showPrompt("请先上传图片");
                return;
            }
            new StylePromptHandler(this, uploadData.get(0).picPath).invoke(prompt);
        });
    }

    @Override
    protected int toolType() {
        return 5;
    }

    @Override
    protected Fragment templateList(String childTypeId, String listId) {
        return PhotoSingingFragment.Companion.newInstance(childTypeId, 0, listId);
    }

    /** Called by the template list once a template is picked: the list redraws, so the border moves to it. */
    @Override
    public void hideLoading() {
        super.hideLoading();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotoSingingFragment) ((PhotoSingingFragment) fragment).clearAdapter();
        }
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
