// Stand-in for the Xiaomi game SDK's OnInitProcessListener (com.xiaomi.gamecenter.appjoint).
package com.xiaomi.gamecenter.appjoint;

public interface OnInitProcessListener {
    void finishInitProcess(int code, String message);
}
