package com.ixleno.original.manager;

import com.ixleno.original.BaseApplication;
import com.ixleno.original.utils.CommonSetting;

import java.util.Calendar;

/** The user's VIP state as the app keeps it (CommonSetting, filled by VipManager.checkVip). */
public class VipManager2 {
    private static final VipManager2 instance = new VipManager2();
    private String errorCode = "";

    public static VipManager2 getInstance() {
        return instance;
    }

    public static VipManager2 getVip() {
        return instance;
    }

    public static VipManager2 getVipInfo() {
        return instance;
    }

    public static VipManager2 getVipState() {
        return instance;
    }

    /** Status "1" is an open membership, as the server reports it (logging out resets it to "-1"). */
    public boolean isVip() {
        return "1".equals(CommonSetting.instance().getVipStatus());
    }

    /** Members may buy fuel packs. */
    public boolean isVipEnabled() {
        return isVip();
    }

    /** A lifetime member: the membership ends more than 30 years from now, as the Mine page shows it. */
    public boolean isSvip() {
        String end = CommonSetting.instance().getVipEndTime();
        if (!isVip() || end == null || end.length() < 4) return false;
        try {
            return Integer.parseInt(end.substring(0, 4)) - Calendar.getInstance().get(Calendar.YEAR) > 30;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void setErrorCode(String code) {
        errorCode = code == null ? "" : code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    /** Asks the server again for the membership the app keeps. */
    public void syncRetention() {
        VipManager.getInstance(BaseApplication.getInstance()).checkVip("", null);
    }
}
