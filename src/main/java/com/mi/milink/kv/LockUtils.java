/*
 * Wraps work in locks. runWithReadLock holds a read lock while a callable runs. runWithWriteLock
 * takes a write lock even when the thread already holds read locks on the same lock. withFileLock
 * holds an OS lock over a whole file while an action runs, serialized within the process on the
 * class monitor.
 */
package com.mi.milink.kv;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import androidx.annotation.NonNull;

public final class LockUtils {
    public static <T> T runWithReadLock(@NonNull ReentrantReadWriteLock lock, @NonNull Callable<T> action) throws Exception {
        ReentrantReadWriteLock.ReadLock rLock = lock.readLock();
        rLock.lock();
        try {
            return action.call();
        } finally {
            rLock.unlock();
        }
    }

    public static void runWithWriteLock(@NonNull ReentrantReadWriteLock lock, @NonNull LockAction action) {
        ReentrantReadWriteLock.ReadLock rLock = lock.readLock();
        // ReentrantReadWriteLock cannot upgrade read to write, so a thread holding read holds
        // would block forever on wLock.lock(). Read holds taken while this thread owns the write
        // lock do not block it, so they are counted as 0. Example: 2 read holds and no write lock
        // means two unlocks, then the write lock, then two relocks.
        int rCount = (lock.getWriteHoldCount() == 0) ? lock.getReadHoldCount() : 0;
        for (int i = 0; i < rCount; ++i) {
            rLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock wLock = lock.writeLock();
        wLock.lock();
        try {
            action.run();
        } catch (Exception e) {
            // exceptions of the action propagate to the caller; checked ones are wrapped
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new RuntimeException(e);
        } finally {
            // The reads are taken back before the write lock is released, so no other writer can
            // get in between.
            for (int i = 0; i < rCount; ++i) {
                rLock.lock();
            }
            wLock.unlock();
        }
    }

    public static void withFileLock(File file, boolean shared, MiLinkKVStore.Logger logger, LockAction action) {
        if (file == null) {
            return;
        }

        // A JVM grants one FileLock per overlapping region; a second attempt in the same process
        // throws OverlappingFileLockException, so callers queue on this monitor instead.
        synchronized (LockUtils.class) {
            // A shared lock needs a readable channel and an exclusive one a writable channel. "rw"
            // creates a missing file, while "r" throws FileNotFoundException, which is caught
            // below.
            try (RandomAccessFile raf = new RandomAccessFile(file, shared ? "r" : "rw")) {
                FileLock fileLock = null;
                try {
                    fileLock = raf.getChannel().lock(0L, Long.MAX_VALUE, shared);
                    action.run();
                } finally {
                    if (fileLock != null) {
                        fileLock.release();
                    }
                }
            } catch (Throwable throwable) {
                // Failures from opening, locking or the action are only logged here and never
                // reach the caller.
                if (logger != null) {
                    logger.e("Locks", "withFileLock is error:" + throwable);
                }
            }
        }
    }
}
