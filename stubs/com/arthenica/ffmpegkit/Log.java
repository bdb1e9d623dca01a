// Stand-in for ffmpeg-kit's Log (com.arthenica.ffmpegkit): one line of ffmpeg's output.
package com.arthenica.ffmpegkit;

public class Log {
    private final long sessionId;
    private final int level;
    private final String message;

    public Log(long sessionId, int level, String message) {
        this.sessionId = sessionId;
        this.level = level;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
