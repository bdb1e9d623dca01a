/*
 * A screen where the user writes a prompt, attaches up to three uploaded images, picks an output
 * ratio and requests a generated picture. Image slots live in imageList, mirrored by imageAdapter,
 * with a trailing add placeholder while fewer than three real images exist. Tapping a slot records
 * selectedImageIndex and opens the media picker; the chosen file then passes through a picture
 * check, compression and upload before uploadImage fills or inserts the slot. Creative templates
 * can arrive from the intent extra or from an RxBus refresh event, and showItem applies them by
 * replacing the prompt and images. generate checks login, membership, prompt and image count
 * before it sends the request and opens the result screen.
 */
package com.ixleno.original.aiui.activity.aiDraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.annotation.NonNull;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.ixleno.original.LogPrinter.Logger2;

import app.ui.binding.AiDrawWanBinding;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.activity.DrawWorksResultActivity;
import com.ixleno.original.aiui.adapter.aiDraw.ChuangyiAdapter;
import com.ixleno.original.aiui.adapter.aiDraw.RatioAdapter2;
import com.ixleno.original.aiui.adapter.aiDraw.WanAddImageAdapter;
import com.ixleno.original.export.OssUploader;
import com.ixleno.original.export.UploadListener;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.network.bean.BaseNetBean;
import com.ixleno.original.network.bean.ImageUploadWanBean;
import com.ixleno.original.network.bean.WanCyBean;
import com.ixleno.original.network.bean.WanRatioBean;
import com.ixleno.original.network.bean.WanResultBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.ImageCompressUtil;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.PicCheckUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import androidx.activity.result.contract.ActivityResultContracts;

import app.callback.RequestCallback;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * The activity registers itself with RxBus in initView and unregisters in onDestroy, so these two
 * calls must stay paired.
 */
public class AIDrawWanActivity extends BaseVBActivity<AiDrawWanBinding> {
    /**
     * Slots in display order: entries with isAdd false carry uploaded URLs, and an isAdd entry is
     * the placeholder tile. After each adapter change the list is rebuilt by clearing it and
     * copying imageAdapter.getData(), so both hold the same entries.
     */
    private final List<ImageUploadWanBean> imageList = new ArrayList<>();
    private final List<WanRatioBean> ratioList = new ArrayList<>();
    private WanAddImageAdapter imageAdapter;
    private RatioAdapter2 ratioAdapter;
    /**
     * Holds the grid position last tapped. uploadImage reads it to decide between inserting a new
     * image and replacing the tapped one. showItem resets it to 0.
     */
    private int selectedImageIndex = 0;
    /**
     * registerForActivityResult must be called before the activity reaches STARTED, which is why
     * it is registered from initView.
     */
    private ActivityResultLauncher<Intent> pickerLauncher;
    private ChuangyiAdapter chuangyiAdapter;
    private final List<WanCyBean.ItemChuangyiList> chuangyiList = new ArrayList<>();
    /**
     * Set only by onRefresh, from the creative item carried by the event.
     */
    private WanCyBean.ItemChuangyiList selectedItem;
    /**
     * Tracks only the generate request, so onDestroy can dispose it. The creative list request is
     * not stored here.
     */
    private Disposable requestDisposable;

    @Override
    protected void initView() {
        getBinding().titleBar.backView.setOnClickListener(v -> finish());
        setTitle("AI玩图");
        RxBus.get().register(this);

        // Order matters here: initImageList and initRatioList create imageAdapter and
        // ratioAdapter, and loadIntentItem calls showItem, which uses both. Calling loadIntentItem
        // earlier would dereference null adapters.
        initPromptListeners();
        initImageList();
        initRatioList();
        registerPickerLauncher();
        loadIntentItem();

        // 初始化创意列表
        chuangyiAdapter = new ChuangyiAdapter();
        // The list is still empty at this point; loadChuangyiList fills it once the server
        // answers.
        chuangyiAdapter.setList(chuangyiList);
        getBinding().chuangyiRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        getBinding().chuangyiRecycler.setNestedScrollingEnabled(false);
        getBinding().chuangyiRecycler.setAdapter(chuangyiAdapter);
        chuangyiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Tapping a creative card opens its detail screen instead of applying it here.
                // Applying happens through startWithItem or the refresh event.
                WanCyBean.ItemChuangyiList itemChuangyiList = chuangyiList.get(position);
                if (itemChuangyiList != null) {
                    AIDrawWanDetailActivity.start(AIDrawWanActivity.this, itemChuangyiList);
                }
            }
        });
        loadChuangyiList();

        getBinding().generateButton.setOnClickListener(this::onGenerateClick);
    }

    private void onGenerateClick(View view) {
        // The click is tracked after generate runs, including when generate returns early on a
        // failed check.
        generate();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onClearClick(View view) {
        // Emptying the text also fires afterTextChanged, which calls resetPromptView on empty
        // text, so the reset is requested twice.
        getBinding().promptEdit.setText("");
        resetPromptView();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void registerPickerLauncher() {
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The code is compared with a fixed picker result code rather than RESULT_OK. Any
                // other code, such as a cancelled picker, is ignored.
                if (result.getResultCode() == 19901026) {
                    if (result.getData() == null) {
                        return;
                    }
                    // Only the first media entry is used, which matches the single selection set
                    // in openPicker.
                    ArrayList<Media> mediaArr = result.getData().getParcelableArrayListExtra("select_result");
                    if (mediaArr != null && !mediaArr.isEmpty()) {
                        Logger2.log(GsonUtils.beanToJson(mediaArr));
                        showLoading("照片检测中....");
                        // The check callback has to return a value, so it returns null. Loading is
                        // dismissed first, so a rejected picture simply ends with nothing shown.
                        PicCheckUtils.INSTANCE.detectPicture(AIDrawWanActivity.this, mediaArr.get(0).path, passed -> {
                            dismissLoading();
                            if (passed) {
                                showLoading("上传中...");
                                // Loading stays visible through compression on the success path,
                                // and uploadImage's callbacks dismiss it later. A compression
                                // failure dismisses it here.
                                ImageCompressUtil.INSTANCE.compressAsync(AIDrawWanActivity.this, mediaArr.get(0).path, 4, false, new ImageCompressUtil.Callback() {
                                    @Override
                                    public void onSuccess(File file) {
                                        uploadImage(file.getPath());
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        dismissLoading();
                                    }
                                });
                            }
                            return null;
                        });

                    }
                }
            }
        });
    }

    /**
     * Scrolls the view back to its origin and forces a new layout and redraw, so an emptied
     * multi-line field does not stay scrolled down.
     */
    private static void resetView(View view) {
        view.scrollTo(0, 0);
        view.requestLayout();
        view.invalidate();
    }

    /**
     * The item is stored under the key "item", the same key loadIntentItem reads, so the two keys
     * must match.
     */
    public static void startWithItem(Context context, WanCyBean.ItemChuangyiList item) {
        Intent intent = new Intent(context, AIDrawWanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void resetPromptView() {
        View view = getBinding().promptEdit;
        // Posted to the view's queue so the reset runs after the pending text change and layout
        // pass.
        view.post(() -> resetView(view));
    }

    /**
     * Each upload gets a random UUID as its remote file name, with the png extension, under the
     * generate_video group. The result callback may run off the main thread, so list changes are
     * moved onto the UI thread. Once the activity is finishing, the callback is skipped.
     */
    void uploadImage(String imagePath) {
        UUID fileId = UUID.randomUUID();
        OssUploader.getInstance().uploadFile(imagePath, "generate_video", fileId.toString(), "png", null, new UploadListener() {
            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onUploadFinish(boolean isSuccess, String errorMsg, String imgUrl) {
                if (isFinishing()) {
                    return;
                }
                if (!isSuccess) {
                    dismissLoading();
                    showToast("上传失败，请重试");
                    return;
                }
                runOnUiThread(() -> {
                    // Example: the list is [A, add] and the add tile at index 1 was tapped, so
                    // insertIndex is 1 and B goes in before the placeholder, giving [A, B, add].
                    // Doing this again gives [A, B, C, add], whose size of 4 triggers the trim
                    // below and drops the placeholder.
                    if (imageList.get(selectedImageIndex).isAdd()) {
                        int insertIndex = imageAdapter.getData().size() - 1;
                        imageAdapter.insertItem(insertIndex, new ImageUploadWanBean(false, imgUrl));
                        imageList.clear();
                        imageList.addAll(imageAdapter.getData());
                    } else {
                        // Replaces the tapped slot's URL. A null URL is stored as an empty string.
                        imageList.get(selectedImageIndex).setImgUrl(imgUrl == null ? "" : imgUrl);
                        imageAdapter.notifyDataSetChanged();
                    }
                    // With three real images the trailing placeholder is the last entry. Removing
                    // it leaves exactly three, so no further add tile is offered.
                    if (imageAdapter.getData().size() > 3) {
                        imageAdapter.removeItem(imageAdapter.getData().size() - 1);
                        imageList.clear();
                        imageList.addAll(imageAdapter.getData());
                    }
                    // Loading is dismissed 1.5 seconds after the list update rather than at once.
                    postDelayed(AIDrawWanActivity.this::finishLoading, 1500L);
                });
            }
        });
    }

    private void finishLoading() {
        dismissLoading();
    }

    private void loadIntentItem() {
        // Used when the screen was opened through startWithItem. launch passes no extras, so
        // nothing is applied in that case.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            WanCyBean.ItemChuangyiList item = (WanCyBean.ItemChuangyiList) bundle.getSerializable("item");
            if (item != null) {
                showItem(item);
            }
        }
    }

    /**
     * Keeps at most the first three cover URLs and appends a placeholder when there are fewer than
     * three. Examples: null gives [add], two URLs give [u0, u1, add], and five give [u0, u1, u2].
     * It also resets the ratio to position 0 and the selected slot to 0.
     */
    private void showItem(WanCyBean.ItemChuangyiList item) {
        getBinding().promptEdit.setText(item.getPrompt());
        // The cursor and scroll are moved to the start so a long prompt shows from its first line.
        getBinding().promptEdit.setSelection(0);
        getBinding().promptEdit.scrollTo(0, 0);
        imageList.clear();
        List<String> coverurl = item.getCoverurl();
        if (coverurl != null) {
            for (int i = 0; i < coverurl.size(); i++) {
                if (i < 3) {
                    imageList.add(new ImageUploadWanBean(false, coverurl.get(i)));
                }
            }
        }
        if (coverurl == null || coverurl.size() < 3) {
            imageList.add(new ImageUploadWanBean(true, "https://txcdn.peiyinapp.com/wxapp/aixz/xzfy/add.png"));
        }
        imageAdapter.setList(imageList);
        ratioAdapter.setSelectedPosition(0);
        selectedImageIndex = 0;
    }

    /**
     * Requests page 1 with page size 2 and belongtype 1 for the creative cards shown on this
     * screen. More cards are reached through onMoreChuangyiClick.
     */
    private void loadChuangyiList() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", "1");
        paramsMap.put("pagesize", "2");
        paramsMap.put("belongtype", "1");
        ApiClient.requestTranslate(this, "1257", new Gson().toJson(paramsMap), new RequestCallback() {
            @Override
            public void onFailed(String error) {
                // The error toast is posted to the UI thread.
                runOnUiThread(() -> {
                    reportError(error);
                });
            }

            private void reportError(String error) {
                showToast(error);
            }

            @Override
            public void onSuccess(String result) {
                Logger2.log(GsonUtils.beanToJson(result));
                WanCyBean wanCyBean = GsonUtils.jsonToBean(result, WanCyBean.class);
                // Only code 0 replaces the list. If the data or its list is null, the grid is
                // cleared and left empty.
                if (wanCyBean != null && wanCyBean.getCode() == 0) {
                    chuangyiList.clear();
                    if (wanCyBean.getData() != null && wanCyBean.getData().getList() != null) {
                        chuangyiList.addAll(wanCyBean.getData().getList());
                    }
                    chuangyiAdapter.setList(chuangyiList);
                    chuangyiAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, AIDrawWanActivity.class);
        context.startActivity(intent);
    }

    /**
     * The checks run in order: login, membership, non-blank trimmed prompt, then one to three real
     * images. Each failed check returns before loading is shown, so no loading dialog is left
     * open.
     */
    private void generate() {
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
            return;
        }
        if (!VipManager2.getInstance().isVip()) {
            Utils.goVipCenter(this, 0);
            showToast("请开通会员");
            return;
        }
        String prompt = getBinding().promptEdit.getText().toString().trim();
        if (StringUtil.isEmpty(prompt)) {
            showToast("请输入描述");
            return;
        }
        // Placeholder entries are excluded, so only uploaded images are counted.
        int count = 0;
        for (ImageUploadWanBean image : imageList) {
            if (!image.isAdd()) {
                count++;
            }
        }
        if (count == 0) {
            showToast("请上传图片");
            return;
        }
        if (count > 3) {
            showToast("最多上传3张图片");
            return;
        }
        showLoading("生成中...");

        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("prompt", prompt);
        WanRatioBean ratioBean = ratioAdapter.getSelectedItem();
        // Example: the 3:4 option gives "768:1024". The first option has an empty width, so
        // resolution stays empty for it, as it does when no ratio is selected.
        String resolution = "";
        if (ratioBean != null) {
            String width = ratioBean.getPixelW();
            String height = ratioBean.getPixelH();
            if (!StringUtil.isEmpty(width)) {
                resolution = width + ":" + height;
            }
        }
        List<String> inputurls = new ArrayList<>();
        // Only real image URLs are sent; the placeholder entry is skipped.
        for (ImageUploadWanBean image : imageList) {
            if (image.isAdd()) {
                continue;
            }
            inputurls.add(image.getImgUrl());
        }
        paramsMap.put("resolution", resolution);
        paramsMap.put("inputurls", inputurls);
        paramsMap.put("facedetection", false);
        paramsMap.put("fcode", "fimg0005");
        // The disposable is kept so onDestroy can cancel the request if it is still running.
        requestDisposable = ApiClient.requestWithMap(this, "13079", paramsMap, new RequestCallback() {
            @Override
            public void onFailed(String error) {
                dismissLoading();
                showToast(error);
            }

            @Override
            public void onSuccess(String result) {
                Logger2.log(result);
                // A TypeToken is used because a plain class literal cannot carry the generic
                // BaseNetBean<WanResultBean> type.
                BaseNetBean<WanResultBean> wanResultBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<WanResultBean>>() {
                }.getType());
                if (wanResultBean != null && wanResultBean.getData() != null) {
                    // A response without a picture URL counts as a failure. Loading is dismissed
                    // on every branch of the success callback.
                    if (StringUtil.isEmpty(wanResultBean.getData().getPicUrl())) {
                        showToast("生成失败");
                    } else {
                        showToast("生成成功");
                        DrawWorksResultActivity.start2(AIDrawWanActivity.this, wanResultBean.getData().getPicUrl(), "玩图", wanResultBean.getData().getCtag());
                    }
                } else {
                    showToast("生成失败");
                }
                dismissLoading();
            }


        });
    }

    private void initImageList() {
        // The grid starts with only the placeholder, so the first tap opens the picker for a new
        // image.
        imageList.add(new ImageUploadWanBean(true, "https://txcdn.peiyinapp.com/wxapp/aixz/xzfy/add.png"));
        imageAdapter = new WanAddImageAdapter();
        imageAdapter.setList(imageList);
        getBinding().imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().imageRecycler.setNestedScrollingEnabled(false);
        getBinding().imageRecycler.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The tapped position is saved before the picker opens, because the upload result
                // reads it once the whole flow finishes.
                selectedImageIndex = position;
                openPicker();
            }
        });

        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // A child view click removes a real image; clicks on a placeholder are ignored.
                ImageUploadWanBean imageUploadWanBean = imageAdapter.getData().get(position);
                if (imageUploadWanBean != null && !imageUploadWanBean.isAdd()) {
                    imageAdapter.removeItem(position);

                    boolean addCutImage = false;
                    int imageCount = 0;
                    List<ImageUploadWanBean> images = imageAdapter.getData();
                    for (ImageUploadWanBean image : images) {
                        if (image.isAdd()) {
                            addCutImage = true;
                            continue;
                        }
                        ++imageCount;
                    }
                    // Restores the placeholder when none is left and fewer than three images
                    // remain. Example: removing B from [A, B, C] leaves [A, C] with no add tile,
                    // so one is appended, giving [A, C, add].
                    if (!addCutImage && imageCount < 3) {
                        imageAdapter.addItem(new ImageUploadWanBean(true, "https://txcdn.peiyinapp.com/wxapp/aixz/xzfy/add.png"));
                    }
                    imageList.clear();
                    imageList.addAll(imageAdapter.getData());
                }
            }
        });
    }

    private void openPicker() {
        // Without this permission the permission screen opens and the method returns, so the user
        // has to tap the slot again after granting it.
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> contentList = new ArrayList<>();
            contentList.add("存储权限用于选择图片素材");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this, contentList, permissionList);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        // Only one file can be picked; the result handler relies on this by reading index 0 only.
        intent.putExtra("max_select_count", 1);
        pickerLauncher.launch(intent);
    }

    private void initPromptListeners() {
        getBinding().promptEdit.setMovementMethod(ScrollingMovementMethod.getInstance());
        getBinding().promptEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asking the parent not to intercept lets the field scroll its own text inside a
                // scrolling container. Returning false keeps the field's normal touch handling.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        getBinding().promptEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length against 800, so leading and trailing spaces
                // are not counted.
                int count = s != null ? s.toString().trim().length() : 0;
                getBinding().textCount.setText(count + "/800");
                // The reset keys on the raw length, so text made only of spaces does not trigger
                // it.
                if (s == null || s.length() == 0) {
                    resetPromptView();
                }
            }
        });
        getBinding().clearButton.setOnClickListener(this::onClearClick);
    }

    private void initRatioList() {
        // The first option has empty pixel sizes, which makes generate send an empty resolution.
        // Each other option carries its width and height as strings.
        ratioList.add(new WanRatioBean("https://txcdn.peiyinapp.com/wxapp/aixz/xzfy/bili5.png", "智能", "", ""));
        ratioList.add(new WanRatioBean("https://txcdn.peiyinapp.com/wxapp/aixz/xzfy/bili4.png", "1:1", "1024", "1024"));
        ratioList.add(new WanRatioBean("https://txcdn.peiyinapp.com/wxapp/aixz/xzfy/bili2.png", "3:4", "768", "1024"));
        ratioList.add(new WanRatioBean("https://txcdn.peiyinapp.com/wxapp/aixz/xzfy/bili6.png", "9:16", "576", "1024"));
        ratioList.add(new WanRatioBean("https://txcdn.peiyinapp.com/wxapp/aixz/xzfy/bili3.png", "4:3", "1024", "768"));
        ratioList.add(new WanRatioBean("https://txcdn.peiyinapp.com/wxapp/aixz/xzfy/bili1.png", "16:9", "1024", "576"));
        if (!ratioList.isEmpty()) {
            ratioList.get(0).setSelected(true);
        }
        ratioAdapter = new RatioAdapter2();
        ratioAdapter.setList(ratioList);
        // The column count equals the number of options, so all ratios sit in one row.
        getBinding().ratioRecycler.setLayoutManager(new GridLayoutManager(this, ratioList.size()));
        getBinding().ratioRecycler.setNestedScrollingEnabled(false);
        getBinding().ratioRecycler.setAdapter(ratioAdapter);
        ratioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The adapter keeps the selection, and generate reads it through getSelectedItem.
                ratioAdapter.setSelectedPosition(position);
                ratioAdapter.getSelectedItem();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from RxBus, matching the register call in initView.
        RxBus.get().unregister(this);
        if (requestDisposable != null) {
            // Cancels a pending generate request so its callbacks do not touch a destroyed screen.
            ApiClient.dispose(requestDisposable);
            requestDisposable = null;
        }
    }

    public void onMoreChuangyiClick(View view) {
        // Opens the full creative list screen with the argument "1".
        AIDrawWanListActivity.launch(this, "1");
    }

    /**
     * Receives RxBus events tagged refresh on the main thread. Only events of type CYWF with a
     * non-null item replace the prompt and images here.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState state) {
        if (state.type.equals("CYWF")) {
            selectedItem = state.chuangyiItem;
            if (selectedItem != null) {
                showItem(selectedItem);
            }
        }
    }

}
