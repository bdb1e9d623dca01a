/*
 * Settings screen that wires each settings row to an action, gates reset, cache clearing and
 * privacy revocation behind youth protection mode, and handles logout. Youth protection counts as
 * on whenever the "protectionMinors" entry in SPUtils is a non-empty string; that stored string is
 * the password checked by the switch dialog. The switch and its listener share isUpdatingChecked,
 * so changes made by the code itself do not reopen the password dialog. initViews must run before
 * onResume, because onResume uses unregisterLayout and outLoginGradientView, which are assigned
 * there.
 */
package com.ixleno.original.aiui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.king.view.splitedittext.SplitEditText;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.aiui.dialog.ConfirmDialog;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.suke.widget.SwitchButton;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.ixleno.original.LogPrinter.Logger2;
import com.ixleno.original.aiui.dialog.DialogAnimations;
import app.callback.ItemClickListener;
import app.callback.RequestCallback;

/**
 * 设置界面
 *
 */
public class SetActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private TextView titleView;
    /**
     * Bound to the same id as outLoginView (m_out_login_tv); this reference is only used to show
     * or hide the logout button in onResume.
     */
    private GradientView outLoginGradientView;
    /**
     * Bound to the same id as unregisterView (m_unregister_ll); only used for visibility in
     * onResume.
     */
    private LinearLayout unregisterLayout;
    private View backView;
    private View resetView;
    private View clearView;
    private View unregisterView;
    private View outLoginView;
    private LinearLayout cancelLayout;
    /**
     * Shows whether a protectionMinors password is stored; it is only set from code through
     * setSwitchChecked.
     */
    SwitchButton protectionSwitch;
    /**
     * True while setSwitchChecked is changing the switch, and for 600 ms afterwards. While it is
     * true the switch listener does not open the password dialog.
     */
    private boolean isUpdatingChecked=false;

    private void onAliSubscribeClick(View v) {
        startActivity(new Intent(SetActivity.this, AliSubscribeVBActivity.class));
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The back, reset, clear, unregister and logout handlers all pass the view to onViewClicked,
     * which picks the action by view id, and then report the click to the tracking helper.
     */
    private void onBackClick22(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onResetClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onClearClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onUnregisterClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onLogoutClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCancelAuthClick(View v) {
        // A non-empty stored password means protection mode is on. The user only gets an
        // information dialog whose buttons do nothing, and the method returns before the revoke
        // dialog is built.
        if(!StringUtil.isEmpty((String)SPUtils.get("protectionMinors",""))){
            DialogUtils.showSimpleMessageDialog(SetActivity.this, new ConfirmDialog.CancelListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {

                }
            },"青少年保护模式下该功能不能使用。如果您是家长，可通过【我的-设置】页面关闭青少年保护模式。");
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Kept in privacyDialog so onDestroy can dismiss it if the activity goes away while it is
        // showing.
        privacyDialog = DialogUtils.createConfirmDialog(this, "撤回隐私政策授权", "如您撤回隐私政策授权，将无法体验APP的全部功能",
                "确认撤回","我再想想", new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {

                        // The stored "version" entry is removed before LoginActivity is opened
                        // with the boolean extra "key" set to true.
                        SPUtils.remove("version");
                        Intent intent = new Intent(SetActivity.this,LoginActivity.class);
                        intent.putExtra("key",true);
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                        // 跳转到登录界面
                        postDelayed(()->exitAfterDelay(),500L);
                    }
                    private void exitAfterDelay() {
                        exitAccount();
                    }
                });
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        outLoginGradientView = findViewById(R.id.m_out_login_tv);
        unregisterLayout = findViewById(R.id.m_unregister_ll);
        backView = findViewById(R.id.m_back_iv);
        resetView = findViewById(R.id.m_reset_ll);
        clearView = findViewById(R.id.m_clear_ll);
        unregisterView = findViewById(R.id.m_unregister_ll);
        outLoginView = findViewById(R.id.m_out_login_tv);
        cancelLayout = findViewById(R.id.m_cancel_ll);
        protectionSwitch = findViewById(R.id.protectionMinorsSB);

        backView.setOnClickListener(v -> onBackClick22(v));
        resetView.setOnClickListener(v -> onResetClick(v));
        clearView.setOnClickListener(v -> onClearClick(v));
        unregisterView.setOnClickListener(v -> onUnregisterClick(v));
        outLoginView.setOnClickListener(v -> onLogoutClick(v));
        cancelLayout.setOnClickListener(v -> onCancelAuthClick(v));
        // The initial state goes through setSwitchChecked before the listener is attached. This
        // also leaves isUpdatingChecked true for the first 600 ms.
        setSwitchChecked(!StringUtil.isEmpty((String)SPUtils.get("protectionMinors","")));
        protectionSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                Logger2.d("isChecked:"+isChecked+";isUpdatingChecked:"+isUpdatingChecked);
                // The dialog gets the inverse of the new state. Turning the switch on gives
                // flag=false, which means a new password is set with the apply button. Turning it
                // off gives flag=true, which means the stored password must be entered.
                if(!isUpdatingChecked){
                    showPasswordDialog(SetActivity.this,!isChecked);
                }
            }
        });
        findViewById(R.id.aliSubscribe).setOnClickListener(v -> onAliSubscribeClick(v));
    }

    @Override
    protected void initView() {
        // initViews must come first, because titleView and rootLayout are assigned there.
        initViews();

        titleView.setText("设置");

        Utils.setStatusBar(this, rootLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // The privacy dialog is dismissed and the reference cleared so the dialog does not outlive
        // this activity.
        if (privacyDialog != null) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the unregister and logout rows follow the
        // current login state, for example after coming back from UnregisterActivity.
        if (LoginManager.getInstance().isLoggedIn()) {
            // 显示解绑和退出登陆
            unregisterLayout.setVisibility(View.VISIBLE);
            outLoginGradientView.setVisibility(View.VISIBLE);
        } else {
            unregisterLayout.setVisibility(View.GONE);
            outLoginGradientView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    private void onViewClicked(View view) {
        int viewId = view.getId();
        // Single dispatcher for the clicks forwarded from the per-view handlers; ids that match no
        // branch are ignored.
        if (viewId == R.id.m_back_iv) {
            // 关闭当前界面
            finish();
        }else if (viewId == R.id.m_reset_ll) {
            // 重置清除数据
            if(!StringUtil.isEmpty((String)SPUtils.get("protectionMinors",""))){
                DialogUtils.showSimpleMessageDialog(SetActivity.this, new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {

                    }
                },"青少年保护模式下该功能不能使用。如果您是家长，可通过【我的-设置】页面关闭青少年保护模式。");
                return;
            }
            Utils.showTip(this, "您是否要对应用进行重置？", "取消",   "重置", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Only position 1 performs the reset; any other position does nothing.
                    if (position == 1) {
                        // 退出登录
                        exitAccount();
                        // Order matters: the login state is reset and this screen finished first,
                        // then the app files are deleted, then the app is restarted.
                        Logger2.d(CommonConfig.getRootPath());
                        String dataDir = SetActivity.this.getApplicationInfo().dataDir;
                        String cachePath = SetActivity.this.getCacheDir().getPath();
                        // Built by hand from the app data directory, giving <dataDir>/databases
                        // and <dataDir>/shared_prefs.
                        String databasesPath = dataDir + "/databases";
                        String sharedPrefsPath = dataDir + "/shared_prefs";
                        Logger2.d(cachePath);
                        Logger2.d(databasesPath);
                        Logger2.d(sharedPrefsPath);
                        FileUtil.delAllFile(CommonConfig.getRootPath());
                        FileUtil.delAllFile(cachePath);
                        FileUtil.delAllFile(databasesPath);
                        FileUtil.delAllFile(sharedPrefsPath);
                        // 重启
                        BaseApplication.getInstance().restartApp();
                    }
                }
            });
        } else if (viewId == R.id.m_clear_ll) {
            // 清除缓存
            if(!StringUtil.isEmpty((String)SPUtils.get("protectionMinors",""))){
                DialogUtils.showSimpleMessageDialog(SetActivity.this, new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {

                    }
                },"青少年保护模式下该功能不能使用。如果您是家长，可通过【我的-设置】页面关闭青少年保护模式。");
                return;
            }
            DialogUtils.showConfirmDialog(this, "温馨提示", "是否要清除缓存？", "清除", "取消", new ConfirmDialog.CancelListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // Only the conf, music and image directories are emptied, so login state is
                    // kept. The success toast is shown whatever the deletions return.
                    FileUtil.delAllFile(CommonConfig.getConfPath());
                    FileUtil.delAllFile(CommonConfig.getMusicPath());
                    FileUtil.delAllFile(CommonConfig.getImagePath());
                    ToastUtils.show(SetActivity.this, "清除缓存成功!");
                }
            });

        } else if (viewId == R.id.m_unregister_ll) {
            // 跳转到注销界面
            UnregisterActivity.start(SetActivity.this);
        } else if (viewId == R.id.m_out_login_tv) {
            // 账户退出登录
            requestLogout();

            exitAccount();

        }
    }

    private ConfirmDialog privacyDialog;
    /**
     * flag=true is verify mode, which removes protection when the stored password is entered.
     * flag=false is set mode, which stores a new password. The password is read once, when the
     * dialog opens. The dialog cannot be dismissed by back or by tapping outside it, so only the
     * close icon or a completed action closes it.
     */
    public void showPasswordDialog(Activity activity, boolean flag) {
        String password = (String)SPUtils.get("protectionMinors","");
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setLayout(R.layout.dialog_password)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(DialogAnimations.DEFAULT_ANIM)
                .setCancelable(false).setCanceledOnTouchOutside(false);
        SplitEditText splitEditText = (SplitEditText) builder.findViewById(R.id.splitEditText);
        TextView applyTv = (TextView) builder.findViewById(R.id.applyTv);
        // The apply button appears only in set mode; verify mode reacts to the input being filled
        // in.
        if(!flag){
          applyTv.setVisibility(View.VISIBLE);
        }else{
           applyTv.setVisibility(View.GONE);
        }
        splitEditText.setOnTextInputListener(new SplitEditText.OnTextInputListener() {
            @Override
            public void onTextInputChanged(String content,int changeCount) {

            }
            @Override
            public void onTextInputCompleted(String content) {
                // In set mode completing the input does nothing; the user must tap apply.
                if (flag) {
                    String inputPassword = splitEditText.getText().toString();
                    // Example: stored "1234" and input "1234" removes the entry, closes the dialog
                    // and turns the switch off. Input "1235" forces the switch back on and leaves
                    // the dialog open.
                    if(password.equals(inputPassword)){
                        SPUtils.remove("protectionMinors");
                        builder.dismiss();
                        showToast("操作成功");
                        setSwitchChecked(false);
                    }else{
                        showToast("操作失败");
                        setSwitchChecked(true);
                    }
                }
            }
        });
        // Closing puts the switch back to match the password captured at open: a non-empty one
        // means on.
        builder.setViewClickListener(R.id.closeIv, (dialog1, view1) -> onCloseDialog(password, dialog1, view1))
                .setViewClickListener(R.id.applyTv, (dialog1, view1) -> onPasswordApply(splitEditText, flag, builder, password, dialog1, view1));

       builder.show();
    }
    private void onCloseDialog(String password, CommonDialog dialog1, View view1) {
        if (dialog1 != null) dialog1.dismiss();
        setSwitchChecked(!StringUtil.isEmpty(password));
    }

    private void onPasswordApply(SplitEditText splitEditText, boolean flag, CommonDialog.Builder builder, String password, CommonDialog dialog1, View view1) {
        if (dialog1 != null) {
            String inputPassword = splitEditText.getText().toString();
            // Input must be non-empty and at least 4 characters long. For example "12" only shows
            // the password prompt and keeps the dialog open.
            if(!StringUtil.isEmpty(inputPassword) && inputPassword.length()>=4){
                if(!flag){
                    Logger2.d("splitEditText:"+inputPassword);
                    // In set mode the entered text itself becomes the stored password.
                    SPUtils.put("protectionMinors",inputPassword);
                    showToast("操作成功");
                    builder.dismiss();
                    setSwitchChecked(true);

                }else{
                    if(password.equals(inputPassword)){
                        SPUtils.remove("protectionMinors");
                        showToast("操作成功");
                        setSwitchChecked(false);
                    }else{
                        showToast("操作失败");
                        setSwitchChecked(true);
                    }
                    // In verify mode the dialog closes on both a match and a mismatch.
                    builder.dismiss();
                }
            }else{
                showToast("请输入密码");
            }
        }
    }
    /**
     * Setting the flag before setChecked keeps the listener from treating this change as a user
     * action. Any user toggle within the next 600 ms is also ignored.
     */
    private void setSwitchChecked(boolean flag) {
        /**
         * 设置开关状态时置标志位，避免触发监听；延迟后再重置标志位
         */
        isUpdatingChecked = true; // 设置标志位
        Logger2.d("setChecked1:"+flag+";isUpdatingChecked"+isUpdatingChecked);
        protectionSwitch.setChecked(flag);
        protectionSwitch.invalidate();
        protectionSwitch.requestFocus();
        Logger2.d("setChecked2:"+flag+";isUpdatingChecked"+isUpdatingChecked);
        postDelayed(()->resetUpdatingChecked(flag),600L);
    }
    /**
     * Called 600 ms after setSwitchChecked; overlapping calls each schedule their own reset.
     */
    private void resetUpdatingChecked(boolean flag) {
        isUpdatingChecked = false; // 重置标志位;
        Logger2.d("setChecked3:"+flag+";isUpdatingChecked"+isUpdatingChecked);
    }

    /**
     * 退出登录
     */
    public void exitAccount() {

        // 删除微信授权
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        // 重置登录状态
        LoginManager.getInstance().reset();
        RxBus.get().post("refresh", new CreativeWorkState("userinfo"));
        finish();
    }

    /**
     * Sends request code "1166" with an empty payload. Both callbacks are empty, so neither
     * success nor failure changes anything here.
     */
    private void requestLogout() {
        // 1166 退出登录
        ApiClient.requestTranslate(this, "1166", "", new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                // 退出登录成功
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

}
