/*
 * Describes one presentation template and builds its cover and file URLs from a base link. The
 * base is the PPT_LINK value read from SPUtils when non-empty, else the base URL from
 * RemoteConfig. Equality and hashing both use id alone, so two items with the same id count as one
 * in sets and maps.
 */
package com.ixleno.original.network.bean;

import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;

import java.util.Objects;

public class ListPptTemplateItemBean {

    private String id;
    private String fileName;
    private String cover;
    private String json_file_url;
    private String md5;
    private String status;
    private int sizef;
    private String coverLink;

    private String applyType;
    private int sizey;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ListPptTemplateItemBean that = (ListPptTemplateItemBean) o;
        return Objects.equals(id, that.id);
    }

    public String getApplyType() {
        return applyType;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverLink() {
        return coverLink;
    }

    /**
     * Returns coverLink as is when it is non-empty and contains "http"; otherwise builds a URL
     * from the cover name. Example: with PPT_LINK value B, id 7 and cover c.png, the result is B +
     * "templates/7/images/c.png".
     */
    public String getCoverLinkAll() {
        if (StringUtil.isEmpty(coverLink) || !coverLink.contains("http")) {
            String pptLink = (String) SPUtils.get("PPT_LINK","");
            if (StringUtil.isEmpty(pptLink)) {
                // This branch returns without storing anything, so the next call reads PPT_LINK
                // again.
                return RemoteConfig.getInstance().getPptBaseUrl() + getCover();
            } else {
                // Stored into coverLink; once it holds a value containing "http", later calls
                // return it unchanged even if PPT_LINK changes.
                coverLink = pptLink + "templates/" + id + "/images/" + getCover();
            }
        }
        return coverLink;
    }

    /**
     * Computed on every call and never cached; the file name gets a "view_" prefix, e.g. B +
     * "templates/7/view_deck.pptx" for fileName deck.pptx.
     */
    public String getFileLink() {
        String pptLink = (String) SPUtils.get("PPT_LINK","");
        if (StringUtil.isEmpty(pptLink)) {
            return RemoteConfig.getInstance().getPptBaseUrl() + "view_" + getFileName();
        } else {
            return pptLink + "templates/" + id + "/view_" + getFileName();
        }
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileNameNotExt() {
        return FileUtil.getFileNameNoEx(getFileName());
    }

    public String getId() {
        return id;
    }

    public String getJson_file_url() {
        return json_file_url;
    }

    public String getMd5() {
        return md5;
    }

    public int getSizef() {
        return sizef;
    }

    public int getSizey() {
        return sizey;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Hashes only id, matching equals; items whose id is null all hash alike and compare equal to
     * each other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverLink(String coverLink) {
        this.coverLink = coverLink;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJson_file_url(String json_file_url) {
        this.json_file_url = json_file_url;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSizef(int sizef) {
        this.sizef = sizef;
    }

    public void setSizey(int sizey) {
        this.sizey = sizey;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
