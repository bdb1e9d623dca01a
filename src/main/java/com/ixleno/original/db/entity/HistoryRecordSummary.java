/*
 * Room fills these fields from the recordID, record and timeStamp columns selected by
 * HistoryRecordsDao.
 */
package com.ixleno.original.db.entity;

import androidx.room.ColumnInfo;

public class HistoryRecordSummary {

    @ColumnInfo(name = "recordID")
    public int recordID;

    @ColumnInfo(name = "record")
    public String record = "";

    @ColumnInfo(name = "timeStamp")
    public long timeStamp;
}
