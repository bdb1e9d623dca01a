/*
 * Deprecated callback handed the new non-null LoginStatus; it has the same shape as
 * OnLoginStatusChangedListener.
 */
package com.mi.milink.sdk.callback;

import com.mi.milink.sdk.data.LoginStatus;

import androidx.annotation.NonNull;

@Deprecated
public interface OnLoginStateChangedListener {
  void onLoginStateChanged(@NonNull LoginStatus status);
}
