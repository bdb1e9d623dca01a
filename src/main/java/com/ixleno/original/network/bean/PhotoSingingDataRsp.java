package com.ixleno.original.network.bean;

import java.util.List;

/** The photo-singing and dancing templates of one kind (cmd 1244): the types and the items. */
public class PhotoSingingDataRsp {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<PhotoSingingDataItemType> type;
        private List<PhotoSingingDataItem> list;

        public List<PhotoSingingDataItemType> getType() {
            return type;
        }

        public List<PhotoSingingDataItem> getList() {
            return list;
        }
    }
}
