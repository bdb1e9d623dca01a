/*
 * Loads material categories and paged material lists through NetRequestHelper.requestTranslate;
 * each kind has a primary request code and a fallback code. getMaterialTypes serves the cached
 * typeList once it holds entries and otherwise calls loadTypeList, while getMaterials requests a
 * page through loadMaterialList on every call. Both loaders retry once with their fallback code
 * when the primary request fails or yields an empty list, and the retry passes allowFallback
 * false, so one call sends at most two requests. Material items go through fillMaterialUrls before
 * delivery so that template_url can be taken from work_path when it is empty.
 */
package com.ixleno.original.manager;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.network.bean.BaseNetBean2;
import com.ixleno.original.network.bean.Data;
import com.ixleno.original.network.bean.MaterialBean;
import com.ixleno.original.network.bean.MaterialTypeBean;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import app.callback.ApiCallback;
import app.callback.RequestCallback;

public class MaterialManager {
    /**
     * 1206 and 1207 are tried first for types and materials, and 1198 and 1199 are their
     * respective fallbacks.
     */
    private static final String TYPE_FALLBACK_CODE = "1198";
    private static final String TYPE_LIST_CODE = "1206";
    private static final String LIST_CODE = "1207";

    private static final String FALLBACK_CODE = "1199";
    private static MaterialManager instance;
    /**
     * Replaced in full by each successful loadTypeList; getMaterialTypes passes this same list
     * instance to callers.
     */
    private final List<MaterialTypeBean> typeList;

    private MaterialManager() {
        typeList = new ArrayList<>();
    }

    /**
     * Serializes the bean to a JSON tree and returns the first listed key whose value is a
     * non-empty string; for example, with keys ("a","b"), a missing and b equal to "x", it returns
     * "x". It returns "" for null input, for no keys, for no match, or when any step throws, for
     * example getAsString on an object value.
     */
    private String findStringField(MaterialBean item, String... keys) {
        if (item == null || keys == null || keys.length == 0) {
            return "";
        }
        try {
            JsonObject object = GsonUtils.buildGson().toJsonTree(item).getAsJsonObject();
            if (object == null) {
                return "";
            }
            for (String key : keys) {
                if (!object.has(key) || object.get(key) == null || object.get(key).isJsonNull()) {
                    continue;
                }
                String value = object.get(key).getAsString();
                if (!StringUtil.isEmpty(value)) {
                    return value;
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    private void loadMaterialList(Context mContext, String type_id, int pagerIndex, String code, boolean allowFallback, ApiCallback<List<MaterialBean>> onDataListener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("curr_version", "1");
        param.put("type_id", type_id);
        // Type id and page size are each sent under two key spellings, so both forms are present
        // in the request body.
        param.put("typeid", type_id);
        param.put("page", pagerIndex);
        param.put("pageSize", "10");
        param.put("pagesize", "10");
        NetRequestHelper.requestTranslate(mContext, code, new Gson().toJson(param), new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("#############", code + " result==" + result);
                List<MaterialBean> list = null;
                // The reply is read in two shapes: a list nested under data.data, and if that
                // gives none, a list at the top level.
                Data data = GsonUtils.buildGson().fromJson(result, Data.class);

                if (data != null && data.data != null) {
                    list = data.data.list;
                }
                if (list == null && data != null) {
                    list = data.list;
                }
                // An empty answer from the primary code is retried once with the fallback code
                if ((list == null || list.isEmpty()) && allowFallback && !FALLBACK_CODE.equals(code)) {
                    loadMaterialList(mContext, type_id, pagerIndex, FALLBACK_CODE, false, onDataListener);
                    return;
                }
                // URLs are filled in place before the caller sees the items.
                fillMaterialUrls(list);
                if (onDataListener != null) {
                    // A null list becomes an empty one, so onSuccess never gets null.
                    onDataListener.onSuccess(list == null ? new ArrayList<>() : list);
                }
            }

            @Override
            public void onFailed(String result) {
                Log.e("#############", code + " onFailed result==" + result);
                // A failed primary request takes the same one-time fallback; only a failed
                // fallback, or a call with fallback disabled, reaches onError.
                if (allowFallback && !FALLBACK_CODE.equals(code)) {
                    loadMaterialList(mContext, type_id, pagerIndex, FALLBACK_CODE, false, onDataListener);
                    return;
                }
                if (onDataListener != null) {
                    onDataListener.onError(result);
                }
            }
        });
    }

    public static MaterialManager getInstance() {
        if (instance == null) {
            synchronized (MaterialManager.class) {
                if (instance == null) {
                    instance = new MaterialManager();
                }
            }
        }
        return instance;
    }

    private void loadTypeList(Context mContext, String code, boolean allowFallback, ApiCallback<List<MaterialTypeBean>> onDataListener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("curr_version", "1");
        NetRequestHelper.requestTranslate(mContext, code, new Gson().toJson(param), new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                // A TypeToken keeps the generic list type so Gson builds MaterialTypeBean elements
                // rather than plain maps.
                BaseNetBean2<List<MaterialTypeBean>> data = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean2<List<MaterialTypeBean>>>() {
                }.getType());
                List<MaterialTypeBean> dataList = data == null ? null : data.getData();
                // An empty answer from the primary code is retried once with the fallback code
                if ((dataList == null || dataList.isEmpty()) && allowFallback && !TYPE_FALLBACK_CODE.equals(code)) {
                    loadTypeList(mContext, TYPE_FALLBACK_CODE, false, onDataListener);
                    return;
                }
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                // The cache is cleared and then refilled, even with an empty list; an empty cache
                // makes the next getMaterialTypes fetch again.
                typeList.clear();
                typeList.addAll(dataList);
                if (onDataListener != null) {
                    onDataListener.onSuccess(dataList);
                }
            }

            @Override
            public void onFailed(String result) {
                if (allowFallback && !TYPE_FALLBACK_CODE.equals(code)) {
                    loadTypeList(mContext, TYPE_FALLBACK_CODE, false, onDataListener);
                    return;
                }
                if (onDataListener != null) {
                    onDataListener.onError(result);
                }
            }
        });
    }

    /**
     * Changes the beans in place; null beans and null or empty lists are skipped.
     */
    private void fillMaterialUrls(List<MaterialBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        for (MaterialBean bean : data) {
            if (bean == null) {
                continue;
            }
            if (StringUtil.isEmpty(bean.cover_url)) {
                bean.cover_url = findStringField(bean, "cover_url");
            }
            if (StringUtil.isEmpty(bean.template_url)) {
                bean.template_url = findStringField(bean, "template_url");
            }
            // If no template URL is found, work_path is used instead, and it may itself be empty.
            if (StringUtil.isEmpty(bean.template_url)) {
                bean.template_url = bean.work_path;
            }
        }
    }

    public void getMaterialTypes(Context mContext, ApiCallback<List<MaterialTypeBean>> onDataListener) {
        // A filled cache answers at once with no request; an empty cache, including after an empty
        // reply, always sends a new request.
        if (typeList.isEmpty()) {
            loadTypeList(mContext, TYPE_LIST_CODE, true, onDataListener);
        } else if (onDataListener != null) {
            onDataListener.onSuccess(typeList);
        }
    }

    public void getMaterials(Context mContext, String id, int pagerIndex, ApiCallback<List<MaterialBean>> onDataListener) {
        // Pages are never cached; each call starts again with the primary code and allows
        // fallback.
        loadMaterialList(mContext, id, pagerIndex, LIST_CODE, true, onDataListener);
    }
}
