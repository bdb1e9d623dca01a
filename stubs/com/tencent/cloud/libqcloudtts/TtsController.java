// Stand-in for Tencent Cloud TTS's TtsController (com.tencent.cloud.libqcloudtts): the cloud
// service can't be reached here, so each text is spoken by Debian's `espeak-ng` (a WAV file from
// `espeak-ng -w`, made MP3 by `ffmpeg` when the MP3 codec is set) and handed to the listener
// from a worker thread, as the SDK does.
package com.tencent.cloud.libqcloudtts;

import android.content.Context;

import com.ixleno.original.server.Espeak;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TtsController {
    private static final TtsController INSTANCE = new TtsController();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private TtsResultListener listener;
    private float speed;
    private String codec = "pcm";
    private volatile boolean cancelled;

    public static TtsController getInstance() {
        return INSTANCE;
    }

    public void setSecretId(String secretId) {
    }

    public void setSecretKey(String secretKey) {
    }

    /** Speed as the SDK takes it: 0 is normal, each step about a fifth faster or slower. */
    public void setOnlineVoiceSpeed(float speed) {
        this.speed = speed;
    }

    public void setOnlineVoiceVolume(float volume) {
    }

    public void setOnlineVoiceType(int voiceType) {
    }

    public void setOnlineVoiceLanguage(int language) {
    }

    public void setOnlineCodec(String codec) {
        this.codec = codec;
    }

    public void setConnectTimeout(int millis) {
    }

    public void setReadTimeout(int millis) {
    }

    public void init(Context context, TtsMode mode, TtsResultListener listener) {
        this.listener = listener;
        cancelled = false;
    }

    /** Returns null when the text is taken; the audio then reaches the listener. */
    public TtsError synthesize(String text) {
        if (listener == null) {
            return new TtsError(-1, "not initialised");
        }
        final TtsResultListener target = listener;
        cancelled = false;
        worker.execute(() -> {
            try {
                byte[] audio = speak(text);
                if (!cancelled) {
                    target.onSynthesizeData(audio, text, text, 0);
                }
            } catch (Exception e) {
                if (!cancelled) {
                    target.onError(new TtsError(-2, String.valueOf(e.getMessage())), text, text);
                }
            }
        });
        return null;
    }

    public void cancel() {
        cancelled = true;
    }

    private byte[] speak(String text) throws Exception {
        return Espeak.speak(text, Math.round(175 * (1 + speed / 5)), false, "mp3".equals(codec), null);
    }
}
