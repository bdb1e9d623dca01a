/*
 * A style entry holding an id, a separate styleId, a title, a prompt text and an image URL, each a
 * read-only string.
 */
package com.ixleno.original.network.bean;

public class Style {
    private String id;
    /**
     * Distinct from id; both are stored, and neither is derived from the other.
     */
    private String styleId;
    private String title;
    private String prompt;
    private String url;

    public String getId() {
        return id;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getTitle() {
        return title;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getUrl() {
        return url;
    }
}
