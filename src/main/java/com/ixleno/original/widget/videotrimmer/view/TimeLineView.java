/*
 * Fills a strip with up to eight frames, pulled on a background thread at evenly spaced times and
 * drawn side by side, each stretched into an equal slot.
 */
package com.ixleno.original.widget.videotrimmer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A strip of frames taken evenly from the video. */
public class TimeLineView extends View {
    private static final int FRAMES = 8;
    private final List<Bitmap> frames = new ArrayList<>();
    private final Rect dst = new Rect();

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideo(Uri uri) {
        Context context = getContext();
        new Thread(() -> {
            List<Bitmap> taken = new ArrayList<>();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // The metadata gives milliseconds and getFrameAtTime takes microseconds; with no
                // duration, every frame is taken at time zero.
                long durationUs = (d == null ? 0 : Long.parseLong(d)) * 1000;
                for (int i = 0; i < FRAMES; i++) {
                    // Frame i sits at i eighths of the duration, e.g. a 10000 ms video gives frame
                    // 3 at 3750000 us; the last frame is at seven eighths, not the end.
                    Bitmap frame = retriever.getFrameAtTime(durationUs * i / FRAMES);
                    if (frame != null) {
                        taken.add(frame);
                    }
                }
            } catch (Exception ignored) {
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            // The list is replaced on the main thread, where onDraw reads it; frames taken before
            // any failure are still shown.
            post(() -> {
                frames.clear();
                frames.addAll(taken);
                invalidate();
            });
        }, "timeline-frames").start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frames.isEmpty()) {
            return;
        }
        // Integer slot width: 1000 px over 7 frames gives 142 px each, leaving 6 px blank at the
        // right.
        int w = getWidth() / frames.size();
        for (int i = 0; i < frames.size(); i++) {
            dst.set(i * w, 0, (i + 1) * w, getHeight());
            canvas.drawBitmap(frames.get(i), null, dst, null);
        }
    }
}
