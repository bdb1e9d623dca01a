/*
 * Declares a popup view that inflates the popup_copy_clear layout by default, with a second
 * constructor that lets the caller pass any layout resource instead.
 */
package com.ixleno.original.aiui.popup;

import android.content.Context;

import com.ixleno.original.R;

public final class CopyClearLayoutPopup {

    public static final class CopyClearLayoutPopupView extends ActionPopup.BasePopup<CopyClearLayoutPopupView> {
        public CopyClearLayoutPopupView(Context context) {
            super(context);
            setLayoutRes(R.layout.popup_copy_clear);
        }

        public CopyClearLayoutPopupView(Context context, int layout) {
            super(context);
            setLayoutRes(layout);
        }
    }
}
