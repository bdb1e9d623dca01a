/*
 * One membership product as offered, with ids, names, texts, prices, duration and counts, exposed
 * only through getters.
 */
package com.ixleno.original.network.bean;

public class VipProducts {
    private String productid;
    private String productname;
    private String producttype;
    private String title;
    private String alias;
    private String note;
    /**
     * The price is a string while orginalprice below is a Double, so comparing them needs a parse
     * first.
     */
    private String realprice;
    /**
     * Boxed, so it is null when unset; unboxing it into a double then throws a
     * NullPointerException.
     */
    private Double orginalprice;
    private String firstpromoteprice;
    /**
     * A boxed Integer with no unit fixed here; it may be null.
     */
    private Integer duration;
    private String quantity;
    private String sellquantity;
    /**
     * A subscription flag kept as text.
     */
    private String issubscribe;

    public String getProductid() {
        return productid;
    }

    public String getProductname() {
        return productname;
    }

    public String getProducttype() {
        return producttype;
    }

    public String getTitle() {
        return title;
    }

    public String getAlias() {
        return alias;
    }

    public String getNote() {
        return note;
    }

    public String getRealprice() {
        return realprice;
    }

    public Double getOrginalprice() {
        return orginalprice;
    }

    public String getFirstpromoteprice() {
        return firstpromoteprice;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSellquantity() {
        return sellquantity;
    }

    public String getIssubscribe() {
        return issubscribe;
    }
}
