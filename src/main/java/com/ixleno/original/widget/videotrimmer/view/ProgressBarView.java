/*
 * Draws a filled bar from the left edge whose width is the last fraction given, and redraws on
 * each change.
 */
package com.ixleno.original.widget.videotrimmer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The playing position within the trimmed range, as a bar. */
public class ProgressBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3170F3);
    }

    /** fraction 0..1 of the width. */
    public void setProgress(float fraction) {
        // Clamped so a value outside 0..1 fills none or all of the view, e.g. 1.4 draws the full
        // width.
        progress = Math.max(0, Math.min(1, fraction));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }
}
