package com.ixleno.original.network.bean;

import java.util.List;

public class CreatveVideoMainRsp {
    private Data data;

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
