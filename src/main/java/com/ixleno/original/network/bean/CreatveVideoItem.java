package com.ixleno.original.network.bean;

import java.io.Serializable;

/**
 * One creative-video template, Serializable and read-only: names, prompt, category ids (typeid,
 * childtypeid, belongtype, secondbelongtype), media URLs, sample and template ids, and flags such
 * as ishot and isnew. Every value, flags included, is a string, so callers test or parse the text
 * themselves.
 */
public class CreatveVideoItem implements Serializable {
    private String id;
    private String name;
    private String prompt;
    private String typeid;
    private String childtypeid;
    private String belongtype;
    private String secondbelongtype;
    private String coverurl;
    private String videourl;
    private String sampleid;
    private String templateid;
    private String switchtype;
    private String ishot;
    private String isnew;
    /**
     * The resolution is also text; code that needs numbers must parse it and handle null when the
     * reply omits it.
     */
    private String videoresolution;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getChildtypeid() {
        return childtypeid;
    }

    public String getBelongtype() {
        return belongtype;
    }

    public String getSecondbelongtype() {
        return secondbelongtype;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getSampleid() {
        return sampleid;
    }

    public String getTemplateid() {
        return templateid;
    }

    public String getSwitchtype() {
        return switchtype;
    }

    public String getIshot() {
        return ishot;
    }

    public String getIsnew() {
        return isnew;
    }

    public String getVideoresolution() {
        return videoresolution;
    }
}
