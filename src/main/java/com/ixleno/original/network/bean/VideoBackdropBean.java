/*
 * Holds one backdrop entry's resolution, local path, file name, identifier and URL as plain
 * strings, and derives two keys from the name: the name without its last extension, and that stem
 * prefixed by the identifier.
 */
package com.ixleno.original.network.bean;

public class VideoBackdropBean {
    private String dpi;
    private String localPath;
    private String name;
    private String uniqueNo;
    private String url;

    public String getDpi() {
        return dpi;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getName() {
        return name;
    }

    /**
     * Cuts at the last dot only, so "clip.v2.mp4" gives "clip.v2"; a name without a dot comes back
     * whole, and a null name gives an empty string.
     */
    public String getNameNoExtension() {
        if (name == null) {
            return "";
        }

        int lastIndexOfDot = name.lastIndexOf('.');
        if (lastIndexOfDot != -1) {
            return name.substring(0, lastIndexOfDot);
        } else {
            return name;
        }
    }

    public String getUniqueNo() {
        return uniqueNo;
    }

    /**
     * Plain concatenation with no separator; string concatenation turns a null identifier into the
     * text "null" at the front.
     */
    public String getUniqueNoAndNameNoExtension() {
        return uniqueNo + getNameNoExtension();
    }

    public String getUrl() {
        return url;
    }

    public void setDpi(String dpi) {
        this.dpi = dpi;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
