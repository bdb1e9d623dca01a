package com.ixleno.original.network;

import android.content.Context;

import com.ixleno.original.network.rxhttp.ApiConfig;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.RequestCallback;

/**
 * Aliyun long-text speech synthesis over REST: one SSML segment is submitted as a task, the task is
 * polled until the service gives the address of the mp3, which reaches onSuccess. Runs on the
 * caller's thread (the synthesis tasks run it on their own thread).
 */
public class AliyunTtsService {

    private static final String TTS_URL = "https://nls-gateway.cn-shanghai.aliyuncs.com/rest/v1/tts/async";
    private static final int POLL_LIMIT = 60;
    private static final long POLL_INTERVAL_MS = 1000;

    private static final OkHttpClient client = new OkHttpClient();
    private final Context context;

    public AliyunTtsService(Context context) {
        this.context = context;
    }

    /** index only tells the caller's segments apart; it is sent as the device context. */
    public void synthesize(String appKey, String token, String ssml, String voice, String index, RequestCallback callback) {
        try {
            JSONObject body = new JSONObject()
                    .put("header", new JSONObject().put("appkey", appKey).put("token", token))
                    .put("context", new JSONObject().put("device_id", context.getPackageName() + "-" + index))
                    .put("payload", new JSONObject().put("enable_notify", false).put("tts_request", new JSONObject()
                            .put("text", ssml).put("voice", voice).put("format", "mp3").put("sample_rate", 16000)
                            .put("enable_subtitle", false)));
            String url = ApiConfig.url(TTS_URL);
            JSONObject submitted = call(new Request.Builder().url(url)
                    .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build());
            String taskId = submitted.getJSONObject("data").getString("task_id");
            String pollUrl = url + "?appkey=" + appKey + "&task_id=" + taskId + "&token=" + token;
            for (int i = 0; i < POLL_LIMIT; i++) {
                JSONObject data = call(new Request.Builder().url(pollUrl).get().build()).optJSONObject("data");
                String address = data == null ? "" : data.optString("audio_address", "");
                if (!address.isEmpty() && !"null".equals(address)) {
                    callback.onSuccess(address);
                    return;
                }
                Thread.sleep(POLL_INTERVAL_MS);
            }
            callback.onFailed("timeout");
        } catch (IOException | JSONException e) {
            callback.onFailed(e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            callback.onFailed(e.getMessage());
        }
    }

    /** The answer of one call; a status other than 200 is a failure. */
    private static JSONObject call(Request request) throws IOException, JSONException {
        try (Response response = client.newCall(request).execute()) {
            String text = response.body() != null ? response.body().string() : "";
            JSONObject json = new JSONObject(text);
            if (!response.isSuccessful() || json.optInt("status", 200) != 200) {
                throw new IOException(json.optString("error_message", text));
            }
            return json;
        }
    }
}
