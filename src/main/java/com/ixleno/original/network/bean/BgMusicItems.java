/*
 * Groups a list of BgMusicItem under one type id and name, and is serializable with a fixed
 * serialVersionUID.
 */
package com.ixleno.original.network.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BgMusicItems implements Serializable {
    private static final long serialVersionUID = 1L;
    public String typeid;
    public String typename;
    /**
     * Starts as an empty list, so getItem does not return null unless setItem later stores null.
     */
    public ArrayList<BgMusicItem> item = new ArrayList<>();

    public ArrayList<BgMusicItem> getItem() {
        return item;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setItem(ArrayList<BgMusicItem> item) {
        this.item = item;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
