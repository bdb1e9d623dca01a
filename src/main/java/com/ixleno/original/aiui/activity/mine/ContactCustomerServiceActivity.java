/*
 * Shows a "联系我们" screen with a WeChat QR code, cached per user through SPUtils and fetched again
 * when missing or expired, and lets the user save or share the rendered code. initView chooses
 * between the cached code and requestQrCode, which parses the response, stores it and shows it
 * with Glide. Save and share clicks both go through saveOrShareQrCode, which checks permission and
 * expiry, then captures the view on a ThreadPoolManager thread and posts UI work back. The
 * qrCodeBean field is shared by these paths, so the expiry check always uses whatever code was
 * loaded last.
 */
package com.ixleno.original.aiui.activity.mine;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.manager.ThreadPoolManager;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.BaseNetBean;
import com.ixleno.original.network.bean.WxQrCodeBean;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;

import com.ixleno.original.LogPrinter.Logger2;

import app.ui.binding.ActivityContactCustomerServiceBinding;

import app.callback.RequestCallback;

public class ContactCustomerServiceActivity extends BaseVBActivity<ActivityContactCustomerServiceBinding> {
    private void onServiceClick(View view) {
        Utils.goService(0,this);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * isShare selects the path: false saves the bitmap through FileUtil.saveImageToGallery2, true
     * shares it to WeChat. Without the storage permission it only opens the permission request and
     * returns, so the user must tap again after granting it.
     */
    private void saveOrShareQrCode(View qrCodeImage, boolean isShare) {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permission = new ArrayList<>();
            permission.add("存储权限用于保存图片!");
            ArrayList<String> p = new ArrayList<>();
            p.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(ContactCustomerServiceActivity.this,permission,p);
            return;
        }
        // expire_time is compared with System.currentTimeMillis(), so it is epoch milliseconds and
        // a value equal to now already counts as expired. The refetch runs without waiting, and
        // the user has to tap again once the new code is shown.
        if (qrCodeBean ==null || qrCodeBean.getExpire_time()<=System.currentTimeMillis())
        {
            requestQrCode();
            showToast("二维码已失效");
            return;
        }

        showLoading("请稍后...");
        // Capturing and saving run off the main thread, so each UI step is handed back through
        // post.
        ThreadPoolManager.getInstance().execute(() -> {
            try {
                // 捕获View为Bitmap
                Bitmap bitmap = captureView(qrCodeImage);

                // 保存到相册
                if (bitmap != null&&isShare==false) {
                    FileUtil.saveImageToGallery2(ContactCustomerServiceActivity.this, bitmap);
                    showToast("成功保存到相册");
                }

                // ShareAction is built inside post so the share starts on the main thread, using
                // the bitmap captured on the worker.
                if (bitmap != null&&isShare) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            UMImage umImage = new UMImage(ContactCustomerServiceActivity.this, bitmap);

                            // 分享到微信
                            new ShareAction(ContactCustomerServiceActivity.this)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(umImage)
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        // onResult, onError and onCancel all dismiss the loading
                                        // dialog; onStart leaves it showing.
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
                                    })
                                    .share();
                        }
                    });


                }
                // Runs on both paths after the save finishes or the share is queued.
                post(this::dismissLoading);

            } catch (Exception e) {
                post(this::dismissLoading);
                showToast("保存失败");
            }
        });
    }

    /**
     * Uses the measured size rather than getWidth/getHeight, and both are logged. ARGB_8888 takes
     * 4 bytes per pixel, so a 600×800 view gives a 1,920,000-byte bitmap.
     */
    @NonNull
    private Bitmap captureView(View view) {
        Logger2.log("width2=" + view.getWidth() + ",height2=" + view.getHeight());
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

// 记录实际宽度和高度
        Logger2.log("width2=" + width + ",height2=" + height);

        Bitmap bitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
    /**
     * The whole qrCodeContainer is captured, so everything drawn inside it ends up in the saved
     * picture, not only the code image.
     */
    private void onSaveClick(View v) {
        // 保存二维码图片到相册
        saveOrShareQrCode(getBinding().qrCodeContainer, false);

        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onShareClick(View v) {
        // 分享二维码图片
        saveOrShareQrCode(getBinding().qrCodeContainer, true);

        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Null until it is parsed from the cache or received from the network; saveOrShareQrCode
     * treats null like an expired code.
     */
    private WxQrCodeBean qrCodeBean = null;

    /**
     * Sends request "1186" with remarkState set to a fixed prefix plus the user id. A failed
     * request shows the service view, opens Utils.goService(0, …) and closes this screen.
     */
    private void requestQrCode() {
        showLoading("请稍后...");
        Map<String, String> params = new HashMap<>();
        params.put("remarkState", "Deep深度推理AI_安卓_" + LoginManager.getInstance().userid);
        NetRequestHelper.requestTranslate(BaseApplication.getInstance(), "1186", GsonUtils.beanToJson(params), new RequestCallback() {
            @Override
            public void onFailed(String str) {
                dismissLoading();
                getBinding().customerServiceView.setVisibility(View.VISIBLE);
                Utils.goService(0,ContactCustomerServiceActivity.this);
                finish();
            }

            @Override
            public void onSuccess(String str) {
                dismissLoading();
                Gson gson= GsonUtils.buildGson();
                BaseNetBean<WxQrCodeBean> baseNetBean=gson.fromJson(str,new TypeToken<BaseNetBean<WxQrCodeBean>>() {}.getType());
                if (baseNetBean!=null && baseNetBean.getData()!=null) {
                    qrCodeBean=baseNetBean.getData();
                    // qrCodeBean holds the same object, so it also gets the expiry. This call must
                    // come before serialization so that the cached JSON carries the expire_time
                    // that initView checks.
                    baseNetBean.getData().initExpireTime();
                    String jsonString = GsonUtils.beanToJson(baseNetBean.getData());

                    // The key includes the user id, so each account keeps its own cached code.
                    SPUtils.put("CreateQyQrCode" + LoginManager.getInstance().userid, jsonString);
                    showQrCode(baseNetBean.getData());

                }
                else

                {
                    // A null body or null data leaves no QR code and shows the service view as the
                    // fallback.
                    getBinding().customerServiceView.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    private void showQrCode(WxQrCodeBean dataBean) {
        Glide.with(this).load(dataBean.getQr_code()).into(getBinding().qrCodeImage);
    }

    @Override
    protected void initView() {

        setupTitleBar(getBinding().headerLayout.qrCodeImage);
        setTitle("联系我们");

        // The service entry is shown only when the remote list contains
        // DocumentConfig.cachedPayload; a null list hides it.
        List<String> tempLists = RemoteConfig.getInstance().getCustomerService();
        if (tempLists == null || !tempLists.contains(DocumentConfig.cachedPayload)) {
            getBinding().customerServiceView.setVisibility(View.GONE);
        } else {
            getBinding().customerServiceView.setVisibility(View.VISIBLE);
        }
        // An empty default means no code has been cached for this user yet.
        String qrCodeStr = (String) SPUtils.get("CreateQyQrCode" + LoginManager.getInstance().userid, "");
        if (StringUtil.isEmpty(qrCodeStr))//暂无qr
        {
            requestQrCode();
        }
        else
        {
            qrCodeBean= GsonUtils.jsonToBean(qrCodeStr, WxQrCodeBean.class);
            // A cache entry that fails to parse (null) or has expired is replaced by a fresh
            // request.
            if (qrCodeBean!=null &&qrCodeBean.getExpire_time()>System.currentTimeMillis())
            {
                showQrCode(qrCodeBean);
            }
            else
            {
                requestQrCode();
            }
        }
        getBinding().shareButton.setOnClickListener(this::onShareClick);

        getBinding().saveButton.setOnClickListener(this::onSaveClick);
        getBinding().customerServiceView.setOnClickListener(this::onServiceClick);
    }

}
