/*
 * Caches the server's font list, keeps the chosen font, watermark font and user name in SPUtils
 * preferences, and downloads font files into the font directory. After each successful download
 * registerFonts points FFmpegKit at the system font folder and that directory, so FFmpeg can use
 * the new font before the caller's callback runs. The fetched list lives on the singleton and is
 * reused by later loadFontList calls that pass a callback.
 */
package com.ixleno.original.manager;

import android.content.Context;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.api.AbstractNode;
import com.ixleno.original.api.DownloadManager;
import com.ixleno.original.network.ChatApi;
import com.ixleno.original.network.bean.BaseNetListBean;
import com.ixleno.original.network.bean.FontBean;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import com.ixleno.original.LogPrinter.AppLog;
import app.callback.ApiCallback;
import app.callback.RequestCallback;

public class FontManager {
    /**
     * Used as the prefix of the font and name preference keys, so changing it loses previously
     * saved choices; the watermark name key does not use it.
     */
    public static String TAG = "DataManager";
    private static FontManager instance = null;

    private FontManager() {
    }

    public static FontManager getInstance() {
        if (instance == null) {
            synchronized (FontManager.class) {
                if (instance == null) {
                    instance = new FontManager();
                }
            }
        }
        return instance;
    }

    /**
     * Null until the first successful fetch, then kept for the life of the singleton.
     */
    private BaseNetListBean<FontBean> fontList = null;

    public void setWatermarkName(String markName) {
        SPUtils.put("watermark_name", markName);
    }

    public String getWatermarkName() {
        return (String) SPUtils.get("watermark_name", "");
    }

    /**
     * 获取字体列表
     *
     * @param context  上下文
     * @param callback 回调
     */
    public void loadFontList(Context context, ApiCallback<BaseNetListBean<FontBean>> callback) {
        // The cached list is returned only when a callback is given; with a null callback the
        // request is sent again and the cache is replaced.
        if (callback != null && fontList != null) {
            callback.onSuccess(fontList);
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        // Page 1 with a page size of 999 is meant to bring the whole list back in one response.
        params.put("pageSize", 999);//每页展示的数量
        ChatApi.sendRequest(context, "1077", params, new RequestCallback() {
            @Override
            public void onSuccess(String jsonStr) {
                // The TypeToken keeps the generic element type FontBean, which a plain class
                // literal would lose during parsing.
                Gson gson = GsonUtils.buildGson();
                // Assigned before the callback runs, so the next loadFontList call with a callback
                // returns this result without a request.
                fontList = gson.fromJson(jsonStr, new TypeToken<BaseNetListBean<FontBean>>() {
                }.getType());

                if (callback != null) {
                    callback.onSuccess(fontList);
                }
            }

        });
    }

    public void setFontMarkName(String markName) {
        SPUtils.put(TAG + "_FontMarkName", markName);
    }

    /**
     * 保存选中字体名字
     */
    public void setFontName(String name) {
        SPUtils.put(TAG + "_fontName", name);
    }

    /**
     * 获取上次选择的字体名字，默认为空
     */
    public String getFontName() {
        return (String) SPUtils.get(TAG + "_fontName", "");
    }

    /**
     * 保存选中字体code的值
     */
    public void setFontCode(String code) {
        SPUtils.put(TAG + "_fontCode", code);
    }

    /**
     * 获取上次选择的字体code
     */
    public String getFontCode() {
        return (String) SPUtils.get(TAG + "_fontCode", "");
    }


    public String getFontMarkName() {
        // Used when no watermark font has been chosen; name and code are saved under separate
        // keys, so callers must set both to keep them matched.
        return (String) SPUtils.get(TAG + "_FontMarkName", "宋体");
    }

    public String getFontMarkCode() {
        return (String) SPUtils.get(TAG + "_FontMarkCode", "10001");
    }

    public void setFontMarkCode(String code) {
        SPUtils.put(TAG + "_FontMarkCode", code);
    }


    /**
     * 获取用户名称
     */
    public String getName() {
        return (String) SPUtils.get(TAG + "_name", "");
    }

    /**
     * 保存用户名称
     */
    public void setName(String name) {
        SPUtils.put(TAG + "_name", name);
    }


    public void downloadFont(String url, String prefix, final FileUploadHelper.FileCallback callback) {
        // The file goes into the same font directory that registerFonts hands to FFmpeg.
        DownloadManager.getInstance().fetchToFile(url, CommonConfig.getFontPath(), prefix, new AbstractNode.DownloadCallback() {
            @Override
            public void onSuccess(String jsonStr) {
                AppLog.Logger2.info("字体下载成功： " + jsonStr);
                // Registration runs before the caller's callback, so the new font is visible to
                // FFmpeg by the time the caller acts on success.
                registerFonts();
                if (callback != null) {
                    callback.onSuccess(jsonStr);
                }
            }

            @Override
            public void onError(String errorInfo) {
                AppLog.Logger2.info("下载失败：" + url);
                if (callback != null) {
                    callback.onError(errorInfo);
                }
            }
        });
    }


    /**
     * 向 FFmpeg 注册系统字体目录和下载字体目录
     */
    public void registerFonts() {
        AppLog.Logger2.info("initRegisterFonts: from raw's ttf resource file");
        try {
            // The empty map sets no font name mappings; any exception is logged and swallowed, so
            // a download still reports success when registration fails.
            FFmpegKitConfig.setFontDirectoryList(BaseApplication.getInstance(), Arrays.asList(
                    "/system/fonts",
                    CommonConfig.getFontPath()
            ), Collections.emptyMap());
        } catch (Exception e) {
            AppLog.Logger2.error("registerFonts: exception:" + e);
            return;
        }
    }
}
