/*
 * Starts and stops network performance monitoring based on call outcomes, using the counters and
 * monitor held by the shared factory. Both callbacks return early when there is no monitor or
 * global monitoring is on. Timeouts build toward starting the monitor, and completed calls build
 * toward stopping it.
 */
package com.mi.milink.sdk.netmonitor;

import com.mi.milink.core.LinkCall;
import com.mi.milink.core.LinkEventListener;
import com.mi.milink.core.Response;
import com.mi.milink.core.exception.CallTimeoutException;
import com.mi.milink.core.exception.CoreException;
import com.mi.milink.log.MiLinkLog;
import com.mi.milink.sdk.performance.NetPerformanceMonitor;

import androidx.annotation.NonNull;

public class NetMonitorEventListener extends LinkEventListener {
    public final NetMonitorEventFactory factory;

    /**
     * The id argument is not stored.
     */
    public NetMonitorEventListener(int id, @NonNull NetMonitorEventFactory factory) {
        this.factory = factory;
    }

    @Override
    public void callEnd(@NonNull LinkCall call, @NonNull Response response) {
        super.callEnd(call, response);

        NetPerformanceMonitor netMonitor = factory.netMonitor;
        if (netMonitor == null || factory.globalMonitoring) {
            return;
        }

        // The monitor's timer is reset on every counted completion, before the counter is checked.
        netMonitor.resetTimer();
        int count = factory.eventCount.incrementAndGet();
        // Ten counted successes stop the monitor and reset both counters.
        if (count >= 10) {
            // Both counters return to zero, so after the stop the next completion counts as 1
            // again.
            factory.eventCount.getAndSet(0);
            factory.failCount.getAndSet(0);
            factory.netMonitor.stopMonitor();
        }
    }

    @Override
    public void callFailed(@NonNull LinkCall call, @NonNull CoreException e) {
        super.callFailed(call, e);
        NetPerformanceMonitor netMonitor = factory.netMonitor;
        if (netMonitor == null || factory.globalMonitoring) {
            return;
        }

        // For a timeout, the timer is reset before the failure is counted.
        if (e instanceof CallTimeoutException) {
            netMonitor.resetTimer();
            int count = factory.failCount.incrementAndGet();
            // Two counted timeouts are needed to start monitoring.
            if (count >= 2) {
                // Example: a first timeout leaves failCount at 1, and a second reaches 2, so both
                // counters are cleared before the monitor is started with the factory's current
                // host.
                factory.eventCount.getAndSet(0);
                factory.failCount.getAndSet(0);
                MiLinkLog.get(factory.monitorId).d("NetMonitorEventFactory", "callFail...start net monitor.");
                factory.netMonitor.startMonitor(factory.monitorId, factory.host, true);
            } else {
                // Only eventCount is cleared, and failCount keeps its value. Failures other than
                // timeouts are not counted at all.
                factory.eventCount.getAndSet(0);
            }
        }
    }
}
