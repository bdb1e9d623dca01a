/*
 * A voice entry with id, name, icon, URL, gender, type, character and validity strings, which can
 * nest further entries of the same kind.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class SoundsBean {
    private String id;
    private String name;
    private String icon;
    private String url;
    private String gender;
    private String type;
    private String character;
    private String vaild;
    /**
     * A single nested entry of the same type, so the structure can recurse; it may be null.
     */
    private SoundsBean anchor;
    /**
     * A list of nested entries; each one may carry its own anchor and anchors in turn.
     */
    private List<SoundsBean> anchors;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getGender() {
        return gender;
    }

    public String getType() {
        return type;
    }

    public String getCharacter() {
        return character;
    }

    public String getVaild() {
        return vaild;
    }

    public SoundsBean getAnchor() {
        return anchor;
    }

    public List<SoundsBean> getAnchors() {
        return anchors;
    }
}
