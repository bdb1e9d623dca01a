/*
 * Carries the settings for one video edit (storyboard list, font and style parameters, task id,
 * voice and work paths, appended background id and URL, subtitle flag and ratio) and moves them
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must use
 * the same field order, and that order differs from the declaration order. CREATOR is what the
 * framework uses to rebuild instances from a Parcel.
 */
package com.ixleno.original.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VideoEditBean implements Parcelable {
    private ArrayList<StoryboardBean> list;
    private FontBean fontParam;
    private PaintingStyleBean style;
    private String taskId;
    private String voicePath;
    private String workPath;
    private String appendBgId;
    private String appendBgUrl;
    private boolean enableSrt;
    private int ratio;

    public ArrayList<StoryboardBean> getList() {
        return list;
    }

    public String getAppendBgId() {
        return appendBgId;
    }

    public String getAppendBgUrl() {
        return appendBgUrl;
    }

    public void setAppendBgId(String appendBgId) {
        this.appendBgId = appendBgId;
    }

    public void setAppendBgUrl(String appendBgUrl) {
        this.appendBgUrl = appendBgUrl;
    }

    public boolean isEnableSrt() {
        return enableSrt;
    }

    public void setEnableSrt(boolean enableSrt) {
        this.enableSrt = enableSrt;
    }

    public PaintingStyleBean getStyle() {
        return style;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setList(ArrayList<StoryboardBean> list) {
        this.list = list;
    }

    public void setStyle(PaintingStyleBean style) {
        this.style = style;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public String getWorkPath() {
        return workPath;
    }

    public void setWorkPath(String workPath) {
        this.workPath = workPath;
    }

    public FontBean getFontParam() {
        return fontParam;
    }

    public void setFontParam(FontBean fontParam) {
        this.fontParam = fontParam;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a step on one side without the other shifts every later value. The nested parcelables need
     * their class loaders so the framework can instantiate FontBean and PaintingStyleBean.
     */
    protected VideoEditBean(Parcel in) {
        fontParam = in.readParcelable(FontBean.class.getClassLoader());
        voicePath = in.readString();
        workPath = in.readString();
        style = in.readParcelable(PaintingStyleBean.class.getClassLoader());
        // The boolean travels as a single byte, 1 for true and 0 for false; any non-zero byte
        // reads back as true.
        enableSrt = in.readByte() != 0;
        taskId = in.readString();
        ratio = in.readInt();
        // Rebuilds the storyboard list through StoryboardBean.CREATOR, matching writeTypedList on
        // the write side; a list written as null reads back as null.
        list = in.createTypedArrayList(StoryboardBean.CREATOR);
        appendBgId = in.readString();
        appendBgUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(fontParam, flags);
        dest.writeString(voicePath);
        dest.writeString(workPath);
        dest.writeParcelable(style, flags);
        dest.writeByte((byte) (enableSrt ? 1 : 0));
        dest.writeString(taskId);
        dest.writeInt(ratio);
        dest.writeTypedList(list);
        dest.writeString(appendBgId);
        dest.writeString(appendBgUrl);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Parcel looks up this static CREATOR field to rebuild instances; newArray only allocates a
     * typed array of the requested size.
     */
    public static final Creator<VideoEditBean> CREATOR = new Creator<VideoEditBean>() {
        @Override
        public VideoEditBean createFromParcel(Parcel in) {
            return new VideoEditBean(in);
        }

        @Override
        public VideoEditBean[] newArray(int size) {
            return new VideoEditBean[size];
        }
    };
}
