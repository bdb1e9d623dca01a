package com.ixleno.original.network.bean;

/**
 * A video work as the work lists show it: the task with its function code, progress text, type
 * name and the estimated duration in seconds.
 */
public class WorkTaskBean3 extends WorkTaskBean {
    private String fcode;
    public String taskProgress;
    public String typeName;
    public String estimatedDuration;

    public String getFcode() {
        return fcode;
    }
}
