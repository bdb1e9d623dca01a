package com.ixleno.original.network.bean;

import java.util.List;

/**
 * A reply with a boxed Integer code, which stays null rather than 0 when absent, and its items
 * under data.list.
 */
public class CreatveVideoMainRsp {
    private Integer code;
    private Data data;

    public Integer getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<CreatveVideoItem> list;

        public List<CreatveVideoItem> getList() {
            return list;
        }
    }
}
