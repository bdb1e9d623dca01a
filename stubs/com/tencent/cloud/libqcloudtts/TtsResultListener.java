// Stand-in for Tencent Cloud TTS's TtsResultListener (com.tencent.cloud.libqcloudtts).
package com.tencent.cloud.libqcloudtts;

import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo;

public interface TtsResultListener {
    void onSynthesizeData(byte[] data, String utteranceId, String text, int engineType);

    void onError(TtsError error, String utteranceId, String text);

    void onOfflineAuthInfo(QCloudOfflineAuthInfo authInfo);
}
