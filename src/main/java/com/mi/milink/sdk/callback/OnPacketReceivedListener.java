/*
 * Callback handed each received packet as a non-null PacketData.
 */
package com.mi.milink.sdk.callback;

import com.mi.milink.sdk.aidl.PacketData;

import androidx.annotation.NonNull;

public interface OnPacketReceivedListener {
    public void onPacketReceived(@NonNull PacketData packetData);
}
