/*
 * Reads, pages and deletes DBWorkInfo rows of the WorkInfo table by workID, with paged lists
 * ordered newest first by timeStamp. LiveData results update as rows are inserted, changed or
 * deleted.
 */
package com.ixleno.original.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.google.common.util.concurrent.ListenableFuture;
import com.ixleno.original.network.bean.DBWorkInfo;

import java.util.List;

@Dao
public interface WorkInfoDao extends BaseDao<DBWorkInfo> {
    @Query("select * from WorkInfo")
    LiveData<List<DBWorkInfo>> getAll();

    @Query("select  * from WorkInfo where workID = :workID")
    LiveData<DBWorkInfo> getById(long workID);

    @Query("delete from WorkInfo where workID = :workID")
    ListenableFuture<Integer> deleteById(long workID);

    /**
     * For example queryQuantity 3 gives the three rows with the largest timeStamp.
     */
    @Query("select  * from WorkInfo order by timeStamp desc limit :queryQuantity")
    LiveData<List<DBWorkInfo>> getLatest(long queryQuantity);

    /**
     * Start is the offset, so getRange(10, 5) returns the 11th to 15th newest rows.
     */
    @Query("select  * from WorkInfo order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<DBWorkInfo>> getRange(long start, long queryQuantity);

    @Query("select  * from WorkInfo order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<DBWorkInfo>> getPage(long queryQuantity, long start);

}
