package com.ixleno.original.network.bean;

/**
 * An int code and a message, with a BaseDataResultBean of T as payload instead of a bare T.
 */
public class BaseNetListBean<T> {
    private int code;
    private String message;
    private BaseDataResultBean<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public BaseDataResultBean<T> getData() {
        return data;
    }
}
