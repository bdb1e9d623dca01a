/*
 * A reply wrapper whose data holds a list of PhotoPages; both data and list may be null, so
 * readers must check each level.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class PhotoPageListRsp {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<PhotoPages> list;

        public List<PhotoPages> getList() {
            return list;
        }
    }
}
