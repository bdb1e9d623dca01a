/*
 * Holds a popup builder whose content is fixed to the movie area layout, set in the constructor so
 * every instance starts with it.
 */
package com.ixleno.original.ui.ExprNode;

import android.content.Context;

import com.ixleno.original.R;

public final class MovieAreaPopupHolder {

    public static final class MovieAreaPopup extends BasePopup.Builder<MovieAreaPopup> {

        public MovieAreaPopup(Context context) {
            super(context);
            setContentView(R.layout.popup_movie_area);
        }
    }
}
