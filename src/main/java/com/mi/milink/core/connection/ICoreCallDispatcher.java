/*
 * Defines how a connection sends a call, sets one call-event listener and finishes a call; any
 * argument may be null.
 */
package com.mi.milink.core.connection;

import androidx.annotation.Nullable;

public interface ICoreCallDispatcher {

    void send(@Nullable ICoreConnection connection, @Nullable RealLinkCall call);

    void setOnCallEventListener(@Nullable ICoreConnection connection, @Nullable OnCallEventListener listener);

    void finish(@Nullable ICoreConnection connection, @Nullable RealLinkCall call);
}
