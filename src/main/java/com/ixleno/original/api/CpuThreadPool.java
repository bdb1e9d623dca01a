/*
 * Shared executor whose size comes from the processor count: two threads per processor as the core
 * and ten per processor at most.
 */
package com.ixleno.original.api;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CpuThreadPool extends ThreadPoolExecutor {
    public static CpuThreadPool getInstance() {
        return InstanceHolder.instance;
    }

    private CpuThreadPool() {
        // Threads above the core start only once the 1000-task queue is full, and they end after
        // 60 idle seconds. When both are full, AbortPolicy makes execute throw
        // RejectedExecutionException.
        super(Runtime.getRuntime().availableProcessors() * 2, Runtime.getRuntime().availableProcessors() * 10, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(1000), new ThreadPoolExecutor.AbortPolicy());
    }

    private static class InstanceHolder {
        private static final CpuThreadPool instance = new CpuThreadPool();
    }
}
