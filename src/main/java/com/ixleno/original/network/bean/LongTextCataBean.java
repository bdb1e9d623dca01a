package com.ixleno.original.network.bean;

import java.io.Serializable;

/**
 * A titled section of long text; both fields are public, and the setters only assign them.
 */
public class LongTextCataBean implements Serializable {
    public String title;
    public String content;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
