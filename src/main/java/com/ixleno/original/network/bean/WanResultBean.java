/*
 * Pairs a tag string with a picture URL; both are plain fields with no logic.
 */
package com.ixleno.original.network.bean;

public class WanResultBean {
    private String ctag;
    private String picUrl;

    public String getCtag() {
        return ctag;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setCtag(String ctag) {
        this.ctag = ctag;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
