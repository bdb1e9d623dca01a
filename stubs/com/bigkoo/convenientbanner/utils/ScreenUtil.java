// Stand-in for ConvenientBanner's ScreenUtil (not served): the screen size.
package com.bigkoo.convenientbanner.utils;

import android.content.Context;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
