/*
 * Holds account consumption and quota values as Gson fills them from JSON, with every value kept
 * as a String. The textlength list nests further entries of this same type.
 */
package com.ixleno.original.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConsumeInfo implements Serializable {

    public String status;
    public String time;
    public String coins;
    public String coinsupdateindex;
    public String deladsnew;
    public String userid;
    public String viptextsize;
    public String viptextnum;
    public String viptextnumMonth;
    public String sviptextnumMonth;
    public String isinsvip;
    public String descinfo;
    public String vipendtime;
    public String svipendtime;
    /**
     * The Java names differ from the JSON keys here, so each SerializedName ties a field to its
     * key. Without it the field stays null after parsing.
     */
    @SerializedName("ailimit")
    public String aiWriteLimit;
    @SerializedName("originallimit")
    public String originalLimit;
    @SerializedName("seniorlimit")
    public String seniorLimit;
    @SerializedName("originalnum")
    public String originalNum;
    @SerializedName("ainum")
    public String aiWriteNum;
    @SerializedName("seniornum")
    public String seniorNum;
    public String svipDays;
    public String vipDays;
    public String isshowtext;
    public String viplimit;
    public String sviplimit;
    public String freetextsize;
    public String freetextnum;
    public String vipStatus;
    public String upsvipmonths;
    /**
     * Each entry is parsed with the same field mapping. The list is null when the JSON omits the
     * key.
     */
    public List<ConsumeInfo> textlength;
}
