// Stand-in for the maker's baseutils TipUtils (not served): shows a short tip as a Toast.
package com.ixleno.baseutils.utils;

import android.content.Context;

public class TipUtils {
    public static void showTip(Context context, String tip) {
        ToastUtils.show(context, tip);
    }
}
