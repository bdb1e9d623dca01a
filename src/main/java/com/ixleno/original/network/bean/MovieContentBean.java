/*
 * Holds a piece of text content with an edit flag that starts false and is changed through
 * setEdit.
 */
package com.ixleno.original.network.bean;

public class MovieContentBean {
    private String content;
    private boolean isEdit = false;

    public String getContent() {
        return content;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
