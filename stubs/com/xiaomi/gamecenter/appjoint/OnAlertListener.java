// Stand-in for the Xiaomi game SDK's OnAlertListener (com.xiaomi.gamecenter.appjoint).
package com.xiaomi.gamecenter.appjoint;

public interface OnAlertListener {
    void onAlert(int code, String message, String extra);
}
