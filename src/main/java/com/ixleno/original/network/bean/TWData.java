package com.ixleno.original.network.bean;

/**
 * The data of a tuiwen gateway reply: an empty code is success, realId names the created task.
 */
public class TWData {
    private String code;
    private String msg;
    private String realId;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getRealId() {
        return realId;
    }
}
