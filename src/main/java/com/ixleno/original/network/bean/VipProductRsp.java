/*
 * A reply whose data field is a list of VipProducts directly, with no inner wrapper.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class VipProductRsp {
    private List<VipProducts> data;

    public List<VipProducts> getData() {
        return data;
    }
}
