/*
 * Holds audio track details as public mutable fields, with no accessors or checks.
 */
package com.ixleno.original.network.bean;

public class AudioInfo {
    public int type;
    public String bgmurl;
    public String title;
    public int duration;
    public String bgmname;
    public String anchorname;
}
