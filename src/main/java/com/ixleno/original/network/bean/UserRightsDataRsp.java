/*
 * A reply whose data holds a list of Numberdetail entries; callers go through data and then the
 * list, either of which may be null.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class UserRightsDataRsp {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Numberdetail> numberdetail;

        public List<Numberdetail> getNumberdetail() {
            return numberdetail;
        }
    }
}
