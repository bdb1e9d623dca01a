/*
 * Response bean with count, a list of OfficeDTO, status and descinfo; it nests another OfficeBean
 * as data, so one class serves both the outer wrapper and the object inside data.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class OfficeBean {

    /**
     * count is kept as a string, not a number, and must be parsed before arithmetic.
     */
    private String count;
    private List<OfficeDTO> list;
    private OfficeBean data;
    private String descinfo; //描述信息
    private String status; //状态码

    public String getCount() {
        return count;
    }

    public OfficeBean getData() {
        return data;
    }

    public String getDescinfo() {
        return descinfo;
    }

    public List<OfficeDTO> getList() {
        return list;
    }

    public String getStatus() {
        return status;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setData(OfficeBean data) {
        this.data = data;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    public void setList(List<OfficeDTO> list) {
        this.list = list;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
