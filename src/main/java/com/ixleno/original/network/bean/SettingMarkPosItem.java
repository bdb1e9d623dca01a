/*
 * Holds the same received-value and request-value pair as SettingFormatItem under a separate type;
 * the constructor sets both, and each setter replaces one.
 */
package com.ixleno.original.network.bean;

public class SettingMarkPosItem {
    private String value;//服务器返回来的值
    private String reqValue;//给服务器发的值

    public SettingMarkPosItem(String value, String reqValue) {
        this.value = value;
        this.reqValue = reqValue;
    }

    public String getReqValue() {
        return reqValue;
    }

    public String getValue() {
        return value;
    }

    public void setReqValue(String reqValue) {
        this.reqValue = reqValue;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
