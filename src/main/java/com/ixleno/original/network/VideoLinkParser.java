/*
 * Pulls the first http(s) link out of pasted text and sends it to one of two server operations on
 * a background thread. extractUrl cleans invisible characters, matches the first link, falls back
 * to the whole text when it starts with a scheme, and strips closing punctuation with
 * trimTrailingPunctuation; both helpers are static and touch no shared state. removeWatermark
 * posts the link under "link" through NetRequestHelper.requestPhoto with code "17124", and
 * fetchVideoLink through requestWithMap with code "13014". Empty input fails at once without a
 * network call, and every callback runs on the worker thread.
 */
package com.ixleno.original.network;

import app.callback.RequestCallback;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 去水印链接和视频链接提取
 */
public class VideoLinkParser {
    Context context;
    public VideoLinkParser(Context context){
        this.context = context;
    }

    private static final Pattern urlPattern = Pattern.compile("(https?://[^\\s]+)", Pattern.CASE_INSENSITIVE);

    /**
     * Includes both ASCII and full-width closing marks, since pasted text often ends a sentence
     * right after the link.
     */
    private static final String trailingPunctuation = ".,;!?)]}>\"'。，；！？）】》」』、";

    /** 仅去掉句尾无意义的标点，避免破坏 URL 内部结构 */
    private static String trimTrailingPunctuation(String url) {
        while (!TextUtils.isEmpty(url)) {
            char tail = url.charAt(url.length() - 1);
            if (trailingPunctuation.indexOf(tail) >= 0) {
                url = url.substring(0, url.length() - 1);
            } else {
                break;
            }
        }
        return url;
    }

    /** 从任意文案中提取第一个 http(s) 链接，兼容用户粘贴的说明文字 */
    public static String extractUrl(String watermarkUrl) {
        if (TextUtils.isEmpty(watermarkUrl)) {
            return null;
        }
        String normalized = watermarkUrl.trim();
        // A non-breaking space becomes a normal space so the pattern's \s stops the link there.
        normalized = normalized.replace("\u00A0", " ");
        // Zero-width space and byte-order mark are deleted so they cannot hide inside or glue onto
        // a link.
        normalized = normalized.replace("\u200B", "").replace("\uFEFF", "");
        if (TextUtils.isEmpty(normalized)) {
            return null;
        }
        Matcher matcher = urlPattern.matcher(normalized);
        // Only the first link is kept when the text holds several.
        String link = matcher.find() ? matcher.group(1) : null;
        if (TextUtils.isEmpty(link)
                && (normalized.startsWith("http://") || normalized.startsWith("https://"))) {
            link = normalized;
        }
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        return trimTrailingPunctuation(link.trim());
    }

    public void removeWatermark(final String url,
                                final RequestCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String link = extractUrl(url);
                // The same fixed prompt is used for null, blank and link-free input.
                if (TextUtils.isEmpty(link)) {
                    if (callback != null) {
                        callback.onFailed("请输入视频链接");
                    }
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("link", link);
                //http请求数据
                NetRequestHelper.requestPhoto(context,
                        "17124",
                        map,
                        new RequestCallback() {

                            @Override
                            public void onSuccess(String json) {
                                callback.onSuccess(json);
                            }

                            @Override
                            public void onFailed(String exception) {
                                // Two specific server messages are replaced by one generic
                                // extraction-failed text; all others pass through.
                                if (TextUtils.equals("去水印失败", exception)
                                        || TextUtils.equals("服务器内部错误", exception)) {
                                    callback.onFailed("提取失败");
                                    return;
                                }
                                callback.onFailed(exception);
                            }

                            @Override
                            public void onFailed(String authority, String exception) {
                                if (callback != null) {
                                    callback.onFailed(exception);
                                }
                            }
                        });
            }
        }).start();
    }


    public void fetchVideoLink(final String url,
                               final RequestCallback callback){
        new Thread(new Runnable() {

            @Override
            public void run() {
                String link = extractUrl(url);
                if (TextUtils.isEmpty(link)) {
                    if (callback != null) {
                        callback.onFailed("请输入视频链接");
                    }
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("link", link);
                //http请求数据
                NetRequestHelper.requestWithMap(context,
                        "13014",
                        map,
                        new RequestCallback() {

                            @Override
                            public void onSuccess(String json) {
                                // The raw JSON reply is passed on unparsed; the caller decodes it.
                                callback.onSuccess(json);
                            }

                            @Override
                            public void onFailed(String exception) {
                                callback.onFailed(exception);
                            }

                            @Override
                            public void onFailed(String authority, String exception) {
                                if (callback != null) {
                                    callback.onFailed(exception);
                                }
                            }
                        });
            }
        }).start();
    }




}
