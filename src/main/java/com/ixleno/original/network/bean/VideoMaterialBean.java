/*
 * Plain holder for one video material item: numeric id, size and radius, a status flag, and
 * strings for type, cover and video URLs, video name, circle coordinate, offset, colour value and
 * a local URL. It has no logic beyond getters and setters, so each value reads back exactly as
 * last set. Unset ints default to 0, the flag to false and the strings to null.
 */
package com.ixleno.original.network.bean;

public class VideoMaterialBean {

    private int id;
    private int size;
    /**
     * Exposed through isStatus, the bean-style name for a boolean getter.
     */
    private boolean status;
    private int radius;
    private String type;
    private String coverUrl;
    private String videoUrl;
    private String videoName;
    /**
     * The circle coordinate and offset are kept as raw strings, and nothing in this class parses
     * them into numbers.
     */
    private String circleCoordinate;
    private String offset;
    private String rgb;
    /**
     * The local URL is stored separately from the video and cover URLs, and nothing here keeps
     * them in step.
     */
    private String localUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRgb() {
        return rgb;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getCircleCoordinate() {
        return circleCoordinate;
    }

    public void setCircleCoordinate(String circleCoordinate) {
        this.circleCoordinate = circleCoordinate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
