/*
 * Holds one saved work record: user, trace, outline, template and task ids, times, name, file and
 * JSON URLs, cover links, type, main idea, status fields and reason. Three getters derive display
 * values. The cover link is resolved against a stored or remote-config base when it is not a full
 * link; the name falls back to the main idea; and the time prefers the update time over the
 * creation time.
 */
package com.ixleno.original.network.bean;

import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;

public class WorkItemBean {
    private String id;
    private String userId;
    private String traceId;
    private String outlineId;//大纲id
    private String templateId;//模板id
    private String updateTime;
    private String createTime;
    private String pptName;
    private String fileUrl;//pptx 文件地址
    private String jsonFileUrl;//json 文件地址
    private String coverLink;//封面链接
    private String newCoverLink;
    private String type;
    private String mainIdea;//生成内容的主题
    /**
     * The int fields delFlag and status default to 0 when the source does not set them.
     */
    private int delFlag;
    private String pptSrc;
    private String reason;
    private String taskId;
    private String remarkStage;//ppt制作的既定任务阶段
    private int status;

    public String getCoverLink() {
        return coverLink;
    }

    /**
     * A non-empty newCoverLink is returned first. Otherwise a coverLink that is empty or lacks
     * "http" is treated as relative. If no PPT_LINK_WORK value is stored, the method returns the
     * remote base plus the raw link and saves nothing. If a value is stored, the link is rebuilt,
     * e.g. prefix "P/", template "7" and cover "a.png" give "P/templates/7/images/a.png".
     */
    public String getCoverLinkAll() {
        if (StringUtil.isNotEmpty(getNewCoverLink())) {
            return getNewCoverLink();
        }
        // contains("http") matches anywhere in the string, not only at its start.
        if (StringUtil.isEmpty(coverLink) || coverLink.contains("http") == false) {
            String pptLink = (String) SPUtils.get("PPT_LINK_WORK", "");
            if (StringUtil.isEmpty(pptLink)) {
                return RemoteConfig.getInstance().getPptBaseUrl() + getCoverLink();
            } else {
                // Overwrites the field itself, so the bean keeps the rebuilt link; when that link
                // contains "http", later calls return it directly.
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

    public String getPptName() {
        // Falls back to mainIdea when the name is null or empty, in which case the result is
        // whatever mainIdea holds.
        if (StringUtil.isEmpty(pptName)) {
            return mainIdea;
        }
        return pptName;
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
     * Uses updateTime when it is set and createTime otherwise.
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
