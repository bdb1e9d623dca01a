/*
 * Mutable Serializable record of public fields. createrInfos nests child entries of the same type,
 * so one instance can hold a tree.
 */
package com.ixleno.original.network.bean;

import java.io.Serializable;
import java.util.List;

public class CreaterInfo implements Serializable {
    public String title;
    public String key,hintStr;
    public int type,inputHeight,index,limit,promptIndex;
    public boolean isNumber,isLimitNumber,isShowStar,isShowModel,isShowOptionalInfo;
    public String[] infos;
    public String isvaild;
    public List<CreaterInfo> createrInfos;
}
