/*
 * Lets the user choose a txt, doc, docx or pdf document of at most 5MB, either from local storage
 * through the system picker or through a WeChat mini program, shows its name, size and type icon,
 * and on "开始生成" hands it to SelectTemplateActivity together with the chosen language. The field
 * uploadState records where the current fileInfo came from: -1 none, 0 local path, 1 mini-program
 * URL. A local file is first sent through AiDocumentManager.exportPptOutline, and the returned
 * value is opened instead. A mini-program file is not picked here; it arrives later as an RxBus
 * "refresh" event whose callerType must match the one saved to SPUtils just before launching the
 * mini program. setupListeners registers the bus subscriber, WeChat API and picker launcher, and
 * onDestroy unregisters the bus.
 */
package com.ixleno.original.aiui.ppt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.fragment.BaseVBFragment;
import com.ixleno.original.manager.AiDocumentManager;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.WxActivityHolder;
import com.ixleno.original.network.bean.Mp3Info;
import com.ixleno.original.rxbus.RxResultEvent;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.callback.ItemClickListener;
import app.callback.RequestCallback;
import callback.UploadTask;

import androidx.activity.result.contract.ActivityResultContracts;

import app.ui.binding.FragmentPptUploadBinding;

import app.format.FileSizeFormatter;

import com.ixleno.original.LogPrinter.Logger;

/**
 * @describe 文档生成ppt页面
 * 支持本地选择 + 微信小程序获取
 */
public class DocToPptFragment extends BaseVBFragment<FragmentPptUploadBinding> {

    /**
     * The WeChat app id, used both to create the API object and to register the app with it.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String MINI_PROGRAM_ORIGINAL_ID = "YOUR_MINI_PROGRAM_ID";
    private static final String MINI_PROGRAM_PAGE_PATH = "pages_my/appUpload/appUpload";
    private static final int MINI_PROGRAM_TYPE = 0;
    /**
     * 5242880 = 5 × 1024 × 1024 bytes, the 5MB limit in the toast; a local file of 5242881 bytes
     * is rejected, one of exactly 5242880 is accepted.
     */
    private static final long TDP_MAX_SIZE = 5242880L;
    /**
     * The same limit, applied to the size field reported in the mini program's JSON rather than to
     * a local file.
     */
    private static final long UPLOAD_FILE_MAX_SIZE = 5242880L;

    /**
     * The current selection, shared by both sources and read by startGenerate; its url is a local
     * path when uploadState is 0 and the remote upUrl when it is 1.
     */
    private Mp3Info fileInfo;
    private UploadTask uploadTask;
    private IWXAPI wxApi;
    private ActivityResultLauncher<Intent> pickFileLauncher;

    /**
     * Tag saved under "CALLER_TYPE" before the mini program opens, and compared in onRefresh so
     * that refresh events carrying another caller type are ignored.
     */
    private String callerType = "keepOriginal";
    /**
     * Passed as the "Language" extra; only selectChinese ("zh_hans") and selectEnglish ("en")
     * change it.
     */
    String language = "zh_hans";

    // -1未选择文件(显示选择弹窗) ; 0本地已选文件 ; 1小程序上传文件
    private int uploadState = -1;

    @Override
    protected void setupListeners() {
        // Needed for onRefresh to receive events; it must be balanced by the unregister in
        // onDestroy.
        RxBus.get().register(this);

        wxApi = WXAPIFactory.createWXAPI(requireContext(), WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);

        // The launcher is created here, before any launch, because onPickDialogItem launches the
        // picker through this field.
        pickFileLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A cancelled pick changes nothing, so an earlier selection and its
                        // uploadState stay in effect.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            Uri uri = data.getData();
                            // Content URIs are turned into a filesystem path; if that fails, the
                            // pick is dropped silently with no toast.
                            String filePath = FileUtil.getPathFromUriOnKitKat(requireContext(), uri);
                            if (filePath == null)
                                return;

                            // Lowercasing lets "PDF" or "Docx" pass both the type check and the
                            // icon switch below.
                            String ex = FileUtil.getExtensionName(filePath).toLowerCase();
                            boolean isTDPType = FileUtil.isTDPFileType(ex);
                            if (!isTDPType) {
                                showToast("仅支持txt、doc、docx、pdf格式文件");
                                return;
                            }
                            long size = FileUtil.getFileSize(filePath);
                            if (size > TDP_MAX_SIZE) {
                                showToast("文件大小不能超过5MB");
                                return;
                            }

                            // A new Mp3Info replaces any earlier selection, including a
                            // mini-program one, and state 0 makes the next generate upload this
                            // path.
                            fileInfo = new Mp3Info();
                            fileInfo.setUrl(filePath);
                            fileInfo.setFileName(FileUtil.getFileName(filePath));
                            fileInfo.setFileSize(FileSizeFormatter.format(size));
                            uploadState = 0;

                            // Same UI update as showFileInfo, done inline because this callback
                            // already runs on the main thread.
                            getBinding().fileLayout.setVisibility(View.VISIBLE);
                            getBinding().hintView.setVisibility(View.GONE);
                            getBinding().generateBtn.setText("开始生成");
                            getBinding().fileNameTv.setText(fileInfo.getFileName());
                            getBinding().fileSizeTv.setText(fileInfo.getFileSize());
                            // Only txt, doc, docx and pdf pass the type check, but any other
                            // extension would leave the previous icon in place.
                            switch (ex) {
                                case "txt":
                                    getBinding().fileIcon.setImageResource(R.mipmap.ic_upload_txt);
                                    break;
                                case "doc":
                                case "docx":
                                    getBinding().fileIcon.setImageResource(R.mipmap.ic_upload_word);
                                    break;
                                case "pdf":
                                    getBinding().fileIcon.setImageResource(R.mipmap.ic_upload_pdf);
                                    break;
                            }
                        }
                    }
                }
        );
        bindClickListeners();
    }

    private void bindClickListeners() {
        getBinding().chooseSourceBtn.setOnClickListener(v -> onPickClick(v));
        getBinding().chineseBtn.setOnClickListener(v -> selectChinese(v));
        getBinding().englishBtn.setOnClickListener(v -> selectEnglish(v));
        getBinding().generateBtn.setOnClickListener(v -> onGenerateClick(v));
    }

    /**
     * Runs the action first, then reports the click to the tracking helper; onGenerateClick
     * follows the same order.
     */
    private void onPickClick(View view) {
        onPickRequested();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onGenerateClick(View view) {
        startGenerate();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPickRequested() {
        showPickDialog();
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(RxResultEvent event) {
        String resultData = event.getResultData();
        // All three conditions must hold: a null or empty payload, or a different caller type,
        // leaves the screen unchanged.
        if (resultData != null && !resultData.isEmpty() && callerType.equals(event.getCallerType())) {
            // Closes the activity held by WxActivityHolder before parsing the returned data.
            WxActivityHolder.finishActivity();
            parseUploadResult(resultData);
        }
    }

    private void selectChinese(View view) {
        language = "zh_hans";
        getBinding().chineseIv.setImageResource(R.mipmap.ic_lang_select);
        getBinding().englishIv.setImageResource(R.mipmap.ic_lang_unselect);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void selectEnglish(View view) {
        language = "en";
        getBinding().chineseIv.setImageResource(R.mipmap.ic_lang_unselect);
        getBinding().englishIv.setImageResource(R.mipmap.ic_lang_select);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void showPickDialog() {
        UploadSourceDialog dialog = new UploadSourceDialog(requireContext());
        dialog.setOnItemsClickListener(this::onPickDialogItem);
        dialog.show();
    }

    /**
     * Index 1 opens the local picker and 2 the mini program; any other index does nothing.
     */
    private void onPickDialogItem(int index) {
        // 1:本地文件　２：小程序
        if (index == 1) {
            // Without the permission, the user is sent to the permission guide with a one-line
            // reason, and must tap the option again afterwards.
            if (!PermissionUtils.checkPermission(requireContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> tips = new ArrayList<>();
                tips.add("存储权限用于获取SD卡中需要转换的文件");
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(requireContext(), tips, permissions);
                return;
            }

            final String EXTENSION_DOC = "application/msword|application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            final String EXTENSION_TXT = "text/plain";
            final String EXTENSION_PDF = "application/pdf";

            // 选择本地文件
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Joining the constants with "|" and splitting again gives four MIME types: msword,
            // docx, text/plain and pdf.
            String mimeTypes = EXTENSION_DOC + "|"
                    + EXTENSION_TXT + "|"
                    + EXTENSION_PDF;
            String[] fileTypes = mimeTypes.split("\\|");
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, fileTypes);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            pickFileLauncher.launch(intent);
        } else if (index == 2) {
            openMiniProgram();
        }
    }

    private void startGenerate() {
        // The checks run in a fixed order: login, then membership, then the file state; each
        // failing check shows its prompt and stops.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            Utils.showTip(requireActivity(), "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                @Override
                public void onItemsClick(int index) {
                    if (index == 1) {
                        Utils.goLogin(requireActivity());
                    }
                }
            });
            return;
        }
        if (!VipManager2.getInstance().isVip()) {
            showToast("当前功能需要开通会员使用");
            startActivity(new Intent(getActivity(), VipCenterActivity.class));
            return;
        }

        // With no file chosen yet, the generate button acts like the pick button.
        if (uploadState == -1) {
            showPickDialog();
        } else if (uploadState == 0) {
            uploadFile();
        } else if (uploadState == 1) {
            // 小程序上传状态直接生成
            openTemplateEditor(fileInfo.getUrl());
        }
    }

    private void uploadFile() {
        // A fresh random UUID is sent with each export request.
        UUID uuid = UUID.randomUUID();
        AiDocumentManager.getInstance(requireActivity()).exportPptOutline(requireActivity(), fileInfo.getUrl(), uuid.toString(), new RequestCallback() {
            @Override
            public void onFailed(String error) {
                Logger.log(error);
                showToast(error);
                dismissLoading();
            }

            @Override
            public void onSuccess(String outline) {
                Logger.log(outline);
                openTemplateEditor(outline);
            }
        });
    }

    public void openTemplateEditor(String outline) {
        // The name is derived from the value passed in, which is either the exported outline or
        // the mini-program URL.
        String fileName = FileUtil.getFileNameAndEx(outline);
        Intent intent = new Intent(requireActivity(), SelectTemplateActivity.class);
        intent.putExtra("Language", language);
        // CONTENT takes the form "< file>NAME< /file><url>VALUE</url>", with the literal tags
        // exactly as written here.
        intent.putExtra("CONTENT", "< file>" + fileName + "< /file>" + "<url>" + outline + "</url>");
        startActivity(intent);

        // Any upload task held in the field is cancelled only after the editor has been started.
        if (uploadTask != null) {
            uploadTask.cancel();
        }
        // Only non-members trigger this usage event.
        if (!VipManager2.getInstance().isVip()) {
            UmengUtil.useEventNonmember("", "文件(保持原文) 生成ppt大纲");
        }
    }

    /**
     * Expects a JSON object with "upUrl", "name" and "size"; a missing or mistyped key throws
     * JSONException and shows the parse-failure toast.
     */
    private void parseUploadResult(String resultData) {
        try {
            JSONObject json = new JSONObject(resultData);
            String fileUrl = json.getString("upUrl");
            String fileName = json.getString("name");
            long fileSize = json.getLong("size");
            // An oversized file is rejected before fileInfo or uploadState change, and CALLER_TYPE
            // stays stored.
            if (fileSize > UPLOAD_FILE_MAX_SIZE) {
                showToast("文件大小不能超过5MB");
                return;
            }

            fileInfo = new Mp3Info();
            fileInfo.setUrl(fileUrl);
            fileInfo.setFileName(fileName);
            fileInfo.setFileSize(FileSizeFormatter.format(fileSize));
            uploadState = 1;
            // The view update is posted to the UI thread.
            requireActivity().runOnUiThread(this::showFileInfo);
            // 获取成功，清除此次callerType
            SPUtils.remove("CALLER_TYPE");
        } catch (JSONException e) {
            e.printStackTrace();
            showToast("解析小程序返回数据失败");
        }
    }

    private void showFileInfo() {
        // 显示文件信息布局
        getBinding().fileLayout.setVisibility(View.VISIBLE);
        getBinding().hintView.setVisibility(View.GONE);
        getBinding().generateBtn.setText("开始生成");
        // 设置文件信息
        getBinding().fileNameTv.setText(fileInfo.getFileName());
        getBinding().fileSizeTv.setText(fileInfo.getFileSize());

        //根据文件扩展名设置不同的图标
        String extension = FileUtil.getExtensionName(fileInfo.getUrl()).toLowerCase();
        switch (extension) {
            case "txt":
                getBinding().fileIcon.setImageResource(R.mipmap.ic_upload_txt);
                break;
            case "doc":
            case "docx":
                getBinding().fileIcon.setImageResource(R.mipmap.ic_upload_word);
                break;
            case "pdf":
                getBinding().fileIcon.setImageResource(R.mipmap.ic_upload_pdf);
                break;
        }
    }

    // 打开微信小程序的函数
    public void openMiniProgram() {
        // Without WeChat installed, nothing is stored and no request is sent.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(requireContext(), "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 小程序的原始ID
        req.userName = MINI_PROGRAM_ORIGINAL_ID;
        // 打开小程序的路径
        req.path = MINI_PROGRAM_PAGE_PATH;
        // 小程序类型：正式版
        req.miniprogramType = MINI_PROGRAM_TYPE;
        // 存入此次callerType
        SPUtils.put("CALLER_TYPE", callerType);

        // Launches the mini program at MINI_PROGRAM_PAGE_PATH; the result comes back later through
        // onRefresh, not as a return value here.
        wxApi.sendReq(req);
    }
}
