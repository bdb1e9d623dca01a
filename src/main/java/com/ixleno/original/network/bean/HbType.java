package com.ixleno.original.network.bean;

/**
 * One type entry with a typeid, a display name and the belongtype it falls under, all strings.
 */
public class HbType {
    private String typeid;
    private String name;
    private String belongtype;

    public String getTypeid() {
        return typeid;
    }

    public String getName() {
        return name;
    }

    public String getBelongtype() {
        return belongtype;
    }
}
