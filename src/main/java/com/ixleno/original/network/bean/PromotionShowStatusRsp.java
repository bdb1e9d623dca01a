/*
 * A reply with a string code and data holding one inblacklist value, which stays a string rather
 * than a boolean.
 */
package com.ixleno.original.network.bean;

public class PromotionShowStatusRsp {
    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String inblacklist;

        public String getInblacklist() {
            return inblacklist;
        }
    }
}
