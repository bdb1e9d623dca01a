/*
 * Describes one aspect-ratio choice: an image URL, a name, width and height as strings, and a
 * selection flag that the constructor sets to unselected.
 */
package com.ixleno.original.network.bean;

public class WanRatioBean {
    private String url;
    private String name;
    private String pixelW;
    private String pixelH;
    private boolean selected; //是否选中

    public WanRatioBean(String url, String name, String pixelW, String pixelH) {
        this.url = url;
        this.name = name;
        this.pixelW = pixelW;
        this.pixelH = pixelH;
        selected = false;
    }

    public String getName() {
        return name;
    }

    /**
     * Joins width and height with a colon, so "16" and "9" give "16:9". If either value is null or
     * empty, it returns an empty string instead of a partial value such as "16:".
     */
    public String getPixel() {
        if (pixelW == null || pixelH == null || pixelW.isEmpty() || pixelH.isEmpty()) {
            return "";
        }
        return pixelW + ":" + pixelH;
    }

    public String getPixelH() {
        return pixelH;
    }

    public String getPixelW() {
        return pixelW;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPixelH(String pixelH) {
        this.pixelH = pixelH;
    }

    public void setPixelW(String pixelW) {
        this.pixelW = pixelW;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
