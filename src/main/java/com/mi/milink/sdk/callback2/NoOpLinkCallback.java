/*
 * Satisfies the LinkCallback contract with empty failure and response handlers, for calls whose
 * outcome needs no handling; the client passed to the constructor is not kept.
 */
package com.mi.milink.sdk.callback2;

import com.mi.milink.core.LinkCall;
import com.mi.milink.core.LinkCallback;
import com.mi.milink.core.Response;
import com.mi.milink.core.exception.CoreException;

import androidx.annotation.NonNull;

public class NoOpLinkCallback implements LinkCallback {

    public NoOpLinkCallback(final RealLinkClient client) {
    }

    @Override
    public void onFailure(@NonNull LinkCall call, @NonNull CoreException e) {
    }

    @Override
    public void onResponse(@NonNull LinkCall call, @NonNull Response response) {
    }
}
