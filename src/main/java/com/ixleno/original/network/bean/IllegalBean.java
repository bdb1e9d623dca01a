package com.ixleno.original.network.bean;

import java.util.List;

/**
 * The moderation verdict: the words found and the result text.
 */
public class IllegalBean {
    private List<String> illegalTexts;
    private String result;

    public List<String> getIllegalTexts() {
        return illegalTexts;
    }

    public String getResult() {
        return result;
    }
}
