package com.ixleno.original.network.bean;

/**
 * A tuiwen gateway reply: msg and the data with its own code.
 */
public class TwRsp {
    private String code;
    private String msg;
    private TWData data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public TWData getData() {
        return data;
    }
}
