package com.ixleno.original.network.bean;

import java.util.List;

/**
 * An extraction reply with a string code plus a Data part holding an int type, a play address and
 * a list of picture strings.
 */
public class ExtractCopyDataInfo {
    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * An int, so a missing type reads as 0.
         */
        private int type;
        private String playAddr;
        private List<String> pics;

        public int getType() {
            return type;
        }

        public String getPlayAddr() {
            return playAddr;
        }

        public List<String> getPics() {
            return pics;
        }
    }
}
