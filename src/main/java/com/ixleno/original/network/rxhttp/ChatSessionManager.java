/*
 * OkHttp interceptor that, for URLs carrying a c value, rewrites the request body and the
 * successful response body with Base64DES routines. The routine is chosen by which configured
 * address appears in the URL text before the first "c=". intercept takes the command from the
 * query, falling back to the raw text after "c=" up to the next "&". It passes the command and
 * that URL prefix to encryptRequest before proceeding and to decryptResponse afterwards; requests
 * without a command pass through untouched. For the stream address, only the JSON "data" field is
 * decoded and put back.
 */
package com.ixleno.original.network.rxhttp;

import android.text.TextUtils;

import com.ixleno.original.utils.Base64DES;
import com.ixleno.original.utils.StringUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.ixleno.original.LogPrinter.AppLog;

public class ChatSessionManager implements Interceptor {

    private static final String TAG = "DataEncryptInterceptor";

    public ChatSessionManager() {
    }

    /**
     * Rebuilds the request as a POST with the transformed body and the original content type. The
     * first matching address wins, and a prefix that matches none of them keeps the text as read
     * but still rebuilds the request.
     */
    private Request encryptRequest(Request request,String tReal,String aiXiezuoUrl_ac) throws IOException {
        RequestBody body = request.body();
        if (body != null) {// 检查请求体是否存在
            Buffer buffer = new Buffer(); // 创建缓冲区用于读取请求体
            body.writeTo(buffer);// 将请求体写入缓冲区
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = body.contentType();// 获取请求体的内容类型
            if (contentType != null) {// 如果存在内容类型
                // With no charset in the content type, the body is read as UTF-8.
                charset = contentType.charset(charset);// 获取内容类型的字符集
            }
            String string = buffer.readString(charset);// 从缓冲区读取字符串
            // 加密请求体
            if (aiXiezuoUrl_ac.contains(ApiConfig.aiXiezuoUrl)) {
                //AI写作接口
                string = Base64DES.encrypt(string, tReal);
            } else if (aiXiezuoUrl_ac.contains(ApiConfig.baseUrlNew) || aiXiezuoUrl_ac.contains("gateway.voiceapp.example")) {
                string = Base64DES.encryptPYForGoodMixed(string, tReal);
            } else if (aiXiezuoUrl_ac.contains(ApiConfig.streamUrl)) {

                string = Base64DES.encrypt2(string, tReal);

            }
            // OkHttp encodes the new body as UTF-8 and adds that charset when the content type
            // lacks one, so a body read in another charset is re-sent as UTF-8.
            RequestBody requestBody = RequestBody.create(contentType, string);// 创建新的请求体
            return request.newBuilder().post(requestBody).build(); // 返回新的请求
        } else {
            // Bodyless requests, such as plain GETs, keep their method and content unchanged.
            return request;
        }
    }

    // 解密响应体的方法
    private Response decryptResponse(Response response,String tReal,String aiXiezuoUrl_ac) throws IOException {

        // Non-2xx responses are returned as they are, without reading or decoding their body.
        if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE buffers the whole body in memory; the clone below reads a
            // copy and leaves that buffer intact.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            // Unlike the request side, a missing charset falls back to the platform default here.
            Charset charset = Charset.defaultCharset();
            MediaType contentType = responseBody.contentType();// 获取响应体的内容类型
            if (contentType != null) {// 如果存在内容类型
                charset = contentType.charset(charset);// 获取内容类型的字符集
            }  // 获取内容类型的字符集

            String bodyString = buffer.clone().readString(charset);// 从缓冲区读取字符串

            String newResponseString = null;
            // 解密响应内容
            if(null!=tReal) {
                // The addresses are checked in the same order as in encryptRequest, so a request
                // and its reply pass through matching routines.
                if (aiXiezuoUrl_ac.contains(ApiConfig.aiXiezuoUrl)) {
                    //AI写作接口
                    newResponseString = Base64DES.decrypt(bodyString, tReal);
                } else if (aiXiezuoUrl_ac.contains(ApiConfig.baseUrlNew) || aiXiezuoUrl_ac.contains("gateway.voiceapp.example")) {
                    newResponseString = Base64DES.decryptPYForGoodMixed(bodyString, tReal);
                } else if (aiXiezuoUrl_ac.contains(ApiConfig.streamUrl)) {
                    // For this literal command, data is decoded only when code is "200" or "400".
                    // Other commands always attempt decoding and keep the raw data if the result
                    // is empty.
                    if (tReal.equals("1100")) {
                        try {
                            JSONObject js = new JSONObject(bodyString);
                            // getString throws when code or data is missing and converts a number
                            // to text, so a numeric code 200 still matches "200".
                            String code = js.getString("code");
                            String data = js.getString("data");
                            if ("200".equals(code) || "400".equals(code)) {
                                data = Base64DES.decrypt2(data, tReal);
                                // Decoded text "{"id":1}" becomes a nested object, "[1,2]" an
                                // array and "ok" a plain string. An empty result leaves the
                                // encoded string in place.
                                if (StringUtil.isNotEmpty(data) && data.startsWith("{")) {
                                    js.put("data", new JSONObject(data));
                                } else if (StringUtil.isNotEmpty(data) && data.startsWith("[")) {
                                    js.put("data", new JSONArray(data));
                                } else if (StringUtil.isNotEmpty(data)) {
                                    js.put("data", data);
                                }
                            }
                            newResponseString = js.toString();
                        } catch (JSONException e) {
                            // Malformed JSON leaves intercept as an unchecked exception rather
                            // than an IOException.
                            throw new RuntimeException(e);
                        }
                    } else {
                        try {
                            JSONObject js = new JSONObject(bodyString);
                            String code = js.getString("code");
                            String data = js.getString("data");
                            // Decoding is tried on every data value in this branch, whatever the
                            // code.
                            String d = Base64DES.decrypt2(data, tReal);
                            if (!TextUtils.isEmpty(d)) {
                                data = d;
                            }
                            if (StringUtil.isNotEmpty(data) && data.startsWith("{")) {
                                js.put("data", new JSONObject(data));
                            } else if (StringUtil.isNotEmpty(data) && data.startsWith("[")) {
                                js.put("data", new JSONArray(data));
                            } else if (StringUtil.isNotEmpty(data)) {
                                js.put("data", data);
                            }
                            newResponseString = js.toString();
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
            ResponseBody newResponseBody;
            // The response string stays null when no address matched, and then a body with the
            // original text is rebuilt.
            if (newResponseString != null) {
                newResponseBody = ResponseBody.create(contentType, newResponseString);
            } else {
                newResponseBody = ResponseBody.create(contentType, bodyString);
            }
            return response.newBuilder().body(newResponseBody).build(); // 返回新的响应
        }
        return response;
    }

    // 拦截方法
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();  // 获取当前请求

        String url = request.url().toString(); // 获取当前请求的 URL
        AppLog.Logger2.info("Url path: " + request.url()); // 记录请求 URL 路径

        // 分割 URL，获取命令部分
        String[] split = url.split("c=");
        // Stays null when the URL has no "c=", which turns off both encryption and decryption for
        // the call.
        String tReal = null;
        if (split.length > 1) {
            // queryParameter returns the percent-decoded value; raw URL text is used only when
            // that value is empty.
            tReal = request.url().queryParameter("c");
            if(StringUtil.isEmpty(tReal)){
                // Example: text after "c=" of "chat&x=1" gives "chat".
                tReal = stripQueryParams(split[1]); // 提取命令参数
            }
        }
        AppLog.Logger2.info("cmd: " + tReal);

        // The URL text before the first "c=" is what encryptRequest and decryptResponse match
        // against the configured addresses.
        if (tReal != null) {
            // 加密请求体
            request = encryptRequest(request,tReal,split[0]); // 加密请求体
        }

        // 继续请求并获取响应
        Response response = chain.proceed(request);

        // 解密响应体
        if (tReal != null) {
            response = decryptResponse(response,tReal,split[0]);
        }
        response.body();
        return response;
    }



    // 去除查询参数的方法
    public String stripQueryParams(String input) {
        try {
            // Splitting never yields an empty array, so the catch handles only null input, which
            // returns an empty string.
            return input.split("&")[0];// 使用 & 分割字符串并返回第一个元素
        } catch (Exception e) {
            return ""; // 捕获异常并返回空字符串
        }
    }
}
