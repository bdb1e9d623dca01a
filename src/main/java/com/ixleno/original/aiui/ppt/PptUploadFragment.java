/*
 * Lets the user choose a source document for generating a PPT outline: either a local txt, doc,
 * docx or pdf file from the system picker, or a file uploaded through a WeChat mini program. The
 * uploadState field records which source is held. It becomes 0 after a local pick, and 1 once the
 * mini program's result arrives over RxBus on the "refresh" tag with a matching caller type. The
 * generate button checks login, then VIP, then dispatches on that state to reopen the source
 * dialog, export the local file through AiDocumentManager, or go straight to the outline screen.
 * The chosen language and the "input all" switch travel with the outline screen as extras.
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
import com.ixleno.original.manager.WxActivityHolder;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.bean.Mp3Info;
import com.ixleno.original.rxbus.RxResultEvent;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;
import com.suke.widget.SwitchButton;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.ItemClickListener;
import app.callback.RequestCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import app.format.FileSizeFormatter;
import com.ixleno.original.LogPrinter.Logger2;

import app.ui.binding.FragmentPptUploadBinding;

public class PptUploadFragment extends BaseVBFragment<FragmentPptUploadBinding> {


    /**
     * Saved under "CALLER_TYPE" before the mini program is launched and compared with each event's
     * caller type in onRefresh, so only results meant for this screen are parsed.
     */
    private String callerType = "summary";
    private IWXAPI wxApi;
    /**
     * Either "zh_hans" or "en", set by the language buttons and sent as the "Language" extra.
     */
    private String language = "zh_hans";
    /**
     * Mirrors the switch button and is sent as the "isInputAll" extra.
     */
    boolean isInputAll = false;
    /**
     * Holds a local file path when uploadState is 0 and the remote URL returned by the mini
     * program when it is 1.
     */
    private Mp3Info selectedFile;
    // -1: nothing selected, 0: local file selected, 1: file uploaded through the mini program
    private int uploadState = -1;
    /**
     * Registered once in setupListeners so a picker result can be delivered to the callback below.
     */
    private ActivityResultLauncher<Intent> fileLauncher;

    @Override
    protected void setupListeners() {
        // Registration lets onRefresh receive mini program results; onDestroy undoes it.
        RxBus.get().register(this);
        wxApi = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        fileLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent resultData = result.getData();
                            Uri uri = resultData.getData();
                            // A URI that cannot be resolved to a path is ignored, leaving the
                            // previous selection and state untouched.
                            String filePath = FileUtil.getPathFromUriOnKitKat(requireContext(), uri);
                            if (filePath == null) return;

                            // Lowercased so that a name like "A.PDF" passes the type check and
                            // matches the icon switch below.
                            String fileType = FileUtil.getExtensionName(filePath).toLowerCase();

                            if (!FileUtil.isTDPFileType(fileType)) {
                                showToast("仅支持txt、doc、docx、pdf格式文件");
                                return;
                            }

                            long fileSize = FileUtil.getFileSize(filePath);
                            // The limit is 5 * 1024 * 1024 = 5,242,880 bytes, so a 6 MB file is
                            // refused and nothing changes.
                            if (fileSize > 5 * 1024 * 1024) {
                                showToast("文件大小不能超过5MB");
                                return;
                            }

                            selectedFile = new Mp3Info();
                            selectedFile.setUrl(filePath);
                            selectedFile.setFileName(FileUtil.getFileName(filePath));
                            selectedFile.setFileSize(FileSizeFormatter.format(fileSize));
                            // State 0 makes the next generate tap call uploadSelectedFile.
                            uploadState = 0;
                            getBinding().fileLayout.setVisibility(View.VISIBLE);
                            getBinding().hintView.setVisibility(View.GONE);
                            getBinding().generateBtn.setText("开始生成");
                            getBinding().fileNameTv.setText(selectedFile.getFileName());
                            getBinding().fileSizeTv.setText(selectedFile.getFileSize());

                            // An extension outside these cases leaves the icon as it was.
                            switch (fileType) {
                                case "doc":
                                case "docx":
                                    getBinding().fileIcon.setImageResource(R.mipmap.ic_upload_word);
                                    break;
                                case "pdf":
                                    getBinding().fileIcon.setImageResource(R.mipmap.ic_upload_pdf);
                                    break;
                                case "txt":
                                    getBinding().fileIcon.setImageResource(R.mipmap.ic_upload_txt);
                                    break;
                            }
                        }
                    }
                }
        );

        // Only stores the flag; it is read when the outline screen is opened.
        getBinding().switchBtn.setOnCheckedChangeListener((view, isChecked) -> isInputAll = isChecked);
        bindClickListeners();
    }


    private void bindClickListeners() {
        getBinding().chineseBtn.setOnClickListener(this::onChineseClick);
        getBinding().englishBtn.setOnClickListener(this::onEnglishClick);
        getBinding().chooseSourceBtn.setOnClickListener(this::onChooseSourceClick);
        getBinding().generateBtn.setOnClickListener(this::onGenerateClick);
    }


    private void onChineseClick(View v) {
        language = "zh_hans";
        getBinding().chineseIv.setImageResource(R.mipmap.ic_lang_select);
        getBinding().englishIv.setImageResource(R.mipmap.ic_lang_unselect);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onEnglishClick(View v) {
        language = "en";
        getBinding().chineseIv.setImageResource(R.mipmap.ic_lang_unselect);
        getBinding().englishIv.setImageResource(R.mipmap.ic_lang_select);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onChooseSourceClick(View v) {
        requestUploadSource();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void requestUploadSource() {
        chooseUploadSource();
    }


    private void onGenerateClick(View v) {
        startGenerate();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void chooseUploadSource() {
        UploadSourceDialog dialog = new UploadSourceDialog(this.requireContext());
        dialog.setOnItemsClickListener(this::onUploadSourceSelected);
        dialog.show();
    }

    private void onUploadSourceSelected(int index) {
        // Index 1 opens the local file picker and index 2 opens the mini program; any other index
        // does nothing.
        if (index == 1) {
            // Without this permission the user is sent to the permission flow and the picker is
            // not opened, so they must choose the source again after granting it.
            if (!PermissionUtils.checkPermission(this.requireContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> permissionNames = new ArrayList<>();
                permissionNames.add("存储权限用于获取SD卡中需要转换的文件");
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(this.requireContext(), permissionNames, permissions);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            String mimeTypes = "application/msword|application/vnd.openxmlformats-officedocument.wordprocessingml.document|text/plain|application/pdf";
            String[] str = mimeTypes.split("\\|");
            // The wildcard type together with EXTRA_MIME_TYPES limits the picker to the four
            // document types split from the string above.
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, str);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            fileLauncher.launch(intent);
        } else if (index == 2) {
            launchMiniProgram();
        }
    }


    public void launchMiniProgram() {
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(this.requireContext(), "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填写小程序的原始ID
        req.path = "pages_my/appUpload/appUpload";
        req.miniprogramType = 0; // 正式版
        // Stored just before the request is sent; parseUploadResponse removes the key once a mini
        // program result has been accepted.
        SPUtils.put("CALLER_TYPE", callerType);
        wxApi.sendReq(req);
    }


    private void startGenerate() {
        // The checks run in order: login, then VIP, then the upload state. Each failing check
        // returns before any upload work begins.
        if (!LoginManager.getInstance().isLoggedIn()) {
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

        // With nothing selected, the tap reopens the source dialog instead of generating.
        if (uploadState == -1) {
            chooseUploadSource();
        } else if (uploadState == 0) {
            uploadSelectedFile();
        } else if (uploadState == 1) {
            // A mini program file already has a remote URL, so it skips the export step.
            openOutlineActivity(selectedFile.getUrl());
        }
    }


    private void uploadSelectedFile() {

        // A new random UUID is passed on every call, so repeated taps send different ids.
        UUID uuid = UUID.randomUUID();
        AiDocumentManager.getInstance(requireActivity()).exportPptOutline(requireActivity(), selectedFile.getUrl(), uuid.toString(), new RequestCallback() {
            @Override
            public void onFailed(String msg) {
                Logger2.log(msg);
                showToast(msg);
                // The loading indicator is dismissed here on failure; on success,
                // openOutlineActivity dismisses it.
                dismissLoading();
            }

            @Override
            public void onSuccess(String body) {
                Logger2.log(body);
                // The whole response body is treated as the URL handed to the outline screen.
                openOutlineActivity(body);
            }
        });
    }


    /**
     * Requires the keys "upUrl", "name" and "size". A missing key or malformed JSON throws
     * JSONException, which shows a toast and leaves selectedFile and uploadState unchanged.
     */
    private void parseUploadResponse(String body) {
        try {
            JSONObject obj = new JSONObject(body);
            String url = obj.getString("upUrl");
            String name = obj.getString("name");
            long size = obj.getLong("size");
            // Applies the same 5,242,880-byte limit as local files, to the size reported in the
            // result.
            if (size > 5 * 1024 * 1024) {
                showToast("文件大小不能超过5MB");
                return;
            }
            selectedFile = new Mp3Info();
            selectedFile.setUrl(url);
            selectedFile.setFileName(name);
            selectedFile.setFileSize(FileSizeFormatter.format(size));
            // State 1 is set before the view update, so a generate tap after this point opens the
            // outline screen directly.
            uploadState = 1;
            // View updates are routed through the UI thread, since this method touches the
            // binding.
            requireActivity().runOnUiThread(() -> {
                showSelectedFile();
            });
            // The key is removed only on success, so a rejected or unparsable result leaves it in
            // place.
            SPUtils.remove("CALLER_TYPE");
        } catch (JSONException e) {
            e.printStackTrace();
            showToast("解析小程序返回数据失败");
        }
    }


    private void showSelectedFile() {
        getBinding().fileLayout.setVisibility(View.VISIBLE);
        getBinding().hintView.setVisibility(View.GONE);
        getBinding().generateBtn.setText("开始生成");

        getBinding().fileNameTv.setText(selectedFile.getFileName());
        getBinding().fileSizeTv.setText(selectedFile.getFileSize());

        // The extension is taken from the URL, so the icon depends on the URL ending with the
        // file's extension.
        String extensionName = FileUtil.getExtensionName(selectedFile.getUrl()).toLowerCase();
        switch (extensionName) {
            case "doc":
            case "docx":
                getBinding().fileIcon.setImageResource(R.mipmap.ic_upload_word);
                break;
            case "pdf":
                getBinding().fileIcon.setImageResource(R.mipmap.ic_upload_pdf);
                break;
            case "txt":
                getBinding().fileIcon.setImageResource(R.mipmap.ic_upload_txt);
                break;
        }
    }

    @Subscribe(tags = {@Tag(value = "refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(RxResultEvent event) {
        String resultData = event.getResultData();
        // Events with no payload are dropped before the caller type is even checked.
        if (resultData == null || resultData.isEmpty()) {
            return;
        }

        // Results tagged for another caller type are ignored by this fragment.
        if (callerType.equals(event.getCallerType())) {
            // The WeChat-side activity is finished before the result is parsed, whether or not
            // parsing succeeds.
            WxActivityHolder.finishActivity();
            parseUploadResponse(resultData);
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering stops events from reaching a destroyed fragment, whose binding and
        // activity would no longer be usable.
        RxBus.get().unregister(this);
        super.onDestroy();
    }


    public void openOutlineActivity(String url) {
        String fileNameAndEx = FileUtil.getFileNameAndEx(url);
        Intent intent = new Intent(requireActivity(), PPTOutlineStreamActivity.class);
        // Wraps the name from getFileNameAndEx and the full URL in the tag text exactly as written
        // here. The outline screen receives one string holding both values.
        intent.putExtra("CONTENT", "< file>" + fileNameAndEx + "< /file><url>" + url + "</url>");
        intent.putExtra("Language", language);
        intent.putExtra("isInputAll", isInputAll);
        startActivity(intent);
        // Also serves as the success path's loading dismissal for uploadSelectedFile.
        dismissLoading();
    }

}
