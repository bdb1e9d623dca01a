/*
 * Drives the Tencent Cloud online TTS controller to turn sourceText into a series of mp3 chunk
 * files. onStart must run first, since it parses the voice settings, splits the text into segments
 * and initialises the controller with this object as listener. onSynthesize sends the current
 * piece, onSynthesizeData appends the returned audio to the chunk file and updates progress, and
 * synthesizeNext moves the cursor, reports the chunk and then completes or starts the monitor
 * thread.
 */
package com.ixleno.original.tts;

import android.content.Context;

import com.ixleno.original.utils.Utils;
import com.tencent.cloud.libqcloudtts.TtsController;
import com.tencent.cloud.libqcloudtts.TtsError;
import com.tencent.cloud.libqcloudtts.TtsMode;
import com.tencent.cloud.libqcloudtts.TtsResultListener;
import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CloudTtsEngine extends TtsSynthesizer implements TtsResultListener {
    float speed;
    TtsController controller;
    private int voiceType;
    String secretId = "YOUR_SECRET_ID";
    String secretKey = "YOUR_SECRET_KEY";
    /**
     * One stream is open at a time, shared by onSynthesize and onSynthesizeData; closeOutputStream
     * resets it to null so the next write opens a new file.
     */
    private FileOutputStream outputStream;
    private int state;

    public CloudTtsEngine(Context context) {
        super(context);
    }

    @Override
    public void onError(TtsError ttsError, String utteranceId, String text) {
    }

    @Override
    public void onSynthesizeData(byte[] bytes, String utteranceId, String text, int engineType) {
        try {
            if (outputStream == null) {
                String mp3Path = getMp3Path(chunkTotal);
                outputStream = new FileOutputStream(mp3Path);
            }
            outputStream.write(bytes);
            outputStream.flush();
        } catch (Exception e) {
            // After markFinished the failure is ignored, so a stop never also yields a finish
            // callback with code 110.
            if (!stopped) {
                markFinished();
                listener.onFinish(110, "启动语音合成失败,请重试");
            }
            return;
        }
        // Each 64 bytes counts as one unit, dropping each call's remainder, and progress is units
        // times 10 per source character: 3000 units over 500 characters gives 60, capped at 100.
        sentCount += bytes.length / 64;
        int pro = (int) (sentCount * 10.0f / sourceText.length() * 1f);
        if (pro > 100) {
            pro = 100;
        }
        progressPercent = pro;
        synthesizeNext();
    }

    @Override
    public void onOfflineAuthInfo(QCloudOfflineAuthInfo qCloudOfflineAuthInfo) {
    }

    /**
     * currentPiece indexes pieces within segment currentSegment. When the pieces run out, the walk
     * advances to the next segment. Chunk 0 only signals onFirstChunk, and later chunks report
     * their file. Completion fires once every segment is done.
     */
    public void synthesizeNext() {
        if (stopped) return;
        currentPiece++;
        // With three texts in the segment, piece 2 becomes 3 and rolls over to piece 0 of the next
        // segment.
        if (currentPiece >= segments.get(currentSegment).getTexts().size()) {
            currentSegment++;
            currentPiece = 0;
        }
        if (chunkTotal == 0) {
            listener.onError();
        } else {
            String mp3Path = getMp3Path(chunkTotal);
            listener.onProgress(chunkTotal, mp3Path);
        }
        chunkTotal++;
        // This check follows chunkTotal++, so the final chunk reaches the listener before
        // notifyComplete runs.
        if (currentSegment >= segments.size()) {
            running = false;
            progressPercent = 100;
            notifyComplete();
            return;
        }
        startMonitorThread();
    }

    @Override
    public void onSynthesize() {
        chunkSize = 100;
        running = true;
        // When getMp3Path(chunkTotal) names a file not yet created, as after synthesizeNext
        // advances chunkTotal, the check below also moves writing onto a new stream.
        File file = new File(getMp3Path(chunkTotal));
        // If the chunk file has vanished, the old stream is closed and a new one opened on the
        // same path.
        if (!file.exists()) {
            closeOutputStream();
        }
        if (outputStream == null) {
            try {
                outputStream = new FileOutputStream(getMp3Path(chunkTotal));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Offsets are a running sum of piece lengths: after pieces of 40 and 25 characters,
        // startOffset is 40 and currentOffset 65.
        startOffset = currentOffset;
        String piece = segments.get(currentSegment).getTexts().get(currentPiece);
        currentOffset += piece.length();
        // Pieces for which Utils.isLetterDigit returns false are skipped without a request.
        if (Utils.isLetterDigit(piece)) {
            // a non-null result means the request failed, so move on to the next piece
            if (controller.synthesize(piece) != null) {
                synthesizeNext();
            }
        } else {
            synthesizeNext();
        }
    }

    @Override
    public void markFinished() {
        super.markFinished();
        // Setting stopped makes synthesizeNext and the write-failure path return early; the null
        // check lets this run before onStart.
        stopped = true;
        running = false;
        if (controller != null) controller.cancel();
        closeOutputStream();
    }

    private void closeOutputStream() {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        outputStream = null;
    }

    @Override
    public void onStart() {
        String voiceTypeStr = anchorId.substring(TtsEngineFactory.txPrefix.length());
        voiceType = Integer.parseInt(voiceTypeStr);
        // The prefix length is cut off unchecked, so "tx_1001" gives voice type 1001. For
        // speechSpeeds "5" the dividend is 400 - 200 = 200, for "3" it is 40, each divided by 100.
        String dividend = 80 * Integer.parseInt(speechSpeeds) - 200 + "";
        speed = Utils.div(dividend, "100", 1);
        state = 1;
        totalParts = splitIntoSegments(sourceText, 100);
        controller = TtsController.getInstance();
        controller.setSecretId(secretId);
        controller.setSecretKey(secretKey);
        controller.setOnlineVoiceSpeed(speed);
        controller.setOnlineVoiceVolume(0.0f);
        controller.setOnlineVoiceType(voiceType);
        controller.setOnlineVoiceLanguage(1);
        controller.setOnlineCodec("mp3");
        controller.setConnectTimeout(15 * 1000);
        controller.setReadTimeout(30 * 1000);
        controller.init(context, TtsMode.ONLINE, this);
    }
}
