// Stand-in for ffmpeg-kit's FFmpegSession (com.arthenica.ffmpegkit): one run of Debian's `ffmpeg`
// (`ffmpeg -nostdin -hide_banner <arguments>`), its state, return code and output.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegSession {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private static final Set<FFmpegSession> RUNNING = ConcurrentHashMap.newKeySet();
    private static final Pattern TIME = Pattern.compile("time=\\s*(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern SIZE = Pattern.compile("size=\\s*(\\d+)kB");
    private static final Pattern FRAME = Pattern.compile("frame=\\s*(\\d+)");

    private final long sessionId = NEXT_ID.getAndIncrement();
    private final String[] arguments;
    private final StringBuilder output = new StringBuilder();
    private volatile SessionState state = SessionState.CREATED;
    private volatile ReturnCode returnCode;
    private String failStackTrace;
    private final transient FFmpegSessionCompleteCallback completeCallback;
    private final transient LogCallback logCallback;
    private final transient StatisticsCallback statisticsCallback;
    private transient volatile Process process;
    private transient volatile boolean cancelled;

    FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
                  LogCallback logCallback, StatisticsCallback statisticsCallback) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
    }

    void run() {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-hide_banner"));
        cmd.addAll(Arrays.asList(arguments));
        state = SessionState.RUNNING;
        RUNNING.add(this);
        try {
            ProcessBuilder builder = new ProcessBuilder(cmd).redirectErrorStream(true);
            File fonts = FFmpegKitConfig.fontConfigFile();
            if (fonts != null) {
                builder.environment().put("FONTCONFIG_FILE", fonts.getPath());
            }
            process = builder.start();
            if (cancelled) {
                process.destroy();
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    onLine(line);
                }
            }
            int rc = process.waitFor();
            returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : rc);
            state = SessionState.COMPLETED;
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            failStackTrace = sw.toString();
            returnCode = new ReturnCode(1);
            state = SessionState.FAILED;
        } finally {
            RUNNING.remove(this);
        }
        if (completeCallback != null) {
            completeCallback.apply(this);
        }
    }

    private void onLine(String line) {
        synchronized (output) {
            output.append(line).append('\n');
        }
        if (logCallback != null) {
            logCallback.apply(new Log(sessionId, 32, line + "\n"));
        }
        Matcher time = TIME.matcher(line);
        if (statisticsCallback != null && time.find()) {
            int ms = (int) ((Integer.parseInt(time.group(1)) * 3600 + Integer.parseInt(time.group(2)) * 60
                    + Double.parseDouble(time.group(3))) * 1000);
            Matcher size = SIZE.matcher(line);
            Matcher frame = FRAME.matcher(line);
            statisticsCallback.apply(new Statistics(sessionId,
                    frame.find() ? Integer.parseInt(frame.group(1)) : 0,
                    size.find() ? Long.parseLong(size.group(1)) * 1024 : 0, ms));
        }
    }

    static void cancelAll() {
        for (FFmpegSession session : RUNNING) {
            session.cancelled = true;
            Process p = session.process;
            if (p != null) {
                p.destroy();
            }
        }
    }

    public SessionState getState() {
        return state;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getOutput() {
        synchronized (output) {
            return output.toString();
        }
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }
}
