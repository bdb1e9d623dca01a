/*
 * Response wrapper with status, descinfo and the OfficeDTO entries under the key file.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class OfficeDownBean {

    private String status;
    private String descinfo;
    /**
     * A list despite the singular name; null when the response has no file key.
     */
    private List<OfficeDTO> file;

    public String getDescinfo() {
        return descinfo;
    }

    public List<OfficeDTO> getFile() {
        return file;
    }

    public String getStatus() {
        return status;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    public void setFile(List<OfficeDTO> file) {
        this.file = file;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
