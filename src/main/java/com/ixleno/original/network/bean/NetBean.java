package com.ixleno.original.network.bean;

import com.google.gson.JsonElement;

/**
 * A reply whose "data" is handed on as text: a JSON object or array as its JSON, a string as is.
 */
public class NetBean {
    private int code;
    private String message;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }
}
