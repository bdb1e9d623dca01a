/*
 * Adapts FutureTask to the ICompletable contract. A result or failure can be pushed in from
 * outside through FutureTask's protected set and setException, and read back through the compat
 * accessors. Once a value, exception or cancellation is recorded, FutureTask ignores later
 * completion attempts, so the first one wins.
 */
package com.mi.milink.core.completable;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import androidx.annotation.NonNull;

public class CompletableFutureTask<V> extends FutureTask<V> implements ICompletable<V> {
    public CompletableFutureTask(Runnable runnable, V result) {
        super(runnable, result);
    }

    /**
     * The placeholder callable returns null, so if this task is run it completes with null.
     * Otherwise completion comes only from completed or exception.
     */
    public CompletableFutureTask() {
        super(new Callable<V>() {
            @Override
            public V call() throws Exception {
                return null;
            }
        });
    }

    @Override
    public V getCompat() throws ExecutionException, InterruptedException {
        return super.get();
    }

    @Override
    public V getCompat(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        return super.get(timeout, unit);
    }

    @Override
    public boolean cancelCompat(boolean mayInterruptIfRunning) {
        return super.cancel(mayInterruptIfRunning);
    }

    @Override
    public void completed(V value) {
        super.set(value);
    }

    @Override
    public void exception(@NonNull Exception ex) {
        super.setException(ex);
    }

    @Override
    public boolean isCancelledCompat() {
        return super.isCancelled();
    }

    @Override
    public boolean isDoneCompat() {
        return super.isDone();
    }
}
