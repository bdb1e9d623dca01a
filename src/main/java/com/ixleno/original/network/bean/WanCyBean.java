/*
 * Wraps a paged list response made of an integer code, a message and a data block that holds an
 * item list and a total count. Each item has string fields for app id, belong type, id, name,
 * prompt, resolution, result URL, sort, type id, validity and view count, plus a list of cover
 * image URLs. Only the item class is Serializable, so an item can be serialised on its own while
 * the wrapper and the data block cannot.
 */
package com.ixleno.original.network.bean;

import java.io.Serializable;
import java.util.List;

public class WanCyBean {
    private int code;
    private DataWan data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataWan getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataWan data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * total is stored exactly as set and is not derived from the list, so the two can differ.
     */
    public static class DataWan {
        private List<ItemChuangyiList> list;
        private int total;

        public List<ItemChuangyiList> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<ItemChuangyiList> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Serializable with no declared serialVersionUID, so the JVM computes one from the class
     * shape. Adding or removing a field changes that value and makes previously serialised forms
     * fail to deserialise.
     */
    public static class ItemChuangyiList implements Serializable {
        private String appid;
        private String belongtype;
        /**
         * Covers are held as a list, so an item may have several images or none, and the field
         * stays null when unset.
         */
        private List<String> coverurl; //模板封面图
        private String id;
        private String name;
        private String prompt;
        private String resolution;
        private String resulturl;
        private String sort;
        private String typeid;
        /**
         * Validity and view count are strings, so any numeric use of them needs parsing by the
         * caller.
         */
        private String valid;
        private String viewcount;

        public String getAppid() {
            return appid;
        }

        public String getBelongtype() {
            return belongtype;
        }

        public List<String> getCoverurl() {
            return coverurl;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getResolution() {
            return resolution;
        }

        public String getResulturl() {
            return resulturl;
        }

        public String getSort() {
            return sort;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getValid() {
            return valid;
        }

        public String getViewcount() {
            return viewcount;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setBelongtype(String belongtype) {
            this.belongtype = belongtype;
        }

        public void setCoverurl(List<String> coverurl) {
            this.coverurl = coverurl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public void setResulturl(String resulturl) {
            this.resulturl = resulturl;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }

        public void setViewcount(String viewcount) {
            this.viewcount = viewcount;
        }
    }
}
