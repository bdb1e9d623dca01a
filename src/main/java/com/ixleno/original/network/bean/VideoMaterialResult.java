/*
 * Groups video materials into three lists, named start, attention and end.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class VideoMaterialResult {

    /**
     * Each list is stored as given, without a copy, so changes to a passed list show through the
     * getter; an unset list stays null.
     */
    private List<VideoMaterialBean> start;
    private List<VideoMaterialBean> attention;
    private List<VideoMaterialBean> end;

    public List<VideoMaterialBean> getAttention() {
        return attention;
    }

    public List<VideoMaterialBean> getEnd() {
        return end;
    }

    public List<VideoMaterialBean> getStart() {
        return start;
    }

    public void setAttention(List<VideoMaterialBean> attention) {
        this.attention = attention;
    }

    public void setEnd(List<VideoMaterialBean> end) {
        this.end = end;
    }

    public void setStart(List<VideoMaterialBean> start) {
        this.start = start;
    }
}
