/*
 * Public-field record grouping raw and OSS URL pairs, a server URI list and a task id.
 */
package com.ixleno.original.network.bean;

import java.util.List;

/**
 * SynInfos类包含音频相关信息的集合
 */
public class SynInfos {

    public String rawMp3Url;

    public String ossMp3Url;

    // 音频的总帧数
    public int totalFrames;

    public List<String> serverUri;

    public String intactRawUrl;

    public String intactOssUrl;

    public String taskId;

}
