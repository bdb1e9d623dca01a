/*
 * Shows a DialogX CustomDialog for a layout resource, passes view binding on to an optional
 * callback, then applies a translucent black mask and the cancelable flag. The shorter overloads
 * default to cancelable, and to bottom alignment when no alignment is given.
 */
package com.ixleno.original.utils;

import android.graphics.Color;
import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

public class CustomDialogUtils {

    public static CustomDialog show(int layoutId, boolean cancelable, final CustomDialog.ALIGN align,
                                    final OnBindViewCallback onBindViewCallback) {
        CustomDialog dialog = CustomDialog.show(new OnBindView<CustomDialog>(layoutId) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                // With a null callback the dialog still shows, but nothing is bound to the
                // layout's views.
                if (onBindViewCallback!=null){
                    onBindViewCallback.onBind(dialog,v);
                }
            }
        }, align);

        // The color is ARGB: alpha 0x99 (153 of 255, about 60%) over black, applied to the
        // instance that CustomDialog.show returned.
        dialog.setMaskColor(Color.parseColor("#99000000"));
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static CustomDialog show(int layoutId, final OnBindViewCallback onBindViewCallback) {
        return show(layoutId,true,CustomDialog.ALIGN.BOTTOM, onBindViewCallback);
    }

    public static CustomDialog show(int layoutId, CustomDialog.ALIGN align, final OnBindViewCallback onBindViewCallback) {
        return show(layoutId,true,align, onBindViewCallback);
    }

    private CustomDialogUtils() {
        super();
    }

    public interface OnBindViewCallback {
        void onBind(CustomDialog dialog, View v);
    }
}
