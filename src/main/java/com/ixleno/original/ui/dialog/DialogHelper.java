/*
 * Shows the app's dialogs through static helpers: a bottom sheet to choose an album or camera
 * image, a privacy-consent sheet, tip and confirm dialogs built on CommonTipsDialog, a full-screen
 * progress dialog, a "next step" tip the user can turn off, and a three-button prompt. The image
 * sheet checks login, then the runtime permission, then a free-use quota for non-VIP users before
 * it opens the album. The album path goes through launchPicker, which counts each use. The static
 * pickSource flag is shared with setPickSource and decides whether a camera launch is tagged with
 * from=home.
 */
package com.ixleno.original.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dmcbig.mediapicker.PickerActivity;
import com.ixleno.original.R;
import com.ixleno.original.aiui.dialog.CommonDialog;
import app.callback.ItemClickListener;
import com.ixleno.original.aiui.activity.CameraActivity2;
import com.ixleno.original.aiui.activity.mine.HelpActivity;
import com.ixleno.original.api.ChargeManager;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.api.UserManager;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;

public class DialogHelper {
    /**
     * Process-wide flag read when the camera button is tapped. A nonzero value adds the extra
     * from=home to the camera intent.
     */
    static int pickSource = 0;
    public interface TextCallback{
        void onText(String text);
    }


    /**
     * A logged-out user is sent to login through Utils.goLogin, and no sheet appears.
     */
    public static void showImageSelectDialog(Activity context){
        if(!UserManager.getInstance().isLogin()){
            Utils.goLogin(context);
            return;
        }
        // The flag is reset on every open, so setPickSource only has an effect if it is called
        // after this method and before the camera button is tapped.
        pickSource = 0;
        new CommonDialog.Builder(context)
                .setContentView(R.layout.dialog_select_image)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCanceledOnTouchOutside(true)
                .setFullWidth(true)
                .setClickListener(R.id.iv_close, (dialog,v) -> {
                    if (dialog != null)dialog.dismiss();
                }).setClickListener(R.id.tv_album_addition, (dialog,v) -> {
                    // Without storage permission, this passes an explanation text and the
                    // permission to Utils.goPermission and returns early, so the sheet stays open.
                    if(!PermissionUtils.checkPermission(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)){
                        ArrayList<String> tealInfoList = new ArrayList<>();
                        tealInfoList.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!");
                        ArrayList<String> permissionList = new ArrayList<>();
                        permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        Utils.goPermission(context, tealInfoList, permissionList);
                        return ;
                    }
                    boolean isVip = ChargeManager.getInstance().isVip();
                    int freeNums = CommonSetting.instance().getCameraFreeNums();
                    int maxFreeNums = RemoteConfig
                            .getInstance().getTakePictureFreeTime();
                    // VIP users always pass. Others pass while freeNums is below the remote limit:
                    // with limit 3, 2 uses pass, while 3 uses show CameraLimitDialog, whose item
                    // click still launches the picker.
                    if(!isVip && freeNums >= maxFreeNums ){
                        CameraLimitDialog dialog2 = new CameraLimitDialog(context);
                        dialog2.setInfo(new ItemClickListener() { @Override public void onItemsClick(int position) {
                                launchPicker(context,freeNums);
                            }});
                        dialog2.show();
                    }else{
                        launchPicker(context,freeNums);
                    }


                    // The sheet is dismissed both after a launch and after the limit dialog is
                    // shown.
                    if (dialog != null)dialog.dismiss();
                }).setClickListener(R.id.tv_photo_add, (dialog,v) -> {
                    if(!PermissionUtils.checkPermission(context, Manifest.permission.CAMERA)){
                        ArrayList<String> infoList = new ArrayList<>();
                        infoList.add("相机权限用于拍照模块打开相机进行拍照");
                        ArrayList<String> permissionList = new ArrayList<>();
                        permissionList.add(Manifest.permission.CAMERA);
                        Utils.goPermission(context, infoList, permissionList);
                        return ;
                    }
                    // If the token check fails, the tap does nothing further and the sheet stays
                    // open.
                    if(!Utils.checkTokenStatus()){
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(context, CameraActivity2.class);
                    // The extra is added only when setPickSource set a nonzero value after this
                    // sheet opened.
                    if(pickSource !=0){
                        intent.putExtra("from","home");
                    }
                    context.startActivity(intent);
                    if (dialog != null)dialog.dismiss();
                }).show();
    }


    /**
     * The two link buttons open HelpActivity with a title and a URL and leave the sheet open. The
     * close button dismisses without calling the listener; only tv_ok reaches it.
     */
    public static void showPrivacyDialog(Activity context,CommonDialog.ViewClickListener listener){
        new CommonDialog.Builder(context)
                .setContentView(R.layout.dialog_consent_privacy)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCanceledOnTouchOutside(true)
                .setFullWidth(true)
                .setClickListener(R.id.iv_close, (dialog,v) -> {
                    if (dialog != null)dialog.dismiss();
                }).setClickListener(R.id.user_statement, (dialog,v) -> {

                    HelpActivity.start(context,"用户服务条款", Utils.getUserStatementUrl());

                }).setClickListener(R.id.privacy, (dialog,v) -> {
                    HelpActivity.start(context,context.getString(R.string.app_name)+"隐私政策", Utils.getPricacyUrl());

                }).setClickListener(R.id.tv_ok, new CommonDialog.ViewClickListener<View>() {
                    @Override
                    public void onClick(CommonDialog dialog, View view) {
                        // With a null listener, OK only dismisses.
                        if(listener != null){
                            listener.onClick(dialog,view);
                        }
                        // Dismissal runs after the listener, so the listener receives the dialog
                        // before it closes.
                        dialog.dismiss();

                    }
                })
                .show();
    }




    //通用提示
    public static void showNoticeDialog(Context context, String content) {
        // Both callbacks are empty, so the caller gets no notice of either button.
        CommonTipsDialog dialog = new CommonTipsDialog(context, new CommonTipsDialog.DialogCallback() {
            @Override
            public void onDialogConfirm() {
            }
            @Override
            public void onCancel() {
            }
        });
        dialog.setCancelable(true);
        dialog.showSingleButton(content, "我知道了");
    }

    public static void showMessageDialog(Context context, CommonTipsDialog.DialogCallback click, String content) {
        // Same single-button tip as showNoticeDialog, but the button events go to the caller's
        // callback.
        CommonTipsDialog dialog = new CommonTipsDialog(context, click);
        dialog.setCancelable(true);
        dialog.showSingleButton(content, "我知道了");
    }




    //公共提示
    public static void showConfirmDialog(Context context,String content,String  confirmbtn,String LeftName,String RightName,CommonTipsDialog.DialogCallback dialogCallback) {
        CommonTipsDialog dialog = new CommonTipsDialog(context, dialogCallback);
        dialog.setCancelable(true);
        // With an empty confirmbtn, content becomes the body. Otherwise content becomes the title
        // and confirmbtn the body, e.g. ("Delete?", "This cannot be undone", ...) gives title
        // "Delete?". RightName is passed to showContent before LeftName.
        if(StringUtil.isEmpty(confirmbtn)) {
            dialog.showContent(content, RightName, LeftName);
        }else{
            dialog.setTitle(content);
            dialog.showContent(confirmbtn, RightName, LeftName);

        }
    }
    //公共提示
    public static CommonTipsDialog createConfirmDialog(Context context,String content,String  confirmbtn,String LeftName,String RightName,CommonTipsDialog.DialogCallback dialogCallback) {
        // Same setup as showConfirmDialog, but the dialog is returned so the caller can keep a
        // reference and close it later.
        CommonTipsDialog dialog = new CommonTipsDialog(context, dialogCallback);
        dialog.setCancelable(true);
        if(StringUtil.isEmpty(confirmbtn)) {
            dialog.showContent(content, RightName, LeftName);
        }else{
            dialog.setTitle(content);
            dialog.showContent(confirmbtn, RightName, LeftName);

        }
        return dialog;
    }
    public interface DialogActionListener {
        void onConfirm();
        void onCancel();
    }



    // 加载弹窗
    public static AlertDialog showProgressDialog(Context context, String msg) {
        // The dialog is shown first with an empty title and message so that its window exists.
        // setContentView then replaces the content with the progress layout.
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogStyle)
                .setTitle("")
                .setMessage("")
                .show();
        Window window = alertDialog.getWindow();
        int[] deviceInfo = Utils.getDeviceInfo(context);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Width and height come from the first two entries of Utils.getDeviceInfo, and the window
        // is centred.
        layoutParams.width = deviceInfo[0];
        layoutParams.height = deviceInfo[1];
        window.setAttributes(layoutParams);
        window.setContentView(R.layout.dialog_progressbar);
        ProgressBar progress = alertDialog.findViewById(R.id.dialog_progress_round);
        TextView tips = alertDialog.findViewById(R.id.dialog_progress_tips);
        // A null or empty msg keeps the layout's own tip text.
        if (!TextUtils.isEmpty(msg)) {
            tips.setText(msg);
        }
        // The dialog is returned already showing, and the caller is responsible for dismissing it.
        return alertDialog;
    }

    //下一步提示，可勾选不再提示
    public static void showCheckNextDialog(Context context, String androidContent) {
        // The context is cast to Activity, so a non-Activity context throws ClassCastException. A
        // finishing Activity gets no dialog.
        if (((Activity)context).isFinishing()){
            return;
        }
        // Once the user has ticked the box, the stored flag is false and later calls show nothing.
        if(CommonSetting.instance().getISShowNextTip()){
            AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogStyle).setTitle("").setMessage("").show();
            Window window = alertDialog.getWindow();
            // Width is 90% of the screen width, e.g. 1080 px gives 972 px. Height matches the
            // parent.
            window.setLayout((int)(Utils.getScreenW(context)*0.9), ViewGroup.LayoutParams.MATCH_PARENT);
            window.setContentView(R.layout.dialog_check_next);
            TextView textView = alertDialog.getWindow().findViewById(R.id.compileContent);
            textView.setText(androidContent);

            CheckBox checkBox = alertDialog.getWindow().findViewById(R.id.checkBoxId);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Checked stores false and unchecked stores true, so the choice is saved as
                    // soon as the box changes, however the dialog is later closed.
                    if(b){
                        CommonSetting.instance().setISShowNextTip(false);
                    }else {
                        CommonSetting.instance().setISShowNextTip(true);
                    }
                }
            });
            LinearLayout linearLayout = alertDialog.getWindow().findViewById(R.id.checknextbtn);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button only closes the dialog; the preference was already written by the
                    // checkbox.
                    alertDialog.dismiss();
                }
            });

        }
    }

    /**
     * Opens PickerActivity for a single item. The result comes back to the calling Activity's
     * onActivityResult with request code 66.
     */
    private static void launchPicker(Activity context,int freeNums) {

        Intent intent = new Intent();
        intent.setClass(context, PickerActivity.class);
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count",1);
        context.startActivityForResult(intent, 66);
        // The use is counted as soon as the picker starts, whether or not an image is chosen, e.g.
        // freeNums 2 stores 3.
        CommonSetting.instance().setCameraFreeNums(freeNums+1);
    }

    // 确认弹窗
    public static void showThreeButtonDialog(Context context, String title,String msg,
                                             String apply1,String apply2,String apply3,
                                             final CommonDialog.ViewClickListener<View> applyListener1,final CommonDialog.ViewClickListener<View> applyListener2,final CommonDialog.ViewClickListener<View> applyListener3) {

        // Each text is set only when it is non-empty, so a null or empty argument keeps that
        // view's layout text.
        CommonDialog.Builder dialog2Builder = new CommonDialog.Builder(context)
                .setContentView(R.layout.dialog_tip_3btn)
                .setGravity(Gravity.CENTER).setAnimStyle(R.style.IOSAnimStyle).setCanceledOnTouchOutside(true)
                .setFullWidth(true);
        if(StringUtil.isNotEmpty(title)){
            TextView title_tv = (TextView) dialog2Builder.findViewById(R.id.title_tv);
            title_tv.setText(title);
        }
        if(StringUtil.isNotEmpty(msg)){
            TextView content_tv = (TextView) dialog2Builder.findViewById(R.id.content_tv);
            content_tv.setText(msg);
        }
        if(StringUtil.isNotEmpty(apply1)){
            TextView tv_apply1 = (TextView) dialog2Builder.findViewById(R.id.tv_apply1);
            tv_apply1.setText(apply1);
        }
        if(StringUtil.isNotEmpty(apply2)){
            TextView tv_apply2 = (TextView) dialog2Builder.findViewById(R.id.tv_apply2);
            tv_apply2.setText(apply2);
        }
        if(StringUtil.isNotEmpty(apply3)){
            TextView tv_apply3 = (TextView) dialog2Builder.findViewById(R.id.tv_apply3);
            tv_apply3.setText(apply3);
        }
        // None of these handlers call dismiss, so closing on tap is left to the listener. A null
        // listener is skipped.
        dialog2Builder
                .setClickListener(R.id.tv_apply1, (dialog, v) -> {
                    if(applyListener1!=null){
                        applyListener1.onClick(dialog,v);
                    }
                }).setClickListener(R.id.tv_apply2, (dialog, v) -> {
                    if(applyListener2!=null){
                        applyListener2.onClick(dialog,v);
                    }
                }).setClickListener(R.id.tv_apply3, (dialog, v) -> {
                    if(applyListener3!=null){
                        applyListener3.onClick(dialog,v);
                    }
                });

        dialog2Builder.show();

    }



    /**
     * Sets the flag the camera button reads. It must be called after showImageSelectDialog,
     * because that method resets the flag to 0.
     */
    public static void setPickSource(int pickSource) {
        DialogHelper.pickSource = pickSource;
    }
}
