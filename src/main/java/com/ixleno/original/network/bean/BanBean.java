/*
 * Wraps a response that has a status, a description text and a list of UsersDTO records. Each
 * UsersDTO stores account and contact values as strings through plain accessors, with no
 * validation and no copying.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class BanBean {

    private String descinfo;
    private String status;
    /**
     * Has no initializer, so getUsers returns null until setUsers is called; callers must check
     * before looping.
     */
    private List<UsersDTO> users;

    public String getDescinfo() {
        return descinfo;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it is also seen through this
     * bean.
     */
    public List<UsersDTO> getUsers() {
        return users;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsers(List<UsersDTO> users) {
        this.users = users;
    }

    /**
     * Static nested class, so a user record can be built without an enclosing BanBean.
     */
    public static class UsersDTO {

        private String authType;
        private String df;
        private String appid;
        private String status;
        private String qq;
        private String userid;
        private String name;

        /**
         * Like every field here these start as null, so a record can lack any contact channel.
         */
        private String telephone;
        private String weixin;
        private String email;

        public String getAuthType() {
            return authType;
        }

        public String getDf() {
            return df;
        }

        public String getAppid() {
            return appid;
        }

        /**
         * The status of one user record, kept apart from the outer response status.
         */
        public String getStatus() {
            return status;
        }

        public String getQq() {
            return qq;
        }

        public String getUserid() {
            return userid;
        }

        public String getName() {
            return name;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getWeixin() {
            return weixin;
        }

        public String getEmail() {
            return email;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public void setDf(String df) {
            this.df = df;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
