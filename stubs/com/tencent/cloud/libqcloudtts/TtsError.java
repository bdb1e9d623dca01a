// Stand-in for Tencent Cloud TTS's TtsError (com.tencent.cloud.libqcloudtts).
package com.tencent.cloud.libqcloudtts;

public class TtsError {
    private final int code;
    private final String message;

    public TtsError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
