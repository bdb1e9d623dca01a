/*
 * Adapts FileObserver so subclasses get only events that carry a non-empty path; null or empty
 * paths are dropped before handleEvent.
 */
package com.mi.milink.kv;

import android.os.FileObserver;
import android.text.TextUtils;

import java.io.File;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class PathObserver extends FileObserver {
    public PathObserver(String path, int mask) {
        super(path, mask);
    }

    public PathObserver(@NonNull File file, int mask) {
        this(file.getPath(), mask);
    }

    /**
     * FileObserver reports the path relative to the observed path.
     */
    public abstract void handleEvent(int event, @NonNull String path);

    @Override
    public void onEvent(int event, @Nullable String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        handleEvent(event, path);
    }
}
