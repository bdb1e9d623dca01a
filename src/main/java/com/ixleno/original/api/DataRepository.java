/*
 * Holds lists fetched from the server and returns them to callers through ApiCallback. AI
 * platforms and draw styles are requested with service code 1185, and video categories with code
 * 1197. While a stored list is non-empty, it is returned without a request. Video categories are
 * always delivered on the main thread. Aspect-ratio entries are built locally and looked up by
 * resolution. One shared instance holds all of this state.
 */
package com.ixleno.original.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import app.callback.ApiCallback;
import app.callback.RequestCallback;
import com.ixleno.original.adevent.ChatRequests;
import com.ixleno.original.network.bean.AiPlatformBean;
import com.ixleno.original.network.bean.DrawStylesInfo;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.network.bean.ExampleVideoCategory;
import com.ixleno.original.network.bean.ExampleVideoInfo;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataRepository {
    public static String TAG = "DataManager";
    private List<ExampleVideoCategory> videoCategories = new ArrayList<>();
    private List<ExampleBean> examples = new ArrayList<>();
    private List<String> stringItems = new ArrayList<>();
    private List<DrawStylesInfo.DataInfo> drawStyles = new ArrayList<>();

    private List<AiPlatformBean> aiPlatforms = new ArrayList<>();
    /**
     * Stays null until getTextBeans first fills it.
     */
    private List<TextBean> textBeans;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread the
     * request callback arrives on.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());


    private static DataRepository instance;

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static DataRepository getInstance() {
        if (instance == null) {
            synchronized (DataRepository.class) {
                if (instance == null) {
                    instance = new DataRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the entry whose resolution equals the argument. An empty argument, or one no entry
     * carries, falls back to the first entry, the one built with "9:16". getTextBeans never
     * returns an empty list, so get(0) always has an element.
     */
    public TextBean findTextBean(String resolution) {
        if (StringUtil.isEmpty(resolution)) {
            return DataRepository.getInstance().getTextBeans().get(0);
        }
        List<TextBean> list = DataRepository.getInstance().getTextBeans();
        for (TextBean textBean : list) {
            if (resolution.equals(textBean.resolution)) {
                return textBean;
            }
        }
        return list.get(0);
    }

    public void loadAiPlatforms(ApiCallback<List<AiPlatformBean>> callback) {
        // An empty list means nothing is stored yet, so a request is made; otherwise the stored
        // list is handed back synchronously without a request.
        if (aiPlatforms.isEmpty()) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("content", "modelPlate");
            String params = GsonUtils.beanToJson(paramsMap);
            ChatRequests.send(BaseApplication.getInstance(), "1185", params, new RequestCallback() {
                @Override
                public void onSuccess(String msg) {
                    if (!StringUtil.isEmpty(msg)) {
                        AiPlatformBean data = GsonUtils.jsonToBean(msg, AiPlatformBean.class);
                        if (callback != null) {
                            // The list is stored here so that later calls skip the request while
                            // it is non-empty.
                            aiPlatforms = data.getData();
                            callback.onSuccess(data.getData());
                        }
                    } else {
                        if (callback != null) {
                            // An empty response is reported as a failure with a fixed message
                            // rather than as an empty list.
                            callback.onFailed("数据异常");
                        }
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if (callback != null) {
                        callback.onFailed(msg);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(aiPlatforms);
            }
        }
    }

    public void loadVideoCategories(ApiCallback<List<ExampleVideoCategory>> callback) {
        // The request body asks for the v2 type under code 1197.
        if (videoCategories.isEmpty()) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("type", "v2");
            String params = GsonUtils.beanToJson(paramsMap);
            ChatRequests.send(BaseApplication.getInstance(), "1197", params, new RequestCallback() {
                @Override
                public void onSuccess(final String msg) {
                    ExampleVideoInfo data = GsonUtils.jsonToBean(msg, ExampleVideoInfo.class);
                    List finalData = data.getData();
                    // The result is handed to the main thread, so the callback never runs on the
                    // request's thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess(finalData);
                            }
                        }
                    });
                }

                @Override
                public void onFailed(final String msg) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailed(msg);
                            }
                        }
                    });
                }
            });
        } else {
            // Even with data in hand the result is posted, so this method never calls back before
            // it returns.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onSuccess(videoCategories);
                    }
                }
            });
        }
    }

    public void loadDrawStyles(ApiCallback<List<DrawStylesInfo.DataInfo>> callback) {
        if (drawStyles.isEmpty()) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("content", "mixWenImgStyle");
            // Unlike the platform request, this body also carries an appid entry.
            paramsMap.put("appid", "YOUR_APP_ID");
            String params = GsonUtils.beanToJson(paramsMap);
            ChatRequests.send(BaseApplication.getInstance(), "1185", params, new RequestCallback() {
                @Override
                public void onSuccess(String msg) {
                    if (!StringUtil.isEmpty(msg)) {
                        // Parsed with a fresh Gson instead of GsonUtils; otherwise it is handled
                        // the same way as loadAiPlatforms.
                        DrawStylesInfo data = new Gson().fromJson(msg, DrawStylesInfo.class);
                        if (callback != null) {
                            drawStyles = data.getData();
                            callback.onSuccess(data.getData());
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailed("数据异常");
                        }
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if (callback != null) {
                        callback.onFailed(msg);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(drawStyles);
            }
        }
    }

    /**
     * Rebuilds the two default ratio entries when the list is null or empty, so callers never
     * receive an empty list.
     */
    public List<TextBean> getTextBeans() {
        if (textBeans == null || textBeans.isEmpty()) {
            textBeans = new ArrayList<>();
            textBeans.add(new TextBean(1, "9:16", R.drawable.shape_video_radio1, 9f / 16f, "720x1280"));
            textBeans.add(new TextBean(4, "16:9", R.drawable.shape_video_radio2, 16f / 9f, "1280x720"));
        }
        return textBeans;
    }

    /**
     * Returns a new empty list on each call and leaves textBeans untouched.
     */
    public List<TextBean> createEmptyTextList() {
        return new ArrayList<TextBean>();
    }
}
