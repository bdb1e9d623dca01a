/*
 * Prepares text for speech synthesis and keeps the progress state that concrete synthesizers share
 * through protected and public fields. restart drives one run: it wipes and recreates the temp
 * directory, strips line breaks and maps punctuation, zeroes the counters, then calls the subclass
 * hooks onStart and onSynthesize on the calling thread; startMonitorThread instead runs
 * onSynthesize on a new thread unless stopped is set. splitIntoSegments cuts text at pause markers
 * such as [1.3秒] into SplitText segments.
 */
package com.ixleno.original.tts;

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

/**
 * 语音合成基类
 */
public abstract class TtsSynthesizer {

	public static final int TIMEOUT_MS          = 10000;
	public static final int ERROR_CODE          = 10001;

	/**
	 * Static, so every synthesizer instance shares one value; restart sets it back to zero.
	 */
	public static    int currentPiece;
	protected        int                      partCount;
	protected        SynthesizerListener      listener;
	public           boolean                  running;
	public           boolean                  stopped;
	protected        String                   sourceText;
	public           int                      playbackIndex;
	public           int                      progressPercent;
	//开始文本偏移量
	public           int                      startOffset;
	//当前文本偏移量
	public           int                      currentOffset;
	public           int                      retryAttempts;
	public           int                      sentCount;
	protected        int                      totalParts  = 0;
	protected        int                      currentSegment  = 0;
	public static    int                      chunkSize   = 300;
	protected        int                      frameCounter= 0;
	protected        String                   normalizedText;
	public           int                      chunkTotal  = 0;
	protected        List<SplitText> segments    = new ArrayList<SplitText>();

	int lastIndex = -1;

	byte[] audioData;

	protected Context context;

	public TtsSynthesizer(Context context) {
		this.context = context;
	}

	/**
	 * 停止合成
	 */
	public void markFinished() {
		stopped = true;
		running = false;
	}

	/**
	 * 在新线程中执行合成
	 */
	public void startMonitorThread(){
		new Thread(){
			@Override
			public void run() {
				// stopped is read once when the thread begins; setting it later does not interrupt
				// an onSynthesize already running.
				if (!stopped)
					onSynthesize();
			}
		}.start();
	}

	public abstract void onSynthesize();

	private void clearAnchor() {
	}

	/**
	 * 设置语音转换主播和语速
	 */
	public final void setSpeaker(String anchorId,String speeds){
		this.anchorId = anchorId;
		// A null or empty id, as StringUtil.isEmpty judges it, falls back to the fixed default id;
		// the speed string is stored unchanged.
		if (StringUtil.isEmpty(anchorId)) {
			this.anchorId = "al_default_anchor";
		}
		this.speechSpeeds = speeds;

	}

	/**
	 * 设置回调
	 */
	public final void setListener(SynthesizerListener listener){
		this.listener = listener;
	}

	/**
	 * 清除制定目录
	 */
	public void resetCacheDir() {
		// The whole temp directory is deleted and recreated empty, dropping every numbered piece
		// and the combined file before markFinished leaves the instance stopped.
		FileUtil.deleteDir(CommonConfig.getTmpPath());
		File cacheDir = new File(CommonConfig.getTmpPath());
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		markFinished();
	}
	/**
	 * 清除缓存mp3文件
	 */
	public void prepareCacheDir() {
		File file = new File(CommonConfig.getTmpPath());
		if (!file.exists()) {
			file.mkdirs();
		}
		FileUtil.deleteDir(getSynthesizedPath());
	}

	public String getSynthesizedPath() {
		return CommonConfig.getTmpPath() + ".synthesizer.mp3";
	}

	String anchorId;
	String speechSpeeds;
	/**
	 * 获取指定片段的路径
	 */
	protected String getMp3Path(int frame){
		// Frame 3 gives the temp path followed by .3.mp3; countCachedFiles builds the same names
		// inline, so both must change together.
		return CommonConfig.getTmpPath() + "." + frame + ".mp3";
	}
	protected String getPcmPath(int frame){
		return CommonConfig.getTmpPath() + "." + frame + ".pcm";
	}

	/**
	 * 合成指定文本
	 */
	public void restart(String text) {
		// resetCacheDir sets stopped through markFinished, so the flags are reset after it.
		// splitText runs before onStart. currentPiece is static and shared by all instances.
		resetCacheDir();
		splitText(text);
		started = false;
		startOffset = 0;
		currentOffset = 0;
		currentSegment = 0;
		retryAttempts = 0;
		frameCounter = 0;
		sentCount = 0;
		chunkTotal = 0;
		progressPercent = 0;
		partCount = 0;
		running = false;
		playbackIndex = 0;
		stopped = false;
		currentPiece = 0;
		// Both hooks run on the caller's thread after the counters are zeroed; totalParts and
		// segments are not reset here.
		onStart();
		onSynthesize();
	}

	boolean started = false;

	public abstract void onStart();

	/**
	 * 拆分指定的长文本
	 */
	public int findSplitPoint(String text, int start, int maxFrame) {
		// When more than maxFrame characters remain, the cut comes from
		// StringUtil.getLastDotLocation on the next maxFrame-character window, otherwise the whole
		// rest is used; the result is a length counted from start, not an absolute index.
		long end = text.length() - start > maxFrame ? StringUtil.getLastDotLocation(text.substring(start, start + maxFrame)) : text.length() - start;
		if (end > maxFrame) {
			end = maxFrame;
		}
		String endpart = text.substring(start, (int) end + start);
		// A window filled to exactly maxFrame is cut back to its last space: with maxFrame 10 and
		// the window hello worl, end becomes 5.
		if (endpart.contains(" ") && endpart.length() == maxFrame) {
			end = endpart.substring(0, endpart.lastIndexOf(" ")).length();
		}
		return (int) end;
	}

	/**
	 * 计算合成进度
	 */
	public int computeProgress(int progress){
		// Text before startOffset counts at full weight and the span since then is scaled by
		// progress: length 1000, startOffset 200, currentOffset 500 and progress 50 give 15 + 20 =
		// 35. sourceText must be set by splitText first.
		return (int) ((currentOffset - startOffset) * 1.0 / sourceText.length() * progress + (startOffset * 1.0 / sourceText.length()) * 100);
	}

	public void notifyComplete(){
		countCachedFiles();
		listener.onFinish(0, "");
	}

	public interface SynthesizerListener{
		void onProgress(int total,String message);
		void onFinish(int total,String message);
		void onError();
		void onText(String str);
	}

	public void countCachedFiles() {
		List paths = new ArrayList();
		for (int i = 0; i < totalParts; i++) {
			long length = 0;
			length = FileUtil.getFileSize(CommonConfig.getTmpPath() + "." + i + ".mp3");
			if (length > 0)
				paths.add(CommonConfig.getTmpPath() + "." + i + ".mp3");
		}
	}

	/**
	 * 预处理指定文本
	 */
	public void splitText(String originalText){
		sourceText = stripNewlines(originalText);
		normalizedText = normalizeText(sourceText, true);
	}

	protected int splitIntoSegments(String text,int maxChunkSize){
		int result = 0;
		text = EmojiFilter.filterEmoji(text);
		segments.clear();
		String regex = "(\\[(\\d+(\\.\\d+)?)秒\\])+";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(text);
		SplitText tmp;
		// 分割时间标识符号;case:[1.3秒][2秒]
		String[] split = text.split(regex, -1);
		float delay ;
		int idx = 0;
		// 按照文本分割所分割起来的时间片段
		while (m.find()) {
			tmp = new SplitText();
			tmp.setIndex(idx);
			delay = 0;
			// Splitting a run such as [1.3秒][2秒] on brackets and 秒 leaves 1.3, empty strings and
			// 2; the empty ones are skipped and the sum is 3.3 seconds.
			for (String s : m.group().split("[秒\\[\\]]")){
				if (!StringUtil.isEmpty(s)){
					delay += Float.parseFloat(s);
				}
			}
			// 如果分割片段是无意义的,则忽略,并且时间累计
			if (StringUtil.isEmpty(normalizeText(split[idx], true).replace(",", "").trim())) {
				// A blank piece adds its pause to the previous segment when one has been stored.
				if (!segments.isEmpty()){
					SplitText splitText = segments.get(segments.size()-1);
					splitText.setDelay(splitText.getDelay() + delay);
				}
			} else {
				tmp.setTexts(StringUtil.splitLongText(split[idx], maxChunkSize));
				tmp.setDelay(delay);
				segments.add(tmp);
				result += tmp.getTexts().size();
				// delayFrame is the running count of chunks up to and including this segment: for
				// 你好[1秒]世界 with one chunk per piece, this segment gets delay 1 and delayFrame 1,
				// and the method returns 2.
				tmp.setDelayFrame(result);
			}
			idx++;
		}
		// The text after the last marker run is always added with no delay and no delayFrame, even
		// when it is empty.
		tmp = new SplitText();
		tmp.setDelay(0);
		tmp.setTexts(StringUtil.splitLongText(split[idx], maxChunkSize));
		tmp.setIndex(idx);
		segments.add(tmp);
		result += tmp.getTexts().size();
		return result;
	}
	/**
	 * 规划化文本,将标点符号进行全天候处理
	 */
	public String normalizeText(String ssContent, boolean isNoSpace) {
		try {
			// Each step reassigns ssContent, so if one throws, the catch returns the text as far
			// as it had been converted; a null input is returned as null.
			ssContent = ssContent.replaceAll("\n", ",");

			// In a replaceAll replacement the escaped dollar means a literal dollar sign, so the
			// full-width one becomes $.
			ssContent = ssContent.replaceAll("＄", "\\$");
			ssContent = ssContent.replaceAll("｀", ",");
			ssContent = ssContent.replaceAll("～", ",");
			ssContent = ssContent.replaceAll("！", ",");
			ssContent = ssContent.replaceAll("@", ",");
			ssContent = ssContent.replaceAll("＃", ",");
			ssContent = ssContent.replaceAll("……", ",");
			ssContent = ssContent.replaceAll("&", ",");
			ssContent = ssContent.replaceAll("＊", ",");
			ssContent = ssContent.replaceAll("（", ",");
			ssContent = ssContent.replaceAll("）", ",");
			ssContent = ssContent.replaceAll("[：]", ",");
			ssContent = ssContent.replaceAll("？", ",");
			ssContent = ssContent.replaceAll("／", ",");
			ssContent = ssContent.replaceAll("｜", ",");
			ssContent = ssContent.replaceAll("[《]", ",");
			ssContent = ssContent.replaceAll("[》]", ",");
			ssContent = ssContent.replaceAll("[；]", ",");
			ssContent = ssContent.replaceAll("[。]", ",");
			ssContent = ssContent.replaceAll("~", ",");
			ssContent = ssContent.replaceAll("!", ",");
			ssContent = ssContent.replaceAll("@", ",");
			ssContent = ssContent.replaceAll("#", ",");
			ssContent = ssContent.replaceAll("&", ",");
			ssContent = ssContent.replaceAll("\\^", ",");
			ssContent = ssContent.replaceAll("[:]", ",");
			ssContent = ssContent.replaceAll("[?]", ",");
			ssContent = ssContent.replaceAll("[*]", "乘");
			ssContent = ssContent.replaceAll("[(]", ",");
			ssContent = ssContent.replaceAll("[)]", ",");
			ssContent = ssContent.replaceAll("[|]", ",");
			ssContent = ssContent.replaceAll("[<]", ",");
			ssContent = ssContent.replaceAll("[>]", ",");
			ssContent = ssContent.replaceAll("[;]", ",");
			ssContent = ssContent.replaceAll("：", ",");
			ssContent = ssContent.replaceAll("\\：", ",");
			ssContent = ssContent.replaceAll("\\”", ",");
			ssContent = ssContent.replaceAll("\\“", ",");
			// 去掉笑脸符号
			ssContent = ssContent.replaceAll("☺", "");
			ssContent = ssContent.replaceAll("\"", "");

			ssContent = Utils.filter(ssContent);
		} catch (Exception e) {
		}

		return ssContent;
	}

	/**
	 * 去除换行
	 */
	public static String stripNewlines(String text) {
		try {
			// CRLF is replaced before a lone LF so the pair becomes one space rather than a
			// carriage return followed by a space.
			text = text.replaceAll("\r\n", " ");
			text = text.replaceAll("\n", " ");// 换行符号，替换成空格
			text = text.replaceAll("\u00a0", " ");
			text = text.replaceAll("　", " ");

		} catch (Exception e) {
		}
		return text;
	}

	public static byte[] readFileBytes(File file) {

		FileInputStream fStream = null;
		// The buffer is sized from file.length() before opening, and one read call fills it; bytes
		// not read stay zero, and a missing file gives a zeroed array after the stack trace
		// prints.
		byte[] buffer = new byte[((int) file.length())];

		try {
			fStream = new FileInputStream(file);

			fStream.read(buffer);
			fStream.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fStream != null) {
				try {
					fStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return buffer;
	}
}
