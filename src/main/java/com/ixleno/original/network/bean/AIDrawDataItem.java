package com.ixleno.original.network.bean;

/**
 * One drawing example in a list, with its belongtype, cover image, name, prompt and result URL,
 * all read-only strings.
 */
public class AIDrawDataItem {
    private String belongtype;
    private String coverurl;
    private String name;
    private String prompt;
    private String resulturl;

    public String getBelongtype() {
        return belongtype;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public String getName() {
        return name;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getResulturl() {
        return resulturl;
    }
}
