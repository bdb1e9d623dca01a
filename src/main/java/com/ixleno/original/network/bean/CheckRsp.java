package com.ixleno.original.network.bean;

/**
 * The top-level code and msg of a gateway reply.
 */
public class CheckRsp {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
