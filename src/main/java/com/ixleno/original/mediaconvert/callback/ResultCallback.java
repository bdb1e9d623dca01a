/*
 * Only onSuccess must be implemented, because error and progress default to no-ops.
 */
package com.ixleno.original.mediaconvert.callback;

public interface ResultCallback {
    default void onError(int code, String error) {
    }

    void onSuccess(int code, String videoPath);

    default void onProgress(int progress) {
    }
}
