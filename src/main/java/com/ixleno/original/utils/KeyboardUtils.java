/*
 * Reports keyboard show and hide events by comparing the visible window height on each layout pass
 * against the height seen on the first pass. State is kept per call in captured arrays, so every
 * root view registered has its own baseline and flag.
 */
package com.ixleno.original.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardUtils {
    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden();
    }

    public static void setKeyboardListener(final View rootView, final KeyboardListener listener) {
        // Single-element arrays let the anonymous listener change these values, since captured
        // locals must be effectively final.
        final int[] originalHeight = {0};
        final boolean[] keyboardShown = {false};

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);

                int currentHeight = rect.height();

                // The first layout only records the baseline; if the keyboard is already up at
                // that moment, the reduced height becomes the baseline.
                if (originalHeight[0] == 0) {
                    originalHeight[0] = currentHeight;
                } else {
                    // Compared with the fixed baseline: 2000 then 1200 reports shown(800).
                    // Differences within ±200 px report nothing, unless shown was reported last; then they report hidden.
                    int heightDifference = originalHeight[0] - currentHeight;
                    if (heightDifference > 200) {
                        keyboardShown[0] = true;
                        // Fires again on every later layout while the gap stays above 200, not
                        // only on the change.
                        listener.onKeyboardShown(heightDifference);
                    } else if (heightDifference < -200 || keyboardShown[0]) {
                        keyboardShown[0] = false;
                        listener.onKeyboardHidden();
                    }
                }
            }
        });
    }
}
