package com.ixleno.original.network.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "MaterialBean")
public class DBMaterialBean implements Serializable {

    /**
     * With autoGenerate on an int key, Room treats 0 as unset and assigns a new id on insert, so a
     * fresh object gets its id from the database.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "recordID")
    public int id;

    @ColumnInfo(name = "duration")
    public String duration;

    @ColumnInfo(name = "fontsize")
    public String fontsize;

    @ColumnInfo(name = "corverurl")
    public String corverurl;

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "type")
    public String type;

    @ColumnInfo(name = "localPath")
    public String localPath;

    /**
     * Set when the object is constructed, not when the insert runs. Room overwrites it with the
     * stored value when reading a row.
     */
    @ColumnInfo(name = "timeStamp")
    public long timeStamp = System.currentTimeMillis();//时间戳，保存到数据库的时间

    //视频播放地址
    @ColumnInfo(name = "videourl")
    public String videourl;

    /**
     * 视频 时 采样 图地址
     */
    @ColumnInfo(name = "sampleurl")
    public String sampleurl;

    public String getCorverurl() {
        return corverurl;
    }

    public String getDuration() {
        // Strips every ".000" from the stored text, so "12.000" becomes "12" and "12.500" is
        // unchanged. A null duration throws NullPointerException.
        return duration.replace(".000","");
    }

    public String getFontsize() {
        return fontsize;
    }

    public int getId() {
        return id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getSampleurl() {
        return sampleurl;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setCorverurl(String corverurl) {
        this.corverurl = corverurl;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFontsize(String fontsize) {
        this.fontsize = fontsize;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setSampleurl(String sampleurl) {
        this.sampleurl = sampleurl;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }
}
