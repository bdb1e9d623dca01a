/*
 * Reads screen width and converts dp to pixels from the context's display metrics.
 */
package app.display;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DisplayUtils{
   
    public static int getScreenWidth(Context context){
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /** dp转px */
    public static int dpToPx(Context context, double dp){
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest; e.g. 3 dp at density 1.5 gives 4.5 + 0.5,
        // cast to 5.
        return (int)(dp * scale + 0.5);
    }


}
