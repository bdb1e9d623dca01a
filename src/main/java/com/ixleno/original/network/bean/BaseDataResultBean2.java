package com.ixleno.original.network.bean;

import java.util.List;

/**
 * A generic holder for a list of records of element type T.
 */
public class BaseDataResultBean2<T> {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }
}
