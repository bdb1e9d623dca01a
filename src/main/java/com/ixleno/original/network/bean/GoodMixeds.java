package com.ixleno.original.network.bean;

import java.io.Serializable;

/**
 * One good-mixed sample, built whole through its constructor and read back through getters. It has
 * no setters, so it does not change after construction, and being Serializable it can be passed
 * whole.
 */
public class GoodMixeds implements Serializable {
    private String coverurl;
    /**
     * The ids are boxed Integers, so they can be null and must be checked before unboxing;
     * duration stays a string.
     */
    private Integer sampleid;
    private Integer templateid;
    private String prompt;
    private String duration;
    private String name;
    private Integer typeid;
    private String videourl;

    public GoodMixeds(String coverurl, Integer sampleid, Integer templateid, String prompt, String duration,
                      String name, Integer typeid, String videourl) {
        this.coverurl = coverurl;
        this.sampleid = sampleid;
        this.templateid = templateid;
        this.prompt = prompt;
        this.duration = duration;
        this.name = name;
        this.typeid = typeid;
        this.videourl = videourl;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public Integer getSampleid() {
        return sampleid;
    }

    public Integer getTemplateid() {
        return templateid;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public Integer getTypeid() {
        return typeid;
    }

    public String getVideourl() {
        return videourl;
    }
}
