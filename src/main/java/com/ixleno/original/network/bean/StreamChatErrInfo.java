/*
 * An error reply from the streaming chat with an int code, a message and data holding a list of
 * result strings; code is 0 if never set, and the list may be null.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class StreamChatErrInfo {
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<String> results;

        public List<String> getResults() {
            return results;
        }
    }
}
