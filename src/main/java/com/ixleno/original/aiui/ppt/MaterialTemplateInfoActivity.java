/*
 * Shows one downloadable template with its title, a date line and a scrollable list of preview
 * images; tapping a preview opens a full-screen viewer at that page. The download button runs a
 * chain of gates: login, storage permission, VIP status and a stored download count checked
 * against a remotely configured limit. It then requests the file's download address, streams the
 * file into the works folder behind a shared loading dialog that shows progress, and bumps the
 * stored count only after a successful save. The dialog and its progress views are built once and
 * reused for later downloads.
 */
package com.ixleno.original.aiui.ppt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.baseutils.utils.TimeFormatUtils;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.rv.ImageAdapter;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.bean.OfficeDTO;
import com.ixleno.original.network.bean.OfficeDownBean;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.DownloadUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import app.ui.binding.ActivityMaterialTemplateInfoBinding;

import com.ixleno.original.aiui.dialog.DialogAnimations;

import androidx.annotation.NonNull;
import com.ixleno.original.LogPrinter.AppLog;

public class MaterialTemplateInfoActivity extends BaseVBActivity<ActivityMaterialTemplateInfoBinding> {

    /**
     * Set once in initView from the launching intent and read again when building the download
     * request.
     */
    OfficeDTO officeDto;
    ImageAdapter adapter;
    /**
     * The same list backs the adapter and the photo viewer, so item positions in both refer to the
     * same image.
     */
    private ArrayList<String> previewList = new ArrayList<>();
    private CommonDialog.Builder<CommonDialog.Builder<?>> loadingDialog;
    private ProgressBar progressBar;
    private TextView progressText;


    @Override
    protected void initView() {
        setupTitleBar(getBinding().layoutTitle.titleBar);
        // The launching intent must carry a serializable OfficeDTO under the key "TITLE"; the
        // title bar and everything in setupRecycler read from it.
        officeDto = (OfficeDTO) getIntent().getSerializableExtra("TITLE");
        setTitleText(officeDto.getFiletitle());
        setupRecycler();
        bindListeners();
    }

    private void setupRecycler() {
        getBinding().tvTitle.setText(officeDto.getFiletitle());
        getBinding().tvDate.setText(TimeFormatUtils.formatDate("yyyy-MM-dd"));
        // Appends rather than replaces, so the list holds exactly the DTO's previews only because
        // initView runs once per activity.
        previewList.addAll(officeDto.getPreviewList());
        adapter = new ImageAdapter(this, R.layout.item_template_page);
        adapter.setData(previewList);
        adapter.setOnItemClickListener(this::onPreviewItemClick);
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    private void onPreviewItemClick(RecyclerView parent, View view, int position) {
        // The viewer gets the whole list plus the tapped index, so it opens on that image and can
        // page through the rest; the RecyclerView is passed as the container the viewer opens
        // from.
        PhotoViewer.INSTANCE.setData(previewList).setCurrentPage(position)
                .setImgContainer(parent)
                .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                    @Override
                    public void show(@NonNull ImageView imageView,
                            @NonNull String url) {
                        // Loads through the application context with a loading placeholder and an
                        // error image.
                        GlideImageLoader.with(BaseApplication.getInstance()).placeholder(R.mipmap.bg_loading, R.mipmap.bg_load_err, "").load(url).into(imageView);
                    }

                })
                .start(this);
    }

    private void bindListeners() {
        getBinding().btnDownload.setOnClickListener(this::onDownloadClick);
    }

    private void onDownloadClick(View view) {
        downloadMaterial();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The checks run in a fixed order and each failing one returns early: not logged in goes to
     * login, missing permission goes to the permission screen, and a non-VIP user gets the upgrade
     * dialog instead of a download.
     */
    private void downloadMaterial() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            Utils.goLogin(MaterialTemplateInfoActivity.this);
            return;
        }

        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> hint = new ArrayList<>();
            hint.add("存储权限用于保存模板文档");
            ArrayList<String  > permission = new ArrayList<>();
            permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, hint, permission);
            return;
        }
        // Clears the stored "refuse_sdcard" flag once the permission check has passed.
        SPUtils.put("refuse_sdcard", false);
        VipManager2 vipManager2 = VipManager2.getInstance();
        if (vipManager2.isVip()) {

            // Daily download count is capped
            Integer downloadSize = (Integer) SPUtils.get("material_downloads_limit", 0);
            int materialDownLimit = RemoteConfig.getInstance().getMaterialDownLimit();
            // Blocks when the stored count has reached the limit, e.g. limit 5 with 5 stored
            // downloads stops here while 4 stored downloads proceeds; the count only grows in
            // onDownloadSuccess.
            if (materialDownLimit <= downloadSize) {
                showToast("今日下载次数已达上限");
                return;
            }
            // The dialog is built on the first download only, and the progress views are looked up
            // from it then, so later downloads reuse the same dialog and views.
            if (loadingDialog == null) {
                loadingDialog = new CommonDialog.Builder<>(this);
                loadingDialog.setLayout(R.layout.dialog_loading2)
                        .setGravity(Gravity.CENTER)
                        .setAnimation(DialogAnimations.DIALOG_ANIM)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false);
                progressBar = loadingDialog.findViewById(R.id.progress_bar);
                progressText = loadingDialog.findViewById(R.id.progress_tv);
            }
            loadingDialog.show();
            HashMap<String, Object> params = new HashMap<>();
            params.put("filetype", officeDto.getFileType());
            params.put("fileid", officeDto.getResourceid());
            // Sends the file type and resource id as JSON under request code "1120"; the reply is
            // parsed into an OfficeDownBean.
            NetRequestHelper.requestTranslate(this,"1120", GsonUtils.beanToJson(params), new app.callback.RequestCallback() {
                @Override
                public void onFailed(String message) {
                    showToast(R.string.download_failed);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onSuccess(String message) {
                    OfficeDownBean bean = GsonUtils.jsonToBean(message, OfficeDownBean.class);
                    // The dialog stays open here; downloadFile's callbacks and its error paths are
                    // what dismiss it.
                    downloadFile(bean);
                }
            });


        } else {
            // Non-VIP users get a prompt that leads to the VIP center
            new CommonDialog.Builder<CommonDialog.Builder<?>>(this)
                    .setLayout(R.layout.dialog_material)
                    .setGravity(Gravity.CENTER)
                    .setAnimation(DialogAnimations.DIALOG_ANIM)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setClickListener(R.id.iv, (builder1, view) -> {
                        // Hands the dialog to onVipClick so it is closed before the VIP center
                        // opens.
                        onVipClick(builder1, view);
                    })
                    .show();
        }
    }

    private void onVipClick(CommonDialog builder1, View view) {
        if (builder1 != null) builder1.dismiss();
        Intent intent = new Intent(MaterialTemplateInfoActivity.this, VipCenterActivity.class);
        startActivity(intent);
    }


    private void downloadFile(OfficeDownBean officeDownBean) {
        try {
            // Only the first entry of the response's file list is downloaded.
            OfficeDTO fileBean = officeDownBean.getFile().get(0);
            String worksPath = CommonConfig.getWorksPath();


            AppLog.Logger2.log(fileBean.getDownUrl());
            // The saved name joins the title and extension, e.g. "Report" and "pptx" give
            // "Report.pptx".
            String fileName = fileBean.getFiletitle() + "." + fileBean.getExtension();
            // Rejects names that would resolve outside the works folder, such as one containing
            // "../", and closes the dialog since no download starts.
            if (!isInsideFolder(worksPath, fileName)) {
                showToast(R.string.download_failed);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                return;
            }
            DownloadUtil.get().download(new URL(fileBean.getDownUrl()), worksPath, fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadFailed(Exception e) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    showToast(R.string.download_failed);
                }

                @Override
                public void onDownloadSuccess(File file) {

                    showToast("文件下载成功" + file.getAbsolutePath());
                    // The counter is read fresh from storage and incremented here, so failed
                    // downloads do not count against the limit.
                    SPUtils.put("material_downloads_limit", (Integer) SPUtils.get("material_downloads_limit", 0) + 1);

                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // Registers the new file with the media scanner so other apps can find it.
                    MediaScannerConnection.scanFile(
                            MaterialTemplateInfoActivity.this, new String[]{file.getAbsolutePath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    // 扫描完成后的回调
                                }
                            }
                    );
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onDownloading(final int progress) {
                    // The view update goes through post rather than touching the views directly in
                    // the download callback.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Both views come from the loading dialog; if the lookup found no
                            // progress bar, updates are skipped. An update of 42 sets the bar to
                            // 42 and the label to "42%".
                            if (progressBar != null) {
                                progressBar.setProgress(progress);
                                progressText.setText(progress + "%");
                            }
                        }
                    });
                }
            });
        } catch (MalformedURLException e) {
            // Reached when the download address cannot be parsed as a URL; the dialog is closed
            // just as on a failed download.
            showToast(R.string.download_failed);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            e.printStackTrace();

        }

    }

    /**
     * Returns true only when the canonical target path starts with the canonical folder path plus
     * a separator. A name that resolves to the folder itself, or to a sibling such as "/works2/a"
     * for folder "/works", fails. A null folder is treated as an empty path, and any IOException
     * while resolving gives false.
     */
    private static boolean isInsideFolder(String folder, String name) {
        try {
            File base = new File(folder == null ? "" : folder).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
