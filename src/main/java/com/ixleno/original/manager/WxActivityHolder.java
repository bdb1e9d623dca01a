/*
 * Holds one WXEntryActivity in a static field so other code can close it later; setActivity stores
 * it, and finishActivity finishes and releases it.
 */
package com.ixleno.original.manager;

import com.ixleno.original.wxapi.WXEntryActivity;

public class WxActivityHolder {
    private static WXEntryActivity activity;

    // 静态方法用于关闭 Activity
    public static void finishActivity() {
        // If the activity is already finishing, nothing happens and the reference stays until
        // clearActivity.
        if (activity != null && isActivityAlive()) {
            activity.finish();
            activity = null;  // 避免内存泄漏
        }
    }

    // 设置 Activity 实例
    public static void setActivity(WXEntryActivity activity) {
        WxActivityHolder.activity = activity;
    }

    // 检查 Activity 是否有效，防止 close 时 Activity 已销毁
    public static boolean isActivityAlive() {
        return activity != null && !activity.isFinishing();
    }


    public static void clearActivity() {
        WxActivityHolder.activity = null;
    }
}
