/*
 * Shows the storyboard rows passed in by launch(), lets the user select, reorder and delete rows
 * and attach local pictures, then turns the rows into a video-generation request. The next button
 * leads to submitGeneration(). On the picture path (type 1), that method first uploads local
 * picture paths through uploadPendingPictures() and uploadPicture(), and the last successful
 * upload calls submitGeneration(1) again with remote URLs in place. After a text sensitivity
 * check, a nested request body is built from intent data and saved settings and sent through
 * ChatApi. The returned work record is stored in Room, handed to VideoWorkManager, and
 * MainActivity is opened. picStartIndex links a row's image tap to the picker result, and
 * pendingUploads links the upload count to the upload callbacks.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.RequiresApi;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.db.AppDatabase;
import com.ixleno.original.manager.VideoWorkManager;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.activity.MainActivity;
import com.ixleno.original.aiui.adapter.rv.StoryboardRVAdapter;
import com.ixleno.original.export.OssUploader;
import com.ixleno.original.export.UploadListener;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.AnchorManager2;
import com.ixleno.original.manager.FontManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.ChatApi;
import com.ixleno.original.network.bean.BaseNetBean;
import com.ixleno.original.network.bean.DBWorkInfo;
import com.ixleno.original.network.bean.DrawStylesInfo;
import com.ixleno.original.network.bean.SoundsBean;
import com.ixleno.original.network.bean.StoryboardBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.tts.TtsSynthesizer;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.SensitivityCheckUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import app.callback.RequestCallback;
import com.ixleno.original.LogPrinter.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class StoryboardActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private TextView titleView;
    private RecyclerView recyclerView;
    private StoryboardRVAdapter adapter;
    private LinearLayout menuLayout;
    private View nextView;
    private View makeUpView;
    private View makeDownView;
    private View deleteView;
    /**
     * Rebuilt on every type-1 submit as a comma-joined list of the rows' non-empty picture values;
     * here it serves to check that at least one row has a picture.
     */
    private StringBuilder picUrls = new StringBuilder();
    /**
     * Row index where picked images start being written; set when a row's image is tapped and read
     * both by openPicker for the max count and by the picker result callback.
     */
    private int picStartIndex = 0;
    private ActivityResultLauncher<Intent> pickerLauncher;
    private List<StoryboardBean> storyboards;
    private DrawStylesInfo.DataInfo drawStyle;
    private String inputText;
    private String mode = null;//模式 高级创作 一键生成
    /**
     * Number of uploads started and not yet finished successfully; each success decrements it, and
     * reaching zero resubmits the generation.
     */
    private int pendingUploads = 0;
    /**
     * These two values are compared with the "key_index" extra that launch() stores in mode.
     */
    public static final String ONE_KEY_GENERATE = "一键生成";
    public static final String ADVANCED_CREATE = "高级创作";
    /**
     * When true, rows offer pictures and next submits type 1 (upload pictures first); when false,
     * next submits type 3.
     */
    private boolean paintingSettingsLocal;

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void onViewClicked(View view) {
        // Deleting needs a selected row (-1 means none) and never removes the last remaining row.
        if (view.getId() == R.id.make_del_tv) {
            if (adapter.getSelectedPosition() != -1){
                if (adapter.getData().size() > 1){
                    adapter.removeItem(adapter.getSelectedPosition());
                }else {
                    showToast("至少保留一个分镜!");
                }
            }else {
                showToast("请先选择分镜!");
            }
        } else if (view.getId() == R.id.make_down_tv) {
            // Unlike delete, no selection check is made here; the selected position is passed to
            // the adapter as is.
            adapter.moveDown(adapter.getSelectedPosition());
        } else if (view.getId() == R.id.make_up_tv) {
            adapter.moveUp(adapter.getSelectedPosition());
        } else if (view.getId() == R.id.m_next_tv) {
            // The type chosen here is only a request: submitGeneration forces it to 3 in one-key
            // mode.
            submitGeneration(paintingSettingsLocal ? 1 : 3);
        }
    }

    @Override
    protected void initView() {
        bindViews();

        setTitleBarImmersion(rootLayout);
        titleView.setText("分镜脚本");
        Intent intent = getIntent();
        // These extra keys match the ones written by launch().
        storyboards = intent.getParcelableArrayListExtra("key");
        drawStyle = intent.getParcelableExtra("key_2");
        inputText = intent.getStringExtra("key_3");
        mode = intent.getStringExtra("key_index");
        // One-key mode ignores the saved setting and never takes the picture-upload path; it
        // decides the request type when next is tapped and whether the rows offer pictures.
        paintingSettingsLocal = !Objects.equals(mode, ONE_KEY_GENERATE) && CommonSetting.instance().getIsPaintingSettingsLocal();

        // The adapter gets the same flag, so the picture controls appear only when the upload path
        // can be taken.
        adapter = new StoryboardRVAdapter(paintingSettingsLocal);
        adapter.setList(storyboards);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onItemChildClicked(baseQuickAdapter,view,i));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // AndroidX requires launchers to be registered before the activity reaches STARTED, so
        // this cannot be moved into openPicker.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {
                Logger2.log(GsonUtils.beanToJson(o));
                // Only this result code is treated as a selection; any other code leaves the rows
                // unchanged.
                if (o.getResultCode() == 19901026) {
                    Intent data = o.getData();
                    ArrayList<Media> parcelableArrayListExtra = data.getParcelableArrayListExtra("select_result");
                    Logger2.log(GsonUtils.beanToJson(parcelableArrayListExtra));
                    if (parcelableArrayListExtra != null && !parcelableArrayListExtra.isEmpty()) {
                        // The i-th picked item fills row picStartIndex + i. For example, tapping
                        // row 2 of 5 and picking 3 images fills rows 2, 3 and 4. The picker's max
                        // count keeps this within the list.
                        for (int i = 0; i < parcelableArrayListExtra.size(); i++) {
                            Media media = parcelableArrayListExtra.get(i);
                            String path = media.path;
                            StoryboardBean item = adapter.getItem(picStartIndex + i);
                            item.setPicUrl(path);
                        }
                        // Only the rows that just got a path are redrawn.
                        adapter.notifyItemRangeChanged(picStartIndex, parcelableArrayListExtra.size());
                    }
                }
            }
        });
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        recyclerView = findViewById(R.id.rv);
        menuLayout = findViewById(R.id.ll_menu);
        nextView = findViewById(R.id.m_next_tv);
        makeUpView = findViewById(R.id.make_up_tv);
        makeDownView = findViewById(R.id.make_down_tv);
        deleteView = findViewById(R.id.make_del_tv);
        // Each button goes through onViewClicked for its action and then reports the click to the
        // tracking helper.
        nextView.setOnClickListener(view -> onNextClicked(view));
        makeUpView.setOnClickListener(view1 -> onMakeUpClicked(view1));
        makeDownView.setOnClickListener(view2 -> onMakeDownClicked(view2));
        deleteView.setOnClickListener(view3 -> onDeleteClicked(view3));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storyboard;
    }

    private void onItemChildClicked(BaseQuickAdapter baseQuickAdapter, View view, int i){
        // Clearing sets the picture to an empty string, which both the type-1 join and
        // uploadPendingPictures treat as no picture.
        if (view.getId() == R.id.del_iv) {
            StoryboardBean item = adapter.getItem(i);
            item.setPicUrl("");
            Logger2.log("del");
            adapter.notifyItemChanged(i);
        } else if (view.getId() == R.id.image_iv) {
            Logger2.log("add");
            // The tapped row is remembered so the picker result knows where to start filling.
            picStartIndex = i;
            openPicker();
        } else if (view.getId() == R.id.iv) {
            Logger2.log("iv");
            // The selected row is the target of the up, down and delete buttons.
            adapter.setSelectedPosition(i);
        }
    }

    private void openPicker() {

        // If the permission is missing, the request flow is started and the picker does not open;
        // the user has to tap again after granting.
        if (!PermissionUtils.checkPermission(this,Manifest.permission.MANAGE_EXTERNAL_STORAGE)){
            ArrayList<String> permissionDes = new ArrayList<>();
            permissionDes.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);//权限
            Utils.goPermission(this, permissionDes, permissions);
            return;
        }


        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("EXTRA_SHOW_GIF", false);
        intent.putExtra("select_mode",100);
        // Limits the selection to the rows from the tapped one to the end: with 5 rows and a tap
        // on row 3, at most 2 images can be picked.
        intent.putExtra("max_select_count",storyboards.size()-picStartIndex);
        pickerLauncher.launch(intent);
    }

    /**
     * The list is put directly on the intent, while style, text and mode go in a bundle; initView
     * reads all four back under the same keys.
     */
    public static void launch(Context context, ArrayList<StoryboardBean> storyboardBeans, DrawStylesInfo.DataInfo drawStyle, String text, String index) {
        Intent intent = new Intent(context, StoryboardActivity.class);
        intent.putParcelableArrayListExtra("key", storyboardBeans);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_2", drawStyle);
        bundle.putString("key_3", text);
        bundle.putString("key_index", index);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // region 分镜项目编辑模块

    private void onMakeUpClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onMakeDownClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onNextClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDeleteClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void submitGeneration(int kind) {
        // One-key mode always uses type 3, so it never collects or uploads pictures, whatever the
        // caller passed.
        if (ONE_KEY_GENERATE.equals(mode)) {
            kind = 3;
        }

        if (1 == kind) {
            // Cleared first because this method runs again after uploads finish.
            picUrls.setLength(0);
            for (int i = 0; i < storyboards.size(); i++) {
                StoryboardBean storyboardBean = storyboards.get(i);
                String picUrl = storyboardBean.getPicUrl();
                if (StringUtil.isNotEmpty(picUrl)) {
                    picUrls.append(picUrl).append(",");
                }
            }

            // Example: rows with "a", "" and "b" give "a,b,", and removing the trailing comma
            // leaves "a,b"; if no row has a picture, the submit stops here.
            if (picUrls.length() < 1) {
                showToast("请上传图片");
                return;
            }
            picUrls.deleteCharAt(picUrls.length() - 1);

            for (StoryboardBean storyboard : storyboards) {
                String screenWords = storyboard.getScreenWords();
            }

            // If any upload started, this call ends; the last successful upload calls
            // submitGeneration(1) again. By then every picture starts with "http", so no upload
            // starts and the flow goes on.
            if (uploadPendingPictures() > 0) return;
        }

        // Runs on both paths, so newline stripping happens before the text is checked and sent.
        List<StoryboardBean> contentList = sanitizeStoryboards();
        if (contentList.isEmpty()) {
            showToast("文案不能为空");
            return;
        }

        // The screen words are joined without a separator only to test whether any row has
        // non-blank text; the request itself sends contentList.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contentList.size(); i++) {
            StoryboardBean storyboardBean = contentList.get(i);
            String screenWords = storyboardBean.getScreenWords();
            sb.append(screenWords);
        }

        if (StringUtil.isEmptyTrim(sb.toString())) {
            showToast("分镜内容不能为空");
            dismissLoading();
            return;
        }
        // The loading state shown here is dismissed in every failure callback below and on both
        // branches of the final response.
        showLoading("正在生成");

        // final copy for use inside the callbacks
        int requestType = kind;
        // The boolean argument is true only for type 3 requests.
        SensitivityCheckUtils.tweetSensitivityCheck(StoryboardActivity.this, sb.toString(), 3 == kind, new RequestCallback() {
            @Override
            public void onFailed(String s, List<String> code) {
                // Each callback returns early if the activity is gone, so no UI is touched after
                // it has been destroyed.
                if (isActivityDead()) return;
                dismissLoading();
                try {
                    if (code != null && !code.isEmpty()) {
                        showToast("敏感词：" + code.get(0));
                        //添加埋点
                        UmengUtil.useEventMapUserUse("-1", LoginManager.userid, "敏感词" + code.get(0), "一键生成");
                    }
                } catch (Exception e) {e.printStackTrace();}
            }

            @Override
            public void onFailed(String s, String message) {
                if (isActivityDead()) return;
                dismissLoading();
            }

            @Override
            public void onSuccess(String account) {
                if (isActivityDead()) return;
                Map<String, Object> body = new HashMap<>();
                Map<String, Object> synthRequest = new HashMap<>();
                Map<String, Object> advance = new HashMap<>();
                Map<String, Object> fontParam = new HashMap<>();

                //配音参数

                List<SoundsBean> sounds = AnchorManager2.getInstance().getAnchorList();
                // The anchor index and speed come from preferences, defaulting to 0 and 50; the
                // index is used directly into the anchor list.
                int index = (int) SPUtils.get("anchor_index", 0);
                int rate = (int) SPUtils.get("anchor_speed", 50);

                SoundsBean bean = sounds.get(index);



                //背景音乐
                //判断是否有选择背景音乐
                boolean isBackgroundMusic = CommonSetting.instance().getIsBackgroundMusic();
                // bgMusic is added only when background music is enabled, and in one-key mode its
                // value is null even then.
                if (isBackgroundMusic) {
                    String backgroundMusicPath = CommonSetting.instance().getBackgroundMusicPath2();
                    synthRequest.put("bgMusic", ONE_KEY_GENERATE.equals(mode) ? null : backgroundMusicPath);
                }

                String style = "0";

                // One-key mode sends a null anchor and, below, fixed volume, font size, color and
                // name instead of the saved settings.
                synthRequest.put("anchor", ONE_KEY_GENERATE.equals(mode) ? null : bean.getAnchor().getId());
                synthRequest.put("isEmotion", "0");
                synthRequest.put("degree", "0");
                synthRequest.put("style", style);
                synthRequest.put("speed", rate + "");
                synthRequest.put("isNewText", "1");
                synthRequest.put("anchorVolume", "50");
                synthRequest.put("isSrt", "1");
                synthRequest.put("text", inputText);

                advance.put("textInterval", "3");
                advance.put("musicStartTime", "0");
                advance.put("musicVolumeRatio", ONE_KEY_GENERATE.equals(mode) ? 1.0f : CommonSetting.instance().getBackgroundMusicVolumeBackstage());
                advance.put("textVolumeRatio", "1");
                advance.put("musicEndTime", "-1");
                advance.put("afterTextTime", "0");
                advance.put("beforeTextTime", "2");
                advance.put("loopTime", "1");

                fontParam.put("fontSize", ONE_KEY_GENERATE.equals(mode) ? 30 : CommonSetting.instance().getSrtSize());
                fontParam.put("fontColor", ONE_KEY_GENERATE.equals(mode) ? "FFFFFE" : CommonSetting.instance().getSrtColor());
                fontParam.put("fontName", ONE_KEY_GENERATE.equals(mode) ? "" : FontManager.getInstance().getFontName());
                fontParam.put("fontPosition", "25");
                fontParam.put("shadow", "false");
                fontParam.put("box", "true");

                synthRequest.put("advance", advance);
                body.put("synthRequest", synthRequest);
                body.put("fontParam", fontParam);


                // Carries the final type, so the server sees 3 in one-key mode even if the picture
                // path was requested.
                body.put("type", requestType);
                body.put("style", ONE_KEY_GENERATE.equals(mode) ? null : drawStyle);
                // The aspect-ratio id is looked up by the saved position in the ratio list.
                body.put("ratio", DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition()).id);
                body.put("contentList", contentList);
                body.put("enableSrt", ONE_KEY_GENERATE.equals(mode) ? true : CommonSetting.instance().getIsSrt());


                // The endpoint code depends on the type: "1048" for type 1 and "1075" for any
                // other.
                ChatApi.sendRequest(StoryboardActivity.this, 1 == requestType ? "1048" : "1075", body, new RequestCallback() {
                    @Override
                    public void onFailed(String s, List<String> code) {
                        if (isActivityDead()) return;
                        dismissLoading();
                        showToast("注意敏感词："+code.get(0));
                        //添加埋点
                        UmengUtil.useEventMapUserUse("-1", LoginManager.userid, "敏感词" + code.get(0), "一键生成");
                    }

                    @Override
                    public void onFailed(String message) {
                        if (isActivityDead()) return;
                        dismissLoading();
                        showToast(message);
                        //添加埋点
                        UmengUtil.useEventMapUserUse("-1", LoginManager.userid, message, "一键生成");
                    }

                    @Override
                    public void onSuccess(String account) {
                        if (isActivityDead()) return;
                        //添加埋点
                        UmengUtil.useEventMapUserUse(LoginManager.userid, "成功", "一键生成");

                        // The response is parsed as a generic envelope whose data is a DBWorkInfo.
                        BaseNetBean<DBWorkInfo> baseNetBean = GsonUtils.buildGson().fromJson(account, new TypeToken<BaseNetBean<DBWorkInfo>>() {
                        }.getType());
                        // Only code 200 counts as success; any other code shows the server's
                        // message.
                        if (baseNetBean.getCode() == 200) {
                            dismissLoading();
                            // The work is kept in Room and handed to the manager that polls and composes it.
                            DBWorkInfo work = baseNetBean.getData();
                            // The insert returns a future of the new row id. The listener copies
                            // that id into workID before handing the work on, and runs on the main
                            // thread.
                            ListenableFuture<Long> saved = AppDatabase.getWorkInfoDao().insert(work);
                            saved.addListener(() -> {
                                work.workID = Futures.getUnchecked(saved).intValue();
                                VideoWorkManager.getInstance().handleWorkInfo(work);
                            }, ContextCompat.getMainExecutor(BaseApplication.getInstance()));
                            // The work list is told to refresh over RxBus, and MainActivity is
                            // opened with index 2.
                            RxBus.get().post("refresh", new CreativeWorkState("REFRESH_WORK_LIST"));
                            Intent intent = new Intent(StoryboardActivity.this, MainActivity.class);
                            intent.putExtra("index", 2);
                            startActivity(intent);
                            showToast("任务创建完成");
                        } else {
                            dismissLoading();
                            showToast(baseNetBean.getMessage());
                        }
                    }
                });
            }
        });
    }

    private void uploadPicture(StoryboardBean info, int index) {
        UUID uuid = UUID.randomUUID();
        // Each upload gets a fresh random UUID as its name and the "png" type, whatever the local
        // file is.
        OssUploader.getInstance().uploadFile(info.getPicUrl(), "generate_video", uuid.toString(), "png", null, new UploadListener() {
            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onUploadFinish(boolean b, String callbackData, String remoteUrl) {
                // Results that arrive while the activity is finishing are dropped.
                if (isFinishing()) return;
                // On failure, the counter is not decremented, so this round never resubmits. Rows
                // that already uploaded keep their remote URLs and are skipped when next is tapped
                // again.
                if (!b) {
                    showToast("上传失败，请重试");
                    dismissLoading();
                } else {
                    Logger2.log(info.getPicUrl() + "::" + "上传成功：" + remoteUrl);

                    // Swapping the local path for the remote URL is what makes the next
                    // uploadPendingPictures pass skip this row.
                    info.setPicUrl(remoteUrl);

                    pendingUploads--;

                    // Only the completion that brings the count to zero triggers the resubmit, so
                    // it happens once per round.
                    if (pendingUploads <= 0) {
                        submitGeneration(1);
                    }
                }
            }
        });
    }

    private List<StoryboardBean> sanitizeStoryboards() {
        // The list is new, but it holds the same bean objects, so stripping newlines also changes
        // the rows the adapter shows.
        List<StoryboardBean> contentList = new ArrayList<>(storyboards);
        for (int i = 0; i < contentList.size(); i++) {
            StoryboardBean storyboardBean = contentList.get(i);
            storyboardBean.setScreenPrompt(TtsSynthesizer.stripNewlines(storyboardBean.getScreenPrompt()));
            storyboardBean.setScreenWords(TtsSynthesizer.stripNewlines(storyboardBean.getScreenWords()));
            storyboardBean.setRoleDesc(TtsSynthesizer.stripNewlines(storyboardBean.getRoleDesc()));
            storyboardBean.setRoleDesclist(TtsSynthesizer.stripNewlines(storyboardBean.getRoleDesclist()));
        }
        return contentList;
    }

    /**
     * Resets the counter, then starts one upload for each picture path that is not null or empty
     * and does not start with "http". Returns how many uploads were started; zero means every picture is
     * already remote.
     */
    private int uploadPendingPictures() {
        // Reset so that a count left from an earlier failed round does not delay the resubmit.
        pendingUploads = 0;
        for (int i = 0; i < storyboards.size(); i++) {
            StoryboardBean storyboardBean = storyboards.get(i);
            String url = storyboardBean.getPicUrl();

            // The "http" prefix also matches "https", so any remote URL is left as it is.
            if (url != null && !url.isEmpty() && !url.startsWith("http")) {
                pendingUploads++;
                uploadPicture(storyboardBean, i);
            }
        }
        return pendingUploads;
    }

    // endregion
}
