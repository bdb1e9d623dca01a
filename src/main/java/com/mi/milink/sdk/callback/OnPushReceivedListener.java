/*
 * Callback handed a non-null PacketData that arrived as a push.
 */
package com.mi.milink.sdk.callback;

import com.mi.milink.sdk.aidl.PacketData;

import androidx.annotation.NonNull;

public interface OnPushReceivedListener {
    public void onPushReceived(@NonNull PacketData packetData);
}
