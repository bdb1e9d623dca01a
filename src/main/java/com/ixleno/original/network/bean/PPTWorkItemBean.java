/*
 * One generated presentation work item with display helpers that pick fallbacks. getCoverLinkAll
 * prefers newCoverLink, then an http coverLink, then builds a URL from the PPT_LINK_WORK value in
 * SPUtils or the RemoteConfig base URL. getPptName falls back to mainIdea and getTime from
 * updateTime to createTime, each when StringUtil reports the preferred value empty.
 */
package com.ixleno.original.network.bean;

import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;

public class PPTWorkItemBean {

    private String id;
    private String createTime;  // 创建时间
    private String updateTime; // 更新时间
    private String userId;  // 用户ID
    private String reason;
    private String remarkStage;
    private String type;
    private String traceId;
    private int delFlag;
    private String templateId;
    private String outlineId;  // 大纲id
    private String jsonFileUrl;
    private String pptSrc;
    private String pptName;
    private String coverLink;   // 封面url
    private String newCoverLink;  // 新图片地址
    private String mainIdea;
    private int status;
    private String taskId;
    private String fileUrl;

    public String getCoverLink() {
        return coverLink;
    }

    /**
     * Unlike the template item, the path uses templateId rather than id, and coverLink itself
     * holds the image file name to append.
     */
    public String getCoverLinkAll() {
        // newCoverLink overrides everything and is never copied into coverLink.
        if (StringUtil.isNotEmpty(getNewCoverLink())) {
            return getNewCoverLink();
        }
        // A coverLink without "http" is treated as a relative name; example: PPT_LINK_WORK value
        // B, templateId 12 and coverLink a.png give B + "templates/12/images/a.png".
        if (StringUtil.isEmpty(coverLink) || !coverLink.contains("http")) {
            String pptLink = (String) SPUtils.get("PPT_LINK_WORK","");
            if (StringUtil.isEmpty(pptLink)) {
                // Returned without storing, so each call reads PPT_LINK_WORK again.
                return RemoteConfig.getInstance().getPptBaseUrl() + getCoverLink();
            } else {
                // Overwrites coverLink with the full URL, so getCoverLink afterwards returns the
                // built URL instead of the file name, and later calls return it unchanged once it
                // contains "http".
                coverLink = pptLink + "templates/" + getTemplateId() + "/images/" + getCoverLink();
            }
        }
        return coverLink;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public String getJsonFileUrl() {
        return jsonFileUrl;
    }

    public String getMainIdea() {
        return mainIdea;
    }

    public String getNewCoverLink() {
        return newCoverLink;
    }

    public String getOutlineId() {
        return outlineId;
    }

    /**
     * Returns mainIdea when pptName is empty; mainIdea itself may also be null.
     */
    public String getPptName() {
        if (StringUtil.isEmpty(pptName)) {
            return mainIdea;
        } else {
            return pptName;
        }
    }

    public String getPptSrc() {
        return pptSrc;
    }

    public String getReason() {
        return reason;
    }

    public String getRemarkStage() {
        return remarkStage;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTemplateId() {
        return templateId;
    }

    /**
     * Example: empty updateTime with createTime set returns createTime; with both set, updateTime
     * wins.
     */
    public String getTime() {
        if (StringUtil.isEmpty(updateTime)) {
            return createTime;
        } else {
            return updateTime;
        }
    }

    public String getTraceId() {
        return traceId;
    }

    public String getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setCoverLink(String coverLink) {
        this.coverLink = coverLink;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJsonFileUrl(String jsonFileUrl) {
        this.jsonFileUrl = jsonFileUrl;
    }

    public void setMainIdea(String mainIdea) {
        this.mainIdea = mainIdea;
    }

    public void setNewCoverLink(String newCoverLink) {
        this.newCoverLink = newCoverLink;
    }

    public void setOutlineId(String outlineId) {
        this.outlineId = outlineId;
    }

    public void setPptName(String pptName) {
        this.pptName = pptName;
    }

    public void setPptSrc(String pptSrc) {
        this.pptSrc = pptSrc;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemarkStage(String remarkStage) {
        this.remarkStage = remarkStage;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
