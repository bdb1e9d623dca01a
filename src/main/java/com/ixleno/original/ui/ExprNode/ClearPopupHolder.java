/*
 * Holds a popup builder with two ways to set its content: the copy-and-clear layout by default, or
 * any layout resource id passed in.
 */
package com.ixleno.original.ui.ExprNode;

import android.content.Context;

import com.ixleno.original.R;

public final class ClearPopupHolder {

    public static final class MovieAreaPopup extends BasePopup.Builder<MovieAreaPopup> {

        public MovieAreaPopup(Context context) {
            super(context);
            setContentView(R.layout.popup_copy_clear);
        }

        public MovieAreaPopup(Context mContext, int showClearLayout) {
            super(mContext);
            setContentView(showClearLayout);
        }
    }
}
