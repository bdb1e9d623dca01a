/*
 * One chat message: a role string, the message content and a separate reasoning text, plus flags
 * for sensitive words and for showing a tip. The role is fixed at construction and can be changed
 * later with setRole. Equality and hashing depend only on content, reasoningContent and role, so
 * two messages with the same texts and role are equal whatever their flags. isAssistant compares
 * the role against the ASSISTANT constant.
 */
package com.ixleno.original.network.bean;

import java.util.Objects;

public class StreamInfo {
    public final static String load = "load";
    public final static String ASSISTANT = "assistant";
    public final static String USER = "user";
    private boolean isSensitiveWords = false;
    private boolean showTip;
    private String reasoningContent;
    private String content;
    private String role;

    public StreamInfo(String role) {
        this.role = role;
    }

    /**
     * Requires exactly the same class, so a subclass instance never equals a StreamInfo; null
     * fields match null through Objects.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        StreamInfo that = (StreamInfo) obj;
        return Objects.equals(content, that.content) &&
                Objects.equals(reasoningContent, that.reasoningContent) &&
                Objects.equals(role, that.role);
    }

    public String getContent() {
        return content;
    }

    public String getReasoningContent() {
        return reasoningContent;
    }

    public String getRole() {
        return role;
    }

    /**
     * Uses the same three fields as equals. Changing content, reasoningContent or role while the
     * object is in a HashSet or is a HashMap key changes its hash, and the entry can then no
     * longer be found.
     */
    @Override
    public int hashCode() {
        return Objects.hash(content, reasoningContent, role);
    }

    /**
     * The constant is on the left, so a null role gives false instead of throwing.
     */
    public boolean isAssistant() {
        return ASSISTANT.equals(role);
    }

    public boolean isSensitiveWords() {
        return isSensitiveWords;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReasoningContent(String reasoningContent) {
        this.reasoningContent = reasoningContent;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSensitiveWords(boolean sensitiveWords) {
        isSensitiveWords = sensitiveWords;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

}
