// Stand-in for Alibaba NUI's NativeNui (com.alibaba.idst.nui) in TTS mode: the cloud voice can't
// be reached here, so the text (SSML or plain) is spoken by Debian's `espeak-ng` (a WAV file from
// `espeak-ng -w`, made MP3 by `ffmpeg` when encode_type is mp3). Events and audio reach the
// callback from a worker thread: START, the data in pieces, then END (or ERROR, or CANCEL).
package com.alibaba.idst.nui;

import com.ixleno.original.server.Espeak;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NativeNui {
    private static final int ERROR_ENGINE = 140001;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Map<String, String> params = new HashMap<>();
    private INativeTtsCallback callback;
    private volatile boolean cancelled;

    public NativeNui(Constants.ModeType mode) {
    }

    public int tts_initialize(INativeTtsCallback callback, String config, Constants.LogLevel level, boolean saveLog) {
        this.callback = callback;
        return 0;
    }

    public int setparamTts(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int startTts(String priority, String taskId, String text) {
        final INativeTtsCallback target = callback;
        if (target == null) {
            return ERROR_ENGINE;
        }
        cancelled = false;
        worker.execute(() -> {
            target.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, taskId, 0);
            try {
                byte[] audio = speak(text);
                for (int i = 0; i < audio.length && !cancelled; i += 8192) {
                    byte[] piece = Arrays.copyOfRange(audio, i, Math.min(audio.length, i + 8192));
                    target.onTtsDataCallback("", 0, piece);
                }
                if (!cancelled) {
                    target.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_END, taskId, 0);
                }
            } catch (Exception e) {
                if (!cancelled) {
                    target.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR, taskId, ERROR_ENGINE);
                }
            }
        });
        return 0;
    }

    public int cancelTts(String taskId) {
        cancelled = true;
        if (callback != null) {
            callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_CANCEL, taskId, 0);
        }
        return 0;
    }

    public int tts_release() {
        callback = null;
        return 0;
    }

    private byte[] speak(String text) throws Exception {
        float level = params.containsKey("speed_level") ? Float.parseFloat(params.get("speed_level")) : 1f;
        return Espeak.speak(text, Math.round(175 * level), text.trim().startsWith("<speak"),
                "mp3".equals(params.get("encode_type")), params.getOrDefault("sample_rate", "16000"));
    }
}
