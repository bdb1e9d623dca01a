package com.ixleno.original.network.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "MusicInfo")
public class DBMusicInfo {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "recordID")
    public int recordID;

    @ColumnInfo(name = "timeStamp")
    public long timeStamp = System.currentTimeMillis();

    @ColumnInfo(name = "url")
    public String url = "";

    @ColumnInfo(name = "typeid")
    public String typeid = "";

    @ColumnInfo(name = "typename")
    public String typename = "";

    @ColumnInfo(name = "name")
    public String name = "";

    @ColumnInfo(name = "md5")
    public String md5 = "";

    @ColumnInfo(name = "score")
    public String score = "";

    @ColumnInfo(name = "size")
    public String size = "";

    @ColumnInfo(name = "provider")
    public String provider = "";

    /**
     * This string id is a column separate from recordID. It is not the primary key, so duplicate
     * values are not rejected by it.
     */
    @ColumnInfo(name = "id")
    public String id = "";

    @ColumnInfo(name = "type")
    public String type = "0";
}
