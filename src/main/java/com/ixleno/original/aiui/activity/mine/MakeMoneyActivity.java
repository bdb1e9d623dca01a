/*
 * Loads a QR image address from RemoteConfig into the layout's image view with Glide and offers a
 * save button. A click first checks storage permission; if it is missing, the activity asks for it
 * through Utils.goPermission and stops there. Otherwise it shows a loading dialog and hands the
 * work to the shared thread pool. On the pool thread the image view is drawn into a bitmap at its
 * measured size and written to the gallery by FileUtil, after which the dialog is dismissed
 * through post.
 */
package com.ixleno.original.aiui.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.ThreadPoolManager;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;

import app.ui.binding.MakeMoneyBinding;
import com.ixleno.original.LogPrinter.AppLog;

/**
 * Shows the QR image from RemoteConfig and saves the rendered view to the gallery.
 */
public class MakeMoneyActivity extends BaseVBActivity<MakeMoneyBinding> {
    private String imageUrl;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MakeMoneyActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.rootLayout);
        // The address is kept in a field, but saving draws the displayed view rather than fetching
        // this address again.
        imageUrl = RemoteConfig.getInstance().getQrCodeUrl();
        Glide.with(this).load(imageUrl).into(getBinding().ivQR);
        bindClickListeners();
        setTitleText("推文赚钱特训营");
    }

    /**
     * 绑定点击监听器
     */
    private void bindClickListeners() {
        getBinding().btnSave.setOnClickListener(this::onSaveClick);

    }

    private void onSaveClick(View v) {
        View ivQR = getBinding().ivQR;

        // 注意：不要使用 DecorView，它包含系统装饰
        // 只捕获您的布局内容
        checkPermissionAndSave(ivQR);
        // Tracking is reported whether the click queued a save or showed the permission prompt.
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void checkPermissionAndSave(View view) {
        // Only MANAGE_EXTERNAL_STORAGE is checked. When it is missing, the message list and
        // permission list are passed in matching order and the save is dropped, so the user must
        // tap again after granting.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> msgList = new ArrayList<>();
            msgList.add("存储权限用于保存图片!");

            ArrayList<String> strings = new ArrayList<>();
            strings.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

            Utils.goPermission(this, msgList, strings);
            return;
        }
        showLoading("请稍后...");

        // The worker thread reads the view's size and draws it, so the main thread is not blocked
        // while the file is written.
        ThreadPoolManager.getInstance().execute(() -> saveImage(view));
    }

    private void saveImage(View view) {
        try {
            Bitmap bitmap = captureView(view);

            if (bitmap != null) {
                FileUtil.saveImageToGallery2(this, bitmap);
                showToast("成功保存到相册");
            }
            // The loading dialog is dismissed on both the success and failure paths. A null bitmap
            // gives no toast.
            post(this::dismissLoading);
        } catch (Exception e) {
            // Any exception lands here, including the one from creating a bitmap with zero width
            // or height.
            post(this::dismissLoading);
            showToast("保存失败");
        }
    }


    /**
     * 捕获指定视图
     */
    @NonNull
    private Bitmap captureView(View view) {
        AppLog.Logger2.log("width2="+view.getWidth()+",height2="+view.getHeight());
        // The size comes from the last measure pass. For example, a view measured at 600 by 600
        // gives an ARGB_8888 bitmap of 600*600*4 = 1,440,000 bytes. Bitmap.createBitmap throws
        // IllegalArgumentException when either size is 0.
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        AppLog.Logger2.log("width2="+width+",height2="+height);

        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The new bitmap starts fully transparent, so areas the view leaves unpainted stay
        // transparent in the saved image.
        view.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
