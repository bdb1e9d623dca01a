/*
 * One photo-singing template item with its id, name, cover, hot flag, child type id and video and
 * audio URLs, all kept as strings.
 */
package com.ixleno.original.network.bean;

public class PhotoSingingDataItem {
    private String id;
    private String name;
    private String coverurl;
    /**
     * A flag kept as text, so callers compare strings rather than test a boolean.
     */
    private String ishot;
    private String childtypeid;
    private String videourl;
    private String audiourl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public String getIshot() {
        return ishot;
    }

    public String getChildtypeid() {
        return childtypeid;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getAudiourl() {
        return audiourl;
    }
}
