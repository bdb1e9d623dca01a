/*
 * Response wrapper that splits OfficeDTO entries into words and ppts lists, alongside status and
 * descinfo.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class OfficeTypeBean {

    /**
     * Each list is filled from its own key; nothing here checks an entry's extension against the
     * list it sits in.
     */
    private List<OfficeDTO> words;
    private List<OfficeDTO> ppts;
    private String status;
    private String descinfo;

    public String getDescinfo() {
        return descinfo;
    }

    public List<OfficeDTO> getPpts() {
        return ppts;
    }

    public String getStatus() {
        return status;
    }

    public List<OfficeDTO> getWords() {
        return words;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    public void setPpts(List<OfficeDTO> ppts) {
        this.ppts = ppts;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWords(List<OfficeDTO> words) {
        this.words = words;
    }
}
