/*
 * OkHttp interceptor that AES-encrypts the body of each request with a key and IV derived from the
 * URL's a, c and t values, then returns the response unchanged. Each value comes from the parsed
 * query, or else from the raw text after a delimited "a=", "c=" or "t=", cut at the next "?" or
 * "&". deleteRequestBody passes them to AesEncryptionUtil.encrypt in the c, a, t order that its
 * key and IV derivation expects. A value missing from the URL arrives as null and adds "null" to
 * the key text.
 */
package com.ixleno.original.network.rxhttp;

import com.mingyang.common.utils.AdapterModule;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import com.ixleno.original.LogPrinter.AppLog;

public class EventSources implements Interceptor {

    private static final String TAG = "DataEncryptInterceptorV9";

    public EventSources() {
    }

    // 加密请求体的方法
    private Request deleteRequestBody(Request request,String aReal,String cReal,String tReal,String cmd,String hostUrl) throws IOException {
        // encrypt receives cReal, aReal and tReal, in that order, to match buildKey; cmd appears
        // only in the debug log.
        RequestBody body = request.body();
        if (body != null) {// 检查请求体是否存在
            Buffer buffer = new Buffer(); // 创建缓冲区用于读取请求体
            body.writeTo(buffer);// 将请求体写入缓冲区
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = body.contentType();// 获取请求体的内容类型
            if (contentType != null) {// 如果存在内容类型
                charset = contentType.charset(charset);// 获取内容类型的字符集
            }
            String string = buffer.readString(charset);// 从缓冲区读取字符串
            AppLog.Logger2.debug("encrypt  cmd==" + cmd + " string==" + string);
            // An encryption failure surfaces as a RuntimeException from AesEncryptionUtil, not as
            // an IOException.
            string = AesEncryptionUtil.encrypt(string,cReal,aReal,tReal);

            // The request is rebuilt as a POST carrying the Base64 ciphertext and the original
            // content type.
            RequestBody requestBody = RequestBody.create(contentType, string);
            return request.newBuilder().post(requestBody).build(); // 返回新的请求
        } else {
            // Requests without a body are sent unencrypted.
            return request;// 返回原请求，表示没有请求体
        }
    }

    // 拦截方法
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();  // 获取当前请求

        String url = request.url().toString(); // 获取当前请求的 URL
        AppLog.Logger2.debug("Url path: " + request.url()); // 记录请求 URL 路径

        // 分割 URL，获取命令部分
        String[] split = url.split("c=");
        String[] split2 = url.split("v=");
        // This command value is used only for logging.
        String tReal = null;
        if (split.length > 1) {
            String tReal1_ = request.url().queryParameter("c");
            if(AdapterModule.isNotEmpty(tReal1_)){
                tReal = tReal1_;
            }else{
                tReal = stripQueryParams(split[1]); // 提取命令参数
            }
        }
        String vReal = null;
        if (split2.length > 1) {
            String vReal1_ = request.url().queryParameter("v");
            if(AdapterModule.isNotEmpty(vReal1_)){
                vReal = stripQueryParams(split2[1]); // 提取命令参数
            }else{
                vReal = vReal1_;
            }
        }


        String aReal = null;
        String cReal = null;
        String tReal1 = null;
        // The class of "/", "?" and "&" requires a delimiter before the name, so "?ta=1&a=2"
        // splits only at "&a=", while the plain "c=" split above also matches inside names such as
        // "abc=".
        String[] split1 = url.split("[/?&]a=");
        String[] split3 = url.split("[/?&]c=");
        String[] split4 = url.split("[/?&]t=");

        if (split1.length > 1) {
            String aReal1 = request.url().queryParameter("a");
            if(AdapterModule.isNotEmpty(aReal1)){
                aReal = aReal1;
            }else{
                // Used when isNotEmpty rejects the parsed query value; for example, raw text
                // "k1&t=2" yields "k1".
                aReal = stripQueryParams(split1[1]);
            }
        }
        if (split3.length > 1) {
            String cReal1 = request.url().queryParameter("c");
            if(AdapterModule.isNotEmpty(cReal1)){
                cReal = cReal1;
            }else{
                cReal = stripQueryParams(split3[1]);
            }
        }
        if (split4.length > 1) {
            String tReal1_ = request.url().queryParameter("t");
            if(AdapterModule.isNotEmpty(tReal1_)){
                tReal1 = tReal1_;
            }else{
                tReal1 = stripQueryParams(split4[1]);
            }
        }

        // The body is encrypted on every request; a, c or t values missing from the URL are passed
        // as null.
        request = deleteRequestBody(request,aReal,cReal,tReal1,tReal,split[0]); // 加密请求体


        AppLog.Logger2.debug("cmd: " + tReal + "----" + request.url()); // 记录命令

        // 继续请求并获取响应
        Response response = chain.proceed(request);
        // The response body is not transformed here.
        response.body();

        return response;
    }



    // 去除查询参数的方法
    public String stripQueryParams(String input) {
        try {
            // Splitting on "?" or "&" means "x1?y" and "x1&y" both give "x1".
            return input.split("[?&]")[0];// 使用 ? 或 & 分割字符串并返回第一个元素
        } catch (Exception e) {
            return ""; // 捕获异常并返回空字符串
        }
    }
}
