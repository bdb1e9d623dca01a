/*
 * Room entity for the HistoryRecords table, one row per saved text record, stamped with epoch
 * milliseconds when the object is constructed.
 */
package com.ixleno.original.network.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Leaving recordID at 0 lets Room assign the key on insert.
 */
@Entity (tableName = "HistoryRecords")
public class HistoryRecords {
    /**
     * 记录的唯一标识
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "recordID")
    public int recordID;
    /**
     * 记录创建的时间戳
     */
    @ColumnInfo(name = "timeStamp")
    public long timeStamp = System.currentTimeMillis();
    /**
     * 记录内容
     */
    @ColumnInfo(name = "record")
    public String record = "";
}
