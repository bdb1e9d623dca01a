package com.ixleno.original.network.bean;

import java.io.Serializable;

/**
 * One background music track. Its fields are public, so they can be set directly, and progress has
 * no getter. Every field is a string, score and size included.
 */
public class BgMusicItem implements Serializable {
    public String id;
    public String name;
    public String score;
    public String size;
    public String url;
    public String progress;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }
}
