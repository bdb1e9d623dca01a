// Stand-in for ffmpeg-kit's Statistics (com.arthenica.ffmpegkit): progress read from ffmpeg's
// "frame=… size=… time=…" lines.
package com.arthenica.ffmpegkit;

public class Statistics {
    private final long sessionId;
    private final int videoFrameNumber;
    private final long size;
    private final int time;

    public Statistics(long sessionId, int videoFrameNumber, long size, int time) {
        this.sessionId = sessionId;
        this.videoFrameNumber = videoFrameNumber;
        this.size = size;
        this.time = time;
    }
}
