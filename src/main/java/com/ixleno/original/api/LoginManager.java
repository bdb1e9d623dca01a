/*
 * Runs login requests through LoginRequester along two paths, a phone number or third-party
 * account data. login and loginBySms only queue a Message; the matching Handler unpacks the
 * argument array and sends the request. On success it posts a refresh event on RxBus, bumps a
 * stored login counter and calls VipManager pay, either before or after the caller's callback. One
 * instance, created with the first Context passed, serves every caller.
 */
package com.ixleno.original.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.adevent.LoginRequester;
import com.ixleno.original.aiui.activity.personal.PersonalInfoStore;
import com.ixleno.original.common.ActivityCallback2;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.utils.SPUtils;

public class LoginManager implements ActivityCallback2 {
    private Context context;

    private LoginManager(Context context) {
        this.context = context;
    }

    private static LoginManager instance;

    public interface LoginCallback {
        void onSuccess();

        void onFailed(String msg);
    }

    /**
     * Only the first call's context is kept; contexts passed later are ignored.
     */
    public static synchronized LoginManager getInstance(Context context) {

        if (instance == null) {
            instance = new LoginManager(context);
        }
        return instance;
    }

    public void login(ParamsInfos paramsInfos, LoginCallback callback) {
        Message m = new Message();
        m.what = 0;
        // The array order [params, callback] must match the casts in loginHandler.
        m.obj = new Object[]{paramsInfos, callback};
        loginHandler.sendMessage(m);
    }

    public void loginBySms(String phone, LoginCallback callback) {
        Message m = new Message();
        m.what = 0;
        // The array order [phone, callback] must match the casts in smsHandler.
        m.obj = new Object[]{phone, callback};
        smsHandler.sendMessage(m);
    }

    @SuppressLint("HandlerLeak")
    Handler smsHandler = new Handler() {
        public void handleMessage(Message msg) {
            Object[] args = (Object[]) msg.obj;
            String phone = (String) args[0];
            final LoginCallback callback = (LoginCallback) args[1];
            new LoginRequester(context).login(new LoginRequester.LoginCallback() {
                @Override
                public void onSuccess(String phone) {
                    // The caller is notified first here, before the counter, event and pay call;
                    // the third-party path notifies it last.
                    callback.onSuccess();
                    // Counts SMS logins, defaulting to 0 when unset, so the first success stores
                    // 1.
                    int smsNum = (int) SPUtils.get(PersonalInfoStore.userInfoPhoneKey, 0);
                    SPUtils.put(PersonalInfoStore.userInfoPhoneKey, smsNum + 1);
                    RxBus.get().post("refresh", new EventMessage ("login"));
                    VipManager.getInstance(context).pay("", null);
                }

                @Override
                public void onFailed(String msg) {
                    callback.onFailed(msg);
                }
            }, "SMS", phone, phone + "YOUR_APP_ID", phone, "", "", phone, "", "", "", phone);
        }
    };

    @SuppressLint("HandlerLeak")
    Handler loginHandler = new Handler() {
        public void handleMessage(Message msg) {
            Object[] args = (Object[]) msg.obj;
            ParamsInfos paramsInfos = (ParamsInfos) args[0];
            final LoginCallback callback = (LoginCallback) args[1];
            new LoginRequester(context).login(new LoginRequester.LoginCallback() {
                @Override
                public void onSuccess(String phone) {
                    RxBus.get().post("refresh", new EventMessage ("login"));
                    int thirdNum = (int) SPUtils.get(PersonalInfoStore.thirdUserInfoKey, 0);
                    SPUtils.put(PersonalInfoStore.thirdUserInfoKey, thirdNum + 1);
                    VipManager.getInstance(context).pay("", null);
                    callback.onSuccess();
                }

                @Override
                public void onFailed(String msg) {
                    // On failure the hide_logining event follows the callback, whereas the SMS
                    // path posts no event.
                    callback.onFailed(msg);
                    RxBus.get().post("refresh", new EventMessage ("hide_logining"));
                }
            }, paramsInfos.authtype, paramsInfos.authname, paramsInfos.authpassword, paramsInfos.name, paramsInfos.sex, "", "", "", "", paramsInfos.photo, paramsInfos.authunionid);
        }
    };

}
