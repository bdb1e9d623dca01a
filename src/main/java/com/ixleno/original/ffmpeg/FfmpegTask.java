/*
 * Base for the ffmpeg jobs: a subclass constructor fills commandArgs and command and then calls
 * executeAsync or executeSync with that same string. When the string matches command, the prebuilt
 * argument array runs; otherwise FFmpegKit parses the string. Session outcomes reach a
 * ResultCallback as onSuccess or onError, and log lines and statistics go to the app logger.
 */
package com.ixleno.original.ffmpeg;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.SessionState;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import com.ixleno.original.callback.ActivityCallback;
import com.ixleno.original.callback.ActivityCallback2;
import com.ixleno.original.LogPrinter.Logger;
import com.ixleno.original.mediaconvert.callback.ResultCallback;
import com.ixleno.original.utils.GsonUtils;

public class FfmpegTask implements ActivityCallback, ActivityCallback2 {
    public static final int ERROR_CODE = -1001;
    public static final boolean DEBUG = false;
    protected String[] commandArgs;
    protected String command = "";

    /**
     * Returns the session at once; the completion handling runs later through post, and the
     * callback fires only for the COMPLETED or FAILED states.
     */
    public FFmpegSession executeAsync(ResultCallback callback, String cmd) {
        FFmpegSessionCompleteCallback completeCallback = new FFmpegSessionCompleteCallback() {
            @Override
            public void apply(FFmpegSession session) {
                post(()->{
                    SessionState state = session.getState();
                    ReturnCode returnCode = session.getReturnCode();

                    if (callback != null) {
                        // COMPLETED only means ffmpeg ran to exit, so onSuccess also receives
                        // non-zero return codes and callers must compare the code themselves.
                        if (state == SessionState.COMPLETED) {
                            callback.onSuccess(returnCode.getValue(), session.getOutput());
                        } else if (state == SessionState.FAILED) {
                            // A failed session may have no return code, in which case ERROR_CODE
                            // (-1001) is reported together with the fail stack trace.
                            callback.onError(returnCode != null ? returnCode.getValue() : ERROR_CODE, session.getFailStackTrace());
                        }
                    }

                    // CALLED WHEN SESSION IS EXECUTED
                    Logger.LogUtil.log(GsonUtils.beanToJson(session));

                    Logger.LogUtil.log(String.format("FFmpeg process exited with state %s and rc %s %s cmd::%s", state, returnCode, session.getFailStackTrace(), cmd));
                });
            }
        };
        LogCallback logCallback = new LogCallback() {
            @Override
            public void apply(Log log) {
                Logger.LogUtil.log(log.getMessage());
            }
        };
        StatisticsCallback statisticsCallback = new StatisticsCallback() {
            @Override
            public void apply(Statistics statistics) {
                Logger.LogUtil.log(GsonUtils.beanToJson(statistics));
            }
        };
        if (usesCommandArgs(cmd)) {
            return FFmpegKit.executeWithArgumentsAsync(commandArgs, completeCallback, logCallback, statisticsCallback);
        }
        return FFmpegKit.executeAsync(cmd, completeCallback, logCallback, statisticsCallback);
    }

    /**
     * True only when args exist and cmd is exactly the stored command, so any other string passed
     * in runs as parsed text rather than the array.
     */
    private boolean usesCommandArgs(String cmd) {
        return commandArgs != null && cmd != null && cmd.equals(command);
    }

    /**
     * Blocks until ffmpeg exits and calls the callback on the calling thread, with the same
     * success and failure rules as executeAsync.
     */
    public FFmpegSession executeSync(ResultCallback callback, String cmd) {
        FFmpegSession session = usesCommandArgs(cmd)
                ? FFmpegKit.executeWithArguments(commandArgs)
                : FFmpegKit.execute(cmd);
        if (callback != null) {
            SessionState state = session.getState();
            ReturnCode returnCode = session.getReturnCode();
            if (state == SessionState.COMPLETED) {
                callback.onSuccess(returnCode.getValue(), session.getOutput());
            } else if (state == SessionState.FAILED) {
                callback.onError(returnCode != null ? returnCode.getValue() : ERROR_CODE, session.getFailStackTrace());
            }
        }
        return session;
    }

    /**
     * FFmpegKit.cancel() with no session id stops every running session, not just this task's.
     */
    public void cancel() {
        FFmpegKit.cancel();
    }
}
