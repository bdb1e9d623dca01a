// Stand-in for GravityEngine's OAID holder (cn.gravity.android.oaid): keeps the device OAID the app
// hands it; nothing is sent anywhere.
package cn.gravity.android.oaid;

import android.content.Context;

public class OaidHelper {
    private static String oaid;

    public static void setOaid(Context context, String value) {
        oaid = value;
    }
}
