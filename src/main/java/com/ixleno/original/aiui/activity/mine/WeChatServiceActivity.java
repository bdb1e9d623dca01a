/*
 * Shows a WeChat customer-service QR code and lets the user save it to the gallery or share it to
 * WeChat. initView binds the views, then loadQrCode shows the per-user QR code cached in SPUtils
 * while it is unexpired, or fetches a fresh one through NetRequestHelper, caches it and draws it
 * with Glide. The save and share buttons check storage permission and expiry, then capture the
 * image view to a bitmap on a ThreadPoolManager thread and post UI work back. The qrCodeBean field
 * is the state that loading, fetching and saving all share.
 */
package com.ixleno.original.aiui.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.mingyang.common.utils.StreamChatListener;
import com.mingyang.common.utils.AdapterModule;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.manager.ThreadPoolManager;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.network.bean.WxQrCodeBean;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;

import androidx.annotation.NonNull;
import com.ixleno.original.LogPrinter.Logger2;
import app.callback.RequestCallback;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微信客服
 *
 */
public class WeChatServiceActivity extends BaseActivity {

    /**
     * Every click wrapper routes here before reporting the click to GravityEngineAutoTrackHelper.
     * The WeChat and save buttons both pass the QR image view and differ only in the shareWx flag.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.wx_tv) {
            saveQrCode(qrImageView, true);
        } else if (id == R.id.save_tv) {
            saveQrCode(qrImageView, false);
        } else if (id == R.id.m_contact_tv) {
            Utils.goService(0, this);
        }

    }

    private ImageView backIv;
    private TextView titleTv;
    private TextView wxTv;
    private TextView saveTv;
    private TextView contactTv;

    private TextView hintTv;
    private ImageView qrImageView;

    String text;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_service;
    }

    private LinearLayout rootLayout;

    @SuppressLint("WrongViewCast")
    private void findViews() {
        rootLayout = findViewById(R.id.root);
        backIv = findViewById(R.id.m_back_iv);
        titleTv = findViewById(R.id.m_title_tv);
        wxTv = findViewById(R.id.wx_tv);
        saveTv = findViewById(R.id.save_tv);
        contactTv = findViewById(R.id.m_contact_tv);
        qrImageView = findViewById(R.id.qr_iv);

        // 添加监听事件
        backIv.setOnClickListener(this::onBackClick25);
        wxTv.setOnClickListener(this::onWxClick);
        saveTv.setOnClickListener(this::onSaveClick);
        contactTv.setOnClickListener(this::onContactClick);
    }

    private void onContactClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void loadQrCode() {
        // The cache key joins a fixed prefix with the current user id, so each user keeps a
        // separate cached code. A missing entry returns "", which leads to a network fetch.
        String qrStr = (String) SPUtils.get("CreateQyQrCode" + UserInfoManager.getInstance().userid, "");
        if (AdapterModule.isEmpty(qrStr)) {
            requestQrCode();
        } else {
            qrCodeBean = GsonUtils.jsonToBean(qrStr, WxQrCodeBean.class);
            if (qrCodeBean != null) {
                // The stored expire time is compared with wall-clock milliseconds. An expire time
                // 1000 ms ahead shows the cached code; one already passed triggers a refetch.
                if (qrCodeBean.getExpire_time() > System.currentTimeMillis()) {
                    showQrCode(qrCodeBean);
                } else {
                    requestQrCode();
                }
            } else {
                requestQrCode();
            }
        }
    }

    private void onSaveClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void saveQrCode(View view,  boolean shareWx) {
        // Without the permission, the permission screen opens with one hint paired to one
        // permission by position, and the method returns without saving, so the user has to tap
        // again.
        boolean hasPermission = PermissionUtils.checkPermission(this, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        if (!hasPermission) {
            ArrayList<String> permissionHints = new ArrayList<>();
            permissionHints.add("存储权限用于保存图片!");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, permissionHints, permissions);
            return;
        }

        // Expiry is checked again at click time because the code may have expired while the screen
        // stayed open. An expired code starts a new fetch and shows a toast instead of saving.
        if (qrCodeBean != null && qrCodeBean.getExpire_time() > System.currentTimeMillis()) {
            showLoading("请稍后...");
            // Capturing and saving run off the main thread; saveOrShareQrCode posts back to
            // dismiss the loading dialog it opened here.
            ThreadPoolManager.getInstance().execute(() -> saveOrShareQrCode(view,shareWx));
        } else {
            requestQrCode();
            showToast("二维码已失效");
        }
    }

    private void requestQrCode() {
        showLoading("请稍后...");
        Map<String, String> paramsMap = new HashMap();
        // The request body is a JSON map with one key whose value ends with the user id.
        paramsMap.put("remarkState", "AI写作猿_安卓_" + UserInfoManager.getInstance().userid);
        String json = GsonUtils.beanToJson(paramsMap);
        NetRequestHelper.requestTranslate(this, "1186", json, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                dismissLoading();
                // The response wraps the useful bean in getData. When parsing yields null, the
                // contact entry is shown as the fallback route.
                WxQrCodeBean dataBean = GsonUtils.buildGson().fromJson(data, WxQrCodeBean.class);
                if (dataBean != null) {
                    qrCodeBean = dataBean.getData();
                    // initExpireTime runs before serializing, so the cached JSON carries the
                    // expire time that loadQrCode and saveQrCode later compare. qrCodeBean refers
                    // to this same object, so it holds the expire time too.
                    dataBean.getData().initExpireTime();
                    SPUtils.put("CreateQyQrCode" + UserInfoManager.getInstance().userid, GsonUtils.beanToJson(dataBean.getData()));
                    showQrCode(dataBean.getData());
                } else {
                    contactTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String error) {
                dismissLoading();
            }
        });
    }

    /**
     * Null until a code is loaded from the cache or the network; saveQrCode treats null like an
     * expired code.
     */
    WxQrCodeBean qrCodeBean;

    private void showQrCode(WxQrCodeBean dataBean) {
        // Glide loads the qr_code value asynchronously, so the capture draws whatever the image
        // view shows at the time the user taps.
        Glide.with(WeChatServiceActivity.this).load(dataBean.getQr_code()).into(qrImageView);
    }

    private void onBackClick25(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    private Bitmap captureView(View view) {
        Logger2.log("width2=" + view.getWidth() + ",height2=" + view.getHeight());
        // Uses the measured size, which matches the on-screen size after layout. A width or height
        // of 0 makes createBitmap throw, and saveOrShareQrCode catches that.
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        Logger2.log("width2=" + width + ",height2=" + height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存二维码
     */
    private void saveOrShareQrCode(View view,  boolean shareWx) {
        try {
            Bitmap bitmap = captureView(view);
            if (bitmap != null) {
                if (shareWx) {
                    // The share action is posted to the main thread. Its listener dismisses
                    // loading on result, error and cancel, but not on start.
                    post(() -> {
                        UMImage image = new UMImage(WeChatServiceActivity.this, bitmap);
                        new ShareAction(WeChatServiceActivity.this).setPlatform(SHARE_MEDIA
                                        .WEIXIN).withMedia(image)
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        dismissLoading();
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                        dismissLoading();
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {
                                        dismissLoading();
                                    }
                                }).share();
                    });
                } else {
                    // The save branch writes the bitmap and reports success directly, with no
                    // callback.
                    StreamChatListener.saveImage(this, bitmap);
                    showToast("成功保存到相册");
                }
            }

            // Posted after either branch. In the share branch it is queued behind the share post,
            // so loading is also dismissed just after the share starts.
            post(this::dismissLoading);
        } catch (Exception ex) {
            // Any exception, including a failed capture, dismisses loading and reports that the
            // save failed.
            post(this::dismissLoading);
            showToast("保存失败");
        }
    }

    private void onWxClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initView() {
        findViews();
        titleTv.setText("联系我们");
        Utils.setStatusBar(this, rootLayout);
        // Runs after findViews because the load paths use qrImageView and contactTv.
        loadQrCode();
        List<String> productProjectNames = RemoteConfig.getInstance().getCustomerService();
        // The contact entry is visible only when the remote-config list contains this app's
        // package name. A null list hides it, though a fetch that parses to null shows it later.
        if (productProjectNames != null && productProjectNames.contains(DocumentConfig.PACKAGE_NAME)) {
            contactTv.setVisibility(View.VISIBLE);
        } else {
            contactTv.setVisibility(View.GONE);
        }
    }
}
