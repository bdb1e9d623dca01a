/*
 * A public-field record of one personal-information entry; every field is a string, counts and
 * timestamps included.
 */
package com.ixleno.original.network.bean;

public class PersonalInfo {
    public String key;
    public String look;
    public String objective;
    public String scene;
    public String collectNum;
    public String content;
    public String time;
    public String timestamp;
}
