/*
 * Exposes a standard Future whose result the owner supplies through complete or
 * completeExceptionally, instead of by running a task. Every Future method forwards to one
 * ICompletable, which here is always a CompletableFutureV24. Blocking, timeout, cancellation and
 * completion therefore behave as they do in the platform CompletableFuture.
 */
package com.mi.milink.core.completable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import androidx.annotation.NonNull;

public class CompletableFutureCompat<T> implements Future<T> {
    /**
     * Created once per instance and never replaced, so all methods share this single completion
     * state.
     */
    private final ICompletable<T> mCompletable = new CompletableFutureV24<>();

    @Override
    public T get() throws ExecutionException, InterruptedException {
        return mCompletable.getCompat();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException,
            TimeoutException {
        return mCompletable.getCompat(timeout,unit);
    }
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return mCompletable.cancelCompat(mayInterruptIfRunning);
    }

    public void complete(T value) {
        mCompletable.completed(value);
    }

    public void completeExceptionally(@NonNull Exception ex) {
        mCompletable.exception(ex);
    }

    @Override
    public boolean isCancelled() {
        return mCompletable.isCancelledCompat();
    }
    @Override
    public boolean isDone() {
        return mCompletable.isDoneCompat();
    }

}
