package com.mi.milink.sdk.callback2;

import com.mi.milink.sdk.aidl.PacketData;
import com.mi.milink.sdk.account.Account;

import annotations.Nullable;
import annotations.NonNull;

public interface PacketHandler {
    /**
     * data is never null, but info may be; check info before use.
     */
    void handlePacket(@NonNull PacketData data, @Nullable Account info);
}
