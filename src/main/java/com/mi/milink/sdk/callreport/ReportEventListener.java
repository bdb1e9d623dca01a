/*
 * Per-call listener that builds a timing trace of a call's stages and, when the call ends or
 * fails, passes the outcome to a fixed set of report callbacks. Each stage hook first lets the
 * parent monitoring listener handle the event, then appends a label and the milliseconds since the
 * previous mark; callStart sets the starting mark. The end and failure report hooks classify the
 * result. A call that needs a response succeeds only with a packet whose code is 0; otherwise the
 * failure carries that code, or -1021 for a missing packet.
 */
package com.mi.milink.sdk.callreport;

import android.os.SystemClock;
import android.text.TextUtils;

import com.mi.milink.core.LinkCall;
import com.mi.milink.core.Response;
import com.mi.milink.core.exception.CoreException;
import com.mi.milink.log.MiLinkLog;
import com.mi.milink.sdk.aidl.PacketData;
import com.mi.milink.sdk.callback.OnCallReportListener;
import com.mi.milink.sdk.data.MiLinkOptions;
import com.mi.milink.sdk.data.MiLinkResponse;
import com.mi.milink.sdk.exception.ResponseException;
import com.mi.milink.sdk.report.ReportMonitoringEventListener;

import java.util.HashSet;
import java.util.Set;

import androidx.annotation.NonNull;

/**
 * Collects per-stage timings of a call and forwards the result to the registered report listeners.
 */
public class ReportEventListener extends ReportMonitoringEventListener {

    /**
     * Private copy of the factory's listeners taken at construction, so listeners added later
     * never reach this call.
     */
    public final HashSet<OnCallReportListener> listeners;

    /**
     * Accumulates segments such as "cnn0 t:12-" and is read as one string when the result is
     * reported.
     */
    public final StringBuilder trace;

    /**
     * Clock value of the previous mark; it stays 0 until callStart, so a mark made before then
     * would record the raw elapsedRealtime reading.
     */
    public long lastTimestamp = 0L;

    /**
     * Example: with lastTimestamp 1000, a call at 1012 with title "cnn0 t:" and suffix "-" appends
     * "cnn0 t:12-" and moves the mark to 1012; a null or empty suffix appends nothing after the
     * number.
     */
    public final void appendTiming(final String title, final String suffix) {
        final long now = SystemClock.elapsedRealtime();
        final long duration = now - lastTimestamp;
        trace.append(title).append(duration);
        if (!TextUtils.isEmpty(suffix)) {
            trace.append(suffix);
        }
        lastTimestamp = now;
    }

    public final void reportSuccess(@NonNull final MiLinkOptions options,
                               final String serverIp,
                               final int serverPort,
                               final String cmd,
                               final long correctCallStart,
                               final long correctCallEnd,
                               final long callDuration,
                               @NonNull final String trace) {
        // The try wraps the whole loop, so an exception from one listener skips the remaining ones
        // and is only logged.
        try {
            for (OnCallReportListener listener : listeners) {
                if (listener == null) {
                    continue;
                }

                // Success always passes type 0.
                listener.onCallSuccess(
                        options,
                        serverIp,
                        serverPort,
                        cmd,
                        0,
                        correctCallStart,
                        correctCallEnd,
                        callDuration,
                        trace);
            }
        } catch (Throwable e) {
            MiLinkLog.get(options.getId()).e("CallReportListener2", "callSuccess: but callback error:" + e);
        }
    }

    public final void reportFailure(@NonNull final MiLinkOptions options,
                               final String serverIp,
                               final int serverPort,
                               final String cmd,
                               final int type,
                               final CoreException e,
                               final long correctCallStart,
                               final long correctCallEnd,
                               final long callDuration,
                               @NonNull final String trace) {
        try {
            for (OnCallReportListener listener : listeners) {
                if (listener == null) {
                    continue;
                }

                listener.onCallFail(options,
                        serverIp,
                        serverPort,
                        cmd,
                        type,
                        e,
                        correctCallStart,
                        correctCallEnd,
                        callDuration,
                        trace);
            }
        } catch (Throwable throwable) {
            MiLinkLog.get(options.getId()).e("CallReportListener2", "callFailed: but callback error:" + throwable);
        }
    }

    public ReportEventListener(int sourceId, @NonNull LinkCall call, final Set<OnCallReportListener> listeners) {
        super(sourceId, call);

        setTrackable(isPathValid());

        this.listeners = new HashSet<>(listeners);
        trace = new StringBuilder();
    }

    @Override
    public void callEnd(@NonNull LinkCall call, @NonNull Response response) {
        // The final mark is added only when tracking is not ignored, and before the parent handles
        // the end, so by then the trace already ends with it.
        if (!isIgnoreTrack()) {
            appendTiming("end t:", null);
        }

        super.callEnd(call, response);
    }

    @Override
    public void callFailed(@NonNull LinkCall call, @NonNull CoreException e) {
        if (!isIgnoreTrack()) {
            appendTiming("fail t:", null);
        }

        super.callFailed(call, e);
    }

    @Override
    public void callStart(@NonNull LinkCall call) {
        super.callStart(call);

        // The starting mark is the corrected call start, read after super.callStart has run; the
        // first stage's duration is measured from it.
        lastTimestamp = getCorrectCallStart();
    }

    @Override
    public void connectStart(@NonNull LinkCall call) {
        super.connectStart(call);

        // Stage marks here and below are appended whatever isIgnoreTrack() returns; only the end
        // and failure marks check it.
        appendTiming("cnn0 t:", "-");
    }

    @Override
    public void connectSuccess(@NonNull LinkCall call) {
        super.connectSuccess(call);

        appendTiming("cnn1 t:", "-");
    }

    @Override
    public void onCallEndReport(@NonNull LinkCall call, @NonNull Response response) {
        final boolean isNeedResponse = call.request().isNeedResponse();
        final String ip = getIpOrHost();
        final int port = getPort();

        final String stack = trace.toString();

        // Calls that expect a response are judged by their packet; the else branch reports success
        // without inspecting the response.
        if (isNeedResponse) {
            final PacketData data = ((MiLinkResponse) response).getPacketData();
            // A missing packet is reported as failure code -1021.
            if (data == null) {
                reportFailure(options,
                        ip,
                        port,
                        path,
                        -1021,
                        new ResponseException(-1021, "packetData == null"),
                        getCorrectCallStart(),
                        getCorrectCallEnd(),
                        getCallDuration(),
                        stack);
                return;
            }

            // Mns code 0 counts as success; any other code becomes both the failure type and the
            // ResponseException code, together with the packet's message.
            if (data.getMnsCode() == 0) {
                reportSuccess(options,
                        ip,
                        port,
                        path,
                        getCorrectCallStart(),
                        getCorrectCallEnd(),
                        getCallDuration(),
                        stack);
            } else {
                reportFailure(options,
                        ip,
                        port,
                        path,
                        data.getMnsCode(),
                        new ResponseException(data.getMnsCode(), data.getMnsErrorMsg()),
                        getCorrectCallStart(),
                        getCorrectCallEnd(),
                        getCallDuration(),
                        stack);
            }
        } else {
            reportSuccess(options,
                    ip,
                    port,
                    path,
                    getCorrectCallStart(),
                    getCorrectCallEnd(),
                    getCallDuration(),
                    stack);
        }
    }

    @Override
    public void onCallFailedReport(@NonNull LinkCall call, @NonNull CoreException e) {
        final String ip = getIpOrHost();
        final int port = getPort();
        // Failed calls use the exception's own error code as the report type.
        reportFailure(options,
                ip,
                port,
                path,
                e.getErrorCode(),
                e,
                getCorrectCallStart(),
                getCorrectCallEnd(),
                getCallDuration(),
                trace.toString());
    }


    @Override
    public void requestDataEnd(@NonNull LinkCall call) {
        super.requestDataEnd(call);

        appendTiming("w1 t:", "-");
    }

    @Override
    public void requestDataStart(@NonNull LinkCall call) {
        super.requestDataStart(call);

        // Request data start and end are labelled w0 and w1, and response data start and end are
        // labelled r0 and r1.
        appendTiming("w0 t:", "-");
    }

    @Override
    public void responseDataEnd(@NonNull LinkCall call, long responseDataStartTime, long responseDataEndTime) {
        super.responseDataEnd(call, responseDataStartTime, responseDataEndTime);

        appendTiming("r1 t:", "-");
    }

    @Override
    public void responseDataStart(@NonNull LinkCall call, int timeout) {
        super.responseDataStart(call, timeout);

        appendTiming("r0 t:", "-");
    }
}
