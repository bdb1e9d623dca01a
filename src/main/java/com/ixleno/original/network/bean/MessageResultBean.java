/*
 * A holder for one result string that callers can only read; no method here assigns it.
 */
package com.ixleno.original.network.bean;

public class MessageResultBean {
    private String result;

    public String getResult() {
        return result;
    }
}
