/*
 * A list reply whose items sit under data.list; either level may be null when the reply lacks it.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class AIDrawListRsp {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<AIDrawDataItem> list;

        public List<AIDrawDataItem> getList() {
            return list;
        }
    }
}
