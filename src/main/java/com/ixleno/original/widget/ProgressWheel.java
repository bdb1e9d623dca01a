/*
 * An indeterminate spinner. onDraw draws a full rim circle, then a 90-degree bar arc whose angle
 * comes from the uptime clock modulo the cycle. It posts another frame while the view is VISIBLE,
 * so it animates by redrawing itself over and over. Sizes and colours come from styled attributes
 * with density-based defaults. Only the bar width can change after construction.
 */
package com.ixleno.original.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.ixleno.original.R;

/** A spinning arc on a rim, shown while a page loads. */
public class ProgressWheel extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int barWidth;
    private final int circleRadius;
    private final int cycleMillis;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
        barWidth = a.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_barWidth, (int) (4 * density));
        int rimWidth = a.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_rimWidth, (int) (4 * density));
        circleRadius = a.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_circleRadius, (int) (28 * density));
        barPaint.setColor(a.getColor(R.styleable.ProgressWheel_matProg_barColor, 0xAA000000));
        // The default rim colour has alpha 0, so the rim is invisible unless the attribute sets
        // it.
        rimPaint.setColor(a.getColor(R.styleable.ProgressWheel_matProg_rimColor, 0x00FFFFFF));
        // The cycle is twice the configured spin time. The default 460 gives 920 ms per full turn.
        cycleMillis = a.getInt(R.styleable.ProgressWheel_matProg_barSpinCycleTime, 460) * 2;
        a.recycle();
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(rimWidth);
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
        barPaint.setStrokeWidth(barWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the attribute radius, shrunk so the bar stroke fits the view. Example: a 48-px view
        // with an 8-px bar gives a radius of at most (48-8)/2 = 20.
        float radius = Math.min(circleRadius, (Math.min(getWidth(), getHeight()) - barWidth) / 2f);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        // Example: a 920 ms cycle with uptime%920 = 230 gives start 90°. Angle 0 in drawArc is at
        // three o'clock, so subtracting 90 in the next call makes a start of 0 mean twelve
        // o'clock.
        float start = (SystemClock.uptimeMillis() % cycleMillis) * 360f / cycleMillis;
        canvas.drawArc(bounds, start - 90, 90, false, barPaint);
        // Checks only this view's own visibility. Once it is not VISIBLE the loop stops, and it
        // needs another draw to resume.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
