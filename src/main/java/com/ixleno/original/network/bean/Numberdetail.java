/*
 * One entry of a user's rights detail: a sell group and three amounts. All four are boxed types,
 * so each may be null when it is never set.
 */
package com.ixleno.original.network.bean;

public class Numberdetail {
    private Integer sellgroup;
    private Double oil;
    private Double remainingfree;
    private Double remainingquantity;

    public Integer getSellgroup() {
        return sellgroup;
    }

    public Double getOil() {
        return oil;
    }

    public Double getRemainingfree() {
        return remainingfree;
    }

    public Double getRemainingquantity() {
        return remainingquantity;
    }
}
