// Stand-in for Tencent Cloud TTS's QCloudOfflineAuthInfo
// (com.tencent.cloud.libqcloudtts.engine.offlineModule.auth): offline voices are not used here.
package com.tencent.cloud.libqcloudtts.engine.offlineModule.auth;

public class QCloudOfflineAuthInfo {
}
