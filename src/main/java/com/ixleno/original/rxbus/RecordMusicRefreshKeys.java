/*
 * Three string constants, each equal to its own name in lower case, with no behavior.
 */
package com.ixleno.original.rxbus;

public class RecordMusicRefreshKeys {

    /**
     * 录音
     */
    public static final String RECORD = "record";
    /**
     * music
     */
    public static final String MUSIC = "music";
    /**
     * 刷新
     */
    public static final String REFRESH = "refresh";
}
