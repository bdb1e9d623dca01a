/*
 * Synthesizes long text into MP3 chunk files through the NativeNui TTS engine, one chunk per call
 * to onSynthesize. onSynthesize first makes sure a usable token is cached. If not, it asks
 * TokenApi for one and retries through a delayed handler message, and onTokenReceived stores and
 * persists the token. It then opens the chunk's file, initializes the engine and starts synthesis
 * of an SSML string cut from sourceText at currentOffset. Audio arrives in onTtsDataCallback and
 * is appended to that file; the end event runs onTtsEnded, which reports progress and either
 * starts the next chunk or completes, while markFinished stops the run.
 */
package com.ixleno.original.tts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.manager.RemoteConfig;

import com.ixleno.original.adevent.TokenApi;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public class AliyunTtsEngine extends TtsSynthesizer implements TokenApi.TokenCallback, INativeTtsCallback {
    /**
     * Message posted after a token request so that onSynthesize is retried once the token may have
     * arrived.
     */
    private static final int MSG_REFRESH = 1;
    /**
     * Static, so token and appKey are shared by every instance and outlive a single engine;
     * loadTicket and onTokenReceived set them.
     */
    private static String token = "";
    /*Token过期时间，当小于这个时间时会请求token并更新，否则使用本地保存*/
    private static int expireThreshold = 600;
    private static String appKey = "";
    private FileOutputStream outputStream;
    private float speechSpeed;
    private String voiceName;
    /**
     * Cached ticket with keys token, appId and expireTime (seconds, compared against
     * System.currentTimeMillis() / 1000); null means a new token must be fetched.
     */
    private HashMap<String, String> tokenInfo;
    private ReentrantLock tokenLock;
    float pendingBreak = 0;//阿里需要自己在string中插入时间
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Retries synthesis only if no run has started meanwhile, so a late message does not
            // restart an active chunk.
            if (msg.what == MSG_REFRESH) {
                if (!running) {
                    onSynthesize();
                }
            }
        }
    };
    int dataChunkCount = 0;
    NativeNui nativeNui;

    public AliyunTtsEngine(Context context) {
        super(context);
        // Overwritten in onSynthesize to 100 or 300 before each chunk.
        chunkSize = 100;
        // Static, so each newly built engine replaces the threshold seen by all instances.
        expireThreshold = RemoteConfig.getInstance().getAliTokenInvalidTime();
        nativeNui = new NativeNui(Constants.ModeType.MODE_TTS);
        loadTicket();
        tokenLock = new ReentrantLock();
    }

    static final String TICKET_FILE_NAME = "aliyun.data";

    /**
     * Restores the ticket written by saveTicket; with no file or a failed read, tokenInfo stays an
     * empty map, which onSynthesize treats as having no token.
     */
    private void loadTicket() {
        if (tokenInfo != null)
            return;
        tokenInfo = new HashMap<>();
        File tFile = new File(CommonConfig.getConfPath() + TICKET_FILE_NAME);
        if (tFile.exists()) {
            try (FileInputStream inputStream = new FileInputStream(tFile)) {
                ObjectInputStream ois = new ObjectInputStream(inputStream);
                tokenInfo = (HashMap<String, String>) ois.readObject();
                token = tokenInfo.get("token");
                appKey = tokenInfo.get("appId");
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the JSON config for tts_initialize from the static appKey and token; on a JSON error
     * it drops the cached ticket and its file, resets frameCounter and returns an empty string.
     */
    private String buildConfigJson(String workpath) {
        JSONObject obj = null;
        String ttsConfig = "";
        try {
            obj = new JSONObject();
            obj.put("app_key", appKey);
            obj.put("token", token);
            obj.put("device_id", BaseApplication.getSessionDeviceId());
            obj.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            obj.put("workspace", workpath);
            obj.put("mode_type", "2");
            ttsConfig = obj.toString();
        } catch (JSONException e) {
            tokenInfo = null;
            frameCounter = 0;
            FileUtil.delFile(CommonConfig.getConfPath() + TICKET_FILE_NAME);
            UmengUtil.event(context, "AliTTSError", "初始化Ticket失败! JSONException==" + e.getMessage());
            e.printStackTrace();
        }
        return ttsConfig;
    }

    /**
     * Replaces the ticket file with a Java-serialized copy of the map; an IO error is only logged,
     * and the in-memory ticket stays in use.
     */
    private void saveTicket(final HashMap<String, String> tokenInfo) {
        try {
            File file = new File(CommonConfig.getConfPath() + TICKET_FILE_NAME);
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream outputStream = new FileOutputStream(CommonConfig.getConfPath() + TICKET_FILE_NAME)) {
                ObjectOutputStream oos = new ObjectOutputStream(outputStream);
                oos.writeObject(tokenInfo);
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(String msg) {
        // Only logs the failure; the pending MSG_REFRESH still reruns onSynthesize, which requests
        // again until frameCounter passes 5.
        UmengUtil.event(context, "AliTTSError", "token请求失败：" + msg);
    }

    /**
     * Audio after markFinished, or before a chunk file is open, is dropped. A write error cancels
     * the run and reports 110.
     */
    @Override
    public void onTtsDataCallback(String info, int info_len, byte[] data) {
        dataChunkCount++;
        if (stopped)
            return;
        try {
            if (outputStream == null)
                return;
            outputStream.write(data);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            nativeNui.cancelTts("");
            if (running) {
                running = false;
                listener.onFinish(110, "启动语音合成失败,请重试");
            }
        }
    }

    @Override
    public void onTtsEventCallback(TtsEvent event, String task_id, int ret_code) {
        if (event == TtsEvent.TTS_EVENT_START) {
        } else if (event == TtsEvent.TTS_EVENT_END) {
            onTtsEnded();
        } else if (event == TtsEvent.TTS_EVENT_PAUSE) {
        } else if (event == TtsEvent.TTS_EVENT_RESUME) {
        } else if (event == TtsEvent.TTS_EVENT_CANCEL) {
            // A cancel issued by markFinished (stopped is true) also resets the cache directory; a
            // cancel after a write error does not.
            if (stopped)
                resetCacheDir();
        } else if (event == TtsEvent.TTS_EVENT_ERROR) {
            // Any engine error discards the cached token and its file so the next onSynthesize
            // fetches a new one, and resets the retry count; 141010 gets a network-specific
            // message, and the listener is told only while a run is active.
            UmengUtil.event(context, "AliTTSError", "错误码" + ret_code);
            tokenInfo = null;
            frameCounter = 0;
            FileUtil.delFile(CommonConfig.getConfPath() + TICKET_FILE_NAME);
            if (running) {
                running = false;
                if (ret_code == 141010) {
                    listener.onFinish(ret_code, "错误码:" + ret_code + ",当前网络异常,请更换网络后重试!");
                } else {
                    listener.onFinish(ret_code, "合成失败，错误码" + ret_code);
                }
            }
        }
    }

    @Override
    public void onTtsVolCallback(int volume) {
    }

    @Override
    public void onSynthesize() {
        // A missing, empty or literal "null" token or expiry counts as no token: request one and
        // retry in 5 s, giving up with 10001 once frameCounter exceeds 5, i.e. on the sixth
        // attempt.
        if (tokenInfo == null || tokenInfo.get("expireTime") == null || "null".equals(tokenInfo.get("expireTime").toLowerCase())
                || "null".equals(tokenInfo.get("token").toLowerCase()) || StringUtil.isEmpty(tokenInfo.get("token"))
                || StringUtil.isEmpty(tokenInfo.get("expireTime"))) {
            tokenInfo = null;
            frameCounter++;
            if (frameCounter > 5) {
                listener.onFinish(10001, "token获取失败");
                return;
            }
            new TokenApi(context);
            TokenApi.requestToken(this);
            handler.sendEmptyMessageDelayed(MSG_REFRESH, 5000);
            return;
        }

        if (tokenInfo.get("expireTime") != null && StringUtil.isNotEmpty((tokenInfo.get("expireTime")))) {
            // Seconds left before expiry, e.g. expireTime 1000600 at a current time of 1000000
            // gives 600.
            long time1 = Long.parseLong(tokenInfo.get("expireTime")) - (System.currentTimeMillis() / 1000);
            if (frameCounter > 5) {
                listener.onFinish(10001, "token获取失败");
                return;
            }
            // Until onTokenReceived sets started, a token expiring within expireThreshold seconds
            // triggers a refresh. This branch does not return, so the chunk still runs with the
            // static token, and the retry 10 s later is skipped if running. Example: with a
            // threshold of 600, time1 300 refreshes, while time1 900 synthesizes directly.
            if (!started && time1 < expireThreshold && time1 > 0) {
                tokenInfo = null;
                frameCounter++;
                new TokenApi(context);
                TokenApi.requestToken(this);
                handler.sendEmptyMessageDelayed(MSG_REFRESH, 10000);
            } else if (!started && time1 < 5) {
                frameCounter++;
                if (frameCounter > 5) {
                    listener.onFinish(10001, "token获取失败");
                    return;
                }
                new TokenApi(context);
                TokenApi.requestToken(this);
                handler.sendEmptyMessageDelayed(MSG_REFRESH, 5000);
                return;
            }
        }
        // Set before opening the file so a pending MSG_REFRESH does not start a second run.
        running = true;
        File chunkFile = new File(getMp3Path(chunkTotal));
        // A stream left open for a file that no longer exists is closed and replaced; if the file
        // exists, the current stream is kept, so audio for the same chunk index is appended.
        if (!chunkFile.exists()) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            outputStream = null;
        }
        if (outputStream == null) {
            try {
                outputStream = new FileOutputStream(getMp3Path(chunkTotal));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                running = false;
                listener.onFinish(110, "启动语音合成失败,请重试");
                return;
            }
        }
        // anchorId carries TtsEngineFactory.alPrefix before the voice name; the prefix is
        // stripped.
        String fontName = anchorId.substring(TtsEngineFactory.alPrefix.length());
        voiceName = fontName;
        // speechSpeeds is multiplied by 20 and passed with "50" and one decimal place to
        // Utils.div, e.g. "5" gives the arguments "100" and "50".
        speechSpeed = Utils.div(String.valueOf(Integer.parseInt(speechSpeeds) * 20), "50", 1);
        String config = buildConfigJson(CommonConfig.getConfPath() + TICKET_FILE_NAME);
        int code = nativeNui.tts_initialize(this, config, Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        // On init failure the run is aborted with 110; the engine is released only if the run was
        // still marked running.
        if (code != 0) {
            nativeNui.cancelTts("");
            if (running) {
                running = false;
                listener.onFinish(110, "启动语音合成失败,请重试");
                UmengUtil.event(context, "Synthesize_ErrorCode", "ali==启动语音合成失败");
                nativeNui.tts_release();
            }
            return;
        }
        nativeNui.setparamTts("sample_rate", "16000");
        nativeNui.setparamTts("encode_type", "mp3");
        nativeNui.setparamTts("token", token);
        nativeNui.setparamTts("appkey", appKey);
        nativeNui.setparamTts("font_name", voiceName);
        nativeNui.setparamTts("enable_subtitle", "1");
        nativeNui.setparamTts("speed_level", speechSpeed + "");
        nativeNui.setparamTts("debug_path", CommonConfig.getLogPath() + "al_log");
        // The first chunk (currentPiece 0) is capped at 100 characters, later chunks at 300.
        if (currentPiece == 0) {
            chunkSize = 100;
        } else {
            chunkSize = 300;
        }
        String ssml = "<speak>";
        String strCurr = "";
        boolean isTrue = true;
        // Appends text pieces to the SSML until the next piece would push the collected text past
        // chunkSize, or normalizeText yields "," or an empty string. A piece that overflows is
        // rolled back and its length kept in retryAttempts, so the next call starts with exactly
        // that piece instead of searching for a new split point.
        while (isTrue) {
            String text = "";
            int pointList;
            if (retryAttempts > 0) {
                text = sourceText.substring(currentOffset, currentOffset + retryAttempts);
                pointList = retryAttempts;
                retryAttempts = 0;
            } else {
                pointList = findSplitPoint(sourceText, currentOffset, chunkSize);
                text = sourceText.substring(currentOffset, currentOffset + pointList);
            }
            startOffset = currentOffset;
            currentOffset += pointList;
            String strSSML = normalizeText(text, true);
            // A lone "," from normalizeText ends the loop without adding text.
            if (strSSML.equals(",")) {
                strSSML = "";
                isTrue = false;
            }
            strCurr = strCurr + strSSML;
            // Example: with chunkSize 100, 80 characters collected and a 30-character next piece,
            // the total of 110 exceeds 100, so currentOffset moves back 30 and retryAttempts
            // becomes 30.
            if (strCurr.length() > chunkSize) {
                currentOffset -= pointList;
                startOffset = currentOffset;
                retryAttempts = pointList;
                ssml = ssml + "</speak>";
                isTrue = false;
                pendingBreak = 0;
            } else {
                if (!StringUtil.isEmpty(strCurr)) {
                    if (pendingBreak > 0) {
                        // pendingBreak is in seconds; 0.5 becomes "500.0ms", and it is inserted
                        // only before non-empty text.
                        ssml = ssml + "<break time=\"" + pendingBreak * 1000 + "ms\"/>";
                        pendingBreak = 0;
                    }
                }
                ssml = ssml + strSSML;
            }
            if (StringUtil.isEmpty(strSSML)) {
                ssml = ssml + "</speak>";
                isTrue = false;
            }
        }
        // An empty document is replaced by a single comma before startTts.
        if (ssml.equals("<speak></speak>")) {
            ssml = ",";
        }
        // Cleared just before starting so onTtsDataCallback accepts this chunk's audio.
        stopped = false;
        nativeNui.startTts("1", "", ssml);
    }

    @Override
    public void markFinished() {
        // Acts once per stop: it cancels a pending token retry, cancels the engine and closes the
        // chunk file, after which late audio is dropped.
        if (stopped)
            return;
        stopped = true;
        handler.removeMessages(MSG_REFRESH);
        if (outputStream != null) {
            try {
                if (nativeNui != null)
                    nativeNui.cancelTts("");
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            outputStream = null;
        }
    }

    @Override
    public void onTokenReceived(String freshToken, String freshExpire, String appId) {
        // An empty token is ignored, leaving the retry message to call onSynthesize again. A token
        // equal to the cached one only sets started, which stops further expiry refreshes in
        // onSynthesize; a new one updates the static fields and map under tokenLock and is then
        // persisted.
        if (StringUtil.isEmpty(freshToken))
            return;
        if (tokenInfo == null)
            tokenInfo = new HashMap<>();
        if (!StringUtil.isEmpty(tokenInfo.get("token")) && tokenInfo.get("token").equals(freshToken)) {
            started = true;
            return;
        }
        tokenLock.lock();
        try {
            started = true;
            token = freshToken;
            appKey = appId;
            tokenInfo.put("token", freshToken);
            tokenInfo.put("appId", appId);
            tokenInfo.put("expireTime", freshExpire);
        } finally {
            tokenLock.unlock();
        }
        saveTicket(tokenInfo);
    }

    @Override
    public void onStart() {
    }

    public void onTtsEnded() {
        // Checked before progressPercent is recomputed, so it sees the previous chunk's value.
        if (progressPercent == 100 && !FileUtil.isExist(getSynthesizedPath())) {
            listener.onFinish(10000, context.getString(R.string.OnlyPlayChinese));
            running = false;
            return;
        }
        // Percentage of sourceText consumed, e.g. currentOffset 150 of 600 characters gives 25,
        // capped at 100.
        progressPercent = (int) (1.0f * currentOffset / sourceText.length() * 1.0f * 100);
        if (progressPercent > 100)
            progressPercent = 100;
        // Chunk 0 is reported through onError rather than onProgress.
        if (chunkTotal == 0) {
            listener.onError();
        } else {
            listener.onProgress(chunkTotal, getMp3Path(chunkTotal));
        }
        // True once currentOffset reaches the text length; chunks are numbered from 0, so
        // totalParts is chunkTotal + 1.
        if (currentOffset + 1 > sourceText.length()) {
            running = false;
            handler.removeMessages(MSG_REFRESH);
            totalParts = chunkTotal + 1;
            notifyComplete();
        } else {
            // After markFinished, no further chunk is started.
            if (stopped)
                return;
            // currentPiece moves past 0, so the next onSynthesize uses 300-character chunks, and
            // the incremented chunkTotal selects the next MP3 file.
            currentPiece++;
            startMonitorThread();
            chunkTotal++;
        }
    }
}
