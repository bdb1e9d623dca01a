/*
 * Draws 60 bars of a fixed sine-shaped pattern, not taken from the audio, plus two handle lines
 * for a start and end in milliseconds. Milliseconds map to x linearly over the width. On touch
 * down, the nearer handle is picked; moves drag it; lifting the finger reports the range.
 * setTotalDur resets the range to the whole track.
 */
package com.ixleno.original.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A music track drawn as bars, with the part kept for cutting marked between two handles. Dragging
 * a handle moves that end; on release the listener gets the range in milliseconds.
 */
public class WaveCutView extends View {
    public interface DragListener {
        void onRangeSelected(int starts, int ends);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int totalDur;
    private int start, end;
    private DragListener dragListener;
    private int dragging; // 0 none, 1 start handle, 2 end handle

    public WaveCutView(Context context) {
        this(context, null);
    }

    public WaveCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(0xFFCCCCCC);
        rangePaint.setColor(0xFF3170F3);
        handlePaint.setColor(0xFF3170F3);
        handlePaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    /** The track's length in milliseconds; the whole track is selected. */
    public void setTotalDur(int totalDur) {
        this.totalDur = totalDur;
        start = 0;
        end = totalDur;
        invalidate();
    }

    public void setRange(int starts, int ends) {
        start = Math.max(0, starts);
        // The end is clamped with the current totalDur, so setTotalDur must come first. Before it,
        // totalDur is 0 and the end would become 0.
        end = Math.min(totalDur, ends);
        invalidate();
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    private float toX(int millis) {
        // Example: totalDur 60000 and width 600 put 15000 ms at x 150. With no duration, every
        // time maps to 0.
        return totalDur <= 0 ? 0 : (float) millis * getWidth() / totalDur;
    }

    private int toMillis(float x) {
        // Clamps x to the view, so dragging past an edge gives 0 or totalDur. Example: width 600,
        // totalDur 60000, x 700 gives 60000. The product is truncated to whole milliseconds.
        return getWidth() <= 0 ? 0 : (int) (Math.max(0, Math.min(x, getWidth())) * totalDur / getWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int bars = 60;
        float step = getWidth() / (float) bars, mid = getHeight() / 2f;
        for (int i = 0; i < bars; i++) {
            float x = i * step + step / 2;
            // Each bar is 20% to 80% of the view height, following |sin(0.7·i)|. The pattern is
            // the same on every draw.
            float h = getHeight() * (0.2f + 0.6f * Math.abs((float) Math.sin(i * 0.7)));
            // A bar gets the range colour when its centre lies between the two handles, ends
            // included.
            Paint paint = x >= toX(start) && x <= toX(end) ? rangePaint : barPaint;
            canvas.drawRect(x - step / 4, mid - h / 2, x + step / 4, mid + h / 2, paint);
        }
        canvas.drawLine(toX(start), 0, toX(start), getHeight(), handlePaint);
        canvas.drawLine(toX(end), 0, toX(end), getHeight(), handlePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a duration, touches are not consumed and the handles cannot move.
        if (totalDur <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A tie goes to the start handle, for example when both handles sit at the same x.
                dragging = Math.abs(x - toX(start)) <= Math.abs(x - toX(end)) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    // start never passes end and end never drops below start, so the range stays
                    // ordered while dragging.
                    start = Math.min(toMillis(x), end);
                } else if (dragging == 2) {
                    end = Math.max(toMillis(x), start);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // The listener hears only when a handle was picked, and only on lift, not on every
                // move.
                if (dragging != 0 && dragListener != null) {
                    dragListener.onRangeSelected(start, end);
                }
                dragging = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
