// Stand-in for AutoSize (not served): adapts an activity's density to a design size in dp.
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {
    private AutoSize() {
    }

    public static boolean checkInit() {
        return AutoSizeConfig.isCreated();
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeCompat.autoConvertDensity(activity.getResources(), sizeInDp, isBaseOnWidth);
    }
}
