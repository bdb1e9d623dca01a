/*
 * Gives static entry points for media jobs run through FFmpegKit. Each method builds one task
 * object and hands it the caller's callback; in CompareAdapter and RequestHandler the constructor
 * itself builds the ffmpeg command and runs it. Most methods discard the task, but createEvent and
 * createMixTask return it. Durations are read separately through Android's MediaPlayer, and
 * cancelAll stops running FFmpegKit work in one call.
 */
package com.ixleno.original.ffmpeg;

import android.media.MediaPlayer;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.ixleno.original.mediaconvert.callback.ResultCallback;

import app.callback.RequestCallback;

import java.io.IOException;
import java.util.List;

public class Channel {
    public static final int SUCCESS_CODE = 0; // 成功
    public static final int STATUS_DONE = 188;

    /**
     * FFmpegKit.cancel() with no session id cancels every running session, including jobs started
     * through other methods here.
     */
    public static void cancelAll() {
        FFmpegKit.cancel();
    }

    public static void addSubtitle(String audioPath, String videoPath, String position, String audioVolume, String videoVolume, String outPutPath, String outAudioPath, ResultCallback callback){
        new VideoComposer(audioPath, videoPath, position, audioVolume, videoVolume, outPutPath, outAudioPath, callback);
    }

    public static void processVideo(String input, String output, int startTime, int endTime, float rotation, ResultCallback callback){
        new VideoTranscoder(input, output, startTime, endTime, rotation, callback);
    }

    public static void concatAudio(String audioList, String filePath, ResultCallback callback){
        new CompareAdapter(audioList, filePath, callback);
    }
    /**
     * Returns the length in milliseconds that MediaPlayer reports, or 0 when url is null or empty
     * or when setDataSource or prepare throws IOException. prepare is synchronous, so the calling
     * thread blocks until the source is ready.
     */
    private static long getDuration(String url) {
        long duration = 0;
        if (url == null || url.isEmpty()){
            return 0;
        }
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(url);
            mp.prepare();
            duration = mp.getDuration();
        } catch ( IOException e) {

        }
        // stop can throw IllegalStateException when prepare failed and the player was never
        // started or prepared; catching it lets reset and release still run, so the native player
        // is freed on every path that reaches here.
        try {
            mp.stop();
        } catch (IllegalStateException e) {
        }
        mp.reset();
        mp.release();
        return duration;
    }

    public static void mergeFiles(List<String> files, String fileOut, ResultCallback callback) {
        new VideoJoiner(files, fileOut, callback);
    }

    public static void trimAudio(String fileInPath, String fileOutPath, String endTime, int endTimeMs, ResultCallback callback) {
        new VideoComposer(fileInPath, fileOutPath, endTime, endTimeMs, callback);
    }

    /**
     * Takes RequestCallback, not the ffmpeg ResultCallback that most methods here use;
     * trimVideo does the same.
     */
    public static void mergeAudio(String filePath, String logoPath, String filterComplex, RequestCallback callback) {
        new AudioCutter(filePath, logoPath, filterComplex, callback);
    }

    public static void applyEffect(int frames, String filePath, double duration, String resolution, String outPutPath, ResultCallback callback){
        new VideoComposer(frames, filePath, duration, resolution, outPutPath, callback);
    }

    public static void changeSpeed(String input, String output, float factor, boolean mute, ResultCallback callback){
        new LoopVideoMaker(input, output, factor, mute, callback);
    }

    public static void extractAudio(String filePath, String outPutPath, ResultCallback callback){
        new FrameExtractor(filePath, outPutPath, callback);
    }
    public static void trimVideo(String input, String output, RequestCallback callback) {
      new Mp3Converter(input,output,callback);
    }

    /**
     * Unlike the void helpers, this returns the task so the caller keeps a reference to it.
     */
    public static VideoCutter createEvent(String input, String outPutPath, float duration,String threshold,ResultCallback callback){
        return new VideoCutter(input,outPutPath,duration,threshold,callback);
    }

    /**
     * The long from getDuration is cast to int, which wraps only past 2,147,483,647 ms, about 24.8
     * days.
     */
    public static int getDurationMs(String fileUri) {
        if (fileUri == null || "".equals(fileUri)){
            return 0;
        }
        return (int) getDuration(fileUri);
    }

    /**
     * isLongSec picks how amix ends the mix: true gives duration=shortest, false gives longest.
     */
    public static RequestHandler createMixTask(String firstInput, String secondInput, String duration,
                                               String firstVolume, String secondVolume, String outputPath, boolean isLongSec, ResultCallback callback){
        return new RequestHandler(firstInput, secondInput, duration, firstVolume, secondVolume, outputPath, isLongSec, callback);
    }

    /**
     * This uses the RequestHandler constructor without isLongSec, which always mixes with
     * duration=shortest.
     */
    public static void runAudioMix(String firstInput, String secondInput, String duration,
                                               String firstVolume, String secondVolume, String outputPath, ResultCallback callback){
        new RequestHandler(firstInput, secondInput, duration, firstVolume, secondVolume, outputPath, callback);
    }

    public static void runBatch(String input, String videoPath, ResultCallback callback) {
        new AudioConverter(input, videoPath, callback);
    }
}
