/*
 * Carries a list of background music items on top of the fields that BaseResult provides.
 */
package com.ixleno.original.network.bean;

import java.util.ArrayList;

/**
 * 背景音乐列表
 */
public class UserMusicItems extends BaseResult {
    private static final long serialVersionUID = 1L;

    public ArrayList<BgMusicItem> items = new ArrayList<>();
}
