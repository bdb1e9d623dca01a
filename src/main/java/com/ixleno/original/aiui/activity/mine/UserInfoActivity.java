/*
 * Lets the user view and edit a stored name and phone number, shows the WeChat name as a plain
 * label, and logs out. initView fills the views from UserInfoManager, and every click listener
 * funnels into onViewClick, which branches on the clicked view's id. The save branch copies the
 * field text into userName and phoneNumber, which saveUserInfo then reads, so they must be set
 * before it runs. Every branch except a rejected or failed save ends with finish.
 */
package com.ixleno.original.aiui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.DeviceInfo.ToastUtils;
import com.ixleno.original.R;
import app.callback.RequestCallback;
import com.ixleno.original.adevent.ChatRequests;
import com.ixleno.original.network.UserInfoUploader;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

/**
 * Shows and edits the profile held by UserInfoManager. Saving writes it locally and then uploads it;
 * the right-hand title button logs out.
 */
public class UserInfoActivity extends BaseActivity {

    TextView m_title_tv;
    TextView m_right_tv;
    EditText m_username_et;
    EditText m_phone_et;
    TextView m_wx_tv;
    LinearLayout m_root_ll;
    /**
     * These only hold click targets; rightView and phoneView point at the same views as m_right_tv
     * and m_phone_et, because they are looked up by the same ids.
     */
    private View backView;
    private View rightView;
    private View phoneView;
    private View saveView;
    /**
     * Filled by the save branch of onViewClick and read by saveUserInfo; they hold the text from
     * the last save tap, not the live field contents.
     */
    String userName;
    String phoneNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    private void findViewsById() {
        m_root_ll = findViewById(R.id.m_root_ll);
        m_title_tv = findViewById(R.id.m_title_tv);
        m_right_tv = findViewById(R.id.m_right_tv);
        m_username_et = findViewById(R.id.m_username_et);
        m_phone_et = findViewById(R.id.m_phone_et);
        m_wx_tv = findViewById(R.id.m_wx_tv);
        backView = findViewById(R.id.m_back_iv);
        rightView = findViewById(R.id.m_right_tv);
        phoneView = findViewById(R.id.m_phone_et);
        saveView = findViewById(R.id.m_save_tv);
        // Each listener forwards to onViewClick, so the behaviour of all four buttons lives in one
        // id check.
        backView.setOnClickListener(this::onBackClick);
        rightView.setOnClickListener(this::onRightClick);
        phoneView.setOnClickListener(this::onPhoneClick);
        saveView.setOnClickListener(this::onSaveClick);
    }

    @Override
    protected void initView() {
        findViewsById();
        Utils.setStatusBar(this, m_root_ll);

        m_title_tv.setText("用户资料");
        m_right_tv.setText("退出");
        m_right_tv.setTextColor(ContextCompat.getColor(this, R.color.title_color));
        m_username_et.setText(UserInfoManager.getInstance().name == null ? "" : UserInfoManager.getInstance().name);
        // With no stored phone, the field shows placeholder text and is made non-focusable, so a
        // tap fires the click listener and opens the bind screen instead of editing; the save
        // branch later treats that placeholder as empty.
        if (StringUtil.isEmpty(UserInfoManager.getInstance().telephone)) {
            m_phone_et.setText("绑定手机号");
            m_phone_et.setFocusable(false);
            m_phone_et.setClickable(true);
        } else {
            // A stored phone is shown as is, and the focus settings from the layout are left
            // unchanged.
            m_phone_et.setText(UserInfoManager.getInstance().telephone);
        }

        m_wx_tv.setText(UserInfoManager.getInstance().weixin == null ? "" : UserInfoManager.getInstance().weixin);

    }

    void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_right_tv) {
            // This runs before logout clears the session, and nothing waits for its result.
            unbindWechat();
            logout();
        } else if (id == R.id.m_phone_et) {
            // The stored auth type, or "weixin" when none is saved, is passed to
            // BindMobileActivity as the "type" extra.
            String loginType =
                    (String) SPUtils.get("authtype", "weixin");
            Intent intent = new Intent();
            intent.setClass(this, BindMobileActivity.class);
            intent.putExtra("type", loginType);
            startActivity(intent);
            // This screen closes after starting the bind screen, so leaving that screen does not
            // return here.
            finish();
        } else if (id == R.id.m_save_tv) {
            phoneNumber = m_phone_et.getText().toString();
            userName=m_username_et.getText().toString();
            // The placeholder text counts as no phone number
            if(phoneNumber.equals("绑定手机号")){
                phoneNumber="";
            }
            // Phone is checked before name, so at most one toast shows per tap; for example the
            // placeholder with name "Tom" becomes "" and gives the phone-number toast, while
            // "13800000000" with an empty name gives the name toast.
            if (StringUtil.isEmpty(phoneNumber)) {
                ToastUtils.showToast(this, "请输入手机号");
            } else if (StringUtil.isEmpty(userName)) {
                ToastUtils.showToast(this, "请输入用户名");
            } else {
                saveUserInfo();
            }

        }

    }

    /**
     * Local fields are saved before the upload. If the upload fails, they are put back and the
     * screen stays open. The WeChat name is read from its label, so it is written back
     * unchanged.
     */
    private void saveUserInfo() {
        // The old values are captured before any of the writes below; onFailed restores from them,
        // so moving these lines after the writes would leave nothing to roll back to.
        final String previousName = UserInfoManager.getInstance().name;
        final String previousPhone = UserInfoManager.getInstance().telephone;
        final String previousWeixin = UserInfoManager.getInstance().weixin;
        UserInfoManager.getInstance().name=userName;
        UserInfoManager.getInstance().telephone = phoneNumber;
        UserInfoManager.getInstance().weixin = m_wx_tv.getText().toString();
        UserInfoManager.getInstance().persistUserInfo();
        UserInfoUploader userInfoUploader = new UserInfoUploader(this);
        userInfoUploader.uploadUserInfo(new UserInfoUploader.UserInfoCallback() {
            @Override
            public void onSuccess(String result) {
                // The "refresh" post with a "userinfo" message lets subscribers reload the profile
                // before this screen closes.
                RxBus.get().post("refresh", new EventMessage("userinfo"));
                showToast("保存成功");
                finish();
            }

            @Override
            public void onFailed(String message) {
                // Restoring and persisting again returns the stored profile to the values captured
                // at the start.
                UserInfoManager.getInstance().name = previousName;
                UserInfoManager.getInstance().telephone = previousPhone;
                UserInfoManager.getInstance().weixin = previousWeixin;
                UserInfoManager.getInstance().persistUserInfo();
                showToast("保存失败");
            }
        });
    }

    private void unbindWechat() {
        // Both callbacks are empty, so a failed request is not reported and logout goes ahead
        // regardless.
        ChatRequests.send(this, "1166", "", new RequestCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    private void onPhoneClick(View view) {
        onViewClick(view);
    }

    private void onRightClick(View view) {
        onViewClick(view);
    }

    private void onBackClick(View view) {
        onViewClick(view);
    }

    private void onSaveClick(View view) {
        onViewClick(view);
    }

    /**
     * UserInfoManager.logout clears the profile fields to empty values and saves them. It then
     * resets the VIP state to "" and "-1" and notifies subscribers.
     */
    private void logout() {
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        // With a null listener, the result of removing the WeChat authorization is not observed.
        mShareAPI.deleteOauth(UserInfoActivity.this, SHARE_MEDIA.WEIXIN, null);
        UserInfoManager.getInstance().logout(this);
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");
        // Posted after the manager and VIP state are reset, so subscribers that reload on
        // "userinfo" read the logged-out values.
        RxBus.get().post("refresh", new EventMessage("userinfo"));
        finish();
    }


}
