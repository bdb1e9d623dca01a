/*
 * An image view that handles its own touches. Down records the raw pointer position and the
 * current translation. A move past the touch slop switches to dragging, which shifts the view by
 * translation, clamped inside the parent. Up without a drag calls performClick. Only translation
 * changes; the layout position stays where the parent put it.
 */
package com.ixleno.original.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/** A floating button the user can drag within its parent; a touch without a drag is a click. */
public class DraggableImageView extends AppCompatImageView {
    private final int touchSlop;
    private float downX, downY, startTx, startTy;
    private boolean dragging;

    public DraggableImageView(Context context) {
        this(context, null);
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Uses raw screen coordinates because the view moves under the finger.
                // View-relative coordinates would shift with each new translation.
                downX = event.getRawX();
                downY = event.getRawY();
                startTx = getTranslationX();
                startTy = getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                // Once the slop is crossed, dragging stays on until the next down. Small jitters
                // later in the gesture still move the view.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    View parent = (View) getParent();
                    float tx = startTx + dx, ty = startTy + dy;
                    if (parent != null) {
                        // Keeps left+tx at least 0 and right+tx at most the parent width, and the
                        // same for tops. Example: left 100, right 200, parent 500 allows tx from
                        // -100 to 300.
                        tx = Math.max(-getLeft(), Math.min(tx, parent.getWidth() - getRight()));
                        ty = Math.max(-getTop(), Math.min(ty, parent.getHeight() - getBottom()));
                    }
                    setTranslationX(tx);
                    setTranslationY(ty);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A cancelled gesture falls to the default branch, so it never clicks.
                if (!dragging) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
