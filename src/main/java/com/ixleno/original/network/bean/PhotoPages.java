/*
 * The state of one photo task: its status text, the image URL and a message, all strings exposed
 * only through getters.
 */
package com.ixleno.original.network.bean;

public class PhotoPages {
    private String taskstatus;
    private String imageossurl;
    private String message;

    public String getTaskstatus() {
        return taskstatus;
    }

    public String getImageossurl() {
        return imageossurl;
    }

    public String getMessage() {
        return message;
    }
}
