/*
 * Public-field record holding an error message and code, a keyword and an int conclusion type,
 * with three lists that nest further instances.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class SensitivityInfo {
    public String error_msg;
    public int error_code;
    public String keyword;
    public int conclusionType;

    public List<SensitivityInfo> hits;
    public List<SensitivityInfo> wordHitPositions;
    public List<SensitivityInfo> data;
}
