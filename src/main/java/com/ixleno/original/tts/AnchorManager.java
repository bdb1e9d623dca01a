/*
 * Keeps the catalogue of speech-synthesis voice anchors and their category types, and the user's
 * choices among them. The singleton starts a background reloadAnchors, which calls loadTypes and
 * then loadDetails. Each compares a locally stored version with the remote config version to
 * choose between a cached file and a server request, and falls back to bundled assets when a
 * request fails. The detail cache holds one DES-encrypted JSON record per line, while the asset
 * copy holds plain JSON per line. The shared fields anchors, anchorTypes and currentAnchor are
 * filled by those load callbacks and read by lookup, selection, search and pricing methods, which
 * see null or empty results until a load completes.
 */
package com.ixleno.original.tts;

import android.app.Application;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.ThreadPoolManager;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.network.bean.AnchorDetail;
import com.ixleno.original.network.bean.AnchorDetails;
import com.ixleno.original.network.bean.AnchorTypes;
import com.ixleno.original.utils.Base64DES;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.DownloadUtil;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.callback.RequestCallback;
import com.ixleno.original.LogPrinter.AppLogger;

public class AnchorManager {
    private static final String TAG = "\u68de\u4f79\u63b0\u6a85\u5b1a\u630b\u6238\u6f80\u666f\u946f\u743f";

    /**
     * The same key encrypts lines in fetchDetailsFromServer and loadDetailsFromAssets and decrypts
     * them in parseDetails, so cached lines only decode back to the same JSON while the key stays
     * unchanged.
     */
    private static final String DES_KEY = "CHANGEME";
    private static volatile AnchorManager instance; // 使用 volatile 确保多线程环境下实例的正确性
    /**
     * Holds only records whose vaild field equals "1", wrapped as AnchorVoiceConfig; it is null
     * until a details load or asset load completes.
     */
    private List<AnchorVoiceConfig> anchors;
    private Map<String, Integer> anchorIndexMap;
    /**
     * Set from the vaild flag of the "al_sijia" record on each load; getAnchorName uses it to
     * choose its fallback.
     */
    public boolean defaultAnchorValid = true;
    private AnchorTypes anchorTypes;
    private AnchorVoiceConfig currentAnchor;
    /**
     * Set true only when reloadAnchors receives details; every error path resets both flags to
     * false.
     */
    private volatile boolean loaded = false;
    private volatile boolean loading = false;
    private volatile boolean disabled = false;
    /**
     * A value of 0 means the speed has not yet been read from preferences; see getAnchorSpeed.
     */
    private int anchorSpeed = 0;

    private final Application app;

    /**
     * The reload runs on the thread pool, so getInstance returns before anchors and types are
     * available.
     */
    private AnchorManager() {
        app = BaseApplication.getInstance();
        loaded = false;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                reloadAnchors();
            }
        });
    }

    /**
     * 读取发音人类型数据；数据为空时删除缓存文件并重新加载
     *
     * @return 是否触发了重新加载
     */
    private boolean readTypesStream(InputStream inputStream, final ResultCallback<AnchorTypes> https) {
        try {
            if (inputStream != null) {
                InputStreamReader inputReader = new InputStreamReader(inputStream);
                BufferedReader bufReader = new BufferedReader(inputReader);
                String line = "";
                // Each line is parsed into anchorTypes and replaces the previous one, so only the
                // last line's result is kept.
                while ((line = bufReader.readLine()) != null) {
                    anchorTypes = new Gson().fromJson(line, AnchorTypes.class);
                }
                inputStream.close();

                // An unusable result deletes the cached types file and calls loadTypes again,
                // which then finds no file and requests the types from the server.
                if (anchorTypes == null || anchorTypes.getItems() == null || anchorTypes.getItems().size() == 0) {
                    FileUtil.delFile(CommonConfig.getAnchorsTypesFilePath());
                    loadTypes(https);
                    return true;
                }
                // With a null callback this block is skipped and the method falls through to
                // return false.
                if (https != null) {
                    https.onSuccess4(anchorTypes);
                    https.onError();
                    return false;
                }
            }
        } catch (Exception e) {
            // Errors are only logged here; the callback is not told.
            android.util.Log.e(TAG, "Read anchor file error: " + e.getMessage());
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {
            }
        }
        return false;
    }

    /**
     * Double-checked locking on a volatile field, so at most one instance is built even when
     * threads race.
     */
    public static AnchorManager getInstance() {
        if (instance == null) {
            synchronized (AnchorManager.class) {
                if (instance == null) {
                    instance = new AnchorManager();
                }
            }
        }
        return instance;
    }

    private void loadTypes(final ResultCallback<AnchorTypes> resHttp) {
        String typeFilePath = CommonConfig.getAnchorsTypesFilePath();
        File file = new File(typeFilePath);
        //检查是否有更新的发音人类型
        if (CommonSetting.instance().getAnchorTypeDetailVersion() >= RemoteConfig.getInstance().getAnchorDetailVersion()) {
            try {
                if (file.exists()) {
                    InputStream inputStream = new FileInputStream(file);
                    readTypesStream(inputStream, resHttp);
                } else {
                    requestTypes(typeFilePath, resHttp);
                }
            } catch (Exception e) {
                // On a read failure the callback first gets onFailed4, and a request is still
                // issued, so the caller may later also get onSuccess4.
                e.printStackTrace();
                if (resHttp != null) {
                    resHttp.onFailed4();
                }
                requestTypes(typeFilePath, resHttp);
            }
        } else {
            file.delete();
            requestTypes(typeFilePath, resHttp);
        }

    }

    /**
     * All methods have empty defaults, so a caller overrides only the events it needs.
     */
    public interface ResultCallback<T> {
        default void onSuccess4(T result) {
        }

        default void onFailed4() {
        }

        default void onError() {
        }
    }

    interface AnchorDetailsCallback {
        default void onDetailsLoaded(List<AnchorDetail> details) {
        }

        default void onError() {
        }
    }

    /**
     * When crypt is true, each line is DES-decrypted before Gson parses it. Lines that parse to
     * null are skipped.
     */
    private void parseDetails(final AnchorDetailsCallback https, InputStream inputStream, boolean crypt) {
        List<AnchorDetail> details = new ArrayList<>();
        try {
            AppLogger.Logger2.debug("time " + System.currentTimeMillis());
            if (inputStream != null) {
                InputStreamReader inputReader = new InputStreamReader(inputStream);
                BufferedReader bufReader = new BufferedReader(inputReader);
                String line = "";
                while ((line = bufReader.readLine()) != null) {
                    if (crypt) {
                        line = Base64DES.decrypt(line, DES_KEY);
                    }
                    AnchorDetail detail = new Gson().fromJson(line, AnchorDetail.class);
                    if (detail != null) {
                        details.add(detail);
                    }
                }
                inputStream.close();
                AppLogger.Logger2.debug("details.size() = " + details.size());
                // If nothing parsed, the method recurses on the bundled anchors.data without
                // decryption, so a corrupt or empty cache falls back to the asset list.
                if (details.size() > 0) {
                    https.onDetailsLoaded(details);
                } else {
                    parseDetails(https, app.getAssets().open("anchors.data"), false);
                }
            }
            AppLogger.Logger2.info("time " + System.currentTimeMillis());
        } catch (Exception e) {
            android.util.Log.e(TAG, "Read anchor file error: " + e.getMessage());
            if (https != null) {
                https.onError();
            }
            loaded = false;
            loading = false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Deletes the current cache, then downloads the remote detail file into the config directory
     * under the name anchors.data. Success parses the file as encrypted, and failure parses the
     * bundled asset as plain.
     */
    private void downloadDetails(int version, final AnchorDetailsCallback https) {
        FileUtil.delFile(CommonConfig.getAnchorsFilePath());
        AppLogger.Logger2.info("开始下载 " + CommonConfig.getAnchorsFilePath());

        String urlStr = RemoteConfig.getInstance().getAnchorDetailUrl();
        try {
            URL url = new URL(urlStr);
            DownloadUtil.get().download(url, CommonConfig.getConfPath2(), "anchors.data", new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    AppLogger.Logger2.info("下载成功 " + CommonConfig.getAnchorsFilePath());
                    AppLogger.Logger2.info("下载成功 " + FileUtil.isExist(CommonConfig.getAnchorsFilePath()));
                    // The version is recorded before parsing, so a downloaded file that fails to
                    // parse still counts as current on the next loadDetails.
                    CommonSetting.instance().setAnchorDetailVersion(version);
                    try {
                        parseDetails(https, new FileInputStream(file), true);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDownloading(int progress) {
                    AppLogger.Logger2.info("progress = " + progress);
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    AppLogger.Logger2.info("onDownloadFailed = " + e.getMessage());
                    AppLogger.Logger2.info("onDownloadFailed = " + e.getMessage());
                    try {
                        parseDetails(https, app.getAssets().open("anchors.data"), false);
                    } catch (IOException ie) {
                        ie.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a single "all" category whose type "-1" makes getAnchorsByType return the whole list
     * unfiltered.
     */
    public AnchorTypes defaultTypes() {
        return new Gson().fromJson("{\n" +
                "  \"status\": \"0\",\n" +
                "  \"descinfo\": \"success\",\n" +
                "  \"items\": [\n" +
                "    {\n" +
                "      \"id\": \"9999\",\n" +
                "      \"name\": \"全部\",\n" +
                "      \"type\": \"-1\",\n" +
                "      \"tag\": null\n" +
                "    }\n" +
                "  ]\n" +
                "}", AnchorTypes.class);
    }

    /**
     * Returns 0 both for the first anchor and for a missing id or unloaded list, so callers cannot
     * tell those cases apart.
     */
    public int indexOfAnchorId(String anchorId) {
        if (anchors != null) {
            for (int i = 0; i < anchors.size(); i++) {
                // Every loaded entry must have a detail, an anchor and an id; a null one throws
                // here.
                if (anchors.get(i).getDetail().getAnchor().getId().equals(anchorId)) {
                    return i;
                }
            }
        }
        return 0;
    }


    public AnchorVoiceConfig findAnchorById(String anchorId) {
        if (anchors != null) {
            for (AnchorVoiceConfig anchor : anchors) {
                // An id starting with "yzs" is rewritten before comparing. replace changes every
                // occurrence, not only the prefix, for example "yzs_a" becomes "xzs_a".
                if (anchorId.startsWith("yzs")) {
                    anchorId = anchorId.replace("yzs", "xzs");
                }
                if (anchor.getDetail().getAnchor().getId().equals(anchorId)) {
                    return anchor;
                }
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive name match; the first match in list order wins.
     */
    public AnchorVoiceConfig findAnchorByName(String anchorName) {
        if (anchors != null) {
            for (AnchorVoiceConfig anchor : anchors) {
                if (anchor.getDetail().getAnchor().getName().equals(anchorName)) {
                    return anchor;
                }
            }
        }
        return null;
    }

    /**
     * Kept in memory and also saved as JSON so getCurrentAnchor can restore it after a restart.
     */
    public void setCurrentAnchor(AnchorVoiceConfig anchor) {
        currentAnchor = anchor;
        SPUtils.putCurrentAnchor(GsonUtils.beanToJson(anchor));

    }

    /**
     * Tries in order the in-memory value, the saved JSON, the remote default id, "al_sijia", and
     * the first loaded anchor. It returns null only if all of these fail. A restored saved anchor
     * is used even if it is no longer in the loaded list.
     */
    public AnchorVoiceConfig getCurrentAnchor() {
        //恢复数据
        if (currentAnchor == null) {
            currentAnchor = GsonUtils.jsonToBean(SPUtils.getCurrentAnchor(), AnchorVoiceConfig.class);
        }
        if (currentAnchor == null || currentAnchor.getDetail() == null) {
            currentAnchor = findAnchorById(RemoteConfig.getInstance().getDefaultAnchor());
        }
        if (currentAnchor == null || currentAnchor.getDetail() == null) {
            currentAnchor = findAnchorById("al_sijia");
        }
        if (currentAnchor == null || currentAnchor.getDetail() == null) {
            if (getAnchors() != null && getAnchors().size() > 0) {
                currentAnchor = getAnchors().get(0);
            }
        }
        return currentAnchor;
    }

    /**
     * Stores under keys "<anchorKey>_tabPosition" and "<anchorKey>_listPosition"; an empty or null
     * key becomes "default_anchor".
     */
    public void saveTabPosition(String anchorKey, int tabPosition, int position) {
        if (TextUtils.isEmpty(anchorKey)) {
            anchorKey = "default_anchor";
        }

        SPUtils.put(anchorKey + "_" + "tabPosition", tabPosition);
        SPUtils.put(anchorKey + "_" + "listPosition", position);
    }

    /**
     * 请求发音人类型，成功后保存到本地文件；失败时使用 assets 中的 type.data
     */
    private void requestTypes(String path, final ResultCallback<AnchorTypes> ttsCallback) {
        // Request code "1179" with an empty body. On success the parsed types are saved to path,
        // passed to the callback, and then the version is recorded.
        ApiClient.requestTranslate(BaseApplication.getInstance(), "1179", "", new RequestCallback() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                anchorTypes = gson.fromJson(s, AnchorTypes.class);
                FileUtil.saveFile(path, JSON.toJSONString(anchorTypes), false);
                if (ttsCallback != null) {
                    ttsCallback.onSuccess4(anchorTypes);
                    ttsCallback.onError();
                }
                // The version is recorded after the file is written, so the next loadTypes reads
                // this file instead of requesting again.
                CommonSetting.instance().setAnchorTypeDetailVersion(RemoteConfig.getInstance().getAnchorDetailVersion());
            }

            @Override
            public void onFailed(String s) {
                if (ttsCallback != null) {
                    ttsCallback.onFailed4();
                }
                try {
                    // After reporting failure, the bundled type.data is read; if it is empty,
                    // readTypesStream deletes the cache and starts loadTypes again.
                    readTypesStream(app.getAssets().open("type.data"), ttsCallback);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 已有类型数据时直接回调，否则重新加载
     */
    public void loadTypesCached(final ResultCallback<AnchorTypes> callback) {
        // On the cached path the callback is called directly, so it must not be null here.
        if (anchorTypes != null && anchorTypes.getItems() != null && !anchorTypes.getItems().isEmpty()) {
            callback.onSuccess4(anchorTypes);
        } else {
            loadTypes(callback);
        }

    }


    public void loadDetails(final AnchorDetailsCallback https) {
        String dataPath = CommonConfig.getAnchorsFilePath();
        File file = new File(dataPath);

        //检查是否有更新的发音人详情
        if (CommonSetting.instance().getAnchorDetailVersion() >= RemoteConfig.getInstance().getAnchorDetailVersion()) {
            try {
                if (file.exists()) {
                    InputStream inputStream = new FileInputStream(file);
                    parseDetails(https, inputStream, true);
                } else {
                    fetchDetailsFromServer(https);
                }
            } catch (Exception e) {
                // Errors opening the file report onError and clear both load flags.
                e.printStackTrace();
                if (https != null) {
                    https.onError();
                }
                loaded = false;
                loading = false;
            }
        } else {
            file.delete();
            fetchDetailsFromServer(https);
        }
    }

    /**
     * With no list loaded, this starts reloadAnchors on the calling thread and returns an empty
     * list; the caller has to ask again later. Type "-1" returns the live list itself.
     */
    public List<AnchorVoiceConfig> getAnchorsByType(String type) {
        List<AnchorVoiceConfig> filtered = new ArrayList<>();
        if (anchors == null) {
            reloadAnchors();
        } else {
            if ("-1".equals(type)) {
                return anchors;
            }
            for (AnchorVoiceConfig anchor : anchors) {
                // The anchor's type field is comma-separated, so for example "2,5" matches a
                // request for type "5". The break adds each anchor at most once.
                String[] types = anchor.getDetail().getAnchor().getType().split(",");
                for (String t : types) {
                    if (t.equals(type)) {
                        filtered.add(anchor);
                        break;
                    }
                }
            }
        }
        return filtered;
    }

    public List<AnchorVoiceConfig> getAnchorsByTypeOrRefresh(String type) {
        List<AnchorVoiceConfig> response = getAnchorsByType(type);
        // An empty result, including a type that has no anchors, deletes the cache, rebuilds it
        // from assets synchronously and filters again.
        if (response.size() == 0) {
            File file = new File(CommonConfig.getAnchorsFilePath());
            file.delete();
            loadDetailsFromAssets();
            response = getAnchorsByType(type);
        }
        return response;
    }

    /**
     * Parses the plain JSON asset, replaces the in-memory list with its valid records, and appends
     * every record, encrypted, to the cache file.
     */
    public void loadDetailsFromAssets() {
        List<AnchorDetail> details = new ArrayList<>();
        try {
            AssetManager.AssetInputStream inputStream = (AssetManager.AssetInputStream) app.getAssets().open("anchors.data");
            if (inputStream != null) {
                InputStreamReader inputReader = new InputStreamReader(inputStream);
                BufferedReader bufReader = new BufferedReader(inputReader);
                String line = "";
                while ((line = bufReader.readLine()) != null) {
                    AnchorDetail detail = new Gson().fromJson(line, AnchorDetail.class);
                    if (detail != null) {
                        details.add(detail);
                    }
                }
                inputStream.close();

                // The list is replaced only after the whole asset has been read, so a read error
                // leaves the previous list in place.
                this.anchors = new ArrayList<>();
                for (AnchorDetail detail : details) {
                    if (detail.getAnchor().getId().equals("al_sijia")) {
                        defaultAnchorValid = "1".equals(detail.getAnchor().getVaild());
                    }
                    //加密后保存到文件中，每条一行
                    FileUtil.saveFile(CommonConfig.getAnchorsFilePath(), Base64DES.encrypt(new Gson().toJson(detail), DES_KEY) + "\n", true);
                    if ("1".equals(detail.getAnchor().getVaild())) {
                        AnchorVoiceConfig anchorCfg = new AnchorVoiceConfig(detail);
                        this.anchors.add(anchorCfg);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reloadAnchors() {
        // The types load runs with no callback; only the details callback updates the anchors list
        // and the flags.
        loading = true;
        loadTypes(null);
        loadDetails(new AnchorDetailsCallback() {
            @Override
            public void onDetailsLoaded(List<AnchorDetail> details) {
                AnchorManager.this.anchors = new ArrayList<>();
                for (AnchorDetail detail : details) {
                    if (detail.getAnchor().getId().equals("al_sijia")) {
                        defaultAnchorValid = "1".equals(detail.getAnchor().getVaild());
                    }
                    //如果是可用的发音人就提取加入
                    if ("1".equals(detail.getAnchor().getVaild())) {
                        AnchorVoiceConfig anchorCfg = new AnchorVoiceConfig(detail);
                        AnchorManager.this.anchors.add(anchorCfg);
                    }
                }
                // This is the only place loaded becomes true.
                AnchorManager.this.loaded = true;
                AnchorManager.this.loading = false;
            }

            @Override
            public void onError() {
                AnchorManager.this.loaded = false;
                AnchorManager.this.loading = false;
            }
        });
    }

    public List<AnchorVoiceConfig> getAnchors() {
        if (anchors != null) {
            return anchors;
        }
        return null;
    }

    /**
     * On a match this returns that anchor's name, after the same "yzs" rewrite as findAnchorById.
     * Otherwise, as a side effect, it stores a fallback voice id in settings: "al_sijia" with a
     * fixed name if that record was valid, else the first loaded anchor's id and name.
     */
    public String getAnchorName(String anchorId) {
        if (anchors != null && anchors.size() > 0) {
            for (AnchorVoiceConfig anchor : anchors) {
                if (anchorId.startsWith("yzs")) {
                    anchorId = anchorId.replace("yzs", "xzs");
                }
                if (anchor.getDetail().getAnchor().getId().equals(anchorId)) {
                    return anchor.getDetail().getAnchor().getName();
                }
            }
        }

        if (defaultAnchorValid) {
            CommonSetting.instance().setVoicePersonId("al_sijia");
            return "思佳";
        }
        CommonSetting.instance().setVoicePersonId(anchors.get(0).getDetail().getAnchor().getId());
        return anchors.get(0).getDetail().getAnchor().getName();
    }

    /**
     * The per-key value goes to preferences, but the single in-memory currentAnchor is shared with
     * setCurrentAnchor. So while it is set, getCurrentAnchor and getCurrentAnchorForKey both
     * return whichever was set last.
     */
    public void setCurrentAnchorForKey(AnchorVoiceConfig anchor, String anchorKey) {
        this.currentAnchor = anchor;
        SPUtils.putCurrentAnchor(anchorKey, GsonUtils.beanToJson(anchor));
    }

    /**
     * The same fallback chain as getCurrentAnchor, but it restores from the per-key entry and uses
     * the remote mixed default id.
     */
    public AnchorVoiceConfig getCurrentAnchorForKey(String anchorKey) {
        //恢复数据
        if (currentAnchor == null) {
            currentAnchor = GsonUtils.jsonToBean(SPUtils.getCurrentAnchor(anchorKey), AnchorVoiceConfig.class);
        }
        if (currentAnchor == null || currentAnchor.getDetail() == null) {
            currentAnchor = findAnchorById(RemoteConfig.getInstance().getGoodMixedDefaultAnchor());
        }
        if (currentAnchor == null || currentAnchor.getDetail() == null) {
            currentAnchor = findAnchorById("al_sijia");
        }
        if (currentAnchor == null || currentAnchor.getDetail() == null) {
            if (getAnchors() != null && getAnchors().size() > 0) {
                currentAnchor = getAnchors().get(0);
            }
        }
        return currentAnchor;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public List<AnchorVoiceConfig> searchAnchors(String key) {
        //将所有的反斜杠都去掉
        if (!StringUtil.isEmpty(key)) {
            // After backslashes are removed the key is still compiled as a regex, so other
            // metacharacters keep their meaning: "a.b" matches "axb". find matches anywhere in the
            // name, and an empty key matches every anchor.
            key = key.replaceAll("\\\\", "");
        }

        List<AnchorVoiceConfig> filtered = new ArrayList<>();
        Pattern p = Pattern.compile(key);
        String name;
        for (int i = 0; i < anchors.size(); i++) {
            name = anchors.get(i).getDetail().getAnchor().getName();
            if (p.matcher(name).find()) {
                filtered.add(anchors.get(i));
            }
        }
        return filtered;
    }

    public void fetchDetailsFromServer(final AnchorManager.AnchorDetailsCallback ttsCallback) {
        AppLogger.Logger2.info("开始请求 " + CommonConfig.getAnchorsFilePath());
        Map<String, Object> req = new HashMap<>();
        // Request code "1178" with an empty JSON object as the body.
        ApiClient.requestTranslate(BaseApplication.getInstance(), "1178", GsonUtils.beanToJson(req), new RequestCallback() {
            @Override
            public void onSuccess(String s) {
                String dataPath = CommonConfig.getAnchorsFilePath();
                AnchorDetails details = GsonUtils.jsonToBean(s, AnchorDetails.class);
                // The old cache is deleted before appending, so the file ends up holding exactly
                // this response's records.
                FileUtil.delFile(dataPath);
                List<AnchorDetail> newDetails = new ArrayList<>();
                String line;
                Gson gson = new Gson();
                for (AnchorDetails.AnchorsBean detail : details.getAnchors()) {
                    line = gson.toJson(detail);
                    AppLogger.Logger2.info(line);
                    // Each AnchorsBean is converted to AnchorDetail by serialising and reparsing
                    // the same JSON line, which is also the line that gets encrypted and cached.
                    AnchorDetail anchorDetail = gson.fromJson(line, AnchorDetail.class);
                    newDetails.add(anchorDetail);

                    //每条数据使用DES加密后按行保存
                    FileUtil.saveFile(dataPath, Base64DES.encrypt(line, DES_KEY) + "\n", true);
                }
                // The version is recorded before the callback, so later loads read this cache.
                CommonSetting.instance().setAnchorDetailVersion(RemoteConfig.getInstance().getAnchorDetailVersion());
                ttsCallback.onDetailsLoaded(newDetails);
            }

            @Override
            public void onFailed(String s) {
                Log.d(TAG, "Anchor details download error");
                try {
                    // If the request fails, the bundled plain-JSON asset is parsed instead.
                    parseDetails(ttsCallback, app.getAssets().open("anchors.data"), false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the unprefixed keys, defaulting to tab 1, while saveTabPosition writes the prefixed
     * keys.
     */
    public int getTabPosition() {
        return (int) SPUtils.get("tabPosition", 1);
    }

    public int getListPosition() {
        return (int) SPUtils.get("listPosition", 0);
    }


    public int getAnchorSpeed() {
        // A stored speed of 0 cannot be told from "not yet read", so in that case preferences are
        // read on every call.
        if (anchorSpeed == 0) {
            anchorSpeed = SPUtils.getAnchorSpeed();
        }
        return anchorSpeed;
    }

    public void setAnchorSpeed(int speed) {
        anchorSpeed = speed;
        SPUtils.putAnchorSpeed(speed);
    }

    public int getAnchorVolume() {
        // The default volume is 50 when nothing has been saved.
        return (int) SPUtils.get("anchor_volume", 50);
    }

    public void setAnchorVolume(int volume) {
        SPUtils.put("anchor_volume", volume);
    }

    /**
     * Returns {price, upper length bound of the matched tier}; if no anchor has that name, it
     * returns {remote record price, 1}. Price strings look like "limit,price|limit,price", and
     * each tier covers lengths above the previous limit up to its own limit.
     */
    public int[] getPriceTier(String anchorName, int sentenceLength) {
        int[] result = new int[]{RemoteConfig.getInstance().getRecordPrice(), 1};
        AnchorVoiceConfig anchor = findAnchorByName(anchorName);
        if (anchor != null) {
            String rawPrice = "";
            // If the named anchor has no anchor object, the first loaded anchor's price string is
            // used; if that one has none either, or the list is empty, the built-in table is used.
            if (anchor.getDetail().getAnchor() != null) {
                rawPrice = anchor.getDetail().getAnchor().getPrice();
            } else {
                if (anchors.size() > 0) {
                    AnchorVoiceConfig firstAnchor = anchors.get(0);
                    if (firstAnchor.getDetail().getAnchor() != null) {
                        rawPrice = firstAnchor.getDetail().getAnchor().getPrice();
                    } else {
                        rawPrice = "20,40|50,80|100,160|300,240|1000,400|5000,560|20000,1040";

                    }
                } else {
                    rawPrice = "20,40|50,80|100,160|300,240|1000,400|5000,560|20000,1040";
                }
            }

            int maxleng = 0;
            int priceOfMaxLeng = 0;
            String start = "0";
            // The labelled block lets a matched tier skip the step below for lengths above every
            // limit.
            set:
            {
                for (String price : rawPrice.split("\\|")) {
                    String[] parts = price.split(",");
                    // With the built-in table, a length of 120 falls in the tier above 100 and up
                    // to 300, giving {240, 300}. A length of 0 matches no tier and keeps the
                    // default.
                    if (sentenceLength > Integer.parseInt(start) && sentenceLength <= Integer.parseInt(parts[0])) {
                        result[0] = Integer.parseInt(parts[1]);
                        result[1] = Integer.parseInt(parts[0]);
                        break set;
                    }
                    // Tracks the highest limit and its price; for example, a length of 25000 with
                    // the built-in table yields {1040, 20000}.
                    if (Integer.parseInt(parts[0]) > maxleng) {
                        maxleng = Integer.parseInt(parts[0]);
                        priceOfMaxLeng = Integer.parseInt(parts[1]);
                    }
                    // The next tier's lower bound is this limit, so the table is read as tiers in
                    // ascending order.
                    start = parts[0];
                }

                if (sentenceLength > maxleng) {
                    result[0] = priceOfMaxLeng;
                    result[1] = maxleng;
                }
            }
        }
        return result;
    }
}
