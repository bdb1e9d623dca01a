/*
 * Synthesizes long text into a series of MP3 files with the native NUI TTS engine, one chunk of
 * text per call to synthesizeSegments. Each call first checks the cached access token and may
 * request a new one through TokenApi, retrying by a delayed handler message. It then opens an
 * output file for the current textOffset, builds an SSML string from the next chunk of text, and
 * starts synthesis. Audio bytes arrive in onTtsDataCallback and are appended to that file. The end
 * event in onSynthesisChunkEnd reports progress and either finishes or merges and advances
 * textOffset.
 */
package com.ixleno.original.longtts;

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
import com.ixleno.original.adevent.TokenApi;
import com.ixleno.original.manager.RemoteConfig;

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

/**
 * Serves as its own TokenApi callback and NUI callback, so token replies, audio bytes and engine
 * events all come back to this instance.
 */
public class AliTts extends BaseSynthesizer implements TokenApi.TokenCallback, INativeTtsCallback {


    private static final int MSG_REFRESH_TOKEN = 1;
    /**
     * Static, so the token and app key are shared by every instance and also written by
     * onTokenReceived through this.token.
     */
    private static String token = "";
    /**
     * Seconds of remaining token life below which a refresh is requested; the constructor replaces
     * the default with the remote setting.
     */
    private static int expireThreshold = 600;
    private static String appKey = "";
    /**
     * When positive, the next non-empty piece of SSML is preceded by a break of this many seconds,
     * for example 0.5 gives "500.0ms".
     */
    float pauseSeconds = 0;
    /**
     * Counts every audio callback, including ones ignored after cancel.
     */
    int dataCount = 0;
    /**
     * Stays open across chunks while the MP3 file for the current textOffset exists, so data
     * callbacks keep appending to it.
     */
    private FileOutputStream audioOutput;
    NativeNui nui;
    /**
     * Holds "token", "appId" and "expireTime" (epoch seconds as text); null means no usable token
     * and forces a request.
     */
    private HashMap<String, String> tokenInfo;
    /**
     * Guards the token fields while onTokenReceived replaces them.
     */
    private ReentrantLock lock;
    private float speedLevel;
    private String fontName;

    public AliTts(Context context) {
        super(context);
        // Starting chunk length; synthesizeSegments later sets it to 100 for the first file and
        // 300 after that.
        chunkSize = 100;
        expireThreshold = RemoteConfig.getInstance().getAliTokenInvalidTime();

        nui = new NativeNui(Constants.ModeType.MODE_TTS);

        // Reads the cached token before the first synthesis so a still-valid token avoids a
        // network request.
        loadToken();
        lock = new ReentrantLock();
    }

    /**
     * Retry timer for token requests: when the delay passes and no synthesis is running,
     * synthesizeSegments runs again and re-checks the token.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_REFRESH_TOKEN && !isSynthesizing) {
                synthesizeSegments();
            }
        }
    };

    /**
     * Name of the serialized token map under the config path; it is deleted on engine errors so
     * the next run fetches a fresh token.
     */
    static final String TOKEN_FILE = "aliyun.data";

    /**
     * Runs only once per instance while tokenInfo is set; a missing or unreadable file leaves an
     * empty map, which synthesizeSegments treats as no token.
     */
    private void loadToken() {
        if (tokenInfo != null) {
            return;
        }
        tokenInfo = new HashMap();
        File file = new File(CommonConfig.getConfPath() + TOKEN_FILE);
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                ObjectInputStream ois = new ObjectInputStream(fis);
                tokenInfo = (HashMap<String,String>) ois.readObject();
                token = tokenInfo.get("token");
                appKey = tokenInfo.get("appId");
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the JSON passed to tts_initialize; on JSONException it returns an empty string and
     * also drops the cached token and resets the retry count.
     */
    private String buildTtsConfig(String workspace) {
        String parameters = "";
        try {
            JSONObject ttsConfig = new JSONObject();
            ttsConfig.put("app_key", appKey);
            ttsConfig.put("token", token);
            ttsConfig.put("device_id", BaseApplication.getSessionDeviceId());
            ttsConfig.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            ttsConfig.put("workspace", workspace);
            ttsConfig.put("mode_type", "2");
            parameters = ttsConfig.toString();
        } catch (JSONException e) {
            tokenInfo = null;
            mergeCount = 0;
            FileUtil.delFile(CommonConfig.getConfPath() + TOKEN_FILE);
            UmengUtil.event(context,"AliTTSError", "初始化Ticket失败! JSONException==" + e.getMessage());
            e.printStackTrace();
        }

        return parameters;
    }


    /**
     * Replaces the token file with a fresh serialization of the map; IO failures are only printed,
     * so the in-memory token still works for this session.
     */
    private void saveToken(HashMap<String, String> tokenMap) {
        try {
            File file = new File(CommonConfig.getConfPath() + TOKEN_FILE);
            // 检查文件是否存在
            if (file.exists()) {
                file.delete(); // 清空文件
            }

            try (FileOutputStream fos = new FileOutputStream(CommonConfig.getConfPath() + TOKEN_FILE)) {
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                oos.writeObject(tokenMap);
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(String msg) {
        UmengUtil.event(context,"AliTTSError", "token请求失败："+msg);
    }

    @Override
    public void onTtsDataCallback(String infoStr, int index, byte[] tts) {
        dataCount++;
        if (isCanceled) {
            return;
        }

        try {
            // No open file means the data belongs to a cancelled or ended run and is dropped.
            if(audioOutput==null){
                return;
            }
            audioOutput.write(tts);
            audioOutput.flush();
        } catch (IOException e) {
            e.printStackTrace();
            nui.cancelTts("");
            if (isSynthesizing) {
                isSynthesizing = false;
                listener.onError(110, "启动语音合成失败,请重试");
            }
        }
    }

    /**
     * Only END and ERROR drive the flow; CANCEL cleans temporary files only when the cancel came
     * from cancel().
     */
    @Override
    public void onTtsEventCallback(INativeTtsCallback.TtsEvent ttsEvent, String task_id, int ret_code) {
        if (ttsEvent == null) {
            return;
        }
        switch (ttsEvent) {
            case TTS_EVENT_START:
                break;
            case TTS_EVENT_END:
                onSynthesisChunkEnd();
                break;
            case TTS_EVENT_PAUSE:
                break;
            case TTS_EVENT_RESUME:
                break;
            case TTS_EVENT_CANCEL:
                if (isCanceled) {
                    cleanupTempFiles();
                }
                break;
            // Any engine error discards the cached token and its file, so the next attempt starts
            // with a new token request.
            case TTS_EVENT_ERROR:
                UmengUtil.event(context,"AliTTSError", "错误码"+ret_code);
                tokenInfo = null;
                mergeCount = 0;
                FileUtil.delFile(CommonConfig.getConfPath() + TOKEN_FILE);
                if (isSynthesizing) {
                    isSynthesizing = false;
                    // 141010 gets a message asking the user to change network; every other code
                    // gets a generic failure text.
                    if (ret_code == 141010) {
                        listener.onError(ret_code, "错误码:" + ret_code + ",当前网络异常,请更换网络后重试!");
                    } else {
                        listener.onError(ret_code, "合成失败，错误码" + ret_code);
                    }
                }
                break;
        }

    }

    @Override
    public void onTtsVolCallback(int volume) {
    }

    @Override
    public void onReset() {
    }

    /**
     * Synthesizes the next chunk if the token is usable, otherwise requests a token and retries
     * after 5 seconds, giving up with error 10001 once mergeCount passes 5.
     */
    @Override
    public void synthesizeSegments() {
        if (this.tokenInfo != null && tokenInfo.get("expireTime") != null && !"null".equals(tokenInfo.get("expireTime").toLowerCase()) && !"null".equals(tokenInfo.get("token").toLowerCase())
                && !StringUtil.isEmpty(tokenInfo.get("token")) && !StringUtil.isEmpty(tokenInfo.get("expireTime"))) {


            if (this.tokenInfo.get("expireTime") != null && StringUtil.isNotEmpty(tokenInfo.get("expireTime"))) {
                // Remaining seconds of token life, for example expireTime now+300 gives 300.
                long expireTime = (Long.parseLong(this.tokenInfo.get("expireTime")) - System.currentTimeMillis() / 1000L);

                if (mergeCount > 5) {
                    listener.onError(10001, "token获取失败");
                    return;
                }

                // With threshold 600 and 300 seconds left, a refresh is requested and a retry
                // queued in 10 seconds, but there is no return, so this chunk still goes out with
                // the current token.
                if (!isReady && expireTime < expireThreshold && expireTime > 0) {//提前刷新Token
                    tokenInfo = null;
                    mergeCount++;
                    new TokenApi(context);
                    TokenApi.requestToken(this);
                    handler.sendEmptyMessageDelayed(MSG_REFRESH_TOKEN, 10 * 1000);//10秒
                } else if (!isReady && expireTime < 5) {
                    if (++mergeCount > 5) {
                        listener.onError(10001, "token获取失败");
                        return;
                    }
                    new TokenApi(context);
                    TokenApi.requestToken(this);
                    handler.sendEmptyMessageDelayed(MSG_REFRESH_TOKEN, 5 * 1000);//5秒
                    return;
                }
            }

            isSynthesizing = true;
            String fp = getMp3Path(textOffset);

            // If the file for this offset is missing, any stream left from a previous offset is
            // closed so a new file is created below.
            if (!new File(fp).exists()) {
                if (audioOutput != null) {
                    try {
                        audioOutput.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                audioOutput = null;
            }
            if (audioOutput == null) {//新文件
                try {
                    audioOutput = new FileOutputStream(getMp3Path(textOffset));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    isSynthesizing = false;
                    listener.onError(110, "启动语音合成失败,请重试");
                    return;
                }
            }
            // voiceName must start with ALI_PREFIX.
            fontName = voiceName.substring(ChatService.ALI_PREFIX.length());
            // speakerId must parse as an integer or this throws; it is scaled by 20/50, for
            // example "5" passes "100" and "50" to Utils.div.
            speedLevel = Utils.div(Integer.parseInt(speakerId) * 20 + "", 50 + "", 1);


            // The token file path is passed as the engine workspace; a nonzero return aborts the
            // chunk with error 110 and releases the engine.
            int ret = nui.tts_initialize(this, buildTtsConfig(CommonConfig.getConfPath() + TOKEN_FILE), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
            if (ret != 0) {
                nui.cancelTts("");
                if (isSynthesizing) {
                    isSynthesizing = false;
                    listener.onError(110, "启动语音合成失败,请重试");
                    UmengUtil.event(context,"Synthesize_ErrorCode", "ali==启动语音合成失败");
                    nui.tts_release();
                }
                return;
            }
            nui.setparamTts("sample_rate", "16000");
            nui.setparamTts("encode_type", "mp3");
            nui.setparamTts("token", token);
            nui.setparamTts("appkey", appKey);
            nui.setparamTts("font_name", fontName);
            nui.setparamTts("enable_subtitle", "1");
            nui.setparamTts("speed_level", speedLevel + "");
            nui.setparamTts("debug_path", CommonConfig.getLogPath() + "al_log");


            // The first file uses a smaller chunk, so the first audio is ready sooner; later files
            // use 300 characters.
            if (fileCount == 0) {
                chunkSize = 100;
            }else {
                chunkSize = 300;
            }
            // 拼接SSML，超出chunkSize时退回本段，留到下一次合成
            String ssml = "<speak>";
            String ssmlText ="";
            boolean com =true;
            while(com){

                String sub;
                int start = 0;
                // segmentCount holds the exact length of a piece rejected by the previous call,
                // which is taken again first instead of searching for a new split point.
                if (this.segmentCount > 0) {
                    start = this.endProgress + segmentCount ;
                    sub = this.text.substring(this.endProgress, start);
                    this.segmentCount = 0;
                } else {
                    // Otherwise the piece runs from endProgress up to the split point
                    // findSplitPoint returns within chunkSize.
                    int length = this.findSplitPoint(this.text, this.endProgress, chunkSize);
                    start = this.endProgress + length;
                      sub = this.text.substring(this.endProgress, start);
                }
                this.startProgress = this.endProgress;
                this.endProgress = start;
                sub = this.cleanText(sub, true);
                // A piece that cleans down to a lone comma ends the loop without adding text.
                if (sub.equals(","))
                {
                    sub ="";
                    com = false;

                }

                ssmlText = ssmlText + sub;
                // The piece that pushes the text past chunkSize is not added; both progress
                // markers go back to its start, and segmentCount records its length, for example
                // start 180 and startProgress 150 give 30.
                if(ssmlText.length() > chunkSize){
                    this.endProgress = this.startProgress;
                    this.startProgress = this.endProgress;
                    this.segmentCount = start - this.startProgress;
                    com = false;
                    ssml = ssml + "</speak>";
                    this.pauseSeconds = 0;
                    break;
                }else {
                    // A pending pause is inserted only when some text is already collected, then
                    // cleared.
                    if (!StringUtil.isEmpty(ssmlText) && pauseSeconds > 0) {
                        ssml = ssml + "<break time=\""+pauseSeconds * 1000 + "ms\"/>";
                        pauseSeconds = 0;
                    }
                    ssml = ssml + sub;


                }
                if(StringUtil.isEmpty(sub)){
                    ssml = ssml + "</speak>";
                    com =false;
                }


            }

            // An empty SSML body is replaced by a comma so the engine still gets input and still
            // fires its end event.
            if (ssml.equals("<speak></speak>")){
                ssml = ",";
            }


            // Cleared just before starting, so audio callbacks of this chunk are written rather
            // than dropped.
            isCanceled = false;
            nui.startTts("1", "", ssml);

        } else {
            tokenInfo = null;


			if(++mergeCount>5){
                listener.onError(10001,"token获取失败");
                return;
            }
            new TokenApi(context);
            TokenApi.requestToken(this);

            handler.sendEmptyMessageDelayed(MSG_REFRESH_TOKEN, 5 * 1000);//5秒
        }

    }

    /**
     * Ignores empty tokens; the same token only marks the synthesizer ready, while a new one is
     * stored under the lock and then written to the token file.
     */
    @Override
    public void onTokenReceived(String token, String expireTime, String appKey) {
        if (StringUtil.isEmpty(token)) {
            return;
        }
        if (this.tokenInfo == null) {
            this.tokenInfo = new HashMap();
        }
        if (!StringUtil.isEmpty(this.tokenInfo.get("token")) && this.tokenInfo.get("token").equals(token)) {
            isReady = true;
        } else {
            lock.lock();
            try {
                isReady = true;
                this.token = token;
                this.appKey = appKey;
                this.tokenInfo.put("token", token);
                this.tokenInfo.put("appId", appKey);
                this.tokenInfo.put("expireTime", expireTime);
            } finally {
                // 释放锁
                lock.unlock();
            }
            // Saving happens outside the lock, since only the in-memory fields need guarding.
            this.saveToken(this.tokenInfo);
        }

    }

    /**
     * Runs once per cancel state: it removes pending token retries and, if a file is open, cancels
     * the engine and closes the file.
     */
    @Override
    public void cancel() {
        if (isCanceled) {
            return;
        }
        isCanceled = true;
        handler.removeMessages(MSG_REFRESH_TOKEN);
        if (audioOutput != null) {
            try {
                if(nui!=null){
                    nui.cancelTts("");
                }
                if(audioOutput!=null){
                    audioOutput.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            audioOutput = null;
        }


    }

    /**
     * Called on each END event; it updates the percentage, notifies the listener, then either
     * finishes the whole text or merges and moves to the next file offset.
     */
    public void onSynthesisChunkEnd() {
        // elapsedMillis still holds the previous chunk's percentage here. At 100, the merged file
        // must exist (FileUtil.isExist) or the run stops with error 10000.
        if (elapsedMillis == 100 && !FileUtil.isExist(getMergedMp3Path())) {
            listener.onError(10000, context.getString(R.string.OnlyPlayChinese));
            isSynthesizing = false;
            return;
        }


        // Percentage of text consumed, for example endProgress 250 of 1000 characters gives 25,
        // capped at 100.
        elapsedMillis = (int) (this.endProgress * 1.0F / (float) this.text.length() * 1.0F * 100.0F);
        if (elapsedMillis > 100) {
            elapsedMillis = 100;
        }

        // The first chunk is reported as the start of playback; later chunks report their finished
        // MP3 path.
        if (textOffset == 0) {
            listener.onStart2();
        } else {
            this.listener.onSegmentDone(textOffset, getMp3Path(textOffset));
        }


        // True once endProgress has reached the text length, so this was the last chunk and
        // fileTotal becomes the count of offsets used.
        if ((this.endProgress + 1) > this.text.length()) {
            isSynthesizing = false;
            handler.removeMessages(MSG_REFRESH_TOKEN);
            fileTotal = textOffset + 1;
            this.startSynthesis();

        } else {
            if (isCanceled) {
                return;
            }
            // fileCount above zero switches later chunks to the larger chunk size.
            fileCount++;
            mergeInBackground();
            textOffset++;
        }


    }

}
