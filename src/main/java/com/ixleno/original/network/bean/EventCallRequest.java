/*
 * Request made of a command name, a BaseInfo block of public string fields, and a free-form
 * parameter map. The fields start as an empty string, a new BaseInfo and an empty HashMap, so the
 * getters return null only after a setter stores null. getParam returns the live map, so callers
 * can add entries to it directly.
 */
package com.ixleno.original.network.bean;

import java.util.HashMap;

public class EventCallRequest {
    private String cmd = "";
    private BaseInfo base = new BaseInfo();
    private HashMap<String, Object> param = new HashMap<>();

    public BaseInfo getBase() {
        return base;
    }

    public String getCmd() {
        return cmd;
    }

    public HashMap<String, Object> getParam() {
        return param;
    }

    public void setBase(BaseInfo base) {
        this.base = base;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setParam(HashMap<String, Object> param) {
        this.param = param;
    }

    public static class BaseInfo {
        public String model;
        public String oaid;
        public String lg;
        public String deviceid;
        public String adtrackerid;
        public String osid;
        public String version;
        public String df;
        public String ua;
        public String pid;
        public String sid;
        public String unionid;
        public String userid;
    }
}
