/*
 * Reads and deletes HistoryRecords rows, returning HistoryRecordSummary projections of recordID,
 * timeStamp and record. LiveData queries are re-run by Room whenever the table changes, so
 * observers see inserts and deletes without polling.
 */
package com.ixleno.original.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.google.common.util.concurrent.ListenableFuture;
import com.ixleno.original.db.entity.HistoryRecordSummary;
import com.ixleno.original.network.bean.HistoryRecords;

import java.util.List;

@Dao
public interface HistoryRecordsDao extends BaseDao<HistoryRecords> {
    @Query("select recordID, timeStamp, record from HistoryRecords")
    LiveData<List<HistoryRecordSummary>> getAll();

    @Query("select recordID, timeStamp, record from HistoryRecords where recordID = :recordID")
    LiveData<HistoryRecordSummary> getById(long recordID);

    /**
     * Returns directly instead of through LiveData, so it blocks and must be called off the main
     * thread; it yields null when no row matches.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords where record = :record")
    HistoryRecordSummary getByRecord(String record);

    /**
     * The future holds the number of deleted rows, 0 when the ID is absent.
     */
    @Query("delete from HistoryRecords where recordID = :recordID")
    ListenableFuture<Integer> deleteById(long recordID);

    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :queryQuantity")
    LiveData<List<HistoryRecordSummary>> getLatest(long queryQuantity);

    /**
     * SQLite reads "limit a, b" as offset a, count b, so getRange(20, 10) and getPage(10, 20) both
     * give the 21st to 30th newest rows.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<HistoryRecordSummary>> getRange(long start, long queryQuantity);

    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<HistoryRecordSummary>> getPage(long queryQuantity, long start);

}
