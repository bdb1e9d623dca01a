/*
 * Adapts CompletableFuture to the ICompletable contract by giving new names to its get, cancel,
 * complete and completeExceptionally operations. It needs API level 24, the first level where
 * CompletableFuture exists on Android.
 */
package com.mi.milink.core.completable;

import android.os.Build;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;

@RequiresApi(api = Build.VERSION_CODES.N)
public class CompletableFutureV24<V> extends CompletableFuture<V> implements ICompletable<V> {
    @Override
    public V getCompat() throws ExecutionException, InterruptedException {
        return super.get();
    }

    @Override
    public V getCompat(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        // Throws TimeoutException if no result arrives in time, and the future itself stays
        // incomplete.
        return super.get(timeout, unit);
    }

    @Override
    public boolean cancelCompat(boolean mayInterruptIfRunning) {
        return super.cancel(mayInterruptIfRunning);
    }

    /**
     * complete changes nothing when the future is already done, so the first completion, exception
     * or cancellation wins.
     */
    @Override
    public void completed(V value) {
        super.complete(value);
    }

    @Override
    public void exception(@NonNull Exception ex) {
        super.completeExceptionally(ex);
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
