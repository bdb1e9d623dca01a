/*
 * Holds a popup view whose only setup is handing its base popup the popup_movie_area layout
 * resource at construction.
 */
package com.ixleno.original.aiui.popup;

import android.content.Context;

import com.ixleno.original.R;

public final class MovieAreaPopup {

    public static final class MovieAreaPopupView extends ActionPopup.BasePopup<MovieAreaPopupView> {
        public MovieAreaPopupView(Context context) {
            super(context);
            setLayoutRes(R.layout.popup_movie_area);
        }
    }
}
