/*
 * Shows one drawn picture and exports it to the gallery on request. initView reads the intent
 * once: type 1 or 2 takes a title and a path, and any other type takes a serialized AiDrawInfo2
 * under "key". It stores type, localPath and drawInfo for onSubmitClick to read later. The submit
 * click must pass storage permission, then login, then VIP checks before the image is downloaded
 * into the works folder and registered with the media store. submitPicUrl separately posts a
 * picture URL to AiChatService and only logs the reply.
 */
package com.ixleno.original.aiui.activity.aiDraw;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.baseutils.utils.TimeFormatUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.api.DownloadManager;
import com.ixleno.original.manager.FileUploadHelper;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.AiChatService;
import com.ixleno.original.network.bean.AiDrawInfo2;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import com.ixleno.original.LogPrinter.AppLog;

public class AIDrawResultActivity extends BaseActivity {

    private ImageView resultImage;
    private LinearLayout rootLayout;
    private TextView titleTv, callWordTv,tagTv;
    /**
     * localPath is set only for the two path-based types; drawInfo is used only for every other
     * type.
     */
    private String pageTitle, localPath;
    // Types that show an image passed by path instead of an AiDrawInfo2
    public static int TYPE_LOCAL_IMAGE = 1;
    public static int TYPE_SAVED_IMAGE = 2;

    /**
     * Stays null for path-based types, or when the intent lacks "key".
     */
    AiDrawInfo2 drawInfo;

    @Override
    protected void initView() {
        // Runs first because every view field used below is null until initViews looks it up.
        initViews();
        Utils.setStatusBar(this,rootLayout);
        // A missing extra gives 0, which falls to the AiDrawInfo2 branch.
        type = getIntent().getIntExtra("type", 0);
        if (type == TYPE_LOCAL_IMAGE || type == TYPE_SAVED_IMAGE) {
            pageTitle = getIntent().getStringExtra("title");
            localPath = getIntent().getStringExtra("path");
            titleTv.setText(pageTitle != null ?pageTitle:"AI写真");
            callWordTv.setVisibility(View.GONE);
            tagTv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(localPath)) {
                GlideImageLoader.with(this).load(localPath).into(resultImage);
            }
        } else {
            titleTv.setText("绘画结果");
            drawInfo=(AiDrawInfo2) getIntent().getSerializableExtra("key");
            // With no draw info the views keep their layout defaults, and a later submit stops at
            // the empty-URL check.
            if (drawInfo!=null) {
                String url=drawInfo.getPic_url();
                String word=drawInfo.getPrompt();
                callWordTv.setText(word);
                GlideImageLoader.with(this).load(url).into(resultImage);
                String tag=drawInfo.getCtag();
                // The tag line is shown only when the tag is non-empty, so an empty tag leaves no
                // blank row.
                if(!TextUtils.isEmpty(tag)){
                    tagTv.setText(tag);
                    tagTv.setVisibility(View.VISIBLE);
                }else{
                    tagTv.setVisibility(View.GONE);
                }
            }
        }

        findViewById(R.id.m_back_iv).setOnClickListener(v -> onBackClick(v));
        findViewById(R.id.submit_gv).setOnClickListener(v -> onSubmitClick(v));
    }

    private int type = 0;

    private void onBackClick(View view) {
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSubmitClick(View view) {
        // The checks run in a fixed order: permission, login, VIP. Each failing check opens its
        // own screen and returns before any loading dialog appears.
        if(!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)){
            ArrayList<String> msgs = new ArrayList<>();
            msgs.add("存储权限用于保存无水印图片到本地sd卡");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, msgs, permissions);
            // Each early return records the click itself, because the tracking call at the end is
            // never reached.
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if(!LoginManager.getInstance().isLoggedIn()){
            Utils.goLogin(this);
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if(!VipManager2.getVip().isVip()){
            Utils.goVipCenter(this,0);
            showToast("请开通会员");
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The loading dialog is shown before the URL is known, so the empty-URL branch below must
        // dismiss it.
        showLoading("请稍后...");

        DownloadManager downloadManager=DownloadManager.getInstance();
        String dir= CommonConfig.getWorksPath();
        String picUrl=null;
        if(type == TYPE_LOCAL_IMAGE || type == TYPE_SAVED_IMAGE){
            picUrl=localPath;
        }else {
            if(drawInfo!=null){
                picUrl=drawInfo.getPic_url();
            }
        }
        if(TextUtils.isEmpty(picUrl)){
            dismissLoading();
            showToast("下载失败：图片地址为空");
            GravityEngineAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The name pairs a timestamp with the URL's extension, so a picture whose extension is
        // reported as png becomes "<timestamp>.png" and repeated exports do not clash.
        String fileName= TimeFormatUtils.getTimestamp()+"."+ FileUtil.getExtensionNameFromUrl(picUrl);
        downloadManager.downloadFile(picUrl, dir, fileName, new DownloadManager.DownloadCallback() {
            @Override
            public void onError(String info) {
                // Both callbacks dismiss the loading dialog, so neither outcome leaves it on
                // screen.
                dismissLoading();
                AppLog.Logger2.logError("下载失败:info = "+info);
                showToast("下载失败");
            }
            @Override
            public void onSuccess() {
                AppLog.Logger2.logInfo(dir+fileName);
                // Registering the file with the media store is what makes it appear in the
                // gallery, not just on disk.
                FileUtil.saveToMediaStore(AIDrawResultActivity.this, dir+fileName, "image/*");
                dismissLoading();
                showToast("成功导出到相册");
            }
        });
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }


    private void initViews() {
        // The ids must exist in activity_ai_draw_result, or these fields stay null and initView
        // fails on first use.
        resultImage = findViewById(R.id.imageView);
        rootLayout = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        callWordTv = findViewById(R.id.call_word_tv);
        tagTv = findViewById(R.id.tv_ai_tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw_result;
    }

    /**
     * Sends the URL under the key "picUrl". Only a successful reply is handled, and it is only
     * logged, so nothing on screen changes.
     */
    public void submitPicUrl(String picUrl){
        AiChatService aiChatService=new AiChatService();
        HashMap<String,Object> map=new HashMap<>();
        map.put("picUrl",picUrl);
        aiChatService.downLmRecord(map, new app.callback.RequestCallback() {
            @Override
            public void onSuccess(String data) {
                AppLog.Logger2.logInfo(data);
            }
        });
    }


}
