/*
 * One history record: a description, an int quantity that is 0 if never set, and preformatted time
 * text.
 */
package com.ixleno.original.network.bean;

public class Record {
    private String desc;
    private int quantity;
    private String timeformat;

    public String getDesc() {
        return desc;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getTimeformat() {
        return timeformat;
    }
}
