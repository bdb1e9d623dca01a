/*
 * A reply whose data holds a list of the package-level Record entries; data and the list may each
 * be null.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class UseHistoryRsp {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Record> records;

        public List<Record> getRecords() {
            return records;
        }
    }
}
