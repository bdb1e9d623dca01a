/*
 * Reads, pages and deletes whole DBMaterialBean rows of the MaterialBean table, newest first by
 * timeStamp for the paged queries. Lists and single rows arrive as LiveData that Room refreshes on
 * table changes; deletion reports a row count through a future.
 */
package com.ixleno.original.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.google.common.util.concurrent.ListenableFuture;
import com.ixleno.original.network.bean.DBMaterialBean;

import java.util.List;

@Dao
public interface MaterialBeanDao extends BaseDao<DBMaterialBean> {
    @Query("select * from MaterialBean")
    LiveData<List<DBMaterialBean>> getAll();

    /**
     * The LiveData emits null when no row has this recordID.
     */
    @Query("select  * from MaterialBean where recordID = :recordID")
    LiveData<DBMaterialBean> getById(long recordID);

    @Query("delete from MaterialBean where recordID = :recordID")
    ListenableFuture<Integer> deleteById(long recordID);

    @Query("select  * from MaterialBean order by timeStamp desc limit :queryQuantity")
    LiveData<List<DBMaterialBean>> getLatest(long queryQuantity);

    /**
     * Offset comes first here, for example start 0 and quantity 5 gives the five newest rows.
     */
    @Query("select  * from MaterialBean order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<DBMaterialBean>> getRange(long start, long queryQuantity);

    @Query("select  * from MaterialBean order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<DBMaterialBean>> getPage(long queryQuantity, long start);

}
