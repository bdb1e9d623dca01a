/*
 * A mutable record of one audio track, with a getter and a setter for each of its twelve fields;
 * nothing here checks or derives any value.
 */
package com.ixleno.original.network.bean;

public class Mp3Info {
    private long id;
    /**
     * A position set by callers; nothing here ties it to the track's place in any list.
     */
    private int index;
    private String title;
    private String artist;
    private String album;
    private int albumId;
    /**
     * Kept as a long with no unit fixed here, so callers decide whether it counts milliseconds or
     * seconds.
     */
    private long duration;
    /**
     * The numeric size. fileSize below holds a separate text form, and neither setter keeps the
     * two in step.
     */
    private long size;
    private String url;
    private String fileName;
    private String fileSize;
    /**
     * Stored as the given text; no date format is parsed or checked.
     */
    private String createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
