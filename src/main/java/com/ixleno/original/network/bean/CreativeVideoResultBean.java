package com.ixleno.original.network.bean;

import java.util.List;

/**
 * A generic wrapper that holds one list of items of type T.
 */
public class CreativeVideoResultBean<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
