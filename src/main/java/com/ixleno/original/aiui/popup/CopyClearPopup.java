/*
 * Holds a popup view whose only setup is handing its base popup the popup_copy_clear layout
 * resource at construction.
 */
package com.ixleno.original.aiui.popup;

import android.content.Context;

import com.ixleno.original.R;

public final class CopyClearPopup {

    public static final class CopyClearPopupView extends ActionPopup.BasePopup<CopyClearPopupView> {
        public CopyClearPopupView(Context context) {
            super(context);
            setLayoutRes(R.layout.popup_copy_clear);
        }
    }
}
