package com.ixleno.original.network.bean;

import java.util.List;

/**
 * An extraction reply like ExtractCopyDataInfo with a string code, whose DataDTO adds a
 * description, a cover and a size to the type, play address and picture list.
 */
public class ExtractCopyDataInfoNew {
    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * type is an int and reads as 0 when absent; size, unlike the rest, is public and has no
         * getter.
         */
        private int type;
        private String playAddr;
        private String desc;
        private String cover;
        private List<String> pics;
        /** The clip's size as the service gives it, "0.0" when it has none. */
        public String size;

        public int getType() {
            return type;
        }

        public String getPlayAddr() {
            return playAddr;
        }

        public String getDesc() {
            return desc;
        }

        public String getCover() {
            return cover;
        }

        public List<String> getPics() {
            return pics;
        }
    }
}
