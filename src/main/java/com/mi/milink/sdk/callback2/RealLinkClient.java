/*
 * Extends the core link client with MiLink accounts, options and push handling. The constructor
 * installs its CoreLinkListener once. That listener forwards each connection event to the
 * assignable pushListener and starts and waits on a handshake after every connect. It also moves
 * each received packet onto the dispatcher's executor, where pushes for the current client are
 * acknowledged and handed to registered push listeners. Active connect and disconnect add and
 * remove a listener that retries the connection when the app comes back to the foreground. The
 * nested builder turns MiLinkOptions into core settings and also creates the heartbeat strategy.
 */
package com.mi.milink.sdk.callback2;

import android.text.TextUtils;

import com.mi.milink.core.CoreLinkClient;
import com.mi.milink.core.CoreRetryConnectManager;
import com.mi.milink.core.IHeartbeatProtocol;
import com.mi.milink.core.Interceptor;
import com.mi.milink.core.LinkEventListener;
import com.mi.milink.core.Request;
import com.mi.milink.core.Response;
import com.mi.milink.core.bean.CoreConnectionInfo;
import com.mi.milink.core.bean.NetState;
import com.mi.milink.core.connection.BaseCoreCallDispatcher;
import com.mi.milink.core.connection.RealLinkCall;
import com.mi.milink.core.exception.CoreException;
import com.mi.milink.core.heartbeat.BaseHeartbeatStrategy;
import com.mi.milink.core.heartbeat.HeartbeatFactory;
import com.mi.milink.core.heartbeat.OnHeartbeatDeadListener;
import com.mi.milink.log.MiLinkLog;
import com.mi.milink.sdk.ProxyMiLinkClient;
import com.mi.milink.sdk.aidl.PacketData;
import com.mi.milink.sdk.callback.OnPushReceivedListener;
import com.mi.milink.sdk.data.LoginStatus;
import com.mi.milink.sdk.data.MiLinkOptions;
import com.mi.milink.sdk.data.RequestBuilder;
import com.mi.milink.sdk.link.RealLink;
import com.mi.milink.sdk.account.Account;
import com.mi.milink.sdk.account.StatsConfig;
import com.mi.milink.sdk.utils.MiLinkAppLifecycle;
import com.mi.milink.sdk.utils.OnAppStatusChangedListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class RealLinkClient extends CoreLinkClient implements MiLinkClientInfo {
    /**
     * The Mi link data helper.
     */
    public final LinkDataHelper miLinkDataHelper;
    /**
     * Read once from options at construction and handed to the retry manager when that manager is
     * first built.
     */
    public final boolean backgroundActivityEnabled;
    /**
     * The Push listener.
     */
    public PushListener pushListener;
    /**
     * Handshake call currently awaited; onConnected cancels and replaces it under the client's
     * monitor and disconnect cancels and clears it under the same monitor, so a new connect never
     * leaves the previous handshake running.
     */
    public volatile RealLinkCall pendingHandshakeCall;
    /**
     * Reset to false by every connection-state callback and by disconnect.
     */
    public final AtomicBoolean handshakeInProgress = new AtomicBoolean(false);
    
    /**
     * The App status listener.
     */
    public final OnAppStatusChangedListener appStatusListener = new OnAppStatusChangedListener() {

        // Only the switch to foreground acts; moving to the background is ignored here.
        @Override
        public void onAppStatusChanged(boolean isBackground) {
            if (!isBackground) {
                // 回到前台时，若连接未建立或处于状态 3/4，则重新连接
                int currentState = getCurrentState();
                // Retries when the link is down or getCurrentState() reports 3 or 4, e.g.
                // connected with state 3 calls retryConnect(true, true), while connected with any
                // other state does nothing.
                if (!isConnected() || currentState == 3 || currentState == 4) {
                    try {
                        getCoreRetryConnectManager().retryConnect(true, true);
                    } catch (Throwable e) {
                        // Any Throwable from the retry manager is logged and swallowed, so a
                        // failed retry cannot escape into the lifecycle callback that delivered
                        // the event.
                        MiLinkLog.get(getId()).e("RealLinkClient", "retry connect error:" + e);
                    }
                }
            }
        }
    };

    public RealLinkClient(RealLinkClientBuilder builder) {
        // super(builder) must run first; the fields below read options back from the same builder.
        super(builder);
        // The data helper backs the state, account, options, stats config and device info getters
        // below.
        miLinkDataHelper = RealLinkClientBuilder.getOptions(builder).getMiLinkDataHelper();
        backgroundActivityEnabled = RealLinkClientBuilder.getOptions(builder).isBackgroundActivityEnable();

        /**
         * 收到核心长连推送、握手等callback的监听器
         */
        super.setLinkListener(new CoreLinkClient.CoreLinkListener() {

            // Registered through super.setLinkListener, bypassing this class's own
            // setLinkListener, which throws.
            @Override
            public void onConnecting() {
                // 使用原子操作确保线程安全
                handshakeInProgress.getAndSet(false);

                // The field is copied into a local once so a concurrent reassignment to null
                // between the check and the call cannot cause a null dereference; the other
                // callbacks follow the same pattern.
                final PushListener pushListenerLocal = pushListener;
                if (pushListenerLocal != null) {
                    pushListenerLocal.onConnecting();
                }
            }

            @Override
            public void onConnected(final String ip) {
                handshakeInProgress.getAndSet(false);
                final PushListener pushListenerLocal = pushListener;
                if (pushListenerLocal != null) {
                    pushListenerLocal.onConnected(ip);
                }

                // Runs after pushListener.onConnected, so listeners learn of the connection before
                // any handshake result arrives.
                RealLinkCall handshake;

                // 加锁确保线程安全
                synchronized (RealLinkClient.this) {
                    // 取消已有的握手，创建新的握手请求
                    if (pendingHandshakeCall != null) {
                        // Cancels a handshake left over from an earlier connection before starting
                        // a new one; the lock is the one disconnect takes, so the two never
                        // interleave on this field.
                        pendingHandshakeCall.cancel();
                        pendingHandshakeCall = null;
                    }
                    // 开始新的握手
                    handshake = startHandshake(RealLinkClient.this);
                }

                try {
                    // execute() returns the handshake Response on this callback's thread and runs
                    // outside the lock, so disconnect can still take the lock and cancel the call
                    // meanwhile.
                    final Response handshakeResp = handshake.execute();
                    // Re-read because pushListener may have been reassigned while the handshake
                    // was running.
                    final PushListener handshakeListener = pushListener;
                    if (handshakeListener != null) {
                        // The handshake reply is parsed into PacketData and delivered through
                        // onPush, whose argument is nullable.
                        handshakeListener.onPush(ip, PacketDataParser.parseResponse(handshakeResp));
                    }
                } catch (CoreException e1) {
                    // A handshake that fails with CoreException is reported as "onHandshakeFail"
                    // only when a pushListener is set; otherwise it is only printed.
                    e1.printStackTrace();
                    final RealLinkClient realLinkClient = RealLinkClient.this;
                    final PushListener pushListenerLocal1 = pushListener;
                    if (pushListenerLocal1 != null) {
                        realLinkClient.isCanRetryConnect();
                        // Requires the assigned pushListener to be a RealLink.ProxyLinkListener;
                        // any other PushListener subclass throws ClassCastException here and in
                        // onCallReceive.
                        final RealLink.ProxyLinkListener proxyLinkListener = (RealLink.ProxyLinkListener) pushListenerLocal1;
                        proxyLinkListener.reportFailure("onHandshakeFail");
                    }
                }
            }

            @Override
            public void onConnectFailed(boolean active, boolean willReConnect, final CoreException exception) {
                handshakeInProgress.getAndSet(false);
                final PushListener pushListenerLocal = pushListener;
                if (pushListenerLocal != null) {
                    pushListenerLocal.onConnectFailed(active, willReConnect, exception);
                }
            }

            @Override
            public void onDisconnecting(boolean active, boolean willReConnect, final CoreException exception) {
                handshakeInProgress.getAndSet(false);
                final PushListener pushListenerLocal = pushListener;
                if (pushListenerLocal != null) {
                    pushListenerLocal.onDisconnecting(active, willReConnect, exception);
                }
            }

            @Override
            public void onDisconnected(final boolean active, final boolean willReConnect, final CoreException exception) {
                handshakeInProgress.getAndSet(false);
                final PushListener pushListenerLocal = pushListener;
                if (pushListenerLocal != null) {
                    pushListenerLocal.onDisconnected(active, willReConnect, exception);
                }
            }

            @Override
            public void onCallReceive(final String id, final byte[] headData, final byte[] bodyData) {

                // Parsing, filtering and dispatch run as a task on the dispatcher's internal
                // executor, not on the thread that delivered the bytes; only bodyData is parsed.
                final Runnable command = new Runnable() {
                    @Override
                    public void run() {
                        if (pushListener != null) {
                            // Parsed with the connection account current when the task runs; a
                            // null result is dropped by the check below.
                            final PacketData packetData = PacketDataParser.parsePush(RealLinkClient.this, bodyData, miLinkDataHelper.getConnectionAccount());

                            // Accepts only push packets or packets with sequence id 0; e.g. a
                            // reply with seq 17 that is not marked as a push is ignored.
                            if (packetData != null && (packetData.isPushPacket() || packetData.getSeqId() == 0)) {
                                final RealLink.ProxyLinkListener proxyLinkListener = (RealLink.ProxyLinkListener) pushListener;
                                MiLinkLog.get(proxyLinkListener.owner.options.getId()).d("RealLink", "onPushArrived..." + packetData);

                                // 忽略非当前连接的 push
                                final RealLinkClient getRealLinkClient = proxyLinkListener.owner.currentClient;
                                // Drops pushes arriving through a client that is no longer the
                                // owner's current one, such as an old client still delivering
                                // after a reconnect, and drops everything while the owner has no
                                // current client.
                                if (getRealLinkClient == null || proxyLinkListener.client != getRealLinkClient) {
                                    return;
                                }

                                final String command1 = packetData.getCommand();
                                // A kick updates the owner's login status to KICKED_BY_SERVER and
                                // is neither acknowledged nor dispatched.
                                if ("milink.kick".equals(command1)) {
                                    proxyLinkListener.owner.updateLoginStatus(LoginStatus.KICKED_BY_SERVER, true, false);
                                } else if ("milink.push.log".equals(command1)) {
                                    // 日志推送不回 ack，也不分发
                                } else {
                                    // Every other command is acknowledged with its sequence id and
                                    // the client's current state, sent as an internal call whose
                                    // outcome PushAckCallback only logs.
                                    final Request pushAck = RequestBuilder.createPushAck(packetData.getSeqId(), getRealLinkClient.getState());
                                    getRealLinkClient.newCall(pushAck, true).enqueue(new PushAckCallback(getRealLinkClient));

                                    // Requires owner.clientCallback to be a
                                    // ProxyMiLinkClient.ClientStateListener, otherwise a
                                    // ClassCastException is thrown on the executor thread.
                                    final ProxyMiLinkClient.ClientStateListener clientStateListener = (ProxyMiLinkClient.ClientStateListener) proxyLinkListener.owner.clientCallback;
                                    MiLinkLog.get(clientStateListener.owner.options.getId()).i("ProxyMiLinkClient", "onPushArrived..." + "seq:" + packetData.getSeqId());
                                    // Null entries are skipped; every registered listener sees the
                                    // packet before dispatchPush runs.
                                    if (!clientStateListener.owner.pushReceivedListeners.isEmpty()) {
                                        for (final OnPushReceivedListener listener : clientStateListener.owner.pushReceivedListeners) {
                                            if (listener != null) {
                                                listener.onPushReceived(packetData);
                                            }
                                        }
                                    }
                                    clientStateListener.owner.dispatchPush(packetData);
                                }
                            }
                        }
                    }
                };
                dispatcher().getInternalExecutorService().execute(command);
            }

            @Override
            public void onCallReceiveFail(final String seqId, CoreException coreException) {
                final PushListener pushListenerLocal = pushListener;
                if (pushListenerLocal != null) {
                    pushListenerLocal.onCallReceiveFail(seqId, coreException);
                }
            }

        });
    }

    /**
     * Builds the handshake through superNewCall, so it is a core call with isInternal true and
     * trackable false rather than a RealLinkCallImpl, and records it as pendingHandshakeCall
     * before returning; onConnected calls this while holding the client's lock.
     */
    public static RealLinkCall startHandshake(final RealLinkClient linkClient) {
        final Request handshake = RequestBuilder.createHandshake();
        // 握手使用父类的 newCall 创建
        final RealLinkCall pendingHandshakeCall = linkClient.superNewCall(handshake, true, false);
        linkClient.pendingHandshakeCall = pendingHandshakeCall;
        return pendingHandshakeCall;
    }

    @Override
    public RealLinkCall newCall(@NonNull Request request, boolean isInternal) {
        // Both overloads build a RealLinkCallImpl bound to the connection account read at creation
        // time; the trackable flag of the second overload does not reach the call.
        return new RealLinkCallImpl(this, request, isInternal, miLinkDataHelper.getConnectionAccount());
    }

    @Override
    public RealLinkCall newCall(@NonNull Request request, boolean isInternal, boolean trackable) {
        return new RealLinkCallImpl(this, request, isInternal, miLinkDataHelper.getConnectionAccount());
    }

    @Override
    public int getState() {
        // Returns the data helper's state value, the same value placed in push acknowledgements.
        return miLinkDataHelper.state.get();
    }

    @Override
    @NonNull
    public Account getConnection() {
        return miLinkDataHelper.getConnectionAccount();
    }

    @Override
    @NonNull
    public Account getTransport() {
        return miLinkDataHelper.getTransportAccount();
    }

    @Override
    @NonNull
    public MiLinkOptions getOptions() {
        return miLinkDataHelper.options;
    }

    @Override
    public void connect(final boolean active) {
        if (active) {
            // Only an active connect registers the foreground listener, so returning to the
            // foreground retries only connections that were explicitly requested.
            MiLinkAppLifecycle.get().registerAppStatusChangedListener(appStatusListener);
        }
        super.connect(active);
    }

    @Override
    public void disconnect(final boolean active, final CoreException exception) {
        if (active) {
            // Only an active disconnect removes the listener; after a passive disconnect it stays
            // registered, so returning to the foreground can still reconnect.
            MiLinkAppLifecycle.get().unregisterAppStatusChangedListener(appStatusListener);
        }
        // Cleared before the core disconnect runs.
        handshakeInProgress.getAndSet(false);
        super.disconnect(active, exception);
        // 取消未完成的握手
        synchronized (RealLinkClient.this) {
            // Done after super.disconnect, under the lock onConnected uses, so a handshake still
            // waiting in execute() is cancelled.
            if (pendingHandshakeCall != null) {
                pendingHandshakeCall.cancel();
                pendingHandshakeCall = null;
            }
        }
    }

    @Override
    @NonNull
    public StatsConfig getListener() {
        return miLinkDataHelper.getStatsConfig();
    }

    public void setRetryConnect(final boolean isRetryConnect) {
        setCanRetryConnect(isRetryConnect);
    }

    /**
     * Forwards the new connection info to the core client.
     */
    public void applyConnectionInfo(final CoreConnectionInfo coreConnectionInfo) {
        updateCoreConnectionInfo(coreConnectionInfo);
    }

    @Nullable
    public final LinkHeartbeatStrategy getLinkHeartbeat() {
        // A null strategy fails the instanceof test too, so callers get null both when none is
        // installed and when it is of another type.
        final BaseHeartbeatStrategy heartbeatStrategy = getHeartbeatStrategy();
        if (heartbeatStrategy instanceof LinkHeartbeatStrategy) {
            return (LinkHeartbeatStrategy) heartbeatStrategy;
        }
        return null;
    }

    @NonNull
    @Override
    public CoreRetryConnectManager getCoreRetryConnectManager() {
        // Double-checked lazy creation: the outer check skips locking once the manager exists, and
        // the inner one stops two threads that both saw null from each building a
        // LinkRetryConnectManager.
        if (mCoreRetryConnectManager == null) {
            synchronized (this) {
                if (mCoreRetryConnectManager == null) {
                    mCoreRetryConnectManager = new LinkRetryConnectManager(this, backgroundActivityEnabled);
                }
            }
        }
        return mCoreRetryConnectManager;
    }

    @Override
    @NonNull
    public String getDeviceInfo() {
        final LinkDataHelper dataHelper = miLinkDataHelper;
        // Device info is initialised on first demand and again whenever it is still empty; a null
        // value after that is returned as an empty string so the @NonNull contract holds.
        if (TextUtils.isEmpty(dataHelper.deviceInfo)) {
            dataHelper.initDeviceInfo();
        }
        return dataHelper.deviceInfo == null ? "" : dataHelper.deviceInfo;
    }

    /**
     * Not supported. Assign {@link #pushListener} instead.
     *
     * @param listener listner
     */
    @Override
    public void setLinkListener(CoreLinkClient.CoreLinkListener listener) {
        // The constructor registers its listener through super.setLinkListener; any later call
        // here throws, so outside code cannot replace the internal listener that drives handshakes
        // and push handling.
        throw new RuntimeException("不使用该方法,请使用setRealLinkListener");
    }

    /**
     * Gives the static startHandshake access to CoreLinkClient.newCall, which this class's own
     * newCall overrides would otherwise hide.
     */
    private RealLinkCall superNewCall(Request request, boolean isInternal, boolean trackable) {
        return super.newCall(request, isInternal, trackable);
    }

    /**
     * Subclasses get an empty onCallReceive because the client's internal listener parses raw
     * packets itself; onPush receives the parsed handshake reply instead.
     */
    public static abstract class PushListener implements CoreLinkClient.CoreLinkListener {
        @Override
        public void onCallReceive(String seqId, byte[] headBytes, byte[] bodyBytes) {
        }

        /**
         * Called with the connected ip and the parsed handshake response, which may be null.
         */
        public abstract void onPush(String ip, @Nullable PacketData handshakeReq);
    }

    public static class RealLinkClientBuilder extends CoreLinkClient.Builder implements HeartbeatFactory {
        public final MiLinkOptions options;
        /**
         * Heartbeat interval overrides read by create(); a value of 0 or below means the matching
         * option is used instead.
         */
        public int heartInitInterval;
        public int heartMaxInterval;
        public int heartIncreaseInterval;
        public int heartDecreaseInterval;

        public RealLinkClientBuilder(@NonNull MiLinkOptions options) {
            super(options.getId());
            this.options = options;
            // Null options fall back to defaults: 3 retry attempts and a keep-alive of 240000 for
            // the short-connection heartbeat strategy.
            int maxRetryConnectTimes = options.getMaxRetryConnectTimes() == null ? 3 : options.getMaxRetryConnectTimes();
            int duration = options.getShortConnectionKeepAlive() == null ? 240000 : options.getShortConnectionKeepAlive();
            ShortHeartbeatStrategy heartbeat = new ShortHeartbeatStrategy(options.getId(), duration);
            // Sets fixed 2048-byte read and write package sizes, turns off the core's automatic
            // heartbeat, and selects long-connection mode only when linkMode is 0. This builder is
            // also registered as the heartbeat factory, so create() below supplies the strategy.
            setRequestDataConverter(options.getRequestDataConverter())
                    .setReadPackageBytes(2048)
                    .setWritePackageBytes(2048)
                    .setAutoHeart(false)
                    .setResendWhenNetChangedEnable(options.isResendWhenNetChangedEnable())
                    .setMaxWriteDataMB(options.getMaxWriteDataMB())
                    .setMaxReadDataMB(options.getMaxReadDataMB())
                    .setHeartBeatProtocol(options.getHeartBeatProtocol())
                    .setReaderProtocol(options.getReaderProtocol())
                    .setDispatcher(options.getDispatcher())
                    .setTimeout(options.getRequestTimeout())
                    .setLongConnection(options.getLinkMode() == 0)
                    .setCanRetryConnect(options.getCanRetryConnect())
                    .setSocketConnectTimeout(options.getConnectTimeout())
                    // 短连属性
                    .setShortHeartbeatStrategy(heartbeat)
                    .setMaxRetryConnectTimes(maxRetryConnectTimes)
                    .setHeartbeatFactory(this)
            ;
        }

        /**
         * The with* methods return RealLinkClientBuilder so chains keep this type, while the
         * overrides below keep the core signature and still return this.
         */
        public RealLinkClientBuilder withListenerFactories(List<LinkEventListener.Factory> factories) {
            super.addEventListenerFactories(factories);
            return this;
        }

        public RealLinkClientBuilder withInterceptors(@NonNull List<Interceptor> interceptors) {
            super.addInterceptors(interceptors);
            return this;
        }

        public RealLinkClientBuilder withConnectionInfo(@NonNull CoreConnectionInfo coreConnectionInfo) {
            super.setCoreConnectionInfo(coreConnectionInfo);
            return this;
        }

        public RealLinkClientBuilder withNetState(NetState netState) {
            super.setNetState(netState);
            return this;
        }

        public RealLinkClientBuilder withCallDispatcher(@Nullable BaseCoreCallDispatcher dispatcher) {
            super.setCallDispatcher(dispatcher);
            return this;
        }

        public RealLinkClientBuilder withThreadCounter(AtomicInteger threadCounter) {
            super.setThreadCounter(threadCounter);
            return this;
        }

        @Override
        public CoreLinkClient.Builder addEventListenerFactories(List<LinkEventListener.Factory> factories) {
            super.addEventListenerFactories(factories);
            return this;
        }

        @Override
        public CoreLinkClient.Builder addInterceptor(@NonNull Interceptor interceptor) {
            super.addInterceptor(interceptor);
            return this;
        }

        @Override
        public CoreLinkClient.Builder addInterceptors(@NonNull List<Interceptor> interceptors) {
            super.addInterceptors(interceptors);
            return this;
        }

        @Override
        public CoreLinkClient.Builder setCallDispatcher(@Nullable BaseCoreCallDispatcher dispatcher) {
            super.setCallDispatcher(dispatcher);
            return this;
        }

        @Override
        public CoreLinkClient.Builder setCoreConnectionInfo(@NonNull CoreConnectionInfo coreConnectionInfo) {
            super.setCoreConnectionInfo(coreConnectionInfo);
            return this;
        }

        @Override
        public CoreLinkClient.Builder setNetState(NetState netState) {
            super.setNetState(netState);
            return this;
        }

        @Override
        public CoreLinkClient.Builder setThreadCounter(AtomicInteger threadCounter) {
            super.setThreadCounter(threadCounter);
            return this;
        }

        // End of fluent setter.

        @Override
        public CoreLinkClient build() {
            // Returns a RealLinkClient typed as CoreLinkClient; its constructor reads the options
            // back through getOptions.
            return new RealLinkClient(this);
        }

        @NonNull
        @Override
        public BaseHeartbeatStrategy create(@NonNull CoreLinkClient aClient, @Nullable IHeartbeatProtocol protocol, @NonNull OnHeartbeatDeadListener listener) {
            // The background-activity flag comes straight from options; the builder's interval
            // fields cannot override it.
            LinkHeartbeatStrategy linkStrategy = new LinkHeartbeatStrategy(aClient, protocol, listener, options.isBackgroundActivityEnable());

            // Each interval takes the builder's field when positive and otherwise the option, e.g.
            // heartInitInterval 0 with an option of 30000 gives 30000, while heartInitInterval
            // 15000 gives 15000.
            int initInterval = heartInitInterval <= 0 ? options.getHeartInitInterval() : heartInitInterval;
            int maxInterval = heartMaxInterval <= 0 ? options.getHeartMaxInterval() : heartMaxInterval;
            int increaseInterval = heartIncreaseInterval <= 0 ? options.getHeartIncreaseInterval() : heartIncreaseInterval;
            int decreaseInterval = heartDecreaseInterval <= 0 ? options.getHeartDecreaseInterval() : heartDecreaseInterval;

            linkStrategy.setInitInterval(initInterval);
            linkStrategy.setMaxInterval(maxInterval);
            linkStrategy.setIncreaseInterval(increaseInterval);
            linkStrategy.setDecreaseInterval(decreaseInterval);
            return linkStrategy;
        }

        /**
         * Static accessor the client constructor uses to read the options this builder was created
         * with.
         */
        public static MiLinkOptions getOptions(RealLinkClientBuilder builder) {
            return builder.options;
        }

    }
}
