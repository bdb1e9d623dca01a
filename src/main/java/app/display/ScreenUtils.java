package app.display;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

/**
 * Screen-size checks for layouts that switch between phone and pad forms: a pad is a screen whose
 * shorter side is at least 600 dp.
 */
public final class ScreenUtils {

    private static final int PAD_MIN_DP = 600;

    private ScreenUtils() {
    }

    /** True when the shorter side of the given window size (in dp) is at least 600 dp. */
    public static boolean isPadSize(int widthDp, int heightDp) {
        return Math.min(widthDp, heightDp) >= PAD_MIN_DP;
    }

    public static boolean isPad(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= PAD_MIN_DP;
    }

    public static boolean isTablet(Context context) {
        return isPad(context);
    }

    public static boolean isTablet(int widthDp, int heightDp) {
        return isPadSize(widthDp, heightDp);
    }

    /** The device screen is large (screenLayout large or xlarge, or a pad by width). */
    public static boolean isLargeScreen(Context context) {
        Configuration config = context.getResources().getConfiguration();
        int size = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE || isPad(context);
    }

    public static boolean isLargeScreen(int widthDp, int heightDp) {
        return isPadSize(widthDp, heightDp);
    }

    /** The current window (which may be split or floating) is itself pad-sized. */
    public static boolean isLargeWindow(Context context) {
        Configuration config = context.getResources().getConfiguration();
        return isPadSize(config.screenWidthDp, config.screenHeightDp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return sp2px(context, sp);
    }
}
