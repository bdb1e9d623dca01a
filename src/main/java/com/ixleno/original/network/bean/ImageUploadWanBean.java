/*
 * Mutable holder pairing an image URL with an isAdd flag; both are set at construction and can be
 * changed later through the setters.
 */
package com.ixleno.original.network.bean;

public class ImageUploadWanBean {
    private boolean isAdd;
    private String imgUrl;

    public ImageUploadWanBean(boolean isAdd, String imgUrl) {
        this.isAdd = isAdd;
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
