/*
 * Generic response wrapper with a code, a message, two payload slots of type T, and a nested
 * wrapper of the same class reached through getData2.
 */
package com.ixleno.original.network.bean;

public class BaseNetBean2<T> {
    private int code;
    private String message;
    private T items,list;
    private BaseNetBean2 data;

    public int getCode() {
        return code;
    }

    /**
     * Returns items, not the data field; setData writes to the same items field.
     */
    public T getData() {
        return items;
    }

    public BaseNetBean2<T> getData2() {
        return data;
    }

    public T getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.items = data;
    }

    public void setData2(BaseNetBean2<T> data) {
        this.data = data;
    }

    public void setList(T list) {
        this.list = list;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
