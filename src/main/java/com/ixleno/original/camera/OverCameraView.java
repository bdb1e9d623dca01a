package com.ixleno.original.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;

import java.util.Collections;

import app.callback.OnConfirmListener;

/**
 * Overlay above the camera preview that draws the focus frame at the tapped point while the
 * camera focuses there.
 */
public class OverCameraView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect focusRect;
    private boolean focusing;

    public OverCameraView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    /**
     * Focuses the camera on the point (view coordinates). When the camera can't take a focus area
     * the listener is told at once, so the caller may go on.
     */
    public void focusOnPoint(Camera camera, Camera.AutoFocusCallback callback, float x, float y, OnConfirmListener listener) {
        int half = 100;
        focusRect = new Rect((int) x - half, (int) y - half, (int) x + half, (int) y + half);
        focusing = true;
        invalidate();
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0 && getWidth() > 0 && getHeight() > 0) {
                // Camera areas run from -1000 to 1000 across the preview.
                int cx = (int) (x / getWidth() * 2000 - 1000);
                int cy = (int) (y / getHeight() * 2000 - 1000);
                Rect area = new Rect(Math.max(cx - 100, -1000), Math.max(cy - 100, -1000),
                        Math.min(cx + 100, 1000), Math.min(cy + 100, 1000));
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
                camera.setParameters(parameters);
            }
            camera.autoFocus(callback);
        } catch (RuntimeException e) {
            if (listener != null) listener.onConfirm();
        }
    }

    public void setFoucuing(boolean focusing) {
        this.focusing = focusing;
        invalidate();
    }

    public void resetFocus() {
        focusRect = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusing && focusRect != null) {
            canvas.drawRect(focusRect, paint);
        }
    }
}
