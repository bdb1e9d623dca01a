/*
 * Lazily creates one shared manager whose only state is the shared MusicDbHelper, so the first
 * caller's context decides both instances.
 */
package com.ixleno.original.manager;

import android.content.Context;

public class MusicDbManager {
    private static MusicDbManager instance;
    MusicDbHelper musicDbHelper;

    public MusicDbManager(Context context) {
        musicDbHelper = MusicDbHelper.getInstance(context);
    }

    public static synchronized MusicDbManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new MusicDbManager(ctx);
        }
        return instance;
    }
}
