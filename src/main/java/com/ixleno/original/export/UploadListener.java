package com.ixleno.original.export;

/**
 * Progress (0..1) and the end of a file upload: whether it worked, the caller's callback data and
 * the file's public URL.
 */
public interface UploadListener {
    void onProgress(float progress);

    void onUploadFinish(boolean success, String callbackData, String remoteUrl);
}
