/*
 * Room entity for the FavoriteRecords table. Each row stores one record string and the time the
 * object was created. Room assigns recordID on insert while it is still 0.
 */
package com.ixleno.original.network.bean;

import androidx.room.PrimaryKey;
import androidx.room.Entity;
import androidx.room.ColumnInfo;

@Entity(tableName = "FavoriteRecords")
public class FavoriteRecords {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "recordID")
    public int recordID;


    @ColumnInfo(name = "timeStamp")
    public long timeStamp = System.currentTimeMillis();

    @ColumnInfo(name = "record")
    public String record = "";
}
