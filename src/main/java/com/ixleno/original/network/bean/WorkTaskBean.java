/*
 * Serializable bean describing one work task. It holds the task's timing strings, status, code and
 * message, media counts and sizes, and a nested DataBean with the audio, subtitle and picture
 * URLs. Apart from plain getters and setters, only three members compute anything. isError and
 * isNotGenerating read the boxed status, and getCanEdit turns a missing flag into false.
 * WorkTaskBean2.toWorkTaskBean fills an instance with code, message, rate "100" and a DataBean.
 */
package com.ixleno.original.network.bean;

import java.io.Serializable;

/**
 * 作品任务
 */
public class WorkTaskBean implements Serializable {

    /**
     * Times are stored as raw strings, and nothing in this class parses or compares them.
     */
    private String taskName;
    private String createTime;
    private String startTime;
    private String finishTime;


    private int code;
    private String message;
    /**
     * The progress rate is kept as a string; WorkTaskBean2 sets it to "100" when it builds a task.
     */
    private String rate;
    /**
     * Boxed, so it can be null, and both isError and isNotGenerating unbox it.
     */
    private Integer status;
    private String id;
    private String userId;
    private String anchor;
    private String coverUrl;
    private Integer type;
    private Integer taskType;
    private Integer textNum;


    /**
     * True only when status equals 0: a status of 0 gives true and 2 gives false. Unboxing a null
     * status throws NullPointerException, so status must be set before calling this.
     */
    public boolean isError() {
        return status == 0;
    }

    private String serverPath;

    private Integer imgNum;
    private String imgUrls;
    private String text;

    /**
     * Returns the stored Boolean unchanged, so the result can be null, unlike getCanEdit.
     */
    public Boolean getDownload() {
        return download;
    }

    public void setDownload(Boolean download) {
        this.download = download;
    }

    /**
     * videoSize is boxed and may be null, while width and height are primitive floats that default
     * to 0 when never set.
     */
    private Double videoSize; // 视频大小
    private float videoWidth;
    private float videoHeight;
    private Integer deleteFlag;

    /**
     * Media URLs for a task. mp3Url and srtUrl are given at construction, and picUrl is filled in
     * later; WorkTaskBean2 sets it to a comma-joined list of picture URLs.
     */
    public static class DataBean implements Serializable {
        private String mp3Url;
        private String srtUrl;

        private String picUrl;

        /**
         * Sets only the audio and subtitle URLs; picUrl stays null until setPicUrl is called.
         */
        public DataBean(String mp3Url, String srtUrl) {
            this.mp3Url = mp3Url;
            this.srtUrl = srtUrl;
        }

        public String getMp3Url() {
            return mp3Url;
        }

        public void setMp3Url(String url) {
            this.mp3Url = url;
        }

        public String getSrtUrl() {
            return srtUrl;
        }

        public void setSrtUrl(String url) {
            this.srtUrl = url;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

    }

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public Integer getTextNum() {
        return textNum;
    }

    public void setTextNum(Integer textNum) {
        this.textNum = textNum;
    }

    public String getServerPath() {
        return serverPath;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }

    public Integer getImgNum() {
        return imgNum;
    }

    public void setImgNum(Integer imgNum) {
        this.imgNum = imgNum;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Double getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(Double videoSize) {
        this.videoSize = videoSize;
    }

    public float getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(float videoWidth) {
        this.videoWidth = videoWidth;
    }

    public float getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(float videoHeight) {
        this.videoHeight = videoHeight;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * True only for status 2 or 3, so 0, 1 and any other value give false. An errored task (status
     * 0) therefore does not count as not generating here. A null status throws
     * NullPointerException on unboxing.
     */
    public boolean isNotGenerating() {
        return status == 2 || status == 3;
    }



    public String getDf() {
        return df;
    }

    public void setDf(String df) {
        this.df = df;
    }

    /**
     * Maps a null field to false, so callers always get a definite value; the setter still stores
     * null as given.
     */
    public Boolean getCanEdit() {
        return canEdit == null ? false : canEdit;
    }

    public void setCanEdit(Boolean canEdit) {
        this.canEdit = canEdit;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * These fields are declared below their accessors, which Java allows; each starts as null.
     */
    private String df;
    private Boolean canEdit;
    private String appId;
    private String ip;

    /**
     * Stays null until setDownload is called, and getDownload passes that null through.
     */
    private Boolean download;
}
