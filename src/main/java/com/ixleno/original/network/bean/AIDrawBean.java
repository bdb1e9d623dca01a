/*
 * A drawing reply with a string code and message, plus a Data part whose imgurl and ossimageurl
 * are public fields read directly, while results and ctag are reached only through getters.
 */
package com.ixleno.original.network.bean;

public class AIDrawBean {
    private String code;
    private String message;
    private Data data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public String imgurl;
        public String ossimageurl;
        private String results;
        private String ctag;

        public String getResults() {
            return results;
        }

        public String getCtag() {
            return ctag;
        }
    }
}
