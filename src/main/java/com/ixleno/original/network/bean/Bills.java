/*
 * Models a bill history response: status and descinfo strings plus a list of HistoryBean records.
 * Each record holds its values as strings with no parsing or validation. It also carries one
 * boolean, isExpanded, which is separate from the other data and changes only through setExpanded.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class Bills {

    private String descinfo;
    private String status;
    /**
     * Null until set, so callers that iterate it must handle that case.
     */
    private List<HistoryBean> history;

    public String getDescinfo() {
        return descinfo;
    }

    public String getStatus() {
        return status;
    }

    public List<HistoryBean> getHistory() {
        return history;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setHistory(List<HistoryBean> history) {
        this.history = history;
    }

    /**
     * Static nested, so records can be built without a Bills instance. Fields keep the payload's
     * own names, such as bill_id and deducttime, and the accessor names follow them.
     */
    public static class HistoryBean {

        /**
         * fee and quantity are strings, so any arithmetic on them needs parsing by the caller, and
         * a non-numeric value would fail there rather than here.
         */
        private String fee;
        private String quantity;
        private String bill_id;
        private String deducttime;
        private String userid;
        /**
         * status and state are separate fields; nothing in this class derives one from the other.
         */
        private String status;
        private String time;
        private String type;
        private String title;
        private String description;
        private String tradeno;
        private String appid;
        private String id;
        private String name;
        private String lvl;
        private String state;
        /**
         * Starts false on every new record, so each record reports isExpanded() false until
         * setExpanded(true) is called on it.
         */
        private boolean isExpanded = false;

        public String getAppid() {
            return appid;
        }

        public String getBill_id() {
            return bill_id;
        }

        public String getDeducttime() {
            return deducttime;
        }

        public String getDescription() {
            return description;
        }

        public String getFee() {
            return fee;
        }

        public String getId() {
            return id;
        }

        public String getLvl() {
            return lvl;
        }

        public String getName() {
            return name;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getState() {
            return state;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getTradeno() {
            return tradeno;
        }

        public String getType() {
            return type;
        }

        public String getUserid() {
            return userid;
        }

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setBill_id(String bill_id) {
            this.bill_id = bill_id;
        }

        public void setDeducttime(String deducttime) {
            this.deducttime = deducttime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * This is the only writer of isExpanded. The setter drops the is prefix, matching the Java
         * bean pairing for a boolean isX accessor.
         */
        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLvl(String lvl) {
            this.lvl = lvl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTradeno(String tradeno) {
            this.tradeno = tradeno;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
