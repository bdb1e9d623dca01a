/*
 * Same shape as StreamChatStrInfo, read by Gson from JSON, with two differences: code is kept as a
 * String, and an extra illegalTexts list of strings has its own getter and setter. The answer
 * again maps from either the "answer" or the "data" key, and getChatInfo returns it or an empty
 * string. chatInfo points to the older StreamChatStrInfo type, not to this class. The nested Data
 * class repeats the same five-field holder with getters and setters.
 */
package com.ixleno.original.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StreamChatStrInfoNew {
    public String id;
    /**
     * Here code is text, not the int of StreamChatStrInfo, so a status such as "200" is compared
     * as a string.
     */
    public String code;
    public String message;
    public String msg;
    public StreamChatStrInfo chatInfo;
    @SerializedName(value = "answer", alternate = "data")
    public String answer = null;
    public String question;
    public String plateform;
    public List<String> results;
    private boolean selected = false;

    /**
     * Null until Gson finds a matching key or setIllegalTexts is called; callers must check before
     * iterating.
     */
    private List<String>illegalTexts;

    /**
     * Returns answer or "", never null.
     */
    public String getChatInfo() {
        if (answer != null) {
            return answer;
        }
        return "";
    }

    public List<String> getIllegalTexts() {
        return illegalTexts;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIllegalTexts(List<String> illegalTexts) {
        this.illegalTexts = illegalTexts;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public static class Data {
        private String banRound;
        private String result;
        private String sentenceId;
        private boolean isEnd;
        private boolean needClearHistory;

        public String getBanRound() {
            return banRound;
        }

        public String getResult() {
            return result;
        }

        public String getSentenceId() {
            return sentenceId;
        }

        public boolean isIsEnd() {
            return isEnd;
        }

        public boolean isNeedClearHistory() {
            return needClearHistory;
        }

        public void setBanRound(String banRound) {
            this.banRound = banRound;
        }

        public void setIsEnd(boolean isEnd) {
            this.isEnd = isEnd;
        }

        public void setNeedClearHistory(boolean needClearHistory) {
            this.needClearHistory = needClearHistory;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setSentenceId(String sentenceId) {
            this.sentenceId = sentenceId;
        }
    }
}
