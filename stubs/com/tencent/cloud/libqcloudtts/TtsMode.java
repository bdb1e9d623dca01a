// Stand-in for Tencent Cloud TTS's TtsMode (com.tencent.cloud.libqcloudtts).
package com.tencent.cloud.libqcloudtts;

public enum TtsMode {
    ONLINE
}
