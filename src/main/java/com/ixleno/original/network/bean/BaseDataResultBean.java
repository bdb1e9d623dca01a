/*
 * Generic page of results. Items can arrive under list or record, paging values are strings, and a
 * URL prefix can arrive under either prefixUrl or urlPrefix.
 */
package com.ixleno.original.network.bean;

import com.ixleno.original.utils.StringUtil;

import java.util.List;

public class BaseDataResultBean<T> {
    private List<T> list;
    private String url;
    private String prefixUrl;
    private String urlPrefix;
    /**
     * Paging numbers are kept as strings, so callers must parse them; nothing here checks that
     * they are numeric.
     */
    private String count,pageNo,pageSize,outLineId;
    private List<T> record;

    public String getCount() {
        return count;
    }

    public List<T> getList() {
        return list;
    }

    public String getOutLineId() {
        return outLineId;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    // Falls back to urlPrefix when prefixUrl is empty
    public String getPrefixUrl() {
        if (StringUtil.isNotEmpty(prefixUrl))return prefixUrl;
        // Reached when prefixUrl fails the emptiness check. urlPrefix is returned as is, has no
        // setter in this class, and may itself be null.
        return urlPrefix;
    }

    public List<T> getRecord() {
        return record;
    }

    public String getUrl() {
        return url;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setOutLineId(String outLineId) {
        this.outLineId = outLineId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPrefixUrl(String prefixUrl) {
        this.prefixUrl = prefixUrl;
    }

    public void setRecord(List<T> record) {
        this.record = record;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
