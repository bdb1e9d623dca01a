/*
 * A reply that pairs a status string with a list of MovieTypeBean entries; getTypes returns the
 * stored list, which may be null.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class MovieTextTypeResult {
    private String status;
    private List<MovieTypeBean> types;

    public String getStatus() {
        return status;
    }

    public List<MovieTypeBean> getTypes() {
        return types;
    }
}
