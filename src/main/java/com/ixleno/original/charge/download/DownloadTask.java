/*
 * Serializable record of one download: where it comes from, where it goes, its checksum text and
 * its live status and progress.
 */
package com.ixleno.original.charge.download;

import java.io.Serializable;

public class DownloadTask implements Serializable {

    private static final long serialVersionUID = 2062254293479346432L;
    public int priority;
    public int size;
    public String url;
    public String name;
    public String fileName;
    public String tag;
    public String path;
    public String description;

    public String md5;
    /**
     * New tasks start as Waiting with progress 0 out of a maximum of 100.
     */
    public DownloadStatus status = DownloadStatus.Waiting;
    public float progress = 0f;
    public float maxProgress = 100f;
    public StorageType storageType = StorageType.Store;

    public enum StorageType {
        Store(),
        Local,
        Raw,
    }

    public enum DownloadStatus {
        Waiting(),
        Downloading,
        Paused,
        Finished,
        Failed,
    }
}
