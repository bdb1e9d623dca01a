// Stand-in for the cloud speech-recognition (file transcription) service that utils.ServerRecordTrans
// sends media links to. The real service can't be reached here: the link is posted to the
// recognition host, which answers only where the server setting points it at the stand-in server;
// any answer without "text", or none, gives no text (null).
package com.alibaba.idst.nui;

import com.ixleno.original.network.rxhttp.ApiConfig;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileTranscriber {
    private static final String HOST = "https://filetrans.voiceapp.example/asr/transcribe";
    private static final OkHttpClient client = new OkHttpClient.Builder().callTimeout(60, TimeUnit.SECONDS).build();

    /** Blocking: the text spoken in the media at fileLink, or null. */
    public static String transcribe(String fileLink) {
        try {
            String body = new JSONObject().put("file_link", fileLink).toString();
            Request request = new Request.Builder().url(ApiConfig.url(HOST))
                    .post(RequestBody.create(body, MediaType.parse("application/json; charset=utf-8"))).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                String text = new JSONObject(response.body().string()).optString("text", "");
                return text.isEmpty() ? null : text;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
