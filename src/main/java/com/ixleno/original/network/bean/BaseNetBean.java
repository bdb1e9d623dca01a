package com.ixleno.original.network.bean;

/**
 * A generic reply with an int code, a message and a payload of type T.
 */
public class BaseNetBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
