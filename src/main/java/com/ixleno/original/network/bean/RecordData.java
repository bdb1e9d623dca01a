/*
 * Describes one audio recording and its transcription task: the text and its length, title,
 * status, creation time, duration, storage and download locations, task id, file names, fee and
 * paid flag. Identity rests on id alone, since equals and hashCode ignore every other field. Two
 * records with the same id but different text are therefore equal, and any two records with a null
 * id are equal to each other. The fixed serialVersionUID lets Java serialization read stored forms
 * after compatible field changes.
 */
package com.ixleno.original.network.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * 录音信息
 **/
public class RecordData implements Serializable {

    /**
     * Changing this number makes Java serialization reject streams written under the old number
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 7469021523456982348L;

    /**
     * Boxed, so it can be null, unlike the primitive fields; unboxing a null result of getId
     * throws NullPointerException.
     */
    private Long id;

    //转译后的文本
    private String text;
    //文本长度
    private int textLength;

    //标题
    private String title;

    //状态
    private String status;

    //创建时间
    private String creatTime;

    //音频时长
    private long duration;
    //oss文件路径
    private String ossUrl;
    //文件下载地址
    private String downloadUrl;
    //任务id
    private String taskId;
    //音频文件名称
    private String audioName;
    //本地txt的文件名称
    private String txtFileName;
    //任务费用
    private int fee;

    //是否已经支付过费用
    private boolean isPaid;

    public RecordData() {
    }

    /**
     * Takes all fourteen fields in declaration order. Many neighbouring parameters share a type,
     * so swapping arguments such as ossUrl and downloadUrl still compiles and stores each in the
     * wrong field.
     */
    public RecordData(Long id, String text, int textLength, String title, String status, String creatTime, long duration, String ossUrl, String downloadUrl, String taskId, String audioName, String txtFileName, int fee, boolean isPaid) {
        this.id = id;
        this.text = text;
        this.textLength = textLength;
        this.title = title;
        this.status = status;
        this.creatTime = creatTime;
        this.duration = duration;
        this.ossUrl = ossUrl;
        this.downloadUrl = downloadUrl;
        this.taskId = taskId;
        this.audioName = audioName;
        this.txtFileName = txtFileName;
        this.fee = fee;
        this.isPaid = isPaid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        RecordData that = (RecordData) obj;
        return Objects.equals(this.id, that.id);
    }

    public String getAudioName() {
        return this.audioName;
    }

    public String getCreatTime() {
        return this.creatTime;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public long getDuration() {
        return this.duration;
    }

    public int getFee() {
        return this.fee;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * getIsPaid and isPaid read the same field, and setIsPaid and setPaid both write it, so either
     * pair can be used.
     */
    public boolean getIsPaid() {
        return this.isPaid;
    }

    public String getOssUrl() {
        return this.ossUrl;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public String getText() {
        return this.text;
    }

    public int getTextLength() {
        return this.textLength;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTxtFileName() {
        return this.txtFileName;
    }

    @Override
    public int hashCode() {
        // Uses only id, matching equals, so a record keeps its hash while other fields change.
        // Changing id while the record sits in a HashSet or serves as a HashMap key breaks lookup
        // there.
        return Objects.hash(this.id);
    }

    public boolean isPaid() {
        return this.isPaid;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public void setPaid(boolean paid) {
        this.isPaid = paid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextLength(int textLength) {
        this.textLength = textLength;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTxtFileName(String txtFileName) {
        this.txtFileName = txtFileName;
    }

    /**
     * Prints every field, the full transcribed text included, so the output grows with the text.
     */
    @Override
    public String toString() {
        return "RecordInfo{" +
                "id=" + id +
                ", text='" + text + '\'' +
                ", textLength=" + textLength +
                ", title='" + title + '\'' +
                ", status='" + status + '\'' +
                ", creatTime='" + creatTime + '\'' +
                ", duration=" + duration +
                ", ossUrl='" + ossUrl + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", taskId='" + taskId + '\'' +
                ", audioName='" + audioName + '\'' +
                ", txtFileName='" + txtFileName + '\'' +
                ", fee=" + fee +
                ", isPaid=" + isPaid + '\'' +
                '}';
    }
}
