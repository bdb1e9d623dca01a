// Stand-in for hjq XXPermissions (not served): asks nothing and reports every permission granted.
package com.hjq.permissions;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Grants everything without asking, unlike XXPermissions, which checks and prompts.
 */
public final class XXPermissions {
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions() {
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions();
    }

    public static boolean isGranted(Context context, String... permissions) {
        return true;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (callback != null) callback.onGranted(new ArrayList<>(permissions), true);
    }
}
