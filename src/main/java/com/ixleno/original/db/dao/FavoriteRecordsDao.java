/*
 * Room DAO for the FavoriteRecords table that projects recordID, timeStamp and record into
 * HistoryRecordSummary and adds these queries to those of BaseDao.
 */
package com.ixleno.original.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.google.common.util.concurrent.ListenableFuture;
import com.ixleno.original.db.entity.HistoryRecordSummary;
import com.ixleno.original.network.bean.FavoriteRecords;

import java.util.List;

/**
 * Reads map FavoriteRecords rows onto HistoryRecordSummary. The LiveData queries re-emit whenever this
 * table changes.
 */
@Dao
public interface FavoriteRecordsDao extends BaseDao<FavoriteRecords> {

    @Query("select recordID, timeStamp, record from FavoriteRecords")
    LiveData<List<HistoryRecordSummary>> getAllRecords();

    /**
     * Not wrapped in LiveData, so it runs on the calling thread; it yields null when no row
     * matches and a single row when several share the record.
     */
    @Query("select recordID, timeStamp, record from FavoriteRecords where record = :record")
    HistoryRecordSummary findByRecord(String record);

    /**
     * SQLite reads "limit a, b" as offset a then count b, so start 20 with queryQuantity 10 gives
     * the 21st to 30th newest rows.
     */
    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<HistoryRecordSummary>> getRecordsRange(long start, long queryQuantity);

    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :queryQuantity")
    LiveData<List<HistoryRecordSummary>> getLatestRecords(long queryQuantity);

    /**
     * Same rows as getRecordsRange, written with an explicit offset clause.
     */
    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<HistoryRecordSummary>> getRecordsPage(long start, long queryQuantity);

    /**
     * The future completes with the deleted row count, 0 when no id matches.
     */
    @Query("delete from FavoriteRecords where recordID = :recordID")
    ListenableFuture<Integer> deleteById(long recordID);

    @Query("delete from FavoriteRecords")
    ListenableFuture<Integer> deleteAll();
}
