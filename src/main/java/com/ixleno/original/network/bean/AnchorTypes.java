package com.ixleno.original.network.bean;

import java.util.List;

public class AnchorTypes {
    private List<Object> items;

    public List<Object> getItems() {
        return items;
    }
}
