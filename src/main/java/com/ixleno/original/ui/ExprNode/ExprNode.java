/*
 * Holds a popup builder whose content is fixed to the copy-and-clear layout, matching the
 * one-argument constructor in ClearPopupHolder.
 */
package com.ixleno.original.ui.ExprNode;

import android.content.Context;

import com.ixleno.original.R;

public final class ExprNode {

    public static final class MovieAreaPopup extends BasePopup.Builder<MovieAreaPopup> {

        public MovieAreaPopup(Context context) {
            super(context);
            setContentView(R.layout.popup_copy_clear);
        }
    }
}
