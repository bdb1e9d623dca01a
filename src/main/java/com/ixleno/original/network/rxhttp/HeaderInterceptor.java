/*
 * Copies each entry of the headers map onto the outgoing request before passing it on, replacing
 * any existing header of the same name; with a null or empty map, the request proceeds with its
 * headers unchanged.
 */
package com.ixleno.original.network.rxhttp;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * FileName: HeaderInterceptor
 */

public class HeaderInterceptor implements Interceptor {

    /**
     * Read on every call to intercept; null or empty means no headers are added.
     */
    private Map<String, String> headers;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request.Builder builder = chain.request().newBuilder();
        if (null != headers && headers.size() > 0) {
            //添加头信息
            for (String headerKey : headers.keySet()) {
                String header = headers.get(headerKey);
                builder
                        .header(headerKey, header)
                        .build();
            }
        }

        Request request = builder.build();

        return chain.proceed(request);
    }


}
