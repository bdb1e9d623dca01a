/*
 * Synthesizes long text in rounds. synthesizeSegments first checks the cached token. When the
 * token is missing or close to expiry, it requests a new one and schedules a delayed check that
 * retries. Otherwise it packs cleaned pieces of text into one SSML request of at most
 * maxSegmentLength characters and sends that request on a worker thread. The callbacks save the
 * returned audio as an mp3 for the current textOffset and then call playNextSegment, which reports
 * the segment and either ends the run or calls mergeInBackground and advances textOffset. The
 * token and appId live in static fields and are also stored as a serialized map in a data file, so
 * a later instance can reuse them.
 */
package com.ixleno.original.longtts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixleno.original.R;
import com.ixleno.original.adevent.TokenApi;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;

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
 * @description 长文本合成
 */
public class LongTextTts extends BaseSynthesizer implements TokenApi.TokenCallback {

    /**
     * The callbacks remove this message by its literal value 1, so that value and this constant
     * must stay the same.
     */
    private final static int MSG_CHECK_TOKEN = 1;

    /**
     * This field is static, so every instance and every TokenFetchTask reads the same token; it is
     * filled from the data file or by onTokenReceived, and appId below is handled the same way.
     */
    static String token = "";

    //过期时间  10分钟  600
    private static int expireLimit = 600;

    static String appId = "";

    /**
     * Holds the keys token, appId and expireTime, where expireTime is in epoch seconds as compared
     * in synthesizeSegments; a null map means the token must be fetched again.
     */
    private HashMap<String,String> tokenCache;

    static final String DATA_FILE = "aliyun.data";

    String voice;

    /**
     * Reset to 0 before each request and sent as a string with the service call.
     */
    int segmentIndex2 ;

    //剩余暂停时长，用于插入静音停顿
    float pendingPause = 0;
    //上一个语句停顿时长
    float lastPause = 0;
    //单次请求SSML文本的最大长度
    int maxSegmentLength = 20000;

    /**
     * Guards the token fields while onTokenReceived replaces them.
     */
    private ReentrantLock tokenLock;

    /**
     * Output stream for the mp3 of the current textOffset; it is reopened when that file is gone
     * and closed on cancel.
     */
    private FileOutputStream cacheStream;


    /**
     * The no-argument Handler binds to the looper of the thread that builds this instance, so
     * handleMessage runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler timeoutHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CHECK_TOKEN){
                //请求token后仍未开始合成，重新尝试
                if (!isSynthesizing){
                    synthesizeSegments();
                }
            }
        }
    };

    /**
     * expireLimit is static, so the remote value read here applies to all instances.
     */
    public LongTextTts(Context context) {
        super(context);

        //过期时间
        expireLimit = RemoteConfig.getInstance().getAliTokenInvalidTime();
        loadTokenCache();

        tokenLock = new ReentrantLock();
    }

    /**
     * 开始请求下一个语句的SSML文本
     *
     * @param segmentText 下一个要合成的内容
     */
    private void requestSegmentAsync( String segmentText,String text) {
        // Each request gets a new thread, and its callbacks work on this object's fields from
        // there.
        new Thread(new TokenFetchTask(this,segmentText,text)).start();
    }

    /**
     * 获取token
     */
    private void loadTokenCache(){
        // The file is read only when no map exists yet; the constructor is the only caller shown,
        // so in practice it is read once per instance.
        if (tokenCache != null){
            return;
        }
        tokenCache = new HashMap<String, String>();
        File file = new File(CommonConfig.getConfPath()+DATA_FILE);
        if(file.exists()){
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                ObjectInputStream ois = new ObjectInputStream(fis);
                // If reading fails, the empty map stays, and synthesizeSegments then treats the
                // token as missing and requests a new one.
                tokenCache = (HashMap) ois.readObject();
                token = tokenCache.get("token");
                appId = tokenCache.get("appId");

                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    /**
     * 保存TOKEN到本地
     * @param tokenCache
     */
    private void saveTokenCache(HashMap<String,String> tokenCache){
        try {
            File file = new File(CommonConfig.getConfPath() + DATA_FILE);
            // The whole map is written again each time, replacing the old file.
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream fos = new FileOutputStream(CommonConfig.getConfPath() + DATA_FILE)) {
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                oos.writeObject(tokenCache);
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onFailed(String error) {
        // Each of these codes reaches the listener as the single code 100046; any other error is
        // only logged as an event.
        if ("100046".equals(error) || "100047".equals(error)
                || "100048".equals(error) || "100049".equals(error)
                || "100050".equals(error) || "100051".equals(error)
                || "100052".equals(error)){
            listener.onTextReady("100046");
        }else {
            UmengUtil.event(context,"AliTTSError",error);
        }
    }

    @Override
    public void onTokenReceived(String token, String expireTime, String appId) {
        if (StringUtil.isEmpty(token)) {
            return;
        }
        if (tokenCache == null){
            tokenCache = new HashMap<String, String>();
        }

        // The same token as the cached one only marks the instance ready; nothing is written to
        // the file.
        if (!StringUtil.isEmpty(tokenCache.get("token")) && tokenCache.get("token").equals(token)) {
            isReady = true;
            return;
        }
        tokenLock.lock();
        try {
            isReady = true;
            //重置token值
            this.token = token;
            this.appId = appId;
            tokenCache.put("token",token);
            tokenCache.put("appId",appId);
            tokenCache.put("expireTime",expireTime);
        } finally {
            tokenLock.unlock();
        }
        // The map is saved outside the lock; tokenCache is the same map the new values were put
        // into.
        saveTokenCache(tokenCache);
    }

    /**
     * 流式合成
     */
    @Override
    public void synthesizeSegments() {
        chunkSize = 20000;
        // A missing map, or a missing, empty or "null" token or expiry, counts as no token. The
        // cache is dropped, a new token is requested and a check runs after 5 s. Once mergeCount
        // passes 5, an error is reported instead.
        if (tokenCache == null || tokenCache.get("expireTime") == null || "null".equals(tokenCache.get("expireTime").toLowerCase()) ||
                "null".equals(tokenCache.get("token").toLowerCase()) || StringUtil.isEmpty(tokenCache.get("token"))
                || StringUtil.isEmpty(tokenCache.get("expireTime"))){
            tokenCache = null;
            //长文本合成超过5次  不再合成
            int times = ++mergeCount;
            if (times > 5) {
                //合成失败
                listener.onError(10001,"长文本token获取失败");
                return;
            }

            new TokenApi(context);
            //重新获取token
            TokenApi.requestToken(this);
            timeoutHandler.sendEmptyMessageDelayed(MSG_CHECK_TOKEN,5000);
            return;
        }
        if (tokenCache.get("expireTime") != null && StringUtil.isNotEmpty(tokenCache.get("expireTime"))){

            // expireTime is in seconds. For example, with expireLimit 600, a leftTime of 300 while
            // not ready refreshes the token but still synthesizes, while a leftTime of -20 while
            // not ready refreshes it and returns.
            long expTime = Long.parseLong(tokenCache.get("expireTime"));
            long curTIme = System.currentTimeMillis()/1000;
            long leftTime = expTime - (curTIme);

            //长文本合成超过5次  不再合成
            if (mergeCount > 5) {
                //合成失败
                listener.onError(10001,"长文本token获取失败");
                return;
            }

            //token剩余时间不足时强制更新token，本次仍继续合成
            if (leftTime < expireLimit && !isReady && leftTime >0){
                tokenCache = null;
                mergeCount++;
                //强制更新token
                new TokenApi(context);
                //重新获取token
                TokenApi.requestToken(this);
                timeoutHandler.sendEmptyMessageDelayed(MSG_CHECK_TOKEN,10000);
            }else if (!isReady && leftTime < 5){
                //长文本合成超过5次  不再合成
                int times = ++mergeCount;
                if (times > 5) {
                    //合成失败
                    listener.onError(10001,"长文本token获取失败");
                    return;
                }
                //强制更新token
                new TokenApi(context);
                //重新获取token
                TokenApi.requestToken(this);
                timeoutHandler.sendEmptyMessageDelayed(MSG_CHECK_TOKEN,5000);
                return;
            }
        }

        // Setting this flag before the request makes any pending token check do nothing.
        isSynthesizing = true;
        //打开当前分段的mp3输出流
        File out = new File(getMp3Path(textOffset));
        // A stream still open for a deleted file is closed, so a new file is created at the same
        // path.
        if (!out.exists()){
            if (cacheStream != null) {
                try {
                    cacheStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            cacheStream = null;
        }
        if (cacheStream == null) {
            try {
                cacheStream = new FileOutputStream(getMp3Path(textOffset));//mp3路径
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // voiceName carries ALS_PREFIX; the request uses only the part after it.
        voice = voiceName.substring(ChatService.ALS_PREFIX.length());
        String ssml;
        String segmentText = "";
        boolean isTrue = true;
        // Each call builds one complete speak document from text, starting at endProgress.
        segmentIndex2 = 0;
        ssml = "<speak>";
        while (isTrue) {
            int splitIndex = 0;
            String chunk;
            // A positive segmentCount is a piece held back because the last request was too long,
            // and it is read first.
            if (segmentCount > 0){
                //使用上次超长时保留的分段
                chunk = text.substring(endProgress,endProgress+ segmentCount);
                splitIndex = segmentCount;
                segmentCount = 0;
            }else {
                //查找最佳分割点
                splitIndex = findSplitPoint(text, endProgress, chunkSize);
                chunk = text.substring(endProgress,endProgress+ splitIndex);
            }
            //移动进度
            startProgress = endProgress;
            endProgress = endProgress + splitIndex;

            //清洗文本
            String request = cleanText(chunk,true);
            if (request.equals(",")){
                //清洗结果为逗号时结束本次拼接
                isTrue = false;
                request = "";
            }
            //累计本次请求的文本
            segmentText += request;
            // The piece that crossed the limit is not added to ssml. endProgress moves back over
            // it, and segmentCount keeps its length for the next call. For example, 19,990
            // characters plus 50 more gives 20,040, so those 50 are sent next time.
            if (segmentText.length() > maxSegmentLength){
                //超长时回退进度，留到下次请求
                if (pendingPause == 0){
                    endProgress = endProgress - splitIndex;
                    startProgress = endProgress;
                    segmentCount = splitIndex;
                }else {
                    endProgress = endProgress - splitIndex;
                    startProgress = endProgress;
                    segmentCount = splitIndex;
                }
                ssml += "</speak>";
                //重置停顿时长
                pendingPause = 0f;
                isTrue = false;
                break;
            }
            // The stored pause goes before this piece as milliseconds; for example, pendingPause
            // 1.5 gives time="1500.0ms".
            if (!(StringUtil.isEmpty(segmentText)) && pendingPause > 0){
                ssml += "<break time=\"" + pendingPause * 1000 + "ms\"/>";
                pendingPause = 0f;
            }
            ssml += request;
            // An empty cleaned piece means the text is used up, so the document is closed.
            if (StringUtil.isEmpty(request)) {
                //文本已取完，结束SSML
                ssml += "</speak>";
                isTrue = false;
            }
        }
        // A request with no text is sent as a single comma instead of an empty document.
        if (ssml.equals("<speak></speak>")){
            ssml = ",";
        }
        if (!StringUtil.isEmpty(ssml)) {
            requestSegmentAsync(ssml,text);
        } else {
            // 没有可合成内容，直接处理下一段
            playNextSegment();
        }
    }
    /**
     * 播放下一个语音并开始合成后续内容
     * onSegmentReady（第一个语句要额外处理）
     */
    public void playNextSegment() {
        // elapsedMillis becomes 100 below when the last segment is reached; if the current mp3 is
        // missing at that point, the run stops with an error.
        if (elapsedMillis == 100
                && !FileUtil.isExist(getMp3Path(textOffset))){
            listener.onError(10000, context.getString(R.string.OnlyPlayChinese));
            UmengUtil.event(context,"Synthesize_ErrorCode","als===当前发音人只能播放中文");
            isSynthesizing = false;
            return;
        }
        if (textOffset == 0){
            listener.onStart2();
        }else {
            listener.onSegmentDone(textOffset, getMp3Path(textOffset));
        }
        // endProgress has passed the last character, so the run ends here; for example, textOffset
        // 4 gives fileTotal 5.
        if (endProgress+1 > text.length()){
            isSynthesizing = false;
            //最后一段
            fileTotal = textOffset + 1;
            elapsedMillis = 100;
            timeoutHandler.removeMessages(MSG_CHECK_TOKEN);
            startSynthesis();
            return;
        }
        // The segment is still reported when canceled, but nothing further is started.
        if (isCanceled) {
            return;
        }
        mergeInBackground();
        // textOffset advances only after mergeInBackground returns, so the next mp3 path uses the
        // next index.
        textOffset++;
    }


    // 取消当前合成
    @Override
    public void cancel() {
        super.cancel();
        timeoutHandler.removeMessages(MSG_CHECK_TOKEN);
        // With isCanceled set, the request and save callbacks return without doing anything.
        isCanceled = true;
        if (cacheStream != null) {
            try {
                cacheStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Clearing the stream makes the next round open a new one for its own path.
            cacheStream = null;
        }
    }
}
