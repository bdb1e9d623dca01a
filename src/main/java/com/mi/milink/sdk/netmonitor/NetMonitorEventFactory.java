/*
 * Creates one NetMonitorEventListener for each call. Every listener shares this factory's monitor
 * id, host, global-monitoring flag, optional performance monitor and two atomic counters, so
 * outcomes from different calls accumulate together. The id and call passed to create are not
 * handed to the listener.
 */
package com.mi.milink.sdk.netmonitor;

import com.mi.milink.core.LinkCall;
import com.mi.milink.core.LinkEventListener;
import com.mi.milink.sdk.performance.NetPerformanceMonitor;

import java.util.concurrent.atomic.AtomicInteger;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class NetMonitorEventFactory implements LinkEventListener.Factory {
    /**
     * Read by listeners at the moment they start the monitor. It is null if it is never assigned.
     */
    public volatile String host;
    public final int monitorId;
    public final boolean globalMonitoring;
    public final NetPerformanceMonitor netMonitor;
    /**
     * Counts timeouts toward starting the monitor, while eventCount counts completed calls toward
     * stopping it.
     */
    public final AtomicInteger failCount = new AtomicInteger(0);
    public final AtomicInteger eventCount = new AtomicInteger(0);

    public NetMonitorEventFactory(int id, boolean globalMonitoring, @Nullable NetPerformanceMonitor netMonitor) {
        this.monitorId = id;
        this.globalMonitoring = globalMonitoring;
        this.netMonitor = netMonitor;
    }

    @Nullable
    @Override
    public LinkEventListener create(int id, @NonNull LinkCall call) {
        return new NetMonitorEventListener(id, this);
    }
}
