/*
 * Holds the fields of a chat reply. data nests another ChatInfo, so a payload can carry the actual
 * reply one level down, and so on recursively.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class ChatInfo {

    public String outputContent;
    public int code;
    public List<String> results;
    /**
     * The only private field; it is reached solely through its getter and setter.
     */
    private List<String> illegalTexts;
    public String id;
    public String answer;
    public String question;
    public String message;

    public ChatInfo data;

    public List<String> getIllegalTexts() {
        return illegalTexts;
    }

    public void setIllegalTexts(List<String> illegalTexts) {
        this.illegalTexts = illegalTexts;
    }
}
