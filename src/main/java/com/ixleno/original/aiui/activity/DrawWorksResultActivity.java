/*
 * Shows one or more result images in a horizontally swiped pager and lets the user save the
 * visible one to the device album. Callers launch it through start2 or startWithUrl, which put the
 * image address, an optional title and an optional tag into the intent. When there are several
 * images, the address is a comma-separated list. initView reads these extras, fills the adapter
 * and wires the save button. The page-change callback keeps currentPicUrl in step with the visible
 * page, and saving downloads that URL into the works directory and then registers the file with
 * the media store.
 */
package com.ixleno.original.aiui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.baseutils.utils.TimeFormatUtils;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.PortraitResultAdapter;
import com.ixleno.original.api.DownloadManager;
import com.ixleno.original.manager.FileUploadHelper;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

import app.ui.binding.DrawWorksResultBinding;
import com.ixleno.original.LogPrinter.Logger2;

public class DrawWorksResultActivity extends BaseVBActivity<DrawWorksResultBinding> {
    public static final String extraResultPicUrl = "RESULT_PIC_URL";
    public static final String extraTitle = "TITLE";
    public static final String extraCtag = "CTAG";

    private String imagePath;
    private Disposable disposable;

    private String currentPicUrl;
    private PortraitResultAdapter pageAdapter = new PortraitResultAdapter();
    private boolean destroyed = false;

    /**
     * An empty or missing title falls back to the fixed default text. An empty tag hides the tag
     * view. A null image address logs and leaves the pager without pages.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            imagePath = getIntent().getStringExtra(extraResultPicUrl);
            String title = getIntent().getStringExtra(extraTitle);
            setTitleText(title);
            if (StringUtils.isNotEmpty(title)) {
                setTitleText(title);
            } else {
                setTitleText("证件照");
            }
            String ctag = getIntent().getStringExtra(extraCtag);
            if (StringUtil.isEmpty(ctag)) {
                getBinding().titleTv.setVisibility(View.GONE);
            } else {
                getBinding().titleTv.setVisibility(View.VISIBLE);
                getBinding().titleTv.setText(ctag);
            }
            if (imagePath != null) {
                showPictures(imagePath);
            } else {
                Logger2.info("mImagePath is null");
            }
        }
    }


    /**
     * Three gates run in order: storage permission, then login, then membership. Each gate
     * redirects the user and returns early, so the download of currentPicUrl starts only when all
     * three pass.
     */
    private void saveImageToAlbum() {
        if (!PermissionUtils.checkPermission(this, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissionDesc = new ArrayList<>();
            permissionDesc.add("存储权限用于保存图片");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, permissionDesc, permissions);
            return;
        }
        if (!LoginManager.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
            return;
        }
        if (!VipManager2.getInstance().isVip()) {
            showToast("当前功能需要开通会员使用");

            startActivity(new Intent(this, VipCenterActivity.class));

            return;
        }

        showLoading("请稍后...");
        DownloadManager downloadManager = DownloadManager.getInstance();
        String saveDir = CommonConfig.getWorksPath();
        // The file name is the current timestamp, then the dot added here, then the extension the
        // helper takes from the URL. For example, a URL ending in .png gives a name of the form
        // <timestamp>.png.
        String fileName = TimeFormatUtils.getTimestamp() + "." + FileUtil.getExtensionNameFromUrl(currentPicUrl);

        //保存网络图片到本地
        downloadManager.downloadFile(currentPicUrl, saveDir, fileName, new DownloadManager.DownloadCallback() {
            @Override
            public void onSuccess() {
                // The full path is the plain concatenation of directory and name, the same pair
                // that was passed to downloadFile.
                Logger2.debug(saveDir + fileName);
                // Copying the downloaded file into the media store is what makes it appear in the
                // album. Both callbacks dismiss the loading dialog shown before the download.
                FileUtil.saveToMediaStore(DrawWorksResultActivity.this, saveDir + fileName, "image/*");
                dismissLoading();
                showToast("成功导出到相册");

            }

            @Override
            public void onError(String info) {
                dismissLoading();
                Logger2.info("下载失败:info = " + info);

                showToast("下载失败");
            }
        });
    }


    /**
     * Passes an image address, a title and a tag. The address may be a comma-separated list to
     * show several pages.
     */
    public static void start2(Activity activity, String resultImagePath, String title, String ctag) {
        Intent intent = new Intent(activity, DrawWorksResultActivity.class);
        intent.putExtra(extraResultPicUrl, resultImagePath);
        intent.putExtra(extraTitle, title);
        intent.putExtra(extraCtag, ctag);
        activity.startActivity(intent);

    }

    private void setupListeners() {
        getBinding().saveBtn.setOnClickListener(this::onSaveClick);
    }

    private void showPictures(String picUrl) {
        // 空值检查
        if (picUrl == null) {
            Logger2.info("picUrl is null, cannot process");
            return;
        }

        // For "a.jpg,b.jpg" the split yields two entries, so two pages are added. The offscreen
        // limit equals the page count, so every page stays built.
        if (picUrl.contains(",")) {
            String[] result = picUrl.split(",");
            getBinding().viewPager.setOffscreenPageLimit(result.length);
            for (String picPath : result) {
                pageAdapter.addPicture(picPath);
            }
        } else {
            getBinding().viewPager.setOffscreenPageLimit(1);
            pageAdapter.addPicture(picUrl);
        }

        getBinding().viewPager.setAdapter(pageAdapter);
        getBinding().viewPager.setUserInputEnabled(true);
        getBinding().viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The callback is registered after the adapter is set, so it reads positions that exist in
        // pageAdapter.
        getBinding().viewPager.registerOnPageChangeCallback(pageChangeCallback);
        getBinding().viewPager.setCurrentItem(0);
    }

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // currentPicUrl is set only here, so the save action always targets the page last
            // reported as selected.
            currentPicUrl = pageAdapter.getItem(position);
            // The counter is one-based. For example, position 0 of three pages shows "1/3".
            getBinding().pageCountTv.setText((position + 1) + "/" + pageAdapter.getItemCount());
        }
    };

    private void onSaveClick(View view) {
        saveImageToAlbum();
        // The click is reported to the tracking helper after the save flow has started or
        // redirected.
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initView() {
        setupTitleBar(getBinding().titleBar.rightTv);
        // Extras are read before the listeners are attached, so the pager is filled before the
        // save button becomes active.
        readIntentExtras();
        setupListeners();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = false;
        // disposable is disposed only when it is set and still live.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    /**
     * 简化启动方法，仅传入图片地址
     */
    public static void startWithUrl(Activity activity, String picPath) {
        // No title or tag extras are added, so readIntentExtras shows the default title and hides
        // the tag view.
        Intent intent = new Intent(activity, DrawWorksResultActivity.class);
        intent.putExtra(extraResultPicUrl, picPath);
        activity.startActivity(intent);
    }


}
