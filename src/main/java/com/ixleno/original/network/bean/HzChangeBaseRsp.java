package com.ixleno.original.network.bean;

/**
 * A reply with a string code and msg, and a data part that carries only editimgurl; data may be
 * null when the reply lacks it.
 */
public class HzChangeBaseRsp {
    private String code;
    private String msg;
    private Data data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String editimgurl;

        public String getEditimgurl() {
            return editimgurl;
        }
    }
}
