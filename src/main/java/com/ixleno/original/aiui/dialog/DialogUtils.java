/*
 * Static helpers that build and show the app's dialogs: download progress, text-length warnings,
 * speech task prompts, privacy consent, image source selection, exit confirmation, three-button
 * tips and simple message or confirm boxes. Most methods configure a CommonDialog.Builder with a
 * layout, gravity, animation and cancel flags, bind click handlers by view id to small private
 * methods, and then show it. Most of those handlers forward the click to the caller's callback
 * when it is non-null and dismiss the dialog. The image-selection path runs login, permission and
 * free-quota checks before starting the picker or camera, and it shares the static sourceCode
 * field with setSourceCode. The remaining methods wrap ConfirmDialog or a plain AlertDialog whose
 * window content is replaced with a custom layout.
 */
package com.ixleno.original.aiui.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.PickerActivity;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.CameraActivity2;
import com.ixleno.original.aiui.activity.mine.HelpActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.manager.VipManager2;
import app.callback.ItemClickListener;
import com.ixleno.original.LogPrinter.Logger2;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.DownloadUtil;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DialogUtils {
    /**
     * Read by openCameraPage at click time to decide whether the camera intent carries the
     * from=home extra. showSelectImageDialog resets it to 0 each time it opens, so a non-zero
     * value only takes effect when setSourceCode is called after that dialog is shown and before
     * the camera option is tapped.
     */
    static int sourceCode = 0;

    /**
     * Close-icon handler of the too-few-words dialog; it only dismisses, so the ActionCallback is
     * not notified.
     */
    private static void closeTooFewWordsDialog(CommonDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface DialogCallback {
        void onConfirm();
        void onCancel();
    }

    public interface ViewClickListener {
        void onClick2(String pluginName);

    }

    //文件下载
    public static void downloadFile(Activity activity, String url, String fileName, final DownloadUtil.OnDownloadListener listener) {
        // Both the URL and the target name are logged before validation. Blank or whitespace-only
        // values end the call at once with a failure message string, before any permission or VIP
        // check runs.
        Logger2.log(url);
        Logger2.log(fileName);
        if (StringUtil.isEmptyTrim(url) || StringUtil.isEmptyTrim(fileName)) {
            if (listener != null) {
                listener.onDownloadFailed("下载地址或文件名不能为空");
            }
            return;
        }

        // Sanitizing happens after the blank check, and the sanitized name is the one passed to
        // DownloadUtil, so the saved file can be named differently from the caller's fileName.
        fileName = FileUtil.sanitizeFileName(fileName);

        // Without the all-files storage permission the user is sent to the permission flow with
        // one explanatory tip. The download is not started and the listener gets no callback in
        // this branch, so the caller has to invoke downloadFile again after the grant.
        if (!PermissionUtils.checkPermission(activity,Manifest.permission.MANAGE_EXTERNAL_STORAGE) ) {
            ArrayList<String> tips = new ArrayList<>();
            tips.add("存储权限用于保存ppt文件到本地sd卡");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(activity,tips,permissions);
        } else{
            // Only VIP users reach the download; everyone else is sent to VipCenterActivity, again
            // with no listener callback.
            if(VipManager2.getInstance().isVip() == true) {
                // Touch outside and the back key cannot close this dialog, so it stays until
                // DownloadUtil reports success or failure.
                final CommonDialog.Builder dialog = new CommonDialog.Builder<>(activity);
                dialog.setLayout(R.layout.dialog_download)
                        .setGravity(Gravity.CENTER)
                        .setAnimStyle(DialogAnimations.ANIM_CENTER)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false);

                // The progress views are looked up before the download starts so the callbacks
                // below can capture them as final locals.
                final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progress_bar);
                final TextView progressTv = (TextView) dialog.findViewById(R.id.progress_tv);

                try {
                    // new URL(url) can throw for a malformed address; that lands in the catch
                    // below, which reports the failure and returns before dialog.show(), so no
                    // dialog appears. Files are written under CommonConfig.getWorksPath().
                    DownloadUtil.get().download(new URL(url), CommonConfig.getWorksPath(), fileName, new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            // The caller's listener is notified before the dialog is dismissed, on
                            // whichever thread DownloadUtil delivers the callback.
                            if (listener != null) {
                                listener.onDownloadSuccess(file);
                            }
                            dialog.dismiss();
                        }

                        @SuppressLint("DefaultLocale")
                        @Override
                        public void onDownloading(final int progress) {
                            // Progress is forwarded to the caller unchanged, while the view update
                            // is posted through LoadingListener.handler instead of touching the
                            // views directly in this callback.
                            if (listener != null) {
                                listener.onDownloading(progress);
                            }
                            // 更新下载进度
                            app.callback.LoadingListener.handler.post(() -> {
                                if (progressTv != null) {
                                    // Example: progress 42 sets the bar to 42 and the label to
                                    // "42%"; the doubled percent sign in the format produces a
                                    // literal %.
                                    progressBar.setProgress(progress);
                                    progressTv.setText(String.format("%d%%", progress));
                                }
                            });

                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                            // The exception is forwarded first, then the dialog closes.
                            if (listener != null) {
                                listener.onDownloadFailed(e);
                            }
                            dialog.dismiss();
                        }

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only exceptions thrown while starting the download arrive here; failures
                    // reported later come through onDownloadFailed above.
                    if (listener != null) {
                        listener.onDownloadFailed(e);
                    }
                    return;
                }
                // Reached only when the download call returned without throwing.
                dialog.show();
            }
            else{
                //非vip去购买vip
                activity.startActivity(new Intent(activity, VipCenterActivity.class));
            }
        }
    }

    //字数过多
    public static void showTooManyWordsDialog(Activity activity, CommonDialog.OptionCallback listener) {
        // Each of the three option rows calls a different OptionCallback method and then
        // dismisses. The close icon, outside touch and the back key only dismiss, so the caller
        // hears nothing in those cases.
        final CommonDialog.Builder dialog = new CommonDialog.Builder<>(activity);
        dialog.setLayout(R.layout.dialog_too_many_words)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.ANIM_CENTER)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setOnClickListener(R.id.m_close_iv, (d, v) -> closeTooManyWordsDialog(d, v))
                .setOnClickListener(R.id.m_long_text_to_ppt_ll, (d, v) -> confirmLongTextToPpt(listener, d, v))
                .setOnClickListener(R.id.m_outline_to_ppt_ll, (d, v) -> onOutlineToPptClick(listener, d, v))
                .setOnClickListener(R.id.m_continue_ll, (d, v) -> onContinueClick(listener, d, v));
        dialog.show();
    }
    //语音提交提示
    public static void showSpeechSubmittedDialog(Activity activity, CommonDialog.ActionCallback listener) {
        // The submit row calls onAction and dismisses; the close row, outside touch and the back
        // key dismiss silently.
        final CommonDialog.Builder dialog = new CommonDialog.Builder<>(activity);
        dialog.setLayout(R.layout.dialog_speech_submitted)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.ANIM_CENTER)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setOnClickListener(R.id.m_close_ll, (d, v) -> closeLongTextDialog(d, v))
                .setOnClickListener(R.id.m_submit_ll, (d, v) -> confirmSpeechSubmitted(listener, d, v));
        dialog.show();
    }
    //语音任务进度
    public static void showSpeechProgressDialog(Activity activity, CommonDialog.ActionCallback listener) {
        // Same wiring as the submitted dialog with its own layout: only the submit row reaches the
        // callback.
        final CommonDialog.Builder dialog = new CommonDialog.Builder<>(activity);
        dialog.setLayout(R.layout.dialog_speech_progress)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.ANIM_CENTER)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setOnClickListener(R.id.m_close_ll, (d, v) -> dismissSpeechProgress(d, v))
                .setOnClickListener(R.id.m_submit_ll, (d, v) -> confirmSpeechProgress(listener, d, v));
        dialog.show();
    }
    //字数不足
    public static void showTooFewWordsDialog(Activity activity, CommonDialog.ActionCallback listener) {
        // Two separate close targets, the icon and the close row, both dismiss without a callback;
        // only the submit row calls onAction.
        final CommonDialog.Builder dialog = new CommonDialog.Builder<>(activity);
        dialog.setLayout(R.layout.dialog_too_few_words)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.ANIM_CENTER)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setOnClickListener(R.id.m_close_iv, (d, v) -> closeTooFewWordsDialog(d, v))
                .setOnClickListener(R.id.m_close_ll, (d, v) -> closeTooFewWordsLayout(d, v))
                .setOnClickListener(R.id.m_submit_ll, (d, v) -> confirmTooFewWords(listener, d, v));
        dialog.show();
    }
    //外部文件
    public static void showExternalFilesDialog(Activity activity, CommonDialog.ActionCallback listener) {
        // Only m_submit_ll notifies the caller; m_close_iv and m_close_ll both just dismiss.
        final CommonDialog.Builder dialog = new CommonDialog.Builder<>(activity);
        dialog.setLayout(R.layout.dialog_external_files)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.ANIM_CENTER)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setOnClickListener(R.id.m_close_iv, (d, v) -> closeExternalFilesDialog(d, v))
                .setOnClickListener(R.id.m_close_ll, (d, v) -> dismissWithoutCallback(d, v))
                .setOnClickListener(R.id.m_submit_ll, (d, v) -> confirmExternalFiles(listener, d, v));
        dialog.show();
    }
    //同意隐私说明
    public static void showConsentPrivacyDialog(Activity activity, CommonDialog.ViewClickListener listener) {
        // Bottom sheet. The two link texts open the terms or privacy page in HelpActivity and
        // leave the dialog open, so the user comes back to it afterwards.
        final CommonDialog.Builder dialog = new CommonDialog.Builder<>(activity);
        dialog.setLayout(R.layout.dialog_consent_privacy)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(DialogAnimations.ANIM_BOTTOM)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setOnClickListener(R.id.iv_close, (d, v) -> dismissDialog(d, v))
                .setOnClickListener(R.id.user_statement, (d, v) -> openUserStatementPage(activity, d, v))
                .setOnClickListener(R.id.privacy, (d, v) -> openPrivacyPage(activity, d, v))
                .setOnClickListener(R.id.tv_ok, new CommonDialog.ViewClickListener<View>() {
                    @Override
                    public void onClick(CommonDialog dialog, View view) {
                        // Unlike the exit dialog, the listener runs before the dialog is
                        // dismissed, so it still sees an open dialog.
                        if (listener != null) {
                            listener.onClick(dialog, view);
                        }
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }
    //选择图片的对话框
    public static void showSelectImageDialog(Activity activity) {
        // Logged-out users are sent to login and no dialog is built.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            Utils.goLogin(activity);
        } else {
            // Resets the camera source flag every time the sheet opens; see sourceCode.
            sourceCode = 0;
            final CommonDialog.Builder dialog = new CommonDialog.Builder<>(activity);
            dialog.setLayout(R.layout.dialog_select_image)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(DialogAnimations.ANIM_BOTTOM)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setOnClickListener(R.id.iv_close, (d, v) -> closeSelectImageDialog(d, v))
                    .setOnClickListener(R.id.tv_album_addition, (d, v) -> openAlbumAddition(activity, d, v))
                    .setOnClickListener(R.id.tv_photo_add, (d, v) -> openCameraPage(activity, d, v));
            dialog.show();
        }
    }
    /**
     * Applies the same title and hint selection as createConfirmDialog, but the dialog is not
     * returned, so the caller keeps no reference to it.
     */
    public static void showConfirmDialog(final Context context, final String title, String hint,
                                         String btYes, String btNo,
                                         final ConfirmDialog.CancelListener listener) {
        ConfirmDialog alertDlg = new ConfirmDialog(context, listener);
        alertDlg.setCancelable(true);

        // With no hint, title fills the text slot of setTitleAndButtons; otherwise title goes to
        // setTitle and the hint fills that slot. The cancel text is passed before the confirm
        // text.
        if (StringUtil.isEmpty(hint)) {
            alertDlg.setTitleAndButtons(title, btNo, btYes);
        } else {
            alertDlg.setTitle(title);
            alertDlg.setTitleAndButtons(hint, btNo, btYes);
        }
    }

    /**
     * Dismiss-only handlers like this one never reach the caller's callback.
     */
    private static void dismissWithoutCallback(CommonDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static void dismissSpeechProgress(CommonDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The callback runs first, then the dialog is dismissed; unlike the dismiss-only helpers, the
     * dialog is used without a null check.
     */
    private static void confirmSpeechSubmitted(CommonDialog.ActionCallback listener, CommonDialog dialog, View view) {
        if (listener != null) {
            listener.onAction();
        }
        dialog.dismiss();
    }


    private static void confirmSpeechProgress(CommonDialog.ActionCallback listener, CommonDialog dialog, View view) {
        if (listener != null) {
            listener.onAction();
        }
        dialog.dismiss();
    }

    private static void closeTooFewWordsLayout(CommonDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static void confirmTooFewWords(CommonDialog.ActionCallback listener, CommonDialog dialog, View view) {
        if (listener != null) {
            listener.onAction();
        }
        dialog.dismiss();
    }

    private static void closeLongTextDialog(CommonDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static void closeTooManyWordsDialog(CommonDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Each OptionCallback helper calls exactly one of onOutlineToPpt, onContinue or
     * onLongTextToPpt before dismissing.
     */
    private static void onOutlineToPptClick(CommonDialog.OptionCallback listener, CommonDialog dialog, View view) {
        if (listener != null) {
            listener.onOutlineToPpt();
        }
        dialog.dismiss();
    }

    private static void onContinueClick(CommonDialog.OptionCallback listener, CommonDialog dialog, View view) {
        if (listener != null) {
            listener.onContinue();
        }
        dialog.dismiss();
    }

    private static void confirmLongTextToPpt(CommonDialog.OptionCallback listener, CommonDialog dialog, View view) {
        if (listener != null) {
            listener.onLongTextToPpt();
        }
        dialog.dismiss();
    }

    private static void closeSelectImageDialog(CommonDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Permission comes first. The quota check and the picker run only once image-read access is
     * granted, either immediately or after the system prompt.
     */
    private static void openAlbumAddition(Activity activity, CommonDialog dialog, View view) {
        requestImagePermission(activity, () -> checkFreeQuotaAndPick(activity, dialog));
    }

    private static void checkFreeQuotaAndPick(Activity activity, CommonDialog dialog) {
        // The access token is initialized before the quota decision on every album tap that has
        // permission.
        Utils.initAccessToken();
        boolean isVip = VipManager2.getInstance().isVip();
        int freeNum = CommonSetting.instance().getCameraFreeNums();
        int maxFree = RemoteConfig.getInstance().getTakePictureFreeTime();
        // Non-VIP users at or above the remote free limit see CameraLimitDialog first. Example:
        // freeNum 2 and maxFree 3 opens the picker and stores 3; the next tap has 3 >= 3 and shows
        // the limit dialog. VIP users skip the check, but the counter still increases.
        if (!isVip && freeNum >= maxFree) {
            CameraLimitDialog cameraLimitDialog = new CameraLimitDialog(activity);
            cameraLimitDialog.setItemsClickListener(new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Any item tapped in the limit dialog, whatever its position, opens the picker
                    // with the freeNum read before the limit dialog was shown.
                    openAlbumPicker(activity, freeNum);
                }
            });
            cameraLimitDialog.show();
        } else {
            openAlbumPicker(activity, freeNum);
        }
        // The selection sheet is dismissed right after the picker or the limit dialog is started,
        // so it is gone even while the limit dialog waits for a choice.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Package-private, so it is reachable from the same package. The result comes back to the
     * activity's onActivityResult with request code 66. The stored count becomes freeNum + 1 as
     * soon as the picker starts, whether or not an image is picked.
     */
    static void openAlbumPicker(Activity activity, int freeNum) {
        Intent intent = new Intent();
        intent.setClass(activity, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 1);
        activity.startActivityForResult(intent, 66);
        CommonSetting.instance().setCameraFreeNums(freeNum + 1);
    }

    private static void requestImagePermission(Activity activity, Runnable onGranted) {
        // Both the permission string and its display name come from PermissionUtils.
        String permission = PermissionUtils.getImageReadPermission();
        if (PermissionUtils.checkPermission(activity, permission)) {
            // 权限已授予，直接执行下一步
            onGranted.run();
        } else {
            // 请求权限
            PermissionUtils.requestPermission(activity, permission, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // onGranted runs even when only some of the requested permissions were
                    // granted, because the all flag is not checked.
                    onGranted.run();
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // A plain denial does nothing. Only a permanent denial (never true) offers the
                    // app settings screen, and it passes an empty listener, so returning from
                    // settings does not resume the pick.
                    if (never) {
                        PermissionUtils.showToAppSettingDialog(activity, PermissionUtils.getImageReadPermissionName(), new PermissionUtils.OnPermissionListener() {});
                    }
                }
            });
        }
    }

    private static void closeExternalFilesDialog(CommonDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    private static void confirmExternalFiles(CommonDialog.ActionCallback listener, CommonDialog dialog, View view) {
        if (listener != null) {
            listener.onAction();
        }
        dialog.dismiss();
    }
    private static void dismissDialog(CommonDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Opens the terms page and leaves the consent dialog open.
     */
    private static void openUserStatementPage(Activity activity, CommonDialog dialog, View view) {
        HelpActivity.start(activity, "用户服务条款", Utils.getUserStatementUrl());
    }

    private static void openPrivacyPage(Activity activity, CommonDialog dialog, View view) {
        // The page title is the app name followed by the privacy-policy suffix.
        HelpActivity.start(activity, activity.getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
    }

    private static void openCameraPage(Activity activity, CommonDialog dialog, View view) {
        // Without camera permission the user goes to the permission flow and the sheet stays open.
        // With permission, the access token is initialized, CameraActivity2 starts and the sheet
        // is dismissed.
        if (!PermissionUtils.checkPermission(activity, Manifest.permission.CAMERA)) {
            ArrayList<String> tips = new ArrayList<>();
            tips.add("相机权限用于拍照模块打开相机进行拍照");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.CAMERA);
            Utils.goPermission(activity, tips, permissions);
        } else {
            Utils.initAccessToken();
            Intent intent = new Intent();
            intent.setClass(activity, CameraActivity2.class);
            // Any non-zero sourceCode adds from=home; the number itself is not passed on.
            if (sourceCode != 0) {
                intent.putExtra("from", "home");
            }
            activity.startActivity(intent);
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Call this after showSelectImageDialog, which resets the field to 0.
     */
    public static void setSourceCode(int code) {
        sourceCode = code;
    }

    //dialog_tip_3btn
    public static void showThreeButtonDialog(Context context, String title, String content,
                                             String button1Text, String button2Text, String button3Text,
                                             CommonDialog.ViewClickListener<View> listener1,
                                             CommonDialog.ViewClickListener<View> listener2,
                                             CommonDialog.ViewClickListener<View> listener3) {
        // Texts are replaced only when non-empty, so empty or null arguments keep the layout's
        // default text.
        final CommonDialog.Builder dialog = new CommonDialog.Builder<>(context);
        dialog.setLayout(R.layout.dialog_tip_3btn)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.ANIM_CENTER)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true);
        if(StringUtil.isNotEmpty(title)) {
            TextView title_tv = (TextView) dialog.findViewById(R.id.title_tv);
            title_tv.setText(title);
        }
        if(StringUtil.isNotEmpty(content)) {
            TextView content_tv = (TextView) dialog.findViewById(R.id.content_tv);
            content_tv.setText(content);
        }
        if(StringUtil.isNotEmpty(button1Text)) {
            TextView tv_apply1 = (TextView) dialog.findViewById(R.id.tv_apply1);
            tv_apply1.setText(button1Text);
        }
        if(StringUtil.isNotEmpty(button2Text)) {
            TextView tv_apply2 = (TextView) dialog.findViewById(R.id.tv_apply2);
            tv_apply2.setText(button2Text);
        }
        if(StringUtil.isNotEmpty(button3Text)) {
            TextView tv_apply3 = (TextView) dialog.findViewById(R.id.tv_apply3);
            tv_apply3.setText(button3Text);
        }
        // These handlers never dismiss the dialog, so each listener has to close it. A button with
        // a null listener does nothing and leaves the dialog open until outside touch or the back
        // key.
        dialog.setOnClickListener(R.id.tv_apply1, (d, v) -> onApplyOneClick(listener1, d, v))
                .setOnClickListener(R.id.tv_apply2, (d, v) -> onApplyTwoClicked(listener2, d, v))
                .setOnClickListener(R.id.tv_apply3, (d, v) -> onApplyThreeClicked(listener3, d, v));
        dialog.show();
    }
    private static void onApplyOneClick(CommonDialog.ViewClickListener<View> listener, CommonDialog d, View v) {
        if (listener != null) {
            listener.onClick(d, v);
        }
    }

    private static void onApplyTwoClicked(CommonDialog.ViewClickListener<View> listener, CommonDialog d, View v) {
        if (listener != null) {
            listener.onClick(d, v);
        }
    }

    private static void onApplyThreeClicked(CommonDialog.ViewClickListener<View> listener, CommonDialog d, View v) {
        if (listener != null) {
            listener.onClick(d, v);
        }
    }
    /**
     * 需继续编辑的提醒框
     *
     * @param activity 页面的上下文环境
     *
     */
    public static void showCheckNextTipDialog(final Context activity, String content) {
        // The Context must be an Activity or the cast throws ClassCastException. Nothing is shown
        // for a finishing activity, or once the persisted show-next-tip setting is false.
        if (!((Activity) activity).isFinishing()) {
            boolean isShowNextTip = CommonSetting.instance().getISShowNextTip();
            if (isShowNextTip) {
                // The dialog is shown first with an empty title and message so its window exists.
                // The window is then sized to 0.9 times Utils.getScreenW (1080 gives 972) by full
                // height, and its content is replaced with the custom layout.
                final AlertDialog alertDlg = new AlertDialog.Builder(activity, R.style.DialogStyle).setTitle("")
                        .setMessage("").show();
                alertDlg.getWindow().setLayout((int) (Utils.getScreenW(activity) * 0.9),
                        WindowManager.LayoutParams.MATCH_PARENT);
                alertDlg.getWindow().setContentView(R.layout.dialog_check_next);
                TextView compileContent = alertDlg.getWindow().findViewById(R.id.compileContent);
                compileContent.setText(content);
                CheckBox checkBoxId = alertDlg.getWindow().findViewById(R.id.checkBoxId);
                checkBoxId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking stores false in the persisted setting and unchecking restores
                        // true, so the choice applies from the next call and does not affect the
                        // open dialog. Each change is also reported to GravityEngine
                        // auto-tracking.
                        if (isChecked) {
                            CommonSetting.instance().setISShowNextTip(false);
                        } else {
                            CommonSetting.instance().setISShowNextTip(true);
                        }
                        GravityEngineAutoTrackHelper.trackViewOnClick(buttonView, "");
                    }
                });

                LinearLayout checknextbtn = alertDlg.getWindow().findViewById(R.id.checknextbtn);
                checknextbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button only dismisses; the checkbox state was already saved when it
                        // changed.
                        alertDlg.dismiss();
                        GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
                    }
                });
            }
        }
    }
    /**  显示进度条对话框  */
    public static AlertDialog showProgressDialog(final Context mContext, final String msg) {
        // Uses the same show-then-replace approach as the tip dialog, sized to the first two
        // values of Utils.getDeviceInfo. The caller receives the dialog and is responsible for
        // dismissing it.
        AlertDialog alertDialog = new AlertDialog.Builder(mContext, R.style.DialogStyle).setTitle("")
                .setMessage("").show();

        Window mWindow = alertDialog.getWindow();
        int[] deviceInfo = Utils.getDeviceInfo(mContext);

        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = deviceInfo[0];
        lp.height = deviceInfo[1];
        mWindow.setAttributes(lp);
        mWindow.setContentView(R.layout.dialog_progressbar);

        ProgressBar progressBar = alertDialog.findViewById(R.id.dialog_progress_round);

        TextView content = alertDialog.findViewById(R.id.dialog_progress_tips);
        // An empty or null msg keeps the layout's default tip text.
        if (!TextUtils.isEmpty(msg))
            content.setText(msg);

        return alertDialog;
    }

    /**
     * 退出页面的确定取消提醒框
     *
     * @param activity 页面的上下文环境
     * @param content  内容
     * @param onClickListener 监听
     */
    public static void showExitDialog(final Activity activity, String content,
                                      CommonDialog.ViewClickListener onClickListener) {
        // The close icon and close text both dismiss and then notify the listener; tv_ok only
        // dismisses. Outside touch and the back key also dismiss without a callback.
        final CommonDialog.Builder dialog = new CommonDialog.Builder<>(activity);
        dialog.setLayout(R.layout.dialog_exit)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.ANIM_CENTER)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setOnClickListener(R.id.iv_close, (d, v) -> onExitIconClick(onClickListener, d, v))
                .setOnClickListener(R.id.tv_close, (d, v) -> onExitCloseClick(onClickListener, d, v))
                .setOnClickListener(R.id.tv_ok, (d, v) -> dismissExitDialog(d, v));
        if (StringUtil.isNotEmpty(content)) {
            TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
            tv_content.setText(content);
        }
        dialog.show();
    }
    /**
     * Dismiss runs before the listener, so the listener sees an already closed dialog.
     */
    private static void onExitIconClick(CommonDialog.ViewClickListener listener, CommonDialog d, View v) {
        if (d != null) {
            d.dismiss();
        }
        if (listener != null) {
            listener.onClick(d, v);
        }
    }

    private static void onExitCloseClick(CommonDialog.ViewClickListener listener, CommonDialog d, View v) {
        if (d != null) {
            d.dismiss();
        }
        if (listener != null) {
            listener.onClick(d, v);
        }
    }
    private static void dismissExitDialog(CommonDialog d, View v) {
        if (d != null) {
            d.dismiss();
        }
    }
    /**
     * 提示信息框
     *
     * @param activity 页面的上下文环境
     * @param message  内容信息
     */
    public static void showSimpleMessageDialog(Context activity,final ConfirmDialog.CancelListener listener, final String message) {
        // Shows the message with a single fixed acknowledgement button; the listener is handed to
        // ConfirmDialog unchanged.
        ConfirmDialog alertDlg = new ConfirmDialog(activity,listener);
        alertDlg.setCancelable(true);
        alertDlg.setMessageAndButton(message, "我知道了");
    }

    /**
     * 无回调的提示信息框
     *
     * @param ctx     页面的上下文环境
     * @param content 内容信息
     */
    public static void showMessageDialog(final Context ctx, final String content) {
        // Both callbacks are empty, so closing the box does nothing beyond dismissing it.
        ConfirmDialog alertDlg = new ConfirmDialog(ctx, new ConfirmDialog.CancelListener() {
            @Override
            public void onConfirm() {}

            @Override
            public void onCancel() {}
        });
        alertDlg.setCancelable(true);
        alertDlg.setMessageAndButton(content, "我知道了");
    }

    /**
     * Returns the configured dialog so the caller decides when to show it. An empty msg is
     * replaced by title, so title fills the text slot and setTitle is not called.
     */
    public static ConfirmDialog createConfirmDialog(final Context activity, final String title,
                                           String msg,  String btnYesText, String btnNoText,
                                           final ConfirmDialog.CancelListener listener) {
        ConfirmDialog alertDlg = new ConfirmDialog(activity,listener);
        alertDlg.setCancelable(true);

        if(StringUtil.isEmpty(msg)) {
            msg = title;
            alertDlg.setTitleAndButtons(msg, btnNoText, btnYesText);
        }else {
            alertDlg.setTitle(title);
            alertDlg.setTitleAndButtons(msg, btnNoText, btnYesText);
        }
        return alertDlg;
    }
}
