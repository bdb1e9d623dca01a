package com.ixleno.original.network.bean;

import java.util.List;

/**
 * A named category of example videos that holds its ExampleVideo list; either may be null.
 */
public class ExampleVideoCategory {
    private String categoryName;
    private List<ExampleVideo> list;

    public String getCategoryName() {
        return categoryName;
    }

    public List<ExampleVideo> getList() {
        return list;
    }
}
