/*
 * Pairs a display text with a key and a selection flag, which defaults to false under the
 * two-argument constructor.
 */
package com.ixleno.original.network.bean;

public class ThemeSetInfo {
    private String text;
    private String key;

    private boolean isSelect = false;

    public ThemeSetInfo(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public ThemeSetInfo(String text, String key, boolean isSelect) {
        this.text = text;
        this.key = key;
        this.isSelect = isSelect;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getKey() {
        return key;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * getSheet, getScene, getLanguage and getAudience all return the same key, so one instance
     * answers whichever of these a caller asks for, and setKey changes all four at once.
     */
    public String getSheet(){
        return key;
    }
    public String getScene(){
        return key;
    }
    public String getLanguage(){
        return key;
    }
    public String getAudience(){
        return  key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
