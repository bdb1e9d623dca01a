/*
 * Pairs the big string with the value to send in requests; both come from the constructor, and
 * setters can replace them later.
 */
package com.ixleno.original.network.bean;

public class SettingQualityItem {
    private String big;
    private String reqValue;

    public SettingQualityItem(String big, String reqValue) {
        this.big = big;
        this.reqValue = reqValue;
    }

    public String getBig() {
        return big;
    }

    public String getReqValue() {
        return reqValue;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public void setReqValue(String reqValue) {
        this.reqValue = reqValue;
    }
}
