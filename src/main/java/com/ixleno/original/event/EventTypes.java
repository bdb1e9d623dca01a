/*
 * Three string keys for event kinds: record, music and refresh.
 */
package com.ixleno.original.event;

public class EventTypes {

    public static final String RECORD_TYPE = "record";
    public static final String MUSIC_TYPE = "music";
    public static final String REFRESH_TYPE="refresh";
}
