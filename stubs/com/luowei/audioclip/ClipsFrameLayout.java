// Stand-in for audioclip's ClipsFrameLayout (not served): a bar of maxProgress seconds with a start
// and an end handle and the play position. Dragging near a handle moves it and passes the touch to
// the code's listener for that handle.
package com.luowei.audioclip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ClipsFrameLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxProgress = 100, startClips, endClips = 100, progress;
    private OnTouchListener startListener, endListener;
    private int dragging; // 0 none, 1 start, 2 end

    public ClipsFrameLayout(Context context) {
        this(context, null);
    }

    public ClipsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = Math.max(1, maxProgress);
        startClips = Math.min(startClips, this.maxProgress);
        endClips = this.maxProgress;
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getStartClips() {
        return startClips;
    }

    public int getEndClips() {
        return endClips;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setStartClipsTouchListener(OnTouchListener listener) {
        startListener = listener;
    }

    public void setEndClipsTouchListener(OnTouchListener listener) {
        endListener = listener;
    }

    private float xOf(int seconds) {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * (float) seconds / maxProgress;
    }

    private int secondsAt(float x) {
        float w = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        return Math.round(Math.max(0, Math.min(1, (x - getPaddingLeft()) / w)) * maxProgress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mid = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(getPaddingLeft(), mid - 4, getWidth() - getPaddingRight(), mid + 4, paint);
        paint.setColor(Color.parseColor("#3A9FFB"));
        canvas.drawRect(xOf(startClips), mid - 10, xOf(endClips), mid + 10, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(xOf(progress) - 2, 0, xOf(progress) + 2, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float slop = 24 * getResources().getDisplayMetrics().density;
            float ds = Math.abs(event.getX() - xOf(startClips)), de = Math.abs(event.getX() - xOf(endClips));
            dragging = Math.min(ds, de) > slop ? 0 : ds <= de ? 1 : 2;
        }
        if (dragging == 0) return super.onTouchEvent(event);
        int s = secondsAt(event.getX());
        if (dragging == 1) startClips = Math.min(s, endClips);
        else endClips = Math.max(s, startClips);
        invalidate();
        OnTouchListener l = dragging == 1 ? startListener : endListener;
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) dragging = 0;
        if (l != null) l.onTouch(this, event);
        return true;
    }
}
