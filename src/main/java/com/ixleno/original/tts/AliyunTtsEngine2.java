/*
 * Drives long-text speech synthesis with an Aliyun token. onSynthesize checks the cached token,
 * which is loaded from the conf-path file at construction and replaced and saved by
 * onTokenReceived. If the token is missing or near expiry, it requests a new one and schedules a
 * retry through retryHandler. Otherwise it packs the next stretch of sourceText into one <speak>
 * SSML block and hands it to a background SynthesizeTask. The download callbacks end in
 * playNextChunk, which either completes once currentOffset passes the end of the text or calls
 * startMonitorThread and advances chunkTotal. The static accessToken and appId, running, stopped,
 * chunkTotal and the currentOffset/retryAttempts cursor are shared with those callbacks.
 */
package com.ixleno.original.tts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixleno.original.R;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.adevent.TokenApi;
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

public class AliyunTtsEngine2 extends TtsSynthesizer implements TokenApi.TokenCallback {
    /**
     * Static so SynthesizeTask can read them without a map lookup; they are set from the token
     * file or onTokenReceived and are shared by every instance.
     */
    static String accessToken = "";
    static String appId = "";
    //重试消息处理
    @SuppressLint("HandlerLeak")
    Handler retryHandler = new Handler(){
        @Override
        public void handleMessage( Message msg) {
            super.handleMessage(msg);
            // A retry re-enters onSynthesize only when no synthesis is running, so a delayed retry
            // that fires after synthesis has begun does not start a second request.
            if (msg.what == MSG_RETRY){
                if (!running){
                    onSynthesize();
                }
            }

        }
    };
    private static final int MSG_RETRY = 1;
    public AliyunTtsEngine2(Context context) {
        super(context);
        // The remote-config value overwrites the static default of 600 seconds for every instance.
        refreshThresholdSeconds = RemoteConfig.getInstance().getAliTokenInvalidTime();
        loadTokenFromFile();
        tokenLock = new ReentrantLock();
    }
    private HashMap<String, String> tokenMap;
    private static int refreshThresholdSeconds = 10 * 60;
    private void synthesizeInBackground(String ssmlText,String plainText){
        new Thread(new SynthesizeTask(this,ssmlText, plainText)).start();
    }
    final static String TOKEN_FILE_NAME = "aliyun.data";
    /**
     * Loads only once per instance, because it returns if tokenMap is already set. A missing file
     * or a failed read leaves an empty map, which onSynthesize treats as having no token.
     */
    private void loadTokenFromFile() {
        if (tokenMap != null) return;
        tokenMap = new HashMap<>();
        File file = new File(CommonConfig.getConfPath()  + TOKEN_FILE_NAME);
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                ObjectInputStream ois = new ObjectInputStream(fis);
                tokenMap = (HashMap<String, String>) ois.readObject();
                accessToken = tokenMap.get("token");
                appId = tokenMap.get("appId");
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Deletes and rewrites the file with the serialized map; I/O failures are only printed, so the
     * in-memory token still serves this session.
     */
    private void saveTokenToFile(final HashMap<String, String> map){
        try {
            File file = new File(CommonConfig.getConfPath()  + TOKEN_FILE_NAME);
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream fos = new FileOutputStream(CommonConfig.getConfPath()  + "aliyun.data")) {
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                oos.writeObject(map);
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onStart() {

    }
    float breakSeconds = 0;
    float pitchOffset = 0;
    int maxChunkLength = 20000;
    int segmentIndex;
    String pendingText;

    @Override
    public void onFailed(String error) {
        // Every listed code is reported to the listener as the single code 100046; any other code
        // is only logged as an AliTTSError event, and synthesis is not finished here.
        if ("100046".equals(error) || "100047".equals(error)|| "100048".equals(error) || "100049".equals(error)
             ||  "100050".equals(error)||  "100051".equals(error) ||  "100052".equals(error)){
            listener.onText("100046");
        }else {
            UmengUtil.event(context,"AliTTSError",error);
        }
    }

    @Override
    public void onSynthesize() {
        // chunkSize is static, so this value applies to every TtsSynthesizer.
        TtsSynthesizer.chunkSize = 20000;
        // The token counts as missing when the map is null, or when token or expireTime is absent,
        // empty or the literal "null" in any letter case.
        if (tokenMap == null || tokenMap.get("expireTime") == null || "null".equals(tokenMap.get("expireTime").toLowerCase())||
                "null".equals(tokenMap.get("token").toLowerCase()) || StringUtil.isEmpty(tokenMap.get("token"))
                ||  StringUtil.isEmpty(tokenMap.get("expireTime"))){
            tokenMap = null;
            // frameCounter counts token attempts across calls. Attempts 1 to 5 each request a
            // token asynchronously and schedule MSG_RETRY to re-run this method after 5 s; the
            // sixth increment ends synthesis with code 10001.
            frameCounter++;
            //最多重试5次
            if (frameCounter > 5){
                listener.onFinish(10001,"长文本token获取失败");
                return;
            }
            TokenApi fetcher = new TokenApi(context);
            fetcher.requestToken(this);
            retryHandler.sendEmptyMessageDelayed(MSG_RETRY,5 * 1000);
            return;
        }
        if (tokenMap.get("expireTime") != null&& StringUtil.isNotEmpty(tokenMap.get("expireTime"))){
            long expireTimeInSeconds = Long.parseLong(tokenMap.get("expireTime"));
            long currentTimeInSeconds = System.currentTimeMillis() / 1000;
            long timeUntilExpiration = expireTimeInSeconds - currentTimeInSeconds;
            //最多重试5次
            if (frameCounter > 5){
                listener.onFinish(10001,"长文本token获取失败");
                return;
            }
            // Refreshes ahead of expiry only while started is false, which onTokenReceived sets.
            // For example, with a 600 s threshold and expiry 300 s away, the map is dropped and a
            // refetch is requested with a retry after 10 s. This branch does not return, so this
            // round still synthesizes with the current static accessToken.
            if (!started && timeUntilExpiration < refreshThresholdSeconds && timeUntilExpiration > 0) {
                tokenMap = null;
                frameCounter++;
                TokenApi fetcher = new TokenApi(context);
                fetcher.requestToken(this);
                retryHandler.sendEmptyMessageDelayed(MSG_RETRY,10 * 1000);
            }else if (!started && timeUntilExpiration < 5 ) {
                frameCounter++;
                if (frameCounter > 5){
                    listener.onFinish(10001,"长文本token获取失败");
                    return;
                }
                TokenApi fetcher = new TokenApi(context);
                fetcher.requestToken(this);
                retryHandler.sendEmptyMessageDelayed(MSG_RETRY,5 * 1000);
                return;
            }
        }
        // Stays set while a request is in flight; PlaybackCallback clears it, and so does
        // playNextChunk when it stops on the 10000 error or after the last chunk.
        running = true;
        // If the mp3 for this chunk is gone, the stale stream is closed and reopened.
        if (!new File(getMp3Path(chunkTotal)).exists()) {
            if (audioFileStream != null) {
                try {
                    audioFileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            audioFileStream = null;
        }
        if (audioFileStream == null) {
            try {
                audioFileStream = new FileOutputStream(getMp3Path(chunkTotal));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // 长文本合成，分段处理
        String text = "<speak>";
        boolean isMerge = true;
        // pendingText is anchorId with the alsPrefix stripped; SynthesizeTask reads it when it
        // sends the request.
        pendingText = anchorId.substring(TtsEngineFactory.alsPrefix.length());
        String mergedText = "";
        segmentIndex = 0;
        // Appends split-point pieces of sourceText from currentOffset until the merged text
        // exceeds maxChunkLength or a piece normalizes to empty or a lone comma. With both limits
        // at 20000, a first piece of 20000 characters fits, and a second piece that pushes the
        // total past 20000 is rolled back.
        while (isMerge){
            String str;
            int startIndex;
            // retryAttempts holds the length of the piece that overflowed the previous chunk. That
            // piece is reused as it is instead of searching for a new split point, and the field
            // is then cleared.
            if (retryAttempts > 0){
                str = sourceText.substring(currentOffset, currentOffset + retryAttempts);
                startIndex = retryAttempts;
                retryAttempts = 0;
            }else {
                startIndex = findSplitPoint(sourceText,currentOffset,TtsSynthesizer.chunkSize);
                str = sourceText.substring(currentOffset, currentOffset + startIndex);
            }
            startOffset = currentOffset;
            currentOffset += startIndex;
            str = normalizeText(str,true);
            // A piece that normalizes to a lone comma marks the end of usable text: it is dropped,
            // and the empty-piece check below closes the SSML.
            if (str.equals(",")){
                str = "";
                isMerge = false;
            }
            mergedText += str;
            // On overflow, currentOffset moves back by the piece length and retryAttempts keeps
            // that length, so the next call starts with exactly this piece. The piece is not added
            // to this request's SSML.
            if (mergedText.length() > maxChunkLength){
                if (breakSeconds == 0){
                    currentOffset -= startIndex;
                }else {
                    currentOffset -= startIndex;
                }
                startOffset = currentOffset;
                retryAttempts = startIndex;
                isMerge = false;
                text += "</speak>";
                breakSeconds = 0;
            }else {
                if (!StringUtil.isEmpty(mergedText) && breakSeconds > 0) {
                    // A pending pause is inserted as an SSML break in milliseconds before the
                    // piece, once some text has been merged. For example, breakSeconds 1.5 gives
                    // time="1500.0ms".
                    text += "<break " + "time=\"" + (breakSeconds * 1000) + "ms" + "\"/>";
                    breakSeconds = 0;
                }
                text += str;
            }
            if (StringUtil.isEmpty(str)){
                text += "</speak>";
                isMerge = false;
            }
        }
        // An empty <speak></speak> block is replaced by a single comma, so the service never gets
        // an empty SSML envelope.
        if (text.equals("<speak></speak>")){
            text = ",";
        }
        if (!StringUtil.isEmpty(text)){
            // Along with the SSML, the whole sourceText is passed as textStr, and
            // AudioDownloadListener checks that it is still part of the engine's sourceText.
            synthesizeInBackground(text,sourceText);
        }else {
            playNextChunk();
        }
    }

    @Override
    public void markFinished(){
        super.markFinished();
        retryHandler.removeMessages(MSG_RETRY);
        stopped = true;
        if (audioFileStream != null){
            try {
                audioFileStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            audioFileStream = null;
        }
    }
    public void playNextChunk() {
        // progressPercent is set to 100 once all text has been consumed. Arriving here again without
        // a cached mp3 reports error 10000.
        if (progressPercent == 100 && !FileUtil.isExist(getMp3Path(chunkTotal))) {
            listener.onFinish(10000, context.getString(R.string.OnlyPlayChinese));
            UmengUtil.event(context, "Synthesize_ErrorCode","als===当前发音人只能播放中文");
            running = false;
            return;
        }
        // Chunk 0 is reported through onError, while later chunks are reported with their mp3
        // path.
        if (chunkTotal == 0) {
            listener.onError();
        }else {
            listener.onProgress(chunkTotal, getMp3Path(chunkTotal));
        }
        // All text is consumed once currentOffset reaches the text length: with length 500 and
        // offset 500, 501 > 500. totalParts is chunkTotal + 1 because chunk indexes start at 0.
        if (currentOffset+1 > sourceText.length()){
            running = false;
            totalParts = chunkTotal + 1;
            progressPercent = 100;
            retryHandler.removeMessages(MSG_RETRY);
            notifyComplete();
        }else if (!stopped){
            startMonitorThread();
            chunkTotal++;
        }
    }
    private FileOutputStream audioFileStream;
    private ReentrantLock tokenLock;
    @Override
    public void onTokenReceived(String token, String expireTime,String aliAppId) {
        // Empty tokens are ignored, and any retry already scheduled still fires.
        if (StringUtil.isEmpty(token)){
            return;
        }
        if (tokenMap == null){
            tokenMap = new HashMap<>();
        }
        // A token equal to the cached one only sets started; nothing is stored or written.
        if (!StringUtil.isEmpty(tokenMap.get("token")) && tokenMap.get("token").equals(token)){
            started = true;
            return;
        }
        // A new token is stored under the lock in both the statics and the map, then written to
        // the token file outside the lock.
        tokenLock.lock();
        try {
            started = true;
            accessToken = token;
            appId = aliAppId;
            tokenMap.put("token", token);
            tokenMap.put("appId", aliAppId);
            tokenMap.put("expireTime", expireTime);
        } finally {
            tokenLock.unlock();
        }
        saveTokenToFile(tokenMap);
    }
}
