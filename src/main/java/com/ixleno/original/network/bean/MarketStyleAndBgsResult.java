/*
 * Gson response wrapper carrying status, descinfo and a data object whose three lists all hold
 * MarketStyleAndBgsBean entries.
 */
package com.ixleno.original.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketStyleAndBgsResult {

    private DataBean data;
    private String status;
    private String descinfo;

    public DataBean getData() {
        return data;
    }

    public String getDescinfo() {
        return descinfo;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Any of the three lists stays null when its key is absent from the response, so callers check
     * before iterating.
     */
    public static class DataBean {
        private List<MarketStyleAndBgsBean> bgs;
        private List<MarketStyleAndBgsBean> styles;
        /**
         * Gson maps the JSON key thirdProStyles here; without the annotation the lowercase field
         * name would not match and the list would stay null.
         */
        @SerializedName("thirdProStyles")
        private List<MarketStyleAndBgsBean> thirdprostyles;

        public List<MarketStyleAndBgsBean> getBgs() {
            return bgs;
        }

        public List<MarketStyleAndBgsBean> getStyles() {
            return styles;
        }

        public List<MarketStyleAndBgsBean> getThirdprostyles() {
            return thirdprostyles;
        }

        public void setBgs(List<MarketStyleAndBgsBean> bgs) {
            this.bgs = bgs;
        }

        public void setStyles(List<MarketStyleAndBgsBean> styles) {
            this.styles = styles;
        }

        public void setThirdprostyles(List<MarketStyleAndBgsBean> thirdprostyles) {
            this.thirdprostyles = thirdprostyles;
        }
    }
}
