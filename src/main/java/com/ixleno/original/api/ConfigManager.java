/*
 * getInstance lazily creates and caches one ConfigManager holding the MusicDbHelper instance for
 * the first Context given; later calls ignore their Context.
 */
package com.ixleno.original.api;

import android.content.Context;

public class ConfigManager {

    private static ConfigManager instance;
    MusicDbHelper storage;

    public ConfigManager(Context context) {
        storage = MusicDbHelper.getInstance(context);
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }


}
