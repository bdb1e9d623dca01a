/*
 * Holds one chat reply as parsed by Gson from JSON: an id, an int status code, two message
 * strings, the answer text, the question, a platform string and a list of result strings. The
 * answer can arrive under the JSON key "answer" or "data", and getChatInfo hands it out with null
 * turned into an empty string. A selected flag, read and written only through its accessors, rides
 * along with the parsed fields. The nested Data class is a separate plain holder for a round, a
 * result, a sentence id and two flags.
 */
package com.ixleno.original.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StreamChatStrInfo {
    public String id;
    public int code;
    public String message;
    public String msg;
    /**
     * chatInfo is of this same type, so one reply object can nest another.
     */
    public StreamChatStrInfo chatInfo;
    @SerializedName(value = "answer", alternate = "data")
    public String answer =null;
    public String question;
    public String plateform;

    public List<String> results;
    private boolean selected = false;
    /**
     * Never returns null: a missing answer comes back as "", so callers can append or measure it
     * without a null check.
     */
    public String getChatInfo() {
        if(answer!=null){
            return answer;
        }
        return "";
    }
    public boolean isSelected() {
        return selected;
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
