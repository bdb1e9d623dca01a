/*
 * Calls two cloud HTTP APIs, text-to-speech and text moderation, each on a new worker thread using
 * a plain HttpURLConnection. Each method builds a JSON body and sets the action, version, region,
 * timestamp and Authorization headers. It then posts the body as UTF-8, reads the whole reply into
 * one string and hands the result to the RequestCallback. synthesize takes its timestamp and
 * signature from the caller and extracts Response.Audio, while moderateText signs the body itself
 * through TencentUtils and returns the raw reply text. Any exception, including an HTTP error
 * status, is reported as the network_error string.
 */
package com.ixleno.original.network;

import app.callback.RequestCallback;
import android.content.Context;

import com.ixleno.baseutils.utils.Base64Utils;
import com.ixleno.original.network.rxhttp.ApiConfig;
import com.ixleno.original.R;
import com.ixleno.original.utils.TencentUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Sends requests to Tencent Cloud APIs on worker threads and reports back through
 * RequestCallback. The callbacks run on that worker thread, not on the caller's
 * thread.
 */
public class TencentCloudClient {
    private HttpURLConnection connection;
    /**
     * Checked before either synthesize callback fires; when it is true, the result or error is
     * dropped silently. It is shared by all calls on this instance and reset to false at the start
     * of each synthesize, so a new call also lets an older call still in flight deliver its
     * result.
     */
    private Boolean cancelled=false;
    Context context;
    public TencentCloudClient(Context context) {
        this.context=context;
    }
    /**
     * tampStr and signStr go straight into the X-TC-Timestamp and Authorization headers, so the
     * caller must sign exactly the body built here, after the slash replacement below. A signature
     * made over a different body or time won't match and comes back as onFailed.
     */
    public void synthesize(final RequestCallback callback, final String text, final String speed, final int voiceType, final int primaryLanguage, final String tampStr, final String signStr, final String sessionId)
    {
        cancelled=false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(ApiConfig.url("https://tts.tencentcloudapi.com"));
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Text", text);
                    jsonObject.put("SessionId", sessionId);
                    // Fixed request settings are model type 1, volume 1.5, project 0, and mp3
                    // audio at 16000 Hz. Only the text, session, speed, voice and language vary
                    // per call.
                    jsonObject.put("ModelType", 1);
                    jsonObject.put("Volume", 1.5);
                    jsonObject.put("Speed", speed);
                    jsonObject.put("ProjectId", 0);
                    jsonObject.put("VoiceType", voiceType);
                    jsonObject.put("PrimaryLanguage", primaryLanguage);
                    jsonObject.put("SampleRate", 16000);
                    jsonObject.put("Codec", "mp3");
                    String jsonStr = jsonObject.toString();
                    // undo the escaping of slashes ("\/" back to "/"); the other escapes stay
                    jsonStr = jsonStr.replace("\\/", "/");

                    // Held in a local variable, so each call uses its own connection.
                    connection = (HttpURLConnection) url.openConnection();
                    // Only the connect timeout is set; reading the reply uses the connection's
                    // default read timeout.
                    connection.setConnectTimeout(20 * 1000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("host", "tts.tencentcloudapi.com");
                    connection.setRequestProperty("Authorization", signStr);
                    connection.setRequestProperty("X-TC-Action", "TextToVoice");
                    connection.setRequestProperty("X-TC-Timestamp", tampStr);
                    connection.setRequestProperty("X-TC-Version", "2019-08-23");
                    connection.setRequestProperty("X-TC-Region", "ap-shanghai");
                    connection.connect();

                    OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                    writer.write(jsonStr);
                    writer.flush();

                    String str = "";
                    // getInputStream throws for an HTTP error status, so a rejected request goes
                    // to the catch block and never reaches the parsing below.
                    InputStream is = connection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line = "";
                    // Lines are joined without separators, which loses nothing from a JSON reply
                    // because its line breaks carry no data.
                    while ((line = br.readLine()) != null) {
                        str += line;
                    }
                    br.close();

                    connection.disconnect();

                    JSONObject jsonObject1 = new JSONObject(str);
                    // Response.Audio is passed on as the string it is. A Response object without
                    // an Audio field makes getString throw, and the call ends in onFailed.
                    JSONObject responseJsonObject = jsonObject1.getJSONObject("Response");

                    String audio = responseJsonObject.getString("Audio");
                    if (!cancelled&&callback!=null){
                        callback.onSuccess(audio);
                    }
                } catch (Exception e) {
                    if (!cancelled&&callback!=null){
                        callback.onFailed(context.getString(R.string.network_error));
                    }
                } finally {
                    // Runs on every path, so the connection is released even when writing or
                    // parsing throws.
                    if (connection != null) connection.disconnect();
                }
            }
        }).start();
    }

    /**
     * Unlike synthesize, this method computes its own timestamp and signature, ignores cancelled
     * and calls callback without a null check, so callback must not be null. onSuccess receives
     * the whole reply text, not a parsed field.
     */
    public void moderateText(String text,RequestCallback callback)
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // Converts milliseconds to whole seconds: 1700000000123 ms divided by 1000
                    // gives "1700000000". The same string feeds both the signature and the
                    // X-TC-Timestamp header, so the two always agree.
                    String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                    URL url = new URL(ApiConfig.url("https://cvm.tencentcloudapi.com"));
                    JSONObject jsonObject = new JSONObject();
                    // The text is turned into bytes with the platform default charset, which is
                    // UTF-8 on Android, and then Base64-encoded.
                    jsonObject.put("Content", Base64Utils.encode(text.getBytes()));
                    String jsonStr = jsonObject.toString();
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20 * 1000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("host", "tms.tencentcloudapi.com");
                    // The signature is computed over jsonStr, the exact string written below, so
                    // the body must not change between here and the write.
                    connection.setRequestProperty("Authorization", TencentUtils.signStr(timestamp, jsonStr));
                    connection.setRequestProperty("X-TC-Action", "TextModeration");
                    connection.setRequestProperty("X-TC-Timestamp", timestamp);
                    connection.setRequestProperty("X-TC-Version", "2020-12-29");
                    connection.setRequestProperty("X-TC-Region", "ap-shanghai");
                    connection.connect();

                    OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                    writer.write(jsonStr);
                    writer.flush();

                    String str = "";
                    InputStream is = connection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line = "";
                    while ((line = br.readLine()) != null) {
                        str += line;
                    }
                    br.close();
                    connection.disconnect();
                    // The reply is not checked here for an error object, so callers must parse it
                    // themselves and look for one.
                    callback.onSuccess(str);
                }
                catch(Exception e)
                {
                    callback.onFailed(context.getString(R.string.network_error));
                }
                finally
                {
                    if (connection != null) connection.disconnect();
                }
            }
        }).start();
    }


}
