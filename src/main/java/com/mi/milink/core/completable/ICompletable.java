/*
 * Defines a minimal completable-future contract with blocking reads (with or without a timeout),
 * cancellation, status checks, and setters for a value or an exception. This lets FutureTask and
 * CompletableFuture back the same callers.
 */
package com.mi.milink.core.completable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import androidx.annotation.NonNull;

public interface ICompletable<T> {
    T getCompat() throws ExecutionException, InterruptedException;

    T getCompat(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException;

    boolean cancelCompat(boolean mayInterruptIfRunning);

    void completed(T value);

    void exception(@NonNull Exception ex);

    boolean isCancelledCompat();

    boolean isDoneCompat();
}
