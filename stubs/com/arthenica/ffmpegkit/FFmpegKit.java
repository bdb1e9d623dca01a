// Stand-in for ffmpeg-kit's FFmpegKit (com.arthenica.ffmpegkit), whose native library is not served:
// each session runs Debian's `ffmpeg` as a process with the same arguments, so the files are really made.
package com.arthenica.ffmpegkit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpegKit {
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ffmpeg-kit");
        t.setDaemon(true);
        return t;
    });

    public static FFmpegSession execute(String command) {
        return executeWithArguments(FFmpegKitConfig.parseArguments(command));
    }

    public static FFmpegSession executeWithArguments(String[] arguments) {
        FFmpegSession session = new FFmpegSession(arguments, null, null, null);
        session.run();
        return session;
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        return executeAsync(command, completeCallback, null, null);
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback,
                                             LogCallback logCallback, StatisticsCallback statisticsCallback) {
        return executeWithArgumentsAsync(FFmpegKitConfig.parseArguments(command), completeCallback, logCallback, statisticsCallback);
    }

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
                                                          LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession(arguments, completeCallback, logCallback, statisticsCallback);
        EXECUTOR.submit(session::run);
        return session;
    }

    /** Stops every running session. */
    public static void cancel() {
        FFmpegSession.cancelAll();
    }
}
