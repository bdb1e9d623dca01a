/*
 * Deprecated connection lifecycle callbacks: connecting, connected with a type, and failed.
 * Disconnecting and disconnected report whether the close was active, along with its cause.
 * Waiting reports a count in seconds.
 */
package com.mi.milink.sdk.callback;

import java.io.IOException;

import androidx.annotation.NonNull;

@Deprecated
public interface OnConnectStateListener {

    void onConnected(int type);

    void onConnecting();

    void onConnectFailed(@NonNull IOException e);

    void onDisconnecting(boolean actively,
                         @NonNull IOException e);

    void onDisconnected(boolean actively, @NonNull IOException e);

    void onWaitingConnect(int second);
}
