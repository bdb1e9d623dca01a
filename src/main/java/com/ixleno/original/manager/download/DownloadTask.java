package com.ixleno.original.manager.download;

import java.io.Serializable;

/** One file the app downloads (mostly background music), with where it stands. */
public class DownloadTask implements Serializable {
    public String taskId = "";
    public int type;
    public String url = "";
    public String name = "";
    public String path = "";
    public String extension = "";
    public int totalLength;
    public float progress;
    public DownloadStatus status = DownloadStatus.Waiting;
    public DownloadSource source = DownloadSource.Store;
    /** The music's score and size as the server lists them. */
    public int score;
    public String size = "";
    /** Milliseconds to wait before the prepared track is applied; length of a bundled track. */
    public int delay;
    public int length;

    public enum DownloadStatus {
        Waiting, Downloading, Paused, Finished, Failed
    }

    /** Store: downloaded from the server; Local: picked on the device; Raw: shipped in the app. */
    public enum DownloadSource {
        Store, Local, Raw
    }
}
