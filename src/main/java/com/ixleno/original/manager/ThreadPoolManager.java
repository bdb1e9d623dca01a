/*
 * Provides one process-wide executor, created on the first getInstance call through a nested
 * holder class whose static initialization the JVM runs exactly once.
 */
package com.ixleno.original.manager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolManager extends ThreadPoolExecutor {

    private static class SingletonHolder {
        private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    }

    private ThreadPoolManager() {
        // With 4 CPUs: 8 core threads run, the next 1000 tasks are queued, then threads grow to
        // 40; a task beyond that throws RejectedExecutionException.
        super(
                Runtime.getRuntime().availableProcessors() * 2,   // 核心线程数（CPU*2）
                Runtime.getRuntime().availableProcessors() * 10, // 最大线程数（CPU*10）
                60L,                     // 空闲线程存活时间
                TimeUnit.SECONDS,           // 存活时间单位
                new LinkedBlockingQueue<>(1000), // 任务队列（容量1000）
                new AbortPolicy()            // 拒绝策略：抛异常
        );
    }

    public static ThreadPoolManager getInstance() {
        return SingletonHolder.INSTANCE;
    }
}
