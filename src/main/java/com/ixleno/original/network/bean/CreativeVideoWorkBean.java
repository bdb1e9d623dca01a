/*
 * Describes one creative video task: its status strings, timing, queue standing and several result
 * URLs. isError and isNotGenerating test taskstatus by exact string comparison, so taskstatus must
 * be set before either is called. Because the class is Serializable, it can be passed whole
 * between components, and every field must stay Serializable.
 */
package com.ixleno.original.network.bean;

import java.io.Serializable;

public class CreativeVideoWorkBean implements Serializable
{
    /**
     * outputurl and ossoutputurl are held separately, as are imgurl and imageossurl; no method
     * here chooses between them.
     */
    private String outputurl;
    private String imgurl;
    private String code;
    private String traceid;
    private String taskstatus;
    private String taskstatusstr;
    private String endtime;
    private String tooltype;
    private String createtime;
    private String imageossurl;
    private String videoossurl;
    private String message;
    private String ossoutputurl;
    private String taskname;
    /**
     * Primitive ints default to 0, so a task with no queue data reports a position, estimated time
     * and total of 0.
     */
    private int queuePosition,estimatedTime,queueTotal;
    private boolean queuing;//是否正在排队

    public String getCode()
    {
        return code;
    }
    public String getCreatetime()
    {
        return createtime;
    }
    public String getEndtime()
    {
        return endtime;
    }
    public String getImageossurl()
    {
        return imageossurl;
    }
    public String getImgurl()
    {
        return imgurl;
    }
    public String getMessage()
    {
        return message;
    }
    public String getOssoutputurl()
    {
        return ossoutputurl;
    }
    public String getOutputurl()
    {
        return outputurl;
    }
    public String getTaskname()
    {
        return taskname;
    }
    public String getTaskstatus()
    {
        return taskstatus;
    }
    public String getTaskstatusstr()
    {
        return taskstatusstr;
    }
    public String getTooltype()
    {
        return tooltype;
    }
    public String getTraceid()
    {
        return traceid;
    }
    public String getVideoossurl()
    {
        return videoossurl;
    }
    //判断任务是否执行失败
    public boolean isError(){
        // Calls equals on taskstatus, so a null status throws NullPointerException. The match is
        // case-sensitive, so "failed" returns false.
        return taskstatus.equals("FAILED");
    }
    //判断任务是否正在执行
    public boolean isNotGenerating(){
        // True when taskstatus is exactly RUNNING, PENDING or INSERT_INTO_DB; FAILED or any other
        // value gives false, and a null status throws. For example, PENDING yields true and FAILED
        // yields false.
        return taskstatus.equals("RUNNING")||taskstatus.equals("PENDING")||taskstatus.equals("INSERT_INTO_DB");
    }

    public int getEstimatedTime() {
        return estimatedTime;
    }

    public int getQueuePosition() {
        return queuePosition;
    }

    public int getQueueTotal() {
        return queueTotal;
    }

    /**
     * Independent of taskstatus: nothing here sets queuing from the status strings, so a PENDING
     * task can still report false.
     */
    public boolean isQueuing() {
        return queuing;
    }

    public void setCode(String code)
    {
        this.code = code;
    }
    public void setCreatetime(String createtime)
    {
        this.createtime = createtime;
    }
    public void setEndtime(String endtime)
    {
        this.endtime = endtime;
    }
    public void setImageossurl(String imageossurl)
    {
        this.imageossurl = imageossurl;
    }
    public void setImgurl(String imgurl)
    {
        this.imgurl = imgurl;
    }
    public void setMessage(String message)
    {
        this.message = message;
    }
    public void setOssoutputurl(String ossoutputurl)
    {
        this.ossoutputurl = ossoutputurl;
    }
    public void setOutputurl(String outputurl)
    {
        this.outputurl = outputurl;
    }
    public void setTaskname(String taskname)
    {
        this.taskname = taskname;
    }
    /**
     * Replacing the status changes the results of isError and isNotGenerating at once, since
     * neither caches anything.
     */
    public void setTaskstatus(String taskstatus)
    {
        this.taskstatus = taskstatus;
    }
    public void setTaskstatusstr(String taskstatusstr)
    {
        this.taskstatusstr = taskstatusstr;
    }

    public void setEstimatedTime(int estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public void setQueuePosition(int queuePosition) {
        this.queuePosition = queuePosition;
    }

    public void setQueueTotal(int queueTotal) {
        this.queueTotal = queueTotal;
    }

    public void setQueuing(boolean queuing) {
        this.queuing = queuing;
    }

    public void setTooltype(String tooltype)
    {
        this.tooltype = tooltype;
    }
    public void setTraceid(String traceid)
    {
        this.traceid = traceid;
    }
    public void setVideoossurl(String videoossurl)
    {
        this.videoossurl = videoossurl;
    }
}
