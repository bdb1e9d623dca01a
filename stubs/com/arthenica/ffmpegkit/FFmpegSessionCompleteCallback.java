// Stand-in for ffmpeg-kit's FFmpegSessionCompleteCallback (com.arthenica.ffmpegkit).
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession ffmpegsession);
}
