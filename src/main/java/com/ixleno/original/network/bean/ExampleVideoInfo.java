package com.ixleno.original.network.bean;

import java.util.List;

/**
 * The example-video categories, held as a list under data.
 */
public class ExampleVideoInfo {
    private List<ExampleVideoCategory> data;

    public List<ExampleVideoCategory> getData() {
        return data;
    }
}
