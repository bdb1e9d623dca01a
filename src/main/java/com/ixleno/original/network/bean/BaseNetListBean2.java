package com.ixleno.original.network.bean;

import java.util.ArrayList;

/**
 * A reply with both an int code and a string status, descinfo and message texts, and its items as
 * an ArrayList of T.
 */
public class BaseNetListBean2<T> {
    private int code;
    private String status;
    private String descinfo;
    private String message;
    private ArrayList<T> data;

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getDescinfo() {
        return descinfo;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<T> getData() {
        return data;
    }
}
