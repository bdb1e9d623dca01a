/*
 * Carries one crop request as final fields so it can be queued on an executor; run passes every
 * field, including the shared CountDownLatch, to the manager's cropImageSync, which does the work
 * on whichever thread runs this task.
 */
package com.ixleno.original.api;

import java.util.concurrent.CountDownLatch;

public final class TaskRunnable implements Runnable {
    public final VideoTaskManager context;
    public final String tag;
    public final int width;
    public final int height;
    public final String description;
    public final Integer retryCount;
    public final CountDownLatch latch;

    public TaskRunnable(VideoTaskManager manager,String tag,int width,int height,
                                        String description,  Integer retryCount,
                                        CountDownLatch latch) {
        this.context = manager;
        this.tag = tag;
        this.width = width;
        this.height = height;
        this.description = description;
        this.retryCount = retryCount;
        this.latch = latch;
    }

    @Override
    public final void run() {
        context.cropImageSync(tag,width,height,description,retryCount,latch);
    }
}
