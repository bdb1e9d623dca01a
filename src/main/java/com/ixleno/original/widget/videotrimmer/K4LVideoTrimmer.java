/*
 * A trimming view whose inflated binding holds a video view, a frame strip, a range seek bar and a
 * save button. When the video is prepared, the range resets to 0 through min(duration, max).
 * Moving the seek bar turns its percentages into milliseconds, capped at start plus max, then
 * seeks. play starts from startMs, and a 100 ms loop on the main thread updates progress and stops
 * at endMs, rewinding to the start. Save pauses and runs an FFmpegKit stream-copy cut in the
 * background. The result is posted back to the main thread for the trim listener. setMaxDuration
 * should come before the video is prepared, because prepare reads the maximum.
 */
package com.ixleno.original.widget.videotrimmer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;
import com.ixleno.baseutils.utils.TimeFormatUtils;
import com.ixleno.original.widget.videotrimmer.interfaces.OnK4LVideoListener;
import com.ixleno.original.widget.videotrimmer.interfaces.OnTrimVideoListener;

import java.io.File;

import app.ui.binding.ViewTimeLineBinding;

/**
 * Video trimming: the video plays above a strip of its frames, two handles choose the part to
 * keep (at most the max duration), and Save cuts that part into the destination folder.
 */
public class K4LVideoTrimmer extends FrameLayout {
    private final ViewTimeLineBinding binding;
    /**
     * Bound to the main looper, so the progress loop and the FFmpeg result both run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Uri src;
    private String destinationPath;
    /**
     * Integer.MAX_VALUE means no limit until setMaxDuration is called.
     */
    private int maxDurationMs = Integer.MAX_VALUE;
    private int durationMs;
    private int startMs, endMs;
    private OnTrimVideoListener trimListener;
    private OnK4LVideoListener videoListener;

    /**
     * Reschedules itself every 100 ms while playing. Once the position reaches endMs, it pauses,
     * shows the play icon, rewinds to startMs and stops rescheduling.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            int pos = binding.videoLoader.getCurrentPosition();
            if (pos >= endMs) {
                binding.videoLoader.pause();
                binding.iconVideoPlay.setVisibility(VISIBLE);
                binding.videoLoader.seekTo(startMs);
                return;
            }
            // The check avoids dividing by zero for an empty range. Example: start 2000, end 6000
            // and position 3000 give progress 0.25.
            if (endMs > startMs) {
                binding.timeVideoView.setProgress((pos - startMs) / (float) (endMs - startMs));
            }
            handler.postDelayed(this, 100);
        }
    };

    public K4LVideoTrimmer(Context context) {
        this(context, null);
    }

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewTimeLineBinding.inflate(LayoutInflater.from(context), this, true);
        binding.videoLoader.setOnPreparedListener(mp -> {
            // Runs again after each setVideoURI, so a new video always starts with the full range,
            // capped at max.
            durationMs = mp.getDuration();
            startMs = 0;
            endMs = Math.min(durationMs, maxDurationMs);
            showRange();
            if (videoListener != null) {
                videoListener.onVideoReady();
            }
        });
        binding.timeLineBar.setOnRangeSeekBarListener((startPercent, endPercent) -> {
            // The percentages run from 0 to 100. Example: duration 60000, 10% and 50%, max 15000
            // give start 6000 and end min(30000, 21000) = 21000. The long addition keeps startMs
            // plus the unlimited Integer.MAX_VALUE from overflowing.
            startMs = (int) (durationMs * startPercent / 100);
            endMs = (int) Math.min((int) (durationMs * endPercent / 100), (long) startMs + maxDurationMs);
            // showRange pushes the capped range back to the bar, so the bar shows the clipped end.
            showRange();
            binding.videoLoader.seekTo(startMs);
        });
        binding.iconVideoPlay.setOnClickListener(v -> play());
        // Tapping the video area pauses when playing. Otherwise it calls play, which restarts from
        // startMs instead of resuming.
        binding.layoutSurfaceView.setOnClickListener(v -> {
            if (binding.videoLoader.isPlaying()) {
                binding.videoLoader.pause();
                handler.removeCallbacks(progressTask);
                binding.iconVideoPlay.setVisibility(VISIBLE);
            } else {
                play();
            }
        });
        binding.btSave.setOnClickListener(v -> trim());
    }

    private void showRange() {
        if (durationMs > 0) {
            // The bar is skipped while the duration is still 0, but the text labels are set
            // anyway.
            binding.timeLineBar.setRange(startMs * 100f / durationMs, endMs * 100f / durationMs);
        }
        binding.textTimeSelection.setText(TimeFormatUtils.formatMillisec(startMs) + " - " + TimeFormatUtils.formatMillisec(endMs));
        binding.textTime.setText(TimeFormatUtils.formatMillisec(endMs - startMs));
    }

    /** The longest part that may be kept, in seconds. */
    public void setMaxDuration(int seconds) {
        // Example: 15 gives 15000 ms. The value is read on prepare and on every seek-bar change.
        maxDurationMs = seconds * 1000;
    }

    public void setVisibleLineTopText(boolean visible) {
        binding.lineTop.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setVideoInformationVisibility(boolean visible) {
        binding.timeText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        trimListener = listener;
    }

    public void setOnK4LVideoListener(OnK4LVideoListener listener) {
        videoListener = listener;
    }

    public void setDestinationPath(String path) {
        destinationPath = path;
    }

    public void setVideoURI(Uri uri) {
        src = uri;
        binding.videoLoader.setVideoURI(uri);
        binding.timeLineView.setVideo(uri);
        // The size label is set only when the uri's path names an existing file. Integer division
        // gives whole KB, for example 1,500,000 bytes gives 1464 KB.
        File file = uri.getPath() == null ? null : new File(uri.getPath());
        if (file != null && file.exists()) {
            binding.textSize.setText(file.length() / 1024 + " KB");
        }
    }

    /** Plays the chosen part from its start. */
    public void play() {
        binding.iconVideoPlay.setVisibility(GONE);
        binding.videoLoader.seekTo(startMs);
        binding.videoLoader.start();
        // Removing before posting keeps only one progress loop running when play is called again.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    private void trim() {
        // With no source or an empty range, nothing happens and no listener is told.
        if (src == null || endMs <= startMs) {
            return;
        }
        binding.videoLoader.pause();
        handler.removeCallbacks(progressTask);
        if (trimListener != null) {
            trimListener.onTrimStarted();
        }
        // Without a destination, the file goes to the app cache folder. The name carries the
        // current time in milliseconds, so a later save gets a different file.
        File dest = new File(destinationPath == null ? getContext().getCacheDir().getPath() + File.separator : destinationPath,
                "trim_" + System.currentTimeMillis() + ".mp4");
        // -ss before -i seeks the input, and -t gives the length in seconds. -c copy skips
        // re-encoding, so the cut falls on keyframes. -y overwrites an existing file. Example:
        // start 2500 and end 7000 give -ss 2.5 and -t 4.5.
        String[] args = {"-y", "-ss", String.valueOf(startMs / 1000f), "-i", src.getPath(),
                "-t", String.valueOf((endMs - startMs) / 1000f), "-c", "copy", dest.getAbsolutePath()};
        // FFmpegKit calls back off the main thread, so the result is posted to the handler. The
        // log and statistics callbacks are null.
        FFmpegKit.executeWithArgumentsAsync(args, session -> handler.post(() -> {
            // The listener is read when the cut finishes, so one set or cleared during the cut is
            // what counts.
            if (trimListener == null) {
                return;
            }
            if (ReturnCode.isSuccess(session.getReturnCode())) {
                trimListener.onTrimVideoSuccess(Uri.fromFile(dest));
            } else {
                trimListener.onError("视频裁剪失败");
            }
        }), null, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the progress loop so it no longer polls the video view after the trimmer leaves
        // the window.
        handler.removeCallbacks(progressTask);
    }
}
