/*
 * Draws two vertical handle lines with shaded areas outside them and lets a touch drag whichever
 * handle is nearer, keeping start no greater than end; the listener hears the range only when the
 * finger lifts.
 */
package com.ixleno.original.widget.videotrimmer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Two handles over the time line that choose the part to keep, in percent (0..100) of the video. */
public class RangeSeekBarView extends View {
    public interface OnRangeSeekBarListener {
        void onRangeChanged(float startPercent, float endPercent);
    }

    private final Paint maskPaint = new Paint();
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float start = 0, end = 100;
    /**
     * 0 when no drag is under way, 1 while the start handle moves, 2 while the end handle moves.
     */
    private int dragging;
    private OnRangeSeekBarListener listener;

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        handlePaint.setColor(0xFFFFFFFF);
        handlePaint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRangeSeekBarListener(OnRangeSeekBarListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the values as given, without clamping them or calling the listener.
     */
    public void setRange(float startPercent, float endPercent) {
        start = startPercent;
        end = endPercent;
        invalidate();
    }

    /**
     * Maps a percent to a pixel, e.g. 25 on a 400 px wide view gives 100.
     */
    private float x(float percent) {
        return getWidth() * percent / 100f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, x(start), getHeight(), maskPaint);
        canvas.drawRect(x(end), 0, getWidth(), getHeight(), maskPaint);
        canvas.drawLine(x(start), 0, x(start), getHeight(), handlePaint);
        canvas.drawLine(x(end), 0, x(end), getHeight(), handlePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout the width is zero, and the division below would give no usable percent.
        if (getWidth() == 0) {
            return false;
        }
        float percent = Math.max(0, Math.min(100, event.getX() * 100f / getWidth()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the start handle; e.g. with start 10 and end 60, a touch at 30
                // percent is 20 from start and 30 from end, so start moves.
                dragging = Math.abs(percent - start) <= Math.abs(percent - end) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    // Each handle stops at the other, so the range never inverts.
                    start = Math.min(percent, end);
                } else if (dragging == 2) {
                    end = Math.max(percent, start);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging != 0 && listener != null) {
                    listener.onRangeChanged(start, end);
                }
                dragging = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
