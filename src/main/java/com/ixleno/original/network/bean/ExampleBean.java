/*
 * Plain serializable record of example fields, which callers read and write directly through its
 * public fields.
 */
package com.ixleno.original.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 示例Bean
 */

public class ExampleBean implements Serializable {
    public int infoIndex;
    public int promptIndex;
    public int type;
    public String theme;
    public String target;
    public String degree;
    public String size;
    public String videourl;
    public String mark;
    public String title;
    public String content;
    public String subtitle;
    public String imgurl;
    /**
     * Nested entries of the same type, so one object can hold a tree of examples.
     */
    public List<ExampleBean> examples;

}
