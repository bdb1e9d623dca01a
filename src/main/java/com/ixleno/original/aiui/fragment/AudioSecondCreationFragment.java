/*
 * Lets the user pick a material source for a generation task, upload any local files it needs, and
 * then submit the task. setupListeners binds the views, registers the three result launchers,
 * fills the type list and loads the default styles. Tapping a type in durationAdapter puts a
 * different adapter into the one shared materialRecyclerView. submitGeneration reads the selected
 * type, calls itself again from upload callbacks once the remote URLs exist, and then runs a
 * sensitivity check before sending the request. The upload state lives in uploadedVideoUrl,
 * uploadedImageUrls and pendingUploadCount, and it persists between submits.
 */
package com.ixleno.original.aiui.fragment;

import app.format.FileSizeFormatter;

import app.callback.ApiCallback;

import app.callback.RequestCallback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.LocalMaterialActivity;
import com.ixleno.original.aiui.adapter.rv.CartoonTweetStyleAdapter;
import com.ixleno.original.aiui.adapter.rv.MontageTweetMaterialAdapter;
import com.ixleno.original.aiui.adapter.rv.MontageTweetMaterialAdapter2;
import com.ixleno.original.aiui.adapter.rv.VideoDurationAdapter;
import com.ixleno.original.aiui.dialog.LoadingDialog2;
import com.ixleno.original.export.OssUploader;
import com.ixleno.original.export.UploadListener;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.RecentItemCache;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.MaterialManager;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.network.bean.BaseNetBean;
import com.ixleno.original.network.bean.DBMaterialBean;
import com.ixleno.original.network.bean.MaterialBean;
import com.ixleno.original.network.bean.PaintingStyleBean;
import com.ixleno.original.network.bean.RecordData;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.bean.VideoMaterialBean;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.LogUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.SensitivityCheckUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.ixleno.original.LogPrinter.Logger2;

import app.ui.binding.AudioSecondCreationBinding;

/**
 * Each material adapter is built lazily and then kept, so switching types and back restores its
 * picks and selection. The exception is styleAdapter, which is rebuilt on every style load.
 */
public class AudioSecondCreationFragment extends BaseVBFragment<AudioSecondCreationBinding> {
    private static final String TAG = "VideoSecondCreationAudi";
    /**
     * Label passed to every UmengUtil event on request success or failure.
     */
    private final String moduleName = "提取音频二创";
    ///////视频时长
    RecyclerView durationRecyclerView;
    VideoDurationAdapter durationAdapter;
    /**
     * Filled from DataManager.getMaterialTypes in setupListeners. Each item's id (0 to 4) chooses
     * both the recycler view content in onDurationItemClick and the branch in submitGeneration.
     */
    List<TextBean> durationList = null;

    ///////素材
    RecyclerView materialRecyclerView;
    MontageTweetMaterialAdapter videoAdapter;/////相册视频
    MontageTweetMaterialAdapter2 commonUsedAdapter;/////常用视频
    CartoonTweetStyleAdapter styleAdapter; ////漫剧风格
    MontageTweetMaterialAdapter imageAdapter; ///图片
    /**
     * Reset at the start of each submitGeneration call and set per branch. It is read later inside
     * the async sensitivity callback, so it holds the value from the latest submit.
     */
    String fcode; ////fvid0111默认   fvid0112常用视频   fvid0113相册视频   fvid0114图片
    /**
     * Handles the LocalMaterialActivity result by prepending the chosen material to
     * commonUsedAdapter.
     */
    private ActivityResultLauncher<Intent> localMaterialLauncher;
    /**
     * Despite its name, this receives the single-video pick from pickVideoFromAlbum and writes it
     * into videoAdapter.
     */
    private ActivityResultLauncher<Intent> imageMaterialLauncher;
    /**
     * Receives the multi-image pick from requestStoragePermissionAndPick and appends the images to
     * imageAdapter.
     */
    private ActivityResultLauncher<Intent> mediaPickerLauncher;
    /**
     * Shared horizontal manager reused by the video, image and common-material paths.
     * loadPaintingStyles replaces it on every successful load.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Created on first use in showUploadProgress and only shown during a video upload. The
     * dismissLoading override hides it.
     */
    LoadingDialog2 uploadDialog;
    private final List<MaterialBean> commonUsedList = new ArrayList<>();
    private final List<DBMaterialBean> videoMaterialList = new ArrayList<>();
    private final List<DBMaterialBean> imageMaterialList = new ArrayList<>();


    /**
     * All view setup happens in setupListeners.
     */
    @Override
    protected void initView() {
        setupListeners();
    }

    private void initPlaceholder(){

    }

    /**
     * Tapping the child view with id tv removes that row from videoAdapter.
     */
    private void onVideoMaterialChildClick(BaseQuickAdapter adapter, View view, int position){
        if(view.getId() == R.id.tv){
            videoAdapter.removeItem(position);
        }
    }

    // 相册视频
    private void showVideoMaterials() {

        // First build only: the list starts with a single tile with id -99, which opens the
        // picker. A picked video is placed before it at index 0.
        if (videoAdapter == null) {
            videoMaterialList.clear();
            DBMaterialBean bean = new DBMaterialBean();
            bean.setId(-99);
            bean.setTitle("选择视频");
            videoMaterialList.add(bean);
            videoAdapter = new MontageTweetMaterialAdapter();
            videoAdapter.setSelectedPosition(-1);
            videoAdapter.setMode(1);
            videoAdapter.setNewData(videoMaterialList);
            videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                onVideoMaterialChildClick(adapter, view, position);
            });
            videoAdapter.setOnItemClickListener((adapter, view, position) -> {
                onVideoMaterialItemClick(adapter, view, position);
            });
        }
        // Reattached on every call because other types may have put their adapter into the shared
        // recycler view.
        materialRecyclerView.setAdapter(videoAdapter);
        if (layoutManager == null)
            layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        materialRecyclerView.setLayoutManager(layoutManager);
    }

    private void showImageMaterials(){

        // The -99 tile stays last and picks are inserted before it, so the number of picked images
        // is getItemCount() - 1.
        if (imageAdapter == null) {
            imageMaterialList.clear();
            DBMaterialBean bean = new DBMaterialBean();
            bean.setId(-99);
            bean.setTitle("选择图片");
            imageMaterialList.add(bean);
            imageAdapter = new MontageTweetMaterialAdapter();
            imageAdapter.setSelectedPosition(-1);
            imageAdapter.setMode(1);
            imageAdapter.setNewData(imageMaterialList);
            imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                onImageMaterialChildClick(adapter, view, position);
            });
            imageAdapter.setOnItemClickListener((adapter, view, position) -> {
                onImageMaterialItemClick(adapter, view, position);
            });
        }
        materialRecyclerView.setAdapter(imageAdapter);
        if (layoutManager == null)
            layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        materialRecyclerView.setLayoutManager(layoutManager);
    }

    private void onImageMaterialChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv) {
            // Clearing the list makes its size differ from the image count, so the next submit
            // uploads every image again.
            if (uploadedImageUrls != null) uploadedImageUrls.clear();
            imageAdapter.removeItem(position);
        }
    }

    private void onImageMaterialItemClick(BaseQuickAdapter adapter, View view, int position) {

        Logger2.log("initMaterial3");
        // Only the -99 tile reacts here; tapping a picked image does nothing.
        if (imageAdapter.getItem(position).getId() == -99) {
            requestStoragePermissionAndPick();
        }
    }

    private void onVideoMaterialItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger2.log("initMaterial2");
        // Only the -99 tile opens the album picker.
        if (videoAdapter.getItem(position).getId() == -99) {

            pickVideoFromAlbum();
        }
    }

    private void pickVideoFromAlbum(){
        // Without the permission, the user is sent through Utils.goPermission and this returns, so
        // they must tap the tile again afterwards.
        if (!PermissionUtils.checkPermission(requireContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add("存储权限用于选择视频素材");
            ArrayList<String> codeList = new ArrayList<>();
            codeList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireActivity(), permissionList, codeList);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(requireActivity(), PickerActivity.class);
        // Asks the picker for a single item. The result goes to imageMaterialLauncher, whose
        // callback updates videoAdapter.
        intent.putExtra("select_mode", 102);
        intent.putExtra("max_select_count", 1);
        imageMaterialLauncher.launch(intent);
    }

    /**
     * Fetches the styles, and on success builds a new styleAdapter that replaces the old one and
     * its selection. For tuiWenImgStyle3Pro each style is marked type "3", which submitGeneration
     * turns into request type "5". On error nothing is changed, so the recycler view keeps
     * whatever adapter it had.
     */
    private void loadPaintingStyles(final String style) {
        //选场景
        DataManager.getInstance().loadPaintingStyles(style, new ApiCallback<List<PaintingStyleBean>>() {
            @Override
            public void onSuccess(List<PaintingStyleBean> data) {
                if(TextUtils.equals("tuiWenImgStyle3Pro", style)){
                    for (PaintingStyleBean styleBean : data) {
                        styleBean.setStyleType("3");
                    }
                }

                styleAdapter = new CartoonTweetStyleAdapter();
                styleAdapter.setNewData(data);
                materialRecyclerView.setAdapter(styleAdapter);
                styleAdapter.setOnItemClickListener((adapter, view, position) -> {
                    onStyleItemSelected(adapter, view, position);
                });
                // 初始化布局管理器
                layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
                materialRecyclerView.setLayoutManager(layoutManager);
                // Preselecting the first style lets a submit find a selected style without any tap
                // from the user.
                styleAdapter.setSelectedPosition(0); ////执行默认选中
            }
            @Override
            public void onError(String error) {
            }
            private void onStyleItemSelected(BaseQuickAdapter adapter, View view, int position){
                styleAdapter.setSelectedPosition(position);
            }
        });
    }

    /**
     * One slot per picked image, in adapter order. Set to null by a failed upload so the remaining
     * callbacks of that batch stop.
     */
    private List<String> uploadedImageUrls = new ArrayList<>();
    /**
     * Remote URL of the current album video. It is cleared when a new video is picked, which
     * forces a fresh upload.
     */
    private String uploadedVideoUrl = null;
    /**
     * Uploads still outstanding in the current image batch. Reaching zero triggers the submit.
     */
    int pendingUploadCount = 0;

    /**
     * Uploads one image with a random UUID name and a png extension. The URL is stored at its own
     * index, so the list order matches the adapter even when uploads finish out of order.
     */
    private void uploadMaterialCover(String audioId, DBMaterialBean material, int index) {
        UUID uuid = UUID.randomUUID();
        OssUploader.getInstance().uploadFile(material.getLocalPath(), "generate_video", uuid.toString(), "png", null, new UploadListener() {
            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onUploadFinish(boolean ok, String errMsg, String sourcePath) {
                // Returns before touching the counter or the list when shouldSkipVisibility() is
                // true.
                if (shouldSkipVisibility()) return;

                if (!ok) {
                    showToast("上传失败，请重试");
                    dismissLoading();
                    // Marks the whole batch as failed. The null list also fails the size check in
                    // submitGeneration, so the next submit re-uploads everything.
                    uploadedImageUrls = null;
                    return;
                }
                // 另一张图片已上传失败时不再继续
                if (uploadedImageUrls == null) return;
                uploadedImageUrls.set(index, sourcePath);
                pendingUploadCount--;
                // With 3 images the counter starts at 3, and the third success brings it to 0.
                // submitGeneration then finds 3 URLs for 3 images and builds the request.
                if (pendingUploadCount <= 0) {
                    submitGeneration(audioId);
                }

            }
        });
    }
    /**
     * Passes the result straight to submitGeneration as the audio id.
     */
    private void onLocalMaterialResult(String result){
        submitGeneration(result);
    }

    /**
     * Starts every upload in the loop right away; no upload waits for another to finish.
     */
    private void uploadImagesSequentially(String audioId, int imageCount) {

        showLoading("请稍后...");

        // Presized with nulls so that set(index) in the callbacks works; on an empty list it would
        // throw IndexOutOfBoundsException.
        uploadedImageUrls = new ArrayList<>(Collections.nCopies(imageCount, null));
        pendingUploadCount = imageCount;

        for (int i = 0; i < imageCount; i++) {
            // Indices 0 to imageCount - 1 are the picked images, because the -99 tile is last.
            DBMaterialBean item = imageAdapter.getItem(i);
            uploadMaterialCover(audioId, item, i);
        }
    }

    /**
     * Checks the audio id, login state and style, then builds the material URL list for the
     * selected type. Type 1 uses a common template, 2 an album video, 3 images, and any other id
     * none. Types 2 and 3 may upload first and return, and the upload callbacks call this again
     * with the same audio id.
     */
    private void submitGeneration(String audioId) {
        // An empty audio id stops here with a toast and sends nothing.
        if (StringUtil.isEmpty(audioId)) {
            showToast("字符超限了");
            return;
        }
        if (!LoginManager.getInstance().isLoggedIn()) {
            Utils.goLogin(requireActivity());
            return;
        }
        if (styleAdapter == null) {
            showToast("请选择风格");
            return;
        }
        List<String> urlList = new ArrayList<>();
        TextBean selectedVideoDuration = durationAdapter.getSelectedItem();
        fcode = "fvid0111";
        int taskType;
        // The -99 tile is never selected, because tapping it opens LocalMaterialActivity instead,
        // so a selected item here is a real template.
        if (selectedVideoDuration.id == 1) {
            MaterialBean selectItem = commonUsedAdapter == null ? null : commonUsedAdapter.getSelectedItem();
            if (selectItem == null) {
                showToast("请选择视频素材");
                return;
            }
            fcode = "fvid0112";
            taskType = 4;
            urlList.add(selectItem.template_url);
            //////直接使用素材
        } else if (selectedVideoDuration.id == 2) {
            // Index 0 holds the picked video, or the -99 tile when none was picked. The tile has
            // no local path, so the check catches it.
            DBMaterialBean item = videoAdapter.getItem(0);
            if (item == null || StringUtil.isEmpty(item.getLocalPath())) {
                showToast("请选择相册视频");
                return;
            }
            String filePath = item.getLocalPath();
            // The uploaded URL is kept until another video is picked, so later submits skip the upload. The
            // upload callback calls submitGeneration again to continue from here.
            if (StringUtil.isEmpty(uploadedVideoUrl)) {

                // Both the progress dialog and the general loading are hidden by the
                // dismissLoading override.
                showUploadProgress();
                showLoading("");
                ///////上传视频
                UUID uuid = UUID.randomUUID();
                OssUploader.getInstance().uploadFile(filePath, "generate_video", uuid.toString(), "mp4", null, new UploadListener() {
                    private void updateProgress(float progress) {
                        if (shouldSkipVisibility()) return;
                        if (uploadDialog != null)
                            uploadDialog.showDialogWithText("上传中:" + ((int) (progress * 100)) + "%");
                    }

                    @Override
                    public void onProgress(float progress) {
                        // Progress goes through post() before it touches the dialog. A progress of
                        // 0.456 shows as "上传中:45%".
                        post(() -> updateProgress(progress));
                    }

                    @Override
                    public void onUploadFinish(boolean ok, String errMsg, String sourcePath) {
                        if (shouldSkipVisibility()) return;
                        if (uploadDialog == null) return;
                        if (!ok) {
                            showToast("上传失败，请重试");
                            dismissLoading();
                            return;
                        }
                        // The URL is cached before re-entry, so the second pass skips the upload
                        // and continues with taskType 2.
                        uploadedVideoUrl = sourcePath;
                        submitGeneration(audioId);
                    }
                });
                // Stops this pass; the upload callback resumes the flow.
                return;
            }

            taskType = 2;
            fcode = "fvid0113";
            urlList.add(uploadedVideoUrl);
        } else if (selectedVideoDuration.id == 3) {
            // The -99 tile is excluded from the count.
            int count = imageAdapter.getItemCount() - 1;
            if (count < 1) {
                showToast("请选择图片");
                return;
            }
            // Anything but a complete set triggers a full re-upload. For example, with 2 images
            // uploaded and a third then added, the size is 2 against a count of 3, so all three
            // are uploaded.
            if (uploadedImageUrls == null || uploadedImageUrls.size() != count) {
                uploadImagesSequentially(audioId, count);
                return;
            }
            urlList.addAll(uploadedImageUrls);
            taskType = 1;
            fcode = "fvid0114";
        } else {
            // Types 0 and 4, which show styles only, and any other id send an empty videoUrl list.
            taskType = 3;
        }
        showLoading("请稍后...");

        // A copy is needed because taskType is reassigned and cannot be used in the anonymous
        // class.
        int finalTaskType = taskType;
        // Checks the audio id; the third argument is true only for taskType 3.
        SensitivityCheckUtils.tweetSensitivityCheck(requireActivity(), audioId, taskType == 3, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                Map<String, Object> params = new HashMap<>();
                // Styles marked "3" (the tuiWenImgStyle3Pro list) replace the task type with "5".
                if (TextUtils.equals(styleAdapter.getSelectedItem().getStyleType(), "3")) {
                    params.put("type", "5");
                } else {
                    params.put("type", finalTaskType);
                }
                params.put("style", styleAdapter.getSelectedItem());
                params.put("videoUrl", urlList);
                if (finalTaskType == 4) {
                    // Same template as the one checked above, looked up again by the selected
                    // position.
                    params.put("templateId", commonUsedAdapter.getItem(commonUsedAdapter.getSelectedPosition()).id);
                }
                // The ratio id comes from DataManager's ratio list, at the position saved in
                // CommonSetting.
                params.put("ratio", DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition()).id);
                params.put("audioId", audioId);
                params.put("fcode", fcode);
                ApiClient.requestWithMap(requireActivity(), "13016", params, new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {

                        dismissLoading();
                        UmengUtil.useEventMapUserUse(LoginManager.userid, "成功", moduleName);
                        // On success the user is sent to the works screen and shown a toast.
                        Utils.goWorks(requireContext(), "WorkFragmentV3");
                        showToast("任务创建完成");
                    }

                    @Override
                    public void onFailed(String result) {
                        dismissLoading();
                        // Failures containing the "未识别到内容" text are shortened to that text; any
                        // other message is shown as is.
                        if (!TextUtils.isEmpty(result) && result.contains("未识别到内容")) {
                            showToast("未识别到内容");
                        } else {
                            showToast(result);
                        }
                        LogUtils.saveLogFile2("提取音频二创 1035 onFailed 注意敏感词:: " + result);
                        UmengUtil.useEventMapUserUse("-1", LoginManager.userid, result, moduleName);
                    }

                    @Override
                    public void onFailed(String code, List<String> args) {
                        dismissLoading();
                        showToast("注意敏感词：" + args.get(0));
                        LogUtils.saveLogFile2("提取音频二创 1035 onFailed 注意敏感词:: " + args.get(0));
                        UmengUtil.useEventMapUserUse("-1", LoginManager.userid, "敏感词" + args.get(0), moduleName);
                    }
                });
            }

            @Override
            public void onFailed(String code, List<String> args) {

                // The loading is hidden first, and the word is shown only when args has an entry.
                dismissLoading();
                try {
                    if (args != null && !args.isEmpty()) {
                        showToast("敏感词：" + args.get(0));
                        UmengUtil.useEventMapUserUse("-1", LoginManager.userid, "敏感词" + args.get(0), moduleName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String result) {
                dismissLoading();
            }
        });


    }

    /**
     * On the first call the adapter is built from the JSON cached under the preference key, or
     * fetched from MaterialManager when no cache exists. The fetch is async, so the list appears
     * later. Later calls just reattach the existing adapter.
     */
    private void loadCommonUsedMaterials() {
        if (commonUsedAdapter == null) {
            List<MaterialBean> localCacheList = new ArrayList<>();
            String json = (String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", "");
            if (StringUtil.isEmpty(json)) {
                //////获取常用素材
                MaterialManager.getInstance().getMaterials(requireActivity(), "1", 1, new ApiCallback<List<MaterialBean>>() {
                    @Override
                    public void onSuccess(List<MaterialBean> data) {
                        // localCacheList is final, so the callback can append to it.
                        localCacheList.addAll(data);
                        cacheCommonUsedMaterials(localCacheList);
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
            } else {
                List<MaterialBean> jsonCachedList = GsonUtils.jsonToList(json, MaterialBean.class);
                localCacheList.addAll(jsonCachedList);
                cacheCommonUsedMaterials(localCacheList);
            }
        } else {
            materialRecyclerView.setAdapter(commonUsedAdapter);
            if (layoutManager == null)
                layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
            materialRecyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Mutates the passed MaterialBeans, since the last kept one becomes the tile. The saved list
     * includes that tile, so a reload from cache turns the same last entry into the tile again and
     * keeps the count stable.
     */
    private void cacheCommonUsedMaterials(List<MaterialBean> list) {
        commonUsedList.clear();
        if (list.size() < 4) {
            commonUsedList.addAll(list);
        } else {
            for (int i = 0; i < 4; i++) {
                commonUsedList.add(list.get(i));
            }
        }
        // The last of the kept items (at most four) is overwritten into the "更多视频" entry with id
        // "-99", so at most three real materials show. An empty list leaves the adapter unset.
        if (commonUsedList.isEmpty()) return;
        MaterialBean moreVideoMaterial = commonUsedList.get(commonUsedList.size() - 1);
        moreVideoMaterial.id = "-99";
        moreVideoMaterial.name = "更多视频";
        commonUsedAdapter = new MontageTweetMaterialAdapter2();
        commonUsedAdapter.setNewData(commonUsedList);
        commonUsedAdapter.setOnItemClickListener((adapter, view, position) -> {
            onCommonUsedItemClick(adapter, view, position);
        });
        materialRecyclerView.setAdapter(commonUsedAdapter);
        if (layoutManager == null)
            layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        materialRecyclerView.setLayoutManager(layoutManager);
        // Saved under the same key that loadCommonUsedMaterials reads.
        SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", GsonUtils.beanToJson(commonUsedList));
    }

    private void onCommonUsedItemClick(BaseQuickAdapter adapter, View view, int position) {

        Logger2.log("initMontageTweetBeans");
        MaterialBean data = commonUsedAdapter.getItem(position);
        // The tile opens LocalMaterialActivity, and its result comes back through
        // localMaterialLauncher.
        if (data.id.equals("-99")) {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), LocalMaterialActivity.class);
            localMaterialLauncher.launch(intent);
        } else {
            commonUsedAdapter.setSelectedPosition(position);
        }

    }

    /**
     * The recycler views must be bound before loadPaintingStyles runs, because its callback uses
     * materialRecyclerView. The pick methods rely on the launchers registered here.
     */
    @Override
    protected void setupListeners() {
        durationRecyclerView = getBinding().durationRecyclerView;
        materialRecyclerView = getBinding().materialRecyclerView;


        localMaterialLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Without a common-material adapter the result is dropped.
                    if (commonUsedAdapter == null) return;
                    Intent intent = result.getData();
                    MaterialBean bean = (MaterialBean) intent.getSerializableExtra("key");
                    // The picked material and the adapter go to RecentItemCache.prependMaterial.
                    // The adapter's resulting data is then saved under the cache key, so the next
                    // first load reads it.
                    RecentItemCache.prependMaterial(commonUsedAdapter, bean);
                    SPUtils.put("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2", GsonUtils.beanToJson(commonUsedAdapter.getData()));
                }
            }
        });

        imageMaterialLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The picker reports success with this custom result code, not RESULT_OK.
                if (result.getResultCode() == 19901026) {
                    Intent backdata = result.getData();
                    if (backdata != null) {
                        if (videoAdapter == null) return;
                        ArrayList<com.dmcbig.mediapicker.entity.Media> select = backdata.getParcelableArrayListExtra("select_result");
                        if (select != null) {
                            Logger2.log(GsonUtils.beanToJson(select));
                            if (!select.isEmpty()) {
                                // Only the first selected entry is used, matching the limit of one
                                // set in pickVideoFromAlbum.
                                for (int i = 0; i < 1; i++) {
                                    com.dmcbig.mediapicker.entity.Media media = select.get(i);
                                    DBMaterialBean item = new DBMaterialBean();
                                    item.setVideourl(media.path);
                                    item.setLocalPath(media.path);
                                    item.setTitle(media.name);
                                    // Fewer than 2 items means only the tile is there, so the
                                    // video is inserted before it. Otherwise index 0 is replaced,
                                    // which keeps at most one video plus the tile.
                                    if (videoAdapter.getItemCount() < 2)
                                        videoAdapter.addData(0, item);
                                    else videoAdapter.setData(0, item);
                                    // Forces the new file to be uploaded on the next submit.
                                    uploadedVideoUrl = null;
                                }
                            }
                        }
                    }
                }
            }
        });
        mediaPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 19901026) {
                    Intent backdata = result.getData();
                    if (backdata != null) {
                        if (imageAdapter == null) return;
                        ArrayList<com.dmcbig.mediapicker.entity.Media> select = backdata.getParcelableArrayListExtra("select_result");
                        if (select != null) {
                            Logger2.log(GsonUtils.beanToJson(select));
                            if (!select.isEmpty()) {
                                for (int i = 0; i < select.size(); i++) {
                                    com.dmcbig.mediapicker.entity.Media media = select.get(i);
                                    DBMaterialBean item = new DBMaterialBean();
                                    item.setCorverurl(media.path);
                                    item.setLocalPath(media.path);
                                    item.setTitle(media.name);
                                    // Inserts before the tile. With 2 images plus the tile (3
                                    // items) the new image goes to index 2 and the tile moves to
                                    // 3.
                                    imageAdapter.addData(imageAdapter.getItemCount() - 1, item);
                                }
                            }
                        }
                    }
                }
            }
        });
        //////////获取视频时长类表
        durationList = DataManager.getInstance().getMaterialTypes();
        durationAdapter = new VideoDurationAdapter(R.layout.item_video_duration_select2);
        durationAdapter.setNewData(durationList);
        durationAdapter.setOnItemClickListener((adapter, view, position) -> {
            onDurationItemClick(adapter, view, position);
        });
        durationRecyclerView.setAdapter(durationAdapter);
        durationRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));

        /////漫剧风格（选场景）
        loadPaintingStyles("tuiWenImgStyle");

        initPlaceholder();
    }

    private void requestStoragePermissionAndPick() {
        if (!PermissionUtils.checkPermission(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add("存储权限用于选择图片素材");
            ArrayList<String> codeList = new ArrayList<>();
            codeList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireActivity(), permissionList, codeList);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(requireActivity(), PickerActivity.class);
        intent.putExtra("select_mode", 100);
        // The limit subtracts the image count, tile excluded. With a remote maximum of 9 and 3
        // images plus the tile, the picker allows 6 more.
        intent.putExtra("max_select_count", RemoteConfig.getInstance().getMaxImageCount() - (imageAdapter.getItemCount() - 1));
        mediaPickerLauncher.launch(intent);
    }

    /**
     * Ids outside 0 to 4 change the selection but leave the recycler view as it is.
     */
    private void onDurationItemClick(BaseQuickAdapter adapter, View view, int position) {
        durationAdapter.setSelectedPosition(position);
        // Switching away from a style type does not clear styleAdapter, so submitGeneration uses
        // the styles loaded last.
        switch (durationAdapter.getItem(position).id) {
            case 0:
                loadPaintingStyles("tuiWenImgStyle");
                break;
            case 1:
                loadCommonUsedMaterials();
                break;
            case 2:
                showVideoMaterials();
                break;
            case 3:
                showImageMaterials();
                break;
            case 4:
                loadPaintingStyles("tuiWenImgStyle3Pro");
                break;
        }
    }


    /**
     * Also hides the upload dialog, unless shouldSkipVisibility() is true.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if (shouldSkipVisibility()) return;
        if (uploadDialog != null)
            uploadDialog.hideDialog();
    }

    /**
     * Reuses one dialog and resets its text to 0% for each new upload.
     */
    private void showUploadProgress() {
        if (uploadDialog == null) {
            uploadDialog = new LoadingDialog2(requireContext());
        }
        uploadDialog.showDialogWithText("上传中:0%");
    }

    /**
     * Receives CreativeWorkState events posted on the RxBus tag "refresh", delivered on the main
     * thread.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(thread = EventThread.MAIN_THREAD, tags = @com.hwangjr.rxbus.annotation.Tag("refresh"))
    public void onRefresh(CreativeWorkState refresh) {
        String type = refresh.type;
        switch (type) {
            case "music":
            case "textChange":
            case "srt":
            case "anchor":
                break;
        }
    }

    /**
     * Rejects files larger than the remote maximum. Otherwise it uploads under
     * "video_second_creation" with a random UUID name and, on success, stores the remote URL on
     * the bean.
     */
    public void uploadVideoMaterial(VideoMaterialBean bean, String videoUrl) {
        Logger2.log(Thread.currentThread().getName());
        long size = FileUtil.getFileSize(bean.getLocalUrl());
        long maxFileSize = RemoteConfig.getInstance().getMaxFileSize();
        // The file size and the remote limit are compared directly, so they must use the same
        // unit. An oversized file stops here with a toast before any upload.
        if (size > maxFileSize) {
            showToast("文件不能超过" + FileSizeFormatter.DurationFormatter.format(maxFileSize) + "M");
            return;
        }
        UUID uuid = UUID.randomUUID();
        OssUploader.getInstance().uploadFile(bean.getLocalUrl(), "video_second_creation", uuid.toString(), "mp4", null, new UploadListener() {
            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onUploadFinish(boolean ok, String errMsg, String sourcePath) {
                if (shouldSkipVisibility()) return;
                // The loading is hidden whether the upload succeeded or not.
                dismissLoading();
                if (!ok) {
                    showToast("上传失败，请重试");
                    return;
                }
                bean.setVideoUrl(sourcePath);
            }
        });

    }

    /**
     * Checks the picked material for types 2 and 3, unless durationAdapter is not built yet, and
     * then sends request "1057" with the video URL. The returned task id is passed to
     * submitGeneration as its audio id.
     */
    public void createTaskFromVideo(String videoUrl) {
        if (durationAdapter != null) {
            TextBean item = durationAdapter.getSelectedItem();
            if (item.id == 2) {
                DBMaterialBean firstVideo = videoAdapter.getItem(0);
                if (firstVideo == null || StringUtil.isEmpty(firstVideo.getLocalPath())) {
                    showToast("请选择相册视频");
                    return;
                }
            }
            if (item.id == 3) {
                int count = imageAdapter.getItemCount() - 1;
                if (count < 1) {
                    showToast("请选择图片");
                    return;
                }
            }
        }
        showLoading("请稍后");
        Map<String, Object> params = new HashMap<>();
        params.put("videoUrl", videoUrl);
        ApiClient.requestTweetWithBean(requireContext(), "1057", params, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                // A TypeToken is needed so Gson keeps the generic RecordData type inside
                // BaseNetBean.
                BaseNetBean<RecordData> netBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<RecordData>>() {
                }.getType());
                // An empty task id ends in submitGeneration's empty-id toast.
                submitGeneration(netBean.getData().getTaskId());
            }

            @Override
            public void onFailed(String result) {
                dismissLoading();
                showToast(result);
            }
        });

    }
}
