package com.ixleno.original.camera;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the text of a picture and answers in the OCR service's JSON form:
 * {"words_result":[{"words":"…"}],"words_result_num":n}. The cloud OCR can't be reached here, so
 * the picture goes to Debian's `tesseract` when it is installed; without it the answer holds no words.
 */
public class CameraHelper {

    public interface ResultCallback {
        void onResult(String result);
    }

    /** Answers on a worker thread. */
    public static void recognize(Context context, String filePath, ResultCallback callback) {
        new Thread(() -> {
            JSONArray words = new JSONArray();
            try {
                Process p = new ProcessBuilder("tesseract", filePath, "stdout", "-l", "chi_sim+eng").start();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (!line.trim().isEmpty()) {
                            words.put(new JSONObject().put("words", line.trim()));
                        }
                    }
                }
                p.waitFor();
            } catch (Exception e) {
                // no tesseract: no words
            }
            String result;
            try {
                result = new JSONObject().put("words_result", words).put("words_result_num", words.length()).toString();
            } catch (Exception e) {
                result = "{\"words_result\":[],\"words_result_num\":0}";
            }
            callback.onResult(result);
        }).start();
    }
}
