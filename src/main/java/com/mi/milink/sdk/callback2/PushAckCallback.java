/*
 * Logs the outcome of a push acknowledgement sent back to the server, under the owning client's
 * id; RealLinkClient enqueues one per acknowledged push, and this class does nothing with the
 * result beyond logging it.
 */
package com.mi.milink.sdk.callback2;

import com.mi.milink.core.LinkCall;
import com.mi.milink.core.LinkCallback;
import com.mi.milink.core.Response;
import com.mi.milink.core.exception.CoreException;
import com.mi.milink.log.MiLinkLog;

import androidx.annotation.NonNull;

public class PushAckCallback implements LinkCallback {
    /**
     * Supplies the id whose MiLinkLog instance receives both outcome messages.
     */
    public final RealLinkClient client;

    public PushAckCallback(final RealLinkClient client) {
        this.client = client;
    }

    @Override
    public void onFailure(@NonNull LinkCall call, @NonNull CoreException e) {
        MiLinkLog.get(client.getId()).i("RealLinkClient", "send push ack onFailure:" + e);

    }

    @Override
    public void onResponse(@NonNull LinkCall call, @NonNull Response response) {
        MiLinkLog.get(client.getId()).i("RealLinkClient", "send push ack success...");
    }
}
