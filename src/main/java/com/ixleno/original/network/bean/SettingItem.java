/*
 * Pairs a numeric id and a title with two strings: the value received from the server and the
 * value to send to it. There is no no-argument constructor, so every instance starts with all four
 * values supplied, though any of the strings may be null.
 */
package com.ixleno.original.network.bean;

public class SettingItem {
    private int id;
    private String title;
    private String value;//服务器返回来的值
    private String reqValue;//给服务器发的值

    public SettingItem(int id, String title, String value, String reqValue) {
        this.id = id;
        this.title = title;
        this.value = value;
        this.reqValue = reqValue;
    }

    public int getId() {
        return id;
    }

    public String getReqValue() {
        return reqValue;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReqValue(String reqValue) {
        this.reqValue = reqValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
