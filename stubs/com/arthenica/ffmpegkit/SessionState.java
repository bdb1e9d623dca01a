// Stand-in for ffmpeg-kit's SessionState (com.arthenica.ffmpegkit).
package com.arthenica.ffmpegkit;

public enum SessionState {
    CREATED, RUNNING, FAILED, COMPLETED
}
