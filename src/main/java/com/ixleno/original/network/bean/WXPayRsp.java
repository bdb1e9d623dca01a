/*
 * A reply wrapper whose data is the WXPayData of one order, or null when absent.
 */
package com.ixleno.original.network.bean;

public class WXPayRsp {
    private WXPayData data;

    public WXPayData getData() {
        return data;
    }
}
