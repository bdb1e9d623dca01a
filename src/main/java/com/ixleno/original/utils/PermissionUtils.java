/*
 * Wraps XXPermissions to check and request runtime permissions and, when the user must grant them
 * by hand, leads them to system settings. requestPermission passes the library result to an
 * OnPermissionListener. showToAppSettingDialog asks the user first, then calls toAppSetting. For a
 * label naming storage, toAppSetting requests all-files access; otherwise it opens the app's
 * details screen. The listener's toAppSetting(int) gets 2 when the dialog is cancelled and 1 just
 * before the settings screen opens.
 */
package com.ixleno.original.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ixleno.original.R;
import com.ixleno.original.ui.dialog.ConfirmDialog;

import java.util.List;

public class PermissionUtils {

    /** The permission that lets the app read the user's pictures on this Android version. */
    public static String getImageReadPermission() {
        // From Android 13 (TIRAMISU), images are read under the per-media READ_MEDIA_IMAGES
        // permission instead of the broad storage read permission.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
    }

    /** The name shown to the user for {@link #getImageReadPermission()}. */
    public static String getImageReadPermissionName() {
        // The label matters beyond display: toAppSetting checks it for 存储 to choose the all-files
        // path.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "照片和视频权限" : "存储权限";
    }




    /**
     * 检查权限
     *
     * @param context    上下文
     * @param permission 权限
     * @return 是否有权限
     */
    public static boolean checkPermission(Context context, String permission) {
        if (XXPermissions.isGranted(context, permission)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 检查权限
     * @return true  已经有了权限
     *         false  没有权限
     */
    public static boolean checkPermission(Context context, String[] permission) {
        // With an array, XXPermissions.isGranted is true only when every listed permission is
        // granted.
        if (XXPermissions.isGranted(context, permission)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 请求权限
     */
    public static void requestPermission(Context context, String permission, OnPermissionListener onCallBackListener) {
        // onCallBackListener must be non-null; both results and their boolean flag are passed on
        // unchanged.
        XXPermissions.with(context).permission(permission).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                onCallBackListener.onDenied(permissions, doNotAskAgain);
            }

            @Override
            public void onGranted(List<String> permissions, boolean doNotAskAgain) {
                onCallBackListener.onGranted(permissions, doNotAskAgain);
            }
        });
    }


    /**
     * permissionStr is shown in the message and is also what toAppSetting uses to pick its path.
     * Cancelling reports toAppSetting(2) and only closes the dialog.
     */
    public static void showToAppSettingDialog(final Context context, final String permissionStr, final OnPermissionListener onPermissionListener) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitleText("需要权限");
        confirmDialog.setMessage("我们需要相关权限，才能实现功能，点击前往，将转到应用的设置界面，请开启应用的" + permissionStr + "。");
        confirmDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPermissionListener.toAppSetting(2);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setPositiveButton("前往", R.drawable.bg_tip_left, R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAppSetting(context, permissionStr, onPermissionListener);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * 转到应用设置界面
     *
     * @param context      上下文
     * @param permissionStr 权限
     */
    public static void toAppSetting(final Context context, String permissionStr, final OnPermissionListener onPermissionListener) {
        // A label containing 存储 requests MANAGE_EXTERNAL_STORAGE through XXPermissions instead of
        // opening the details screen. For example, 存储权限 takes this path while 照片和视频权限 does not.
        if (permissionStr.contains("存储")) {
            XXPermissions.with(context).permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // The refusal is stored under refuse_sdcard in SPUtils; a grant sets
                            // it back to false.
                            SPUtils.put("refuse_sdcard", true);
                            // Only a denial the library reports as permanent sends the user to the
                            // details screen; any other denial goes to the listener.
                            if (doNotAskAgain) {
                                onPermissionListener.toAppSetting(1);
                                Intent intent = new Intent();
                                // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the
                                // settings screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The two branches cover every SDK level: GINGERBREAD and newer
                                // use the details-settings action with a package URI, and older
                                // builds name the InstalledAppDetails activity.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                    intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
                                }
                                context.startActivity(intent);
                            } else {
                                onPermissionListener.onDenied(permissions, doNotAskAgain);
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean doNotAskAgain) {
                            SPUtils.put("refuse_sdcard", false);
                            // Utils.initSDCard runs before the listener hears onGranted.
                            Utils.initSDCard();
                            onPermissionListener.onGranted(permissions, doNotAskAgain);
                        }
                    });

        } else {
            // Reported before the launch, so the listener learns the user is leaving for settings.
            onPermissionListener.toAppSetting(1);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
            }
            context.startActivity(intent);
        }

    }


    /**
     * Each method defaults to a no-op, so callers override only what they need. toAppSetting gets
     * 1 when settings open and 2 when the dialog is cancelled.
     */
    public interface OnPermissionListener {
        default void onGranted(List<String> permissions, boolean all) {}
        default void onDenied(List<String> permissions, boolean never) {}
        default void toAppSetting(int where) {}
    }

}
