package com.ixleno.original.export;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ixleno.original.network.ApiRequest;
import com.ixleno.original.network.rxhttp.ApiConfig;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.callback.RequestCallback;

/**
 * Uploads a local file to the app's object storage under "dir/name.ext" and reports the file's
 * public URL. The upload runs on its own thread; the listener is called on the main thread, where
 * its callers show their results, one upload's call after another's.
 */
public class OssUploader {

    static final String BUCKET_URL = "https://oss.voiceapp.example/oss/";

    private static OssUploader instance;
    private final OkHttpClient client = new OkHttpClient();
    private Call currentCall;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized OssUploader getInstance() {
        if (instance == null) {
            instance = new OssUploader();
        }
        return instance;
    }

    public void uploadFile(String path, String dir, String name, String ext, String callbackData, UploadListener listener) {
        String remoteUrl = ApiConfig.url(BUCKET_URL) + dir + "/" + name + "." + ext;
        new Thread(() -> {
            boolean ok = false;
            try {
                Request request = new Request.Builder().url(remoteUrl)
                        .put(RequestBody.create(new File(path), MediaType.parse("application/octet-stream")))
                        .build();
                Call call = client.newCall(request);
                currentCall = call;
                try (Response response = call.execute()) {
                    ok = response.isSuccessful();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            boolean done = ok;
            if (listener != null) {
                main.post(() -> {
                    if (done) {
                        listener.onProgress(1f);
                    }
                    listener.onUploadFinish(done, callbackData, done ? remoteUrl : null);
                });
            }
        }).start();
    }

    /**
     * Uploads a picture under "generate_video", then sends the tools command with its URL as
     * "imageurl" beside the given values; a failed upload reaches the callback as a failure. Neither
     * runs once the screen is closing.
     */
    public void uploadThenRequest(Activity activity, String path, String cmd, HashMap<String, Object> map, RequestCallback callback) {
        uploadFile(path, "generate_video", UUID.randomUUID().toString(), "png", null, new UploadListener() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onUploadFinish(boolean b, String callbackData, String remoteUrl) {
                if (activity.isFinishing()) return;
                if (!b) {
                    callback.onFailed("上传失败，请重试");
                    return;
                }
                map.put("imageurl", remoteUrl);
                ApiRequest.requestWithToolsPrefix(activity, "/document/api", cmd, map, callback);
            }
        });
    }

    /** Stops the upload in flight, which then finishes as failed. */
    public void cancel() {
        Call call = currentCall;
        if (call != null) {
            call.cancel();
        }
    }
}
