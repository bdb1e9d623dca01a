package com.ixleno.original.utils;

import android.app.Activity;

import com.ixleno.original.network.BaiduNlpClient;
import com.ixleno.original.network.bean.SensitivityInfo;
import com.ixleno.original.network.rxhttp.ApiConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.callback.RequestCallback;
import app.callback.TextCheckListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Checks a text with Baidu's text censor before it is sent. Result codes: 0 the text may be used,
 * 1 it holds sensitive words (listed), 2 the check could not be made. Results come on the UI
 * thread.
 */
public class SensitivityCheckUtils {
    private static final String CENSOR_URL = "https://aip.baidubce.com/rest/2.0/solution/v1/text_censor/v2/user_defined";
    private static final int NOT_COMPLIANT = 2;
    private static final OkHttpClient client = new OkHttpClient();

    private interface CheckResult {
        void onResult(int code, List<String> words, String message);
    }

    public static void sensitivityCheck(Activity activity, String text, TextCheckListener listener) {
        check(activity, text, (code, words, message) -> listener.checkText(code, words, text));
    }

    /** Passing text reaches onSuccess(text); sensitive words onFailed("1", words); a failed check onFailed(message). */
    public static void sensitivityCheckNew(Activity activity, String text, RequestCallback callback) {
        check(activity, text, (code, words, message) -> {
            if (code == 0) {
                callback.onSuccess(text);
            } else if (code == 1) {
                callback.onFailed("1", words);
            } else {
                callback.onFailed(message);
            }
        });
    }

    /** As sensitivityCheckNew; textOnly tells whether the request is the text-only kind (the check is the same). */
    public static void tweetSensitivityCheck(Activity activity, String text, boolean textOnly, RequestCallback callback) {
        sensitivityCheckNew(activity, text, callback);
    }

    private static void check(Activity activity, String text, CheckResult result) {
        new BaiduNlpClient(activity).fetchAccessToken(new RequestCallback() {
            @Override
            public void onSuccess(String token) {
                Request request = new Request.Builder().url(ApiConfig.url(CENSOR_URL) + "?access_token=" + token)
                        .post(new FormBody.Builder().add("text", text == null ? "" : text).build()).build();
                try (Response response = client.newCall(request).execute()) {
                    String body = response.body() != null ? response.body().string() : "";
                    SensitivityInfo info = response.isSuccessful() ? GsonUtils.jsonToBean(body, SensitivityInfo.class) : null;
                    if (info == null || info.error_code != 0) {
                        post(activity, result, 2, null, info == null ? body : info.error_msg);
                    } else if (info.conclusionType == NOT_COMPLIANT) {
                        post(activity, result, 1, hitWords(info), "");
                    } else {
                        post(activity, result, 0, null, "");
                    }
                } catch (IOException e) {
                    post(activity, result, 2, null, e.getMessage());
                }
            }

            @Override
            public void onFailed(String message) {
                post(activity, result, 2, null, message);
            }
        });
    }

    private static List<String> hitWords(SensitivityInfo info) {
        List<String> words = new ArrayList<>();
        if (info.data != null) {
            for (SensitivityInfo item : info.data) {
                if (item.hits == null) continue;
                for (SensitivityInfo hit : item.hits) {
                    if (hit.wordHitPositions == null) continue;
                    for (SensitivityInfo position : hit.wordHitPositions) {
                        if (position.keyword != null && !words.contains(position.keyword)) {
                            words.add(position.keyword);
                        }
                    }
                }
            }
        }
        return words;
    }

    private static void post(Activity activity, CheckResult result, int code, List<String> words, String message) {
        activity.runOnUiThread(() -> result.onResult(code, words == null ? new ArrayList<>() : words, message));
    }
}
