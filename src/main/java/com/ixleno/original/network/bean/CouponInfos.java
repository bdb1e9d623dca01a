/*
 * Gson-mapped coupon record with every field kept as a String; coupo nests a list of further
 * coupon records.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class CouponInfos {

    public String status;
    public String appid;
    public String valid;
    public String price;
    public String id;
    public String desc;
    public String descinfo;
    public String start_time;
    public String end_time;
    public String endtime;
    public List<CouponInfos> coupo;
}
