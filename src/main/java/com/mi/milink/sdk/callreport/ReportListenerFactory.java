/*
 * Registry of report callbacks that hands each new call a ReportEventListener. Null callbacks are
 * dropped, and the copy-on-write set lets callbacks be added while calls are being created. Each
 * listener copies the set it is given.
 */
package com.mi.milink.sdk.callreport;

import com.mi.milink.core.LinkCall;
import com.mi.milink.core.LinkEventListener;
import com.mi.milink.sdk.callback.OnCallReportListener;

import java.util.Collections;
import java.util.concurrent.CopyOnWriteArraySet;

import androidx.annotation.NonNull;

public class ReportListenerFactory implements LinkEventListener.Factory {
    public final CopyOnWriteArraySet<OnCallReportListener> listeners = new CopyOnWriteArraySet<>();


    public void addListener(OnCallReportListener listener) {
        if (listener == null) {
            return;
        }

        listeners.add(listener);
    }

    @Override
    public LinkEventListener create(final int sourceId, @NonNull final LinkCall call) {
        return new ReportEventListener(sourceId, call, Collections.unmodifiableSet(listeners));
    }
}
