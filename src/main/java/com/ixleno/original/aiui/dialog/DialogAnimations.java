/*
 * Names the window animation styles for CommonDialog.Builder.setAnimStyle; every constant except
 * DEFAULT aliases one of ScaleAnimStyle, IOSAnimStyle or BottomAnimStyle.
 */
package com.ixleno.original.aiui.dialog;

import com.ixleno.original.R;

/**
 * Window animation styles handed to {@link CommonDialog.Builder#setAnimStyle(int)}.
 */
public final class DialogAnimations {
    /**
     * 0 is never a resource id, so CommonDialog.create() treats it as no style and leaves the
     * window animation alone.
     */
    public static final int DEFAULT = 0;
    public static final int DEFAULT_ANIM = DEFAULT;
    public static final int ANIM_CENTER = R.style.ScaleAnimStyle;
    public static final int CENTER_FADE = R.style.IOSAnimStyle;
    public static final int SCALE = ANIM_CENTER;
    public static final int ZOOM = ANIM_CENTER;
    public static final int DIALOG_ANIM = CENTER_FADE;
    public static final int ANIM_STYLE = CENTER_FADE;
    public static final int ANIM_BOTTOM = R.style.BottomAnimStyle;
    public static final int BOTTOM = ANIM_BOTTOM;
    public static final int BOTTOM_ANIM = ANIM_BOTTOM;
    public static final int BOTTOM_SLIDE = ANIM_BOTTOM;
    public static final int BOTTOM_ENTER = ANIM_BOTTOM;
    public static final int SLIDE_UP = ANIM_BOTTOM;
    public static final int SLIDE_BOTTOM = ANIM_BOTTOM;

    private DialogAnimations() {
    }
}
