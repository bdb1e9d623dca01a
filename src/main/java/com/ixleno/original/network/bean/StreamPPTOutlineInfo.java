/*
 * Generic response envelope whose data payload can be any type; getChatInfo returns it only when
 * it is a String, and an empty string otherwise.
 */
package com.ixleno.original.network.bean;

public class  StreamPPTOutlineInfo<T> {
    public String id;
    public int code;
    public String message;
    public String type;
    public T data =null;

    public String getChatInfo() {
        if(data!=null){
            if (data instanceof String){
                return (String) data;
            }
        }
        return "";
    }

}
