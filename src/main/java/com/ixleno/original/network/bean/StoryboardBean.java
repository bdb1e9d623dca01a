/*
 * Holds one storyboard frame's text fields, image URL and size. It can move between Android
 * components as a Parcelable or be duplicated with copy. The Parcel constructor and writeToParcel
 * handle the same six Strings in the same order. The public selected flag is neither written to a
 * Parcel nor copied, so a rebuilt or copied bean always starts unselected.
 */
package com.ixleno.original.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StoryboardBean implements Parcelable {
    private String screenPrompt;
    private String roleDesc;
    private String screenWords;
    private String roleDesclist;
    private String picUrl;

    private String size;

    /**
     * Public and mutable; every constructor leaves it false.
     */
    public boolean selected=false;

    /**
     * The read order must match writeToParcel exactly, or each later field receives its
     * neighbour's value.
     */
    protected StoryboardBean(Parcel in) {
        screenPrompt = in.readString();
        roleDesc = in.readString();
        screenWords = in.readString();
        roleDesclist = in.readString();
        picUrl = in.readString();
        size = in.readString();
    }
    public StoryboardBean() {

    }



    public static final Creator<StoryboardBean> CREATOR = new Creator<StoryboardBean>() {
        @Override
        public StoryboardBean createFromParcel(Parcel in) {
            return new StoryboardBean(in);
        }

        @Override
        public StoryboardBean[] newArray(int size) {
            return new StoryboardBean[size];
        }
    };

    /**
     * Builds a new bean through the setters, using the same six String references. Strings are
     * immutable, so later edits to the copy's fields never reach the original. A field added to
     * this class also needs a line here, or copies will leave it null.
     */
    public StoryboardBean copy() {
        StoryboardBean storyboardBean=new StoryboardBean();
        storyboardBean.setScreenPrompt(this.screenPrompt);
        storyboardBean.setRoleDesc(this.roleDesc);
        storyboardBean.setScreenWords(this.screenWords);
        storyboardBean.setRoleDesclist(this.roleDesclist);
        storyboardBean.setPicUrl(this.picUrl);
        storyboardBean.setSize(this.size);
        return storyboardBean;
    }


    public String getPicUrl() {
        return picUrl;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public String getRoleDesclist() {
        return roleDesclist;
    }

    public String getScreenPrompt() {
        return screenPrompt;
    }

    public String getScreenWords() {
        return screenWords;
    }

    public String getSize() {
        return size;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public void setRoleDesclist(String roleDesclist) {
        this.roleDesclist = roleDesclist;
    }

    public void setScreenPrompt(String screenPrompt) {
        this.screenPrompt = screenPrompt;
    }

    public void setScreenWords(String screenWords) {
        this.screenWords = screenWords;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Returns 0 because writeToParcel writes no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(screenPrompt);
        dest.writeString(roleDesc);
        dest.writeString(screenWords);
        dest.writeString(roleDesclist);
        dest.writeString(picUrl);
        dest.writeString(size);
    }
}
