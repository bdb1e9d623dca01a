/*
 * Generic insert, update and delete shared by the table DAOs, each run asynchronously and reported
 * through a ListenableFuture.
 */
package com.ixleno.original.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import com.google.common.util.concurrent.ListenableFuture;

public interface BaseDao<T> {
    /**
     * A row with an existing primary key is replaced; the future carries the row ID.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    ListenableFuture<Long> insert(final T data);

    @Update
    ListenableFuture<Integer> update(final T data);

    @Delete
    ListenableFuture<Integer> delete(final T data);


}
