package com.ixleno.original.network.bean;

/**
 * One generation task, with its name, status, tool type, creation time and image URL as strings.
 */
public class CreatveVideoWorkItem {
    private String createtime;
    /**
     * A boxed Long that is null when the reply has no estimate, so unboxing it without a check
     * throws.
     */
    private Long estimatedTime;
    private String imgurl;
    private String taskname;
    private String taskstatus;
    private String tooltype;

    public String getCreatetime() {
        return createtime;
    }

    public Long getEstimatedTime() {
        return estimatedTime;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getTaskname() {
        return taskname;
    }

    public String getTaskstatus() {
        return taskstatus;
    }

    public String getTooltype() {
        return tooltype;
    }
}
