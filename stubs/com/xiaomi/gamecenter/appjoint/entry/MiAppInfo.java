// Stand-in for the Xiaomi game SDK's MiAppInfo (com.xiaomi.gamecenter.appjoint.entry).
package com.xiaomi.gamecenter.appjoint.entry;

public class MiAppInfo {
    private String appId, appKey;

    public void setAppId(String appId) { this.appId = appId; }
    public void setAppKey(String appKey) { this.appKey = appKey; }
}
