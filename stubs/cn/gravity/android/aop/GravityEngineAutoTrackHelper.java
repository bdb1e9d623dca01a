// Stand-in for GravityEngine's auto-track helper (cn.gravity.android.aop): the SDK's build plugin
// injects these calls into click handlers. Analytics are off here, so each call does nothing.
package cn.gravity.android.aop;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public class GravityEngineAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    public static void trackViewOnClick(View view, String tag) {
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }
}
