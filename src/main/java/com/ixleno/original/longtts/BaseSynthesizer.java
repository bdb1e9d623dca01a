/*
 * Prepares long text for speech synthesis and tracks one synthesis job. Input is collapsed to
 * single-line text, cleaned of punctuation, and split at bracketed second-count pause markers into
 * segments of chunks. Chunk audio files are named by index under the temp path. reset empties the
 * temp directory, stores the text, zeroes the counters, then calls the subclass hooks onReset and
 * synthesizeSegments in that order. mergeInBackground runs synthesizeSegments on a new thread
 * unless the job was canceled.
 */
package com.ixleno.original.longtts;

import android.content.Context;


import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.EmojiFilter;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseSynthesizer {

    protected SynthesisListener listener;
    public static final int ERROR_FIRST = 10000;
    public static final int ERROR_SECOND = 10001;
    protected Context context;
    public int startProgress;//开始进度
    public int endProgress;//结束进度
    /**
     * chunkSize and fileCount are static, so they are shared by every instance, and reset on any
     * instance zeroes fileCount for all of them.
     */
    public static int chunkSize = 300;
    public static int fileCount;
    String voiceName;
    protected String text;
    public boolean isSynthesizing;
    public int segmentCount;//总段数
    public int elapsedMillis;//耗时
    protected int fileTotal = 0; //文件总数
    public int segmentIndex;//当前段数
    protected int pendingCount = 0;//正在转换中的数量
    public int lastSegmentIndex;//上一个段落
    protected int skippedCount;//跳过数量
    protected int mergeCount = 0;//需要合并文件数量
    byte[] audioBytes;
    public boolean isCanceled;
    public int textOffset = 0;
    String speakerId; //音色id
    int pendingIndex = -1;//倒数第二个文件数字

    boolean isReady = false;
    protected String filteredText;
    protected List<SplitText> segments = new ArrayList<>();

    private void initialize() {
    }

    public BaseSynthesizer(Context context) {
        this.context = context;
    }

    /**
     * CRLF is replaced before LF so that it becomes one space; the other order would leave a stray
     * carriage return. A null input throws inside the try, and null is returned.
     */
    public static String normalizeWhitespace(String text) {
        try {
            text = text.replaceAll("\r\n", " ");
            text = text.replaceAll("\n", " ");
            text = text.replaceAll("\u00A0", " ");
            text = text.replaceAll("\u3000", " ");
        } catch (Exception e) {

        }
        return text;
    }

    public String getMergedMp3Path() {
        return CommonConfig.getTmpPath() + ".synthesizer.mp3";
    }

    /**
     * Creates the temp directory if it is missing, then removes any earlier merged output.
     */
    public void cleanupMergedFile() {
        File file = new File(CommonConfig.getTmpPath());
        if (!file.exists()) {
            file.mkdirs();
        }
        FileUtil.deleteDir(getMergedMp3Path());
    }

    public void mergeInBackground() {
        new Thread() {
            @Override
            public void run() {
                if (isCanceled) {
                    return;
                }
                synthesizeSegments();
            }
        }.start();
    }

    /**
     * File.length() is 0 for a missing file, so that case returns an empty array. On a read error
     * the trace is printed and the allocated array is returned as it stands.
     */
    public static byte[] readFileBytes(File file) {
        int len = (int) file.length();
        byte[] data = new byte[len];
        try {
            FileInputStream inputStream = new FileInputStream(file);
            inputStream.read(data);
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    public final void setVoice(String voiceName, String speakerId) {
        this.voiceName = voiceName;
        // An empty voice name falls back to the built-in default voice.
        if (StringUtil.isEmpty(this.voiceName)) {
            this.voiceName = "al_cuijie"; //默认音色
        }
        this.speakerId = speakerId;
    }

    public final void setListener(SynthesisListener listener) {
        this.listener = listener;
    }

    /**
     * 清理临时文件
     */
    public void cleanupTempFiles() {
        // Deletes and recreates the whole temp directory, so every chunk and merged file is lost.
        // The closing cancel() leaves isCanceled true until reset clears it.
        FileUtil.deleteDir(CommonConfig.getTmpPath());
        File file = new File(CommonConfig.getTmpPath());
        if (!file.exists()) {
            file.mkdirs();
        }
        cancel();
    }

    public void collectExistingFiles() {
        ArrayList<String> filePaths = new ArrayList<>();
        // Checks chunk indexes 0 to fileTotal-1 and keeps only the paths whose mp3 file is not
        // empty.
        for (int i = 0; i < fileTotal; i++) {
            long size = FileUtil.getFileSize(context, CommonConfig.getTmpPath() + "." + i + ".mp3");
            if (size > 0) {
                filePaths.add(CommonConfig.getTmpPath() + "." + i + ".mp3");
            }
        }
    }

    public abstract void synthesizeSegments();

    /**
     * 取消合成
     */
    public void cancel() {
        isCanceled = true;
        isSynthesizing = false;
    }

    protected String getMp3Path(int index) {
        return CommonConfig.getTmpPath() + "." + index + ".mp3";
    }

    protected String getPcmPath(int index) {
        return CommonConfig.getTmpPath() + "." + index + ".pcm";
    }

    public void reset(String text) {
        // Cleanup must come first, because it sets isCanceled, which the later assignments clear.
        // synthesizeSegments then runs on the calling thread.
        cleanupTempFiles();
        setText(text);
        this.startProgress = 0;
        this.endProgress = 0;
        this.segmentCount = 0;
        this.fileCount = 0;
        this.pendingCount = 0;
        this.lastSegmentIndex = 0;
        this.skippedCount = 0;
        this.elapsedMillis = 0;
        this.mergeCount = 0;
        this.segmentIndex = 0;
        this.isSynthesizing = false;
        this.isReady = false;
        this.isCanceled = false;
        this.textOffset = 0;
        onReset();
        synthesizeSegments();
    }

    public abstract void onReset();

    public int findSplitPoint(String text, int start, int chunkSize) {
        // Returns a length measured from start. If more than chunkSize characters remain, it uses
        // StringUtil.getLastDotLocation inside the window; otherwise it uses the rest of the text.
        // Example: 120 characters left with chunkSize 300 gives 120.
        long splitPoint = text.length() - start > chunkSize ?
                StringUtil.getLastDotLocation(text.substring(start, start + chunkSize)) : (text.length() - start);
        splitPoint = splitPoint > chunkSize ? chunkSize : splitPoint;
        String substring = text.substring(start, (int) splitPoint + start);
        // Only a piece that fills the whole window is shortened to its last space, so a word is
        // not cut off at the chunk edge.
        if (substring.contains(" ") && substring.length() == chunkSize) {
            splitPoint = substring.substring(0, substring.lastIndexOf(" ")).length();
        }
        return (int) splitPoint;
    }

    public int getProgress(int progress) {
        // Maps progress into the start/end span scaled by text length. Example: length 1000, start
        // 200, end 400, progress 50 gives 50*0.2 + 20 = 30.
        return (int) (progress * ((endProgress - startProgress) * 1.0 / text.length()) + (startProgress * 1.0 / text.length() * 100));
    }

    public void startSynthesis() {
        collectExistingFiles();
        listener.onError(0, "");
    }

    public void setText(final String text) {
        // filteredText is always derived from the normalized text, not the raw input.
        this.text = normalizeWhitespace(text);;
        filteredText = cleanText(this.text, true);;
    }

    protected int splitText(String input, int maxLength) {
        input = EmojiFilter.filterEmoji(input);
        segments.clear();
        // A marker looks like "[1.5秒]". The trailing + makes adjacent markers such as "[1秒][0.5秒]"
        // one match, so their pauses are added together.
        Pattern pattern = Pattern.compile("(\\[(\\d+(\\.\\d+)?)秒\\])+");
        Matcher matcher = pattern.matcher(input);
        // keep trailing empty parts so that a text ending with a pause marker still has a last part
        String[] split = input.split("(\\[(\\d+(\\.\\d+)?)秒\\])+", -1);
        int sum = 0;
        int i = 0;
        int allFrame = 0;
        // split[i] is the text just before the i-th marker match. Example: "你好[1秒][0.5秒]世界" gives
        // one match, with split[0] "你好" and split[1] "世界".
        while (matcher.find()){
            final SplitText segment = new SplitText();
            segment.setIndex(i);
            float delay = 0;
            // Splitting "[1秒][0.5秒]" on 秒 and the brackets yields empty pieces plus "1" and "0.5".
            // Only the numbers are summed, giving 1.5.
            for (String s: matcher.group().split("[秒\\[\\]]")){
                if (!StringUtil.isEmpty(s)){
                    delay += Float.parseFloat(s);
                }
            }
            // Text that is empty after cleaning and dropping commas gets no segment. Its pause is
            // added to the previous segment, or dropped if there is none. i still advances, so
            // segment indexes can skip numbers.
            if (!StringUtil.isEmpty(cleanText(split[i], true).replace(",","").trim())){
                segment.setTexts(StringUtil.splitLongText(split[i], maxLength));
                segment.setDelay(delay);
                sum += segment.getTexts().size();
                segments.add(segment);
                // delayFrame is the running chunk count up to and including this segment, which
                // marks the chunk after which the pause falls.
                segment.setDelayFrame(sum);
            } else {
                if (!segments.isEmpty()){
                    SplitText lastSegment = segments.get(segments.size() - 1);
                    lastSegment.setDelay(lastSegment.getDelay() + delay);
                }
            }
            i++;
        }
        // The text after the last marker always becomes a final segment with no pause, even when
        // it is empty. Its chunks count toward the returned total, but its delayFrame is not set.
        SplitText finalSegment = new SplitText();
        finalSegment.setDelay(0);
        finalSegment.setTexts(StringUtil.splitLongText(split[i], maxLength));
        finalSegment.setIndex(i);
        segments.add(finalSegment);
        allFrame += finalSegment.getTexts().size();
        return sum + allFrame;
    }


    /**
     * 合成状态监听接口
     */
    public interface SynthesisListener {
        void onError(int errorCode, String errorInfo); //合成错误

        void onStart2(); //开始合成

        /**
         * 段落合成完成
         */
        void onSegmentDone(int lastFrame, String filePath); //有一段转换完成
        void onTextReady(String text); //文本就绪
    }

    public String cleanText(String text, boolean removeSymbols) {
        try {
            text = text.replaceAll("\n", ",");
            // The replacement is escaped because a bare $ in a replaceAll replacement means a
            // group reference; the result is a literal dollar sign.
            text = text.replaceAll("＄", "\\$");
            text = text.replaceAll("｀", ",");
            text = text.replaceAll("～", ",");
            text = text.replaceAll("！", ",");
            text = text.replaceAll("@", ",");
            text = text.replaceAll("＃", ",");
            text = text.replaceAll("……", ",");
            text = text.replaceAll("&", ",");
            text = text.replaceAll("＊", ",");
            text = text.replaceAll("（", ",");
            text = text.replaceAll("）", ",");
            text = text.replaceAll("[：]", ",");
            text = text.replaceAll("？", ",");
            text = text.replaceAll("／", ",");
            text = text.replaceAll("｜", ",");
            text = text.replaceAll("[《]", ",");
            text = text.replaceAll("[》]", ",");
            text = text.replaceAll("[；]", ",");
            text = text.replaceAll("[。]", ",");
            text = text.replaceAll("~", ",");
            text = text.replaceAll("!", ",");
            text = text.replaceAll("@", ",");
            text = text.replaceAll("#", ",");
            text = text.replaceAll("&", ",");
            // The caret is escaped because on its own it is a regex anchor and would match
            // nothing.
            text = text.replaceAll("\\^", ",");
            text = text.replaceAll("[:]", ",");
            text = text.replaceAll("[?]", ",");
            text = text.replaceAll("[*]", "乘"); // 5*9  乘法
            text = text.replaceAll("[(]", ",");
            text = text.replaceAll("[)]", ",");
            text = text.replaceAll("[|]", ",");
            text = text.replaceAll("[<]", ",");
            text = text.replaceAll("[>]", ",");
            text = text.replaceAll("[;]", ",");
            text = text.replaceAll("：", ",");
            text = text.replaceAll("\\：", ",");
            text = text.replaceAll("\\”", ",");
            text = text.replaceAll("\\“", ",");
            text = text.replaceAll("☺", "");
            text = text.replaceAll("\"", "");
            // Utils.filter runs last, after all the punctuation mapping. Any exception is
            // swallowed and the partly cleaned text is returned; null input stays null.
            text = Utils.filter(text);
        } catch (Exception e) {
        }
        return text;
    }
}
