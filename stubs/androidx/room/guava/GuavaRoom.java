// Stand-in for androidx.room.guava.GuavaRoom (room-guava, not served by the registry): the one
// member the generated DAOs call, giving a ListenableFuture that runs the call on Room's executor.
package androidx.room.guava;

import androidx.room.RoomDatabase;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class GuavaRoom {
    private GuavaRoom() {
    }

    public static <T> ListenableFuture<T> createListenableFuture(RoomDatabase db, boolean inTransaction, Callable<T> callable) {
        ListenableFutureTask<T> task = ListenableFutureTask.create(callable);
        Executor executor = inTransaction ? db.getTransactionExecutor() : db.getQueryExecutor();
        executor.execute(task);
        return task;
    }
}
