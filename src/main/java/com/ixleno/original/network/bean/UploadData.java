/*
 * A mutable record of a picture path, a URL and a status string, all public and set directly by
 * callers.
 */
package com.ixleno.original.network.bean;

public class UploadData {
    public String picPath;
    public String picUrl;
    public String status;
}
