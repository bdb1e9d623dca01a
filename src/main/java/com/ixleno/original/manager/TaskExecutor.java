/*
 * Supplies one shared thread pool, built on the first getInstance call through the holder class.
 * It has 5 core threads, up to five per processor, a 60-second idle timeout and a 1000-task queue.
 * AbortPolicy makes a rejected submission throw RejectedExecutionException.
 */
package com.ixleno.original.manager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor extends ThreadPoolExecutor {

    private static class InstanceHolder {
        private static final TaskExecutor INSTANCE = new TaskExecutor();
    }

    public static TaskExecutor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private TaskExecutor() {
        // Threads beyond the five core ones start only once the 1000-slot queue is full.
        super(5, // corePoolSize
                Runtime.getRuntime().availableProcessors() * 5, // maximumPoolSize
                60L, // keepAliveTime
                TimeUnit.SECONDS, // unit
                new LinkedBlockingQueue<>(1000), // 工作队列
                new ThreadPoolExecutor.AbortPolicy() // 拒绝策略
        );

    }

}
