/*
 * Models one message of a streamed chat reply as read by Gson. The answer object carries the reply
 * text and a separate reasoning text, and the accessors read through it. When answer is absent
 * they return an empty string instead of throwing NullPointerException.
 * getChatInfoOrReasoningResult prefers the reasoning text whenever StringUtil.isNotEmpty accepts
 * it and otherwise falls back to the reply.
 */
package com.ixleno.original.network.bean;

import com.google.gson.annotations.SerializedName;
import com.ixleno.original.utils.StringUtil;

import java.util.List;

public class StreamChatInfo {

    public List<String> results;
    public String msg;
    public int code;
    public String id;
    public String plateform;
    public String question;
    /**
     * A nested instance of the same type, unrelated to getChatInfo, which returns a String taken
     * from answer and not from this field.
     */
    public StreamChatInfo chatInfo;
    public String message;

    // accepts either "answer" or "data" as the JSON key
    @SerializedName(value = "answer", alternate = "data")
    public Data answer=null;

    /**
     * Returns answer.getResult() as is, which is null when answer exists but has no result; only a
     * missing answer gives the empty string.
     */
    public String getChatInfo() {
        if (answer!=null){
            return answer.getResult();
        }else{
            return "";
        }
    }

    public String getReasoningResult() {
        if (answer!=null){
            return answer.getReasoningResult();
        }else{
            return "";
        }
    }

    /**
     * Example: if answer holds both a result and a reasoningResult that StringUtil.isNotEmpty
     * accepts, this returns true and getChatInfoOrReasoningResult returns the reasoning, not the
     * result.
     */
    public boolean isReasoningResult(){
        return StringUtil.isNotEmpty(getReasoningResult());
    }

    public String getChatInfoOrReasoningResult(){
        if (isReasoningResult()){
            return getReasoningResult();
        }
        return getChatInfo();
    }

    /**
     * Private, but Gson still sets it from a selected key when one is present; otherwise it keeps
     * false.
     */
    private boolean selected=false;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Payload of one streamed chunk; this file only stores and exposes its isEnd, needClearHistory
     * and banRound values and never acts on them.
     */
    public static class Data {
        //回答内容
        private String result;
        //推理结果
        private String reasoningResult;
        private String sentenceId;
        private String banRound;
        //控制文字生成的结束
        private boolean isEnd;

        private boolean needClearHistory;

        public String getBanRound() {
            return banRound;
        }

        public String getReasoningResult() {
            return reasoningResult;
        }

        public String getResult() {
            return result;
        }

        public String getSentenceId() {
            return sentenceId;
        }

        /**
         * The getter is named isIsEnd for the boolean isEnd; Gson maps the JSON key isEnd to the
         * field directly, not through this method name.
         */
        public boolean isIsEnd() {
            return isEnd;
        }

        public boolean isNeedClearHistory() {
            return needClearHistory;
        }

        public void setBanRound(String banRound) {
            this.banRound = banRound;
        }

        public void setIsEnd(boolean end) {
            isEnd = end;
        }

        public void setNeedClearHistory(boolean needClearHistory) {
            this.needClearHistory = needClearHistory;
        }

        public void setReasoningResult(String reasoningResult) {
            this.reasoningResult = reasoningResult;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setSentenceId(String sentenceId) {
            this.sentenceId = sentenceId;
        }
    }
}
