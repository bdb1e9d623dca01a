/*
 * Callback handed a non-null LoginStatus when the login status changes.
 */
package com.mi.milink.sdk.callback;

import com.mi.milink.sdk.data.LoginStatus;

import androidx.annotation.NonNull;

public interface OnLoginStatusChangedListener {
    void onLoginStatusChanged(@NonNull LoginStatus status);
}
