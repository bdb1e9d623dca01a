/*
 * Plain mutable holder for three string values, with no behavior or checks.
 */
package com.ixleno.original.manager.bean;

public class BanInfo {

    public String userid;
    public String state;
    public String number;
}
