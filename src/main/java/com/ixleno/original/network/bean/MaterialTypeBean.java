package com.ixleno.original.network.bean;

/**
 * One material category, with an id and a display name, both read-only.
 */
public class MaterialTypeBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
