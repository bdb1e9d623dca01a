// Stand-in for the Xiaomi game SDK's OnLoginProcessListener (com.xiaomi.gamecenter.appjoint).
package com.xiaomi.gamecenter.appjoint;

public interface OnLoginProcessListener {
    void finishLoginProcess(int code, com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo accountInfo);
}
