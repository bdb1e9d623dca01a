/*
 * Shared executor with five core threads, at most five threads per processor, and a queue of 1000
 * tasks.
 */
package com.ixleno.original.api;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class NetworkThreadPool extends ThreadPoolExecutor {
    public static NetworkThreadPool getInstance() {
        return InstanceHolder.instance;
    }

    private NetworkThreadPool() {
        // On a four-core device the maximum is 20. Threads above five start only after the queue
        // fills and end after 60 idle seconds. When both limits are reached, AbortPolicy makes
        // execute throw RejectedExecutionException.
        super(5,
                Runtime.getRuntime().availableProcessors() * 5,
                60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(1000),
                new ThreadPoolExecutor.AbortPolicy());
    }

    private static class InstanceHolder {
        private static final NetworkThreadPool instance = new NetworkThreadPool();
    }
}
