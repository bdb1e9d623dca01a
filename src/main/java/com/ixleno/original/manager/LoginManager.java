/*
 * Runs SMS and third-party logins by posting each request to a Handler, whose handleMessage calls
 * ThirdPartyLoginApi.thirdPartyLogin on that handler's thread. On success it calls the caller's
 * callback, raises a login counter in SPUtils, posts a "login" refresh event on RxBus and asks
 * VipManager to check VIP status. On failure it forwards the message, and the third-party path
 * also posts "hide_logining". The Context from the first getInstance call is the one used for
 * every later request.
 */
package com.ixleno.original.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.aiui.activity.personal.PersonalInfoStore;
import com.ixleno.original.network.ThirdPartyLoginApi;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.SPUtils;

/**
 * 登陆服务类
 */
public class LoginManager extends UserInfoManager implements CoinContract.CoinService {

    /**
     * Created once by getInstance and reused afterwards.
     */
    private static LoginManager instance;
    private Context context;

    private LoginManager(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two first calls cannot build two managers; later calls ignore con.
     */
    public static synchronized LoginManager getInstance(Context con) {
        if (instance == null) {
            instance = new LoginManager(con);
        }
        return instance;
    }

    public interface LoginCallback {
        void onSuccess();

        void onFailed(String errorMsg);
    }

    @SuppressLint("HandlerLeak")
    Handler smsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the two-element array built by loginWithSms: the phone number, then the
            // callback.
            Object[] args = (Object[]) msg.obj;
            String account = (String) args[0];
            final LoginCallback smsCallback = (LoginCallback) args[1];
            // The phone number fills the account and several other argument slots; the password
            // slot is the number with a fixed suffix.
            new ThirdPartyLoginApi(context).thirdPartyLogin(new ThirdPartyLoginApi.LoginCallback() {
                @Override
                public void onFailed(String msg) {
                    smsCallback.onFailed(msg);
                }

                @Override
                public void onSuccess(String message) {
                    smsCallback.onSuccess();
                    // The counter starts from 0 when absent, so a stored 2 becomes 3.
                    int smsCount = (int) SPUtils.get(PersonalInfoStore.userInfoPhoneKey, 0);
                    SPUtils.put(PersonalInfoStore.userInfoPhoneKey, smsCount + 1);
                    RxBus.get().post("refresh",
                            new CreativeWorkState("login"));
                    VipManager.getInstance(context).checkVip("", null);
                }
            }, "SMS",
                    account, account + "aiwyc", account, "", "", account, "",
                    "", "", account);
        }
    };

    /**
     * The login is posted rather than called directly, so it starts on the handler's thread;
     * handleMessage never reads message.what.
     */
    public void loginWithSms(String phoneNum, final LoginCallback callBack) {
        Message message = new Message();
        message.what = 0;
        message.obj = new Object[]{phoneNum, callBack};
        smsHandler.sendMessage(message);
    }

    @SuppressLint("HandlerLeak")
    Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Object[] args = (Object[]) msg.obj;
            // The array comes from loginWithParams: the login parameters, then the callback.
            ParamsInfos paramsInfos = (ParamsInfos) args[0];
            final LoginCallback paramsCallback = (LoginCallback) args[1];
            new ThirdPartyLoginApi(context).thirdPartyLogin(new ThirdPartyLoginApi.LoginCallback() {
                @Override
                public void onFailed(String msg) {
                    paramsCallback.onFailed(msg);
                    // The "hide_logining" event is posted only on failure.
                    RxBus.get().post("refresh",
                            new CreativeWorkState("hide_logining"));
                }

                @Override
                public void onSuccess(String wechatId) {
                    //login success
                    RxBus.get().post("refresh",
                            new CreativeWorkState("login"));
                    int loginCount = (int) SPUtils.get(PersonalInfoStore.thirdUserInfoKey, 0);
                    SPUtils.put(PersonalInfoStore.thirdUserInfoKey,loginCount + 1);
                    VipManager.getInstance(context).checkVip("", null);
                    // Unlike the SMS path, the caller is told last, after the refresh event, the
                    // counter update and the VIP check.
                    paramsCallback.onSuccess();
                }
            }, paramsInfos.authtype, paramsInfos.authname, paramsInfos.authpassword,
                    paramsInfos.name, paramsInfos.sex, "", "", "", "",
                    paramsInfos.photo, paramsInfos.authunionid);
        }
    };

    public void loginWithParams(ParamsInfos thridLoginParams, final LoginCallback callBack) {
        Message message = new Message();
        message.what = 0;
        message.obj = new Object[]{thridLoginParams, callBack};
        loginHandler.sendMessage(message);
    }

}
