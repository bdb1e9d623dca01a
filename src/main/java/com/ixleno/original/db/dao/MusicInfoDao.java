/*
 * Reads, pages and deletes whole DBMusicInfo rows of the MusicInfo table, keyed by recordID and
 * ordered newest first by timeStamp in the paged queries. Reads come back as LiveData that Room
 * re-runs on table changes.
 */
package com.ixleno.original.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.google.common.util.concurrent.ListenableFuture;
import com.ixleno.original.network.bean.DBMusicInfo;

import java.util.List;

@Dao
public interface MusicInfoDao extends BaseDao<DBMusicInfo> {
    @Query("select * from MusicInfo")
    LiveData<List<DBMusicInfo>> getAll();

    @Query("select  * from MusicInfo where recordID = :recordID")
    LiveData<DBMusicInfo> getById(long recordID);

    /**
     * The future holds the count of deleted rows, 0 when none match.
     */
    @Query("delete from MusicInfo where recordID = :recordID")
    ListenableFuture<Integer> deleteById(long recordID);

    @Query("select  * from MusicInfo order by timeStamp desc limit :queryQuantity")
    LiveData<List<DBMusicInfo>> getLatest(long queryQuantity);

    /**
     * "limit start, quantity" is offset then count in SQLite, so it matches getPage with its
     * arguments swapped.
     */
    @Query("select  * from MusicInfo order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<DBMusicInfo>> getRange(long start, long queryQuantity);

    @Query("select  * from MusicInfo order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<DBMusicInfo>> getPage(long queryQuantity, long start);

}
