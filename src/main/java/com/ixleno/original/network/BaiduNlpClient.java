/*
 * Every call goes through send, which queues it on one OkHttp client shared by all instances. A
 * 2xx body counts as success; any other body, or the I/O error's message, counts as failure.
 * fetchAccessToken or fetchBackupAccessToken must run first, since censorImage and extractKeywords
 * need the token they yield in their url. The backup pair is a second set of credentials, used the
 * same way.
 */
package com.ixleno.original.network;

import android.content.Context;

import com.ixleno.original.network.rxhttp.ApiConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callback.RequestCallback;

/**
 * Baidu AI cloud: an access token, the image check before an upload is used and the keywords of a
 * text. Answers come back on OkHttp's thread; a failed call reaches onFailed.
 */
public class BaiduNlpClient {

    private static final String HOST = "https://aip.baidubce.com";
    private static final String API_KEY = "YOUR_BAIDU_API_KEY";
    private static final String SECRET_KEY = "YOUR_BAIDU_SECRET_KEY";
    private static final String BACKUP_API_KEY = "YOUR_BAIDU_BACKUP_API_KEY";
    private static final String BACKUP_SECRET_KEY = "YOUR_BAIDU_BACKUP_SECRET_KEY";

    private static final OkHttpClient client = new OkHttpClient();
    private final Context context;

    public BaiduNlpClient(Context context) {
        this.context = context;
    }

    public void fetchAccessToken(RequestCallback callback) {
        fetchToken(API_KEY, SECRET_KEY, callback);
    }

    public void fetchBackupAccessToken(RequestCallback callback) {
        fetchToken(BACKUP_API_KEY, BACKUP_SECRET_KEY, callback);
    }

    private void fetchToken(String apiKey, String secretKey, RequestCallback callback) {
        // The client-credentials grant carries both keys in the query string and posts an empty
        // form.
        String url = ApiConfig.url(HOST + "/oauth/2.0/token") + "?grant_type=client_credentials&client_id="
                + apiKey + "&client_secret=" + secretKey;
        send(new Request.Builder().url(url).post(new FormBody.Builder().build()).build(), new RequestCallback() {
            @Override
            public void onSuccess(String body) {
                try {
                    // Only the access_token field is passed on; a 2xx answer without it fails with
                    // the raw body as the message.
                    callback.onSuccess(new JSONObject(body).getString("access_token"));
                } catch (JSONException e) {
                    callback.onFailed(body);
                }
            }

            @Override
            public void onFailed(String message) {
                callback.onFailed(message);
            }
        });
    }

    /** The answer carries "conclusion": "合规" when the picture may be used. */
    public void censorImage(String accessToken, String imageBase64, RequestCallback callback) {
        String url = ApiConfig.url(HOST + "/rest/2.0/solution/v1/img_censor/v2/user_defined") + "?access_token=" + accessToken;
        // The picture goes as a form field, so imageBase64 is the encoded image itself, not a file
        // path.
        send(new Request.Builder().url(url).post(new FormBody.Builder().add("image", imageBase64).build()).build(), callback);
    }

    /** The answer lists the text's keywords under "results", each a word with its score. */
    public void extractKeywords(String accessToken, String text, RequestCallback callback) {
        String url = ApiConfig.url(HOST + "/rpc/2.0/nlp/v1/txt_keywords_extraction") + "?access_token=" + accessToken;
        String json;
        try {
            // The text is sent as a one-element array, and 10 keywords are asked for. A JSON error
            // ends the call here, before any request is sent.
            json = new JSONObject().put("text", new JSONArray().put(text)).put("num", 10).toString();
        } catch (JSONException e) {
            callback.onFailed(e.getMessage());
            return;
        }
        send(new Request.Builder().url(url).post(RequestBody.create(json, MediaType.get("application/json"))).build(), callback);
    }

    private void send(Request request, RequestCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status is checked, so an error answer's text becomes
                // the failure message; an empty body gives an empty string.
                String body = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful()) {
                    callback.onSuccess(body);
                } else {
                    callback.onFailed(body);
                }
            }
        });
    }
}
