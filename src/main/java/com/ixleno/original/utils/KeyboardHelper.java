/*
 * Reports the keyboard as opened or closed on every global layout pass of the root view, by
 * measuring how much of the screen the visible window frame leaves uncovered. Each call adds
 * another layout listener, and one layout pass can call the listener more than once with the same
 * state.
 */
package com.ixleno.original.utils;

import android.graphics.Rect;
import android.view.View;

public class KeyboardHelper {

    public static void observeKeyboard(View rootView, OnKeyboardListener listener) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);

            int screenHeight = rootView.getRootView().getHeight();
            int keypadHeight = screenHeight - rect.bottom;

            // With a screen height of 2000 and a visible bottom of 1200, the gap is 800, above the
            // 300 threshold, so onKeyboardOpened(800) is called; smaller gaps count as closed.
            if (keypadHeight > screenHeight * 0.15) {
                // 键盘已弹出
                listener.onKeyboardOpened(keypadHeight);
            } else {
                // 键盘已收起
                listener.onKeyboardClosed();
            }
        });
    }

    public interface OnKeyboardListener {
        void onKeyboardOpened(int keyboardHeight);
        void onKeyboardClosed();
    }
}
