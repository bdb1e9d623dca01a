/*
 * Plain mutable record of one audio file, filled field by field by LocalMusic.getMusic.
 */
package com.ixleno.original.manager.bean;

/**
 * 歌曲类
 */
public class Song {
    public String name;
    public String singer;
    public String path;//实际路径
    public String pathUrl;
    public long size;
    public int duration;
    public int ID;
}
