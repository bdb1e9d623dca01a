/*
 * A picture style option with its style id, title and URL, all strings read through getters.
 */
package com.ixleno.original.network.bean;

public class TxImgStyleBean {
    private String styleId;
    private String title;
    private String url;

    public String getStyleId() {
        return styleId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
