package com.ixleno.original.export;

import android.content.Context;

/**
 * The name the file-upload helper gives {@link OssUploader}: uploads sorted by their type.
 */
public class OssUploader2 extends OssUploader {

    private static OssUploader2 instance;

    public static synchronized OssUploader2 getInstance(Context context) {
        if (instance == null) {
            instance = new OssUploader2();
        }
        return instance;
    }

    public void uploadByType(String path, String type, String name, String ext, String callbackData, UploadListener listener) {
        uploadFile(path, type, name, ext, callbackData, listener);
    }

    /** An audio file kept only for a while (speech recognition reads it from there). */
    public void uploadTimeLimit(String path, String name, String callbackData, UploadListener listener) {
        uploadFile(path, "timelimit", name, "mp3", callbackData, listener);
    }
}
