/*
 * Single-method callback receiving a non-null PacketData with an Account that may be null.
 */
package com.mi.milink.sdk.callback2;

import com.mi.milink.sdk.aidl.PacketData;
import com.mi.milink.sdk.account.Account;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public interface PacketHandler {
    void handlePacket(@NonNull PacketData data, @Nullable Account info);
}
