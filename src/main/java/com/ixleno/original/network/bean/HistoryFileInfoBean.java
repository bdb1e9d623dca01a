package com.ixleno.original.network.bean;

/**
 * A name and its content, each with a getter and a setter, so either can be replaced after
 * creation.
 */
public class HistoryFileInfoBean {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
