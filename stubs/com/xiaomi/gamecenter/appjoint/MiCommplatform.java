// Stand-in for the Xiaomi game SDK's MiCommplatform (com.xiaomi.gamecenter.appjoint): no Xiaomi
// account service runs here, so start-up reports failure, sign-in answers "login failed" (nobody is
// signed in) and paying answers "pay failed" (unpaid).
package com.xiaomi.gamecenter.appjoint;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;
import com.xiaomi.gamecenter.appjoint.entry.MiAppInfo;
import com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo;

public class MiCommplatform {
    static final int INIT_FAIL = -2002;
    static final int LOGIN_FAIL = -102;
    static final int PAY_FAIL = -4000;
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public static void setApplication(Application application) {
    }

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        listener.finishInitProcess(INIT_FAIL, "Xiaomi SDK not available");
    }

    public void setToastDisplay(boolean display) {
    }

    public void setAlertDialogDisplay(boolean display) {
    }

    public void setOnAlertListener(OnAlertListener listener) {
    }

    /** Nobody is signed in. */
    public MiAccountInfo getLoginInfo() {
        return null;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener, int type, String account, String extra) {
        listener.finishLoginProcess(LOGIN_FAIL, null);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener, String paymentCode, String extra) {
        listener.finishPayProcess(PAY_FAIL, null);
    }
}
