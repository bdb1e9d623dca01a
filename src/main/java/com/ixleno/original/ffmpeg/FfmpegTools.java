/*
 * Static entry points for media jobs built on FFmpegKit and MediaPlayer. Each operation method
 * builds a helper object from this package with its paths, options and callback; only cutVideo and
 * createMixTask hand that object back to the caller. Durations are read synchronously through a
 * throwaway MediaPlayer, and a failure there turns into 0.
 */
package com.ixleno.original.ffmpeg;

import android.media.MediaPlayer;

import com.arthenica.ffmpegkit.FFmpegKit;

import java.io.IOException;
import java.util.List;

import com.ixleno.original.mediaconvert.callback.ResultCallback;
import app.callback.RequestCallback;

public class FfmpegTools {
    
    public static final int ZERO_VALUE = 0;
    public static final int CODE_VALUE_188 = 188;

    /**
     * Calls FFmpegKit.cancel(), which stops every FFmpegKit session still running; it configures
     * nothing.
     */
    public static void initFfmpegKit() {
        FFmpegKit.cancel();
    }
    
    /**
     * VideoComposer has three constructors, told apart by their argument lists: this one takes a
     * subtitle file plus font name, colour, size and vertical position, while addAudioToVideo and
     * framesToVideo use the other two.
     */
    public static void burnSubtitles(String mp4Path, String srtPath, String ttfName, String ttfColor,
            String ttfSize, String positionY, String savePath, ResultCallback cb) {
        new VideoComposer(mp4Path, srtPath, ttfName, ttfColor, ttfSize, positionY, savePath, cb);
    }

    public static void scaleVideo(String inputPath, String outPath, int inputWidth, int inputHeight, float ratio,
            ResultCallback cb) {
        new VfxManager(inputPath, outPath, inputWidth, inputHeight, ratio, cb);
    }

    public static void combineAudio(String combineStr, String combineMp3, ResultCallback cb) {
        new AudioConcatenator(combineStr, combineMp3, cb);
    }

    /**
     * Returns the length MediaPlayer reports, in milliseconds, or 0 for a null or empty url or
     * when setDataSource or prepare throws IOException. prepare() is synchronous, so for a network
     * url this blocks the calling thread until the source is ready.
     */
    public static long getMediaDuration(String url) {
        long duration = 0;
        if (url != null && !url.isEmpty()) {
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(url);
                player.prepare();
                duration = player.getDuration();
            } catch (IOException e) {
            }
            // stop() throws IllegalStateException when the player never got prepared, as on the
            // IOException path; swallowing it lets reset and release still free the native player.
            try {
                player.stop();
            } catch (IllegalStateException e) {
            }
            player.reset();
            player.release();
        }
        return duration;
    }

    public static void joinVideos(List<String> videoPaths, String savePath, ResultCallback cb) {
        new VideoConcat(videoPaths, savePath, cb);
    }

    public static void addAudioToVideo(String mp4Path, String mp3Path, String savePath, int type,
            ResultCallback cb) {
        new VideoComposer(mp4Path, mp3Path, savePath, type, cb);
    }

    public static void cutAudio(String mp3Path, String startTime, String t, RequestCallback requestCb) {
        new AudioCutter(mp3Path, startTime, t, requestCb);
    }

    public static void framesToVideo(int frames, String workPath, double size, String resolution, String output,
            ResultCallback cb) {
        new VideoComposer(frames, workPath, size, resolution, output, cb);
    }

    public static void loopVideo(String inputPath, String outPath, float loopTime, boolean isAsync, ResultCallback cb) {
        new LoopVideoMaker(inputPath, outPath, loopTime, isAsync, cb);
    }

    public static void convertVideo(String videoPath, String savePath, ResultCallback cb) {
        new FrameExtractCommand(videoPath, savePath, cb);
    }

    public static void convertWavToMp3(String wavUrl, String mp3Url, RequestCallback requestCb) {
        new ExtractAudioCommand(wavUrl, mp3Url, requestCb);
    }

    /**
     * Returns the command object, unlike most methods here, so the caller keeps a handle on the
     * running edit.
     */
    public static VideoEditCommand cutVideo(String videoPath, String startTime, float duration, String savePath, ResultCallback cb) {
        return new VideoEditCommand(videoPath, startTime, duration, savePath, cb);
    }

    /**
     * Casts getMediaDuration's value to int, or returns ZERO_VALUE for a null or empty url.
     */
    static public int getDurationSeconds(String url) {
        int videoSeconds = ZERO_VALUE;

        if (url != null && !"".equals(url)) {
            long duration = getMediaDuration(url);

            videoSeconds = (int) duration;
        }

        return videoSeconds;
    }

    /**
     * Builds the same kind of AudioMixCommand as mixAudioVolumes, but with the isShortest flag and
     * returned to the caller.
     */
    public static AudioMixCommand createMixTask(String mp3Path, String combinePath, String totalTime, String musicVol,
            String txtVol, String mixPath, boolean isShortest, ResultCallback cb) {
        return new AudioMixCommand(mp3Path, combinePath, totalTime, musicVol, txtVol, mixPath, isShortest, cb);
    }

    public static void mixAudioVolumes(String mp3Path, String combinePath, String totalTime, String musicVol, String txtVol,
            String mixPath, ResultCallback cb) {
        new AudioMixCommand(mp3Path, combinePath, totalTime, musicVol, txtVol, mixPath, cb);
    }

    public static void muxVideoAudio(final String mp4Url, final String mp3Url, ResultCallback callback) {
        new Mp4ToMp3Command(mp4Url, mp3Url, callback);
    }
}
