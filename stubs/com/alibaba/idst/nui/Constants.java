// Stand-in for Alibaba NUI's Constants (com.alibaba.idst.nui): the modes and log levels the app names.
package com.alibaba.idst.nui;

public class Constants {
    public enum ModeType {
        MODE_TTS
    }

    public enum LogLevel {
        LOG_LEVEL_VERBOSE
    }
}
