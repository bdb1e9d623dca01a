/*
 * Reports how a call ended. Both methods receive the options, body, long-link address and port,
 * start second, start times as system time and realtime, cost and an extra message. onCallFail
 * also receives the CoreException.
 */
package com.mi.milink.sdk.callback;

import com.mi.milink.core.exception.CoreException;
import com.mi.milink.sdk.data.MiLinkOptions;

import androidx.annotation.NonNull;

public interface OnCallReportListener {

    void onCallFail(@NonNull MiLinkOptions options, String body, int startSecond, String longLinkAddress, int longLinkPort, CoreException ex, long startTimeSystemTime, long startTimeRealtime,
                    long cost, @NonNull String extMsg);

    void onCallSuccess(@NonNull MiLinkOptions options, String body, int startSecond, String longLinkAddress, int longLinkPort, long startTimeSystemTime, long startTimeRealtime,
                       long cost, @NonNull String extMsg);

    /**
     * Switches the reporter's basic mode on or off.
     */
    void setBasicModeEnable(boolean bool);

}
