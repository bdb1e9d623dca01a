/*
 * Gathers common request parameters as public fields; only deductGold and token get initial
 * values.
 */
package com.ixleno.original.network.bean;

import com.ixleno.original.utils.SPUtils;

public class BaseInfo {
    public String df;
    public String lg;
    public String pid;
    public String ap;
    public String appid;
    /**
     * Defaults to true, so a caller must clear it explicitly to turn it off.
     */
    public boolean deductGold = true;
    public String deviceid;
    public String osid; // 系统类型
    public String sha1;
    public String version;
    public String sign;
    public String apiVersion;
    /**
     * Runs on every construction, so a token saved later reaches only instances built afterwards.
     * The cast assumes the stored value is a String.
     */
    public String token = (String)SPUtils.get("access_token","");
    public String sid;
    public String ua;
    public String userid;
}
