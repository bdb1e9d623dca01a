/*
 * Drives Tencent cloud online speech synthesis one sentence at a time and writes the returned MP3
 * bytes to one file per offset. onReset configures the shared TtsController and splits the text.
 * synthesizeSegments then sends the current sentence, and each onSynthesizeData callback writes
 * the audio and calls advanceSegment. advanceSegment moves the segment and sentence cursors,
 * reports the finished file, and either finishes or continues through mergeInBackground. The
 * cursors, the open stream and isCanceled are shared by these methods, so onReset must run before
 * synthesizeSegments.
 */
package com.ixleno.original.longtts;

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
import java.util.List;

public class CompareAdapter extends BaseSynthesizer implements TtsResultListener {
    /**
     * 腾讯语音
     */
    TtsController ttsController;
    private FileOutputStream outputStream;
    private int listenerStep;
    private int voiceType;
    float voiceSpeed;
    String secretId ="YOUR_SECRET_ID";
    String secretKey = "YOUR_SECRET_KEY";

    public CompareAdapter(Context context) {
        super(context);
    }

    @Override
    public void onError(TtsError error, String text, String audioPath) {
    }

    @Override
    public void onSynthesizeData(byte[] data, String text, String audioPath, int endFlag) {

        try {
            // The stream is opened here only if synthesizeSegments could not open it, and it
            // targets the file for the current textOffset.
            if (outputStream == null) {
                outputStream = new FileOutputStream(getMp3Path(textOffset));
            }
            outputStream.write(data);
            outputStream.flush();
        } catch (Exception e) {
            // The isCanceled check means error 110 is reported only once, because cancel sets the
            // flag before later failing chunks arrive.
            if (!isCanceled) {
                cancel();
                listener.onError(110, "启动语音合成失败,请重试");
            }
            return;
        }

        // Progress counts 64-byte units. For example, after 32000 bytes lastSegmentIndex is 500,
        // which for a 500-character text gives 500*10/500 = 10, capped at 100.
        lastSegmentIndex += data.length / 64;
        elapsedMillis = (int) (lastSegmentIndex * 10.0f / this.text.length() * 1.f);
        if (elapsedMillis > 100) {
            elapsedMillis = 100;
        }
        advanceSegment();
    }

    @Override
    public void onOfflineAuthInfo(QCloudOfflineAuthInfo authInfo) {

    }


    public void advanceSegment() {

        // 已取消，直接返回
        if (isCanceled) {
            return;
        }
        // fileCount indexes a sentence inside segment pendingCount. For example, with 3 sentences,
        // fileCount 2 becomes 3, so pendingCount advances and fileCount resets to 0.
        fileCount++;
        if (fileCount >= segments.get(pendingCount).getTexts().size()) {
            pendingCount++;
            fileCount = 0;
        }
        // Offset 0 signals the start instead of a finished file. Later offsets report their file
        // before textOffset is incremented.
        if (textOffset == 0) {
            listener.onStart2();
        } else {
            String audioPath = getMp3Path(textOffset);
            listener.onSegmentDone(textOffset, audioPath);
        }
        textOffset++;
        // 最后一页
        if (pendingCount >= segments.size()) {
            isSynthesizing = false;
            elapsedMillis = 100;
            startSynthesis();
            return;
        }
        mergeInBackground();

    }

    @Override
    public void synthesizeSegments() {
        chunkSize = 100;
        isSynthesizing = true;
        String targetFileName = getMp3Path(textOffset);
        File targetFile = new File(targetFileName);
        // If the file for this offset is missing, the old stream is closed so a fresh file is
        // opened.
        if (!targetFile.exists()) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                }
            }
            outputStream = null;
        }
        if (outputStream == null) {
            try {
                outputStream = new FileOutputStream(getMp3Path(textOffset));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        SplitText readTextSplitter = segments.get(pendingCount);
        List<String> sentences = readTextSplitter.getTexts();
        String sentence = sentences.get(fileCount);

        // These fields hold the character span of this sentence. For example, an end of 40 and a
        // 12-character sentence give a span of 40 to 52.
        startProgress = endProgress;
        endProgress = startProgress + sentence.length();

        // Sentences failing Utils.isLetterDigit skip the controller and advance at once. A
        // non-null result from synthesize also advances directly; otherwise advancing waits for
        // onSynthesizeData.
        if(Utils.isLetterDigit(sentence)) {
            if (ttsController.synthesize(sentence) != null) {
                advanceSegment();
            }
        }else{
            advanceSegment();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // The flag stops advanceSegment and silences later write failures.
        isCanceled = true;
        isSynthesizing = false;
        if (ttsController != null) {
            ttsController.cancel();
        }
    }

    @Override
    public void onReset() {
        // voiceName must be tx_ followed by an integer; for example, tx_101 gives voice type 101,
        // and anything else makes parseInt throw.
        String typeStr = voiceName.substring(ChatService.TX_PREFIX.length());
        voiceType = Integer.parseInt(typeStr);
        // Speed passes speakerId*80-200 and 100 to Utils.div; for example, speakerId 3 passes 40
        // and 100.
        voiceSpeed = Utils.div("" + (Integer.parseInt(speakerId) * 20 * 4 - 200), "100", 1);

        listenerStep = 1;
        fileTotal = splitText(text, 100);

        ttsController = TtsController.getInstance();
        ttsController.setSecretId(secretId);
        ttsController.setSecretKey(secretKey);
        ttsController.setOnlineVoiceSpeed(voiceSpeed);
        ttsController.setOnlineVoiceVolume(0f);
        ttsController.setOnlineVoiceType(voiceType);
        ttsController.setOnlineVoiceLanguage(1);
        ttsController.setOnlineCodec("mp3");
        ttsController.setConnectTimeout(15000);
        ttsController.setReadTimeout(30000);
        // init runs after all setters and registers this object as listener, so audio arrives in
        // onSynthesizeData.
        ttsController.init(context, TtsMode.ONLINE, this);
    }
}
