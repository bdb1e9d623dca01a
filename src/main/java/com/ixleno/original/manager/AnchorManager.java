/*
 * Keeps the app's list of voices ("anchors") and their categories, loading each from a local cache
 * file, a remote request or a bundled asset. getInstance builds one shared instance whose
 * constructor starts refreshAnchors on a pool thread. That refresh loads the categories and the
 * details, and the details callback builds anchorList from entries whose valid flag is "1", then
 * sets the loaded and loading flags. A cache file is reused only while its stored version is at
 * least the remote config version; otherwise it is deleted and fetched again. Lookup, search,
 * filtering and pricing all read anchorList, and the remaining methods pass simple settings
 * through to preferences.
 */
package com.ixleno.original.manager;

import android.app.Application;
import android.content.res.AssetManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.network.bean.AnchorDetail;
import com.ixleno.original.network.bean.AnchorDetails;
import com.ixleno.original.network.bean.AnchorTypes;
import com.ixleno.original.tts.AnchorVoiceConfig;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.ixleno.original.LogPrinter.AppLog;
import app.callback.RequestCallback;

public class AnchorManager {
    /**
     * Tag for the android Log calls in this class.
     */
    private static final String logTag = "\u5a61\u9509\u7aa6";
    private final Application app;
    private static volatile AnchorManager instance;
    /**
     * The same key encrypts each line written to the anchors cache file and decrypts each line
     * read back, so changing it means lines written under the old key no longer decrypt to the
     * same JSON.
     */
    private static final String desKey = "CHANGEME";
    /**
     * Last category list parsed from the file, the network or the asset; requestAnchorTypes reuses
     * it while it has items.
     */
    private AnchorTypes anchorTypes;
    /**
     * Holds only anchors whose valid flag is "1". It is replaced as a whole by the refresh
     * callback or by loadAnchorsFromAssets, and stays null until one of them runs.
     */
    private List<AnchorVoiceConfig> anchorList;
    private Map<String, Integer> idIndexMap;
    /**
     * Cached selection: getCurrentAnchor fills it lazily and setCurrentAnchor writes it through to
     * preferences.
     */
    private AnchorVoiceConfig currentAnchor;
    /**
     * 默认发音人是否可用
     */
    public boolean defaultVoiceValid = true;
    /**
     * 定义加载标志，初始为未加载
     */
    private volatile boolean loaded = false;
    /**
     * Set at the start of refreshAnchors and cleared on its success and failure paths;
     * filterAnchorsByType checks it so it does not start a second refresh.
     */
    private volatile boolean loading = false;


    /**
     * 是否禁用
     */
    private volatile boolean disabled = false;
    /**
     * Zero means "not read yet", so getAnchorSpeed goes back to preferences whenever the value is
     * 0, including a stored speed of 0.
     */
    private int anchorSpeed = 0;

    /**
     * The refresh runs on a pool thread so that getInstance does not block on file or network I/O;
     * until its callback runs, anchorList stays null.
     */
    private AnchorManager() {
        app = BaseApplication.getInstance();
        loaded = false;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                refreshAnchors();
            }
        });
    }

    /**
     * Double-checked locking; the volatile field lets other threads see the instance only after it
     * is fully constructed.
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

    /**
     * onDetailsLoaded receives the parsed entries. In this class onComplete is called only from
     * the failure paths, where it resets the flags.
     */
    interface AnchorDetailsListener {
        default void onDetailsLoaded(List<AnchorDetail> details) {
        }

        default void onComplete() {
        }
    }

    /**
     * Every method has a default body, so callers override only the events they need.
     */
    public interface LoadListener<T> {
        default void onFailed() {
        }

        default void onSuccess(T t) {
        }

        default void onComplete() {
        }
    }


    /**
     * The category load is started but not waited for; only the details callback publishes
     * anchorList and the flags.
     */
    public void refreshAnchors() {
        loading = true;
        loadAnchorTypes(null);
        loadAnchorDetails(new AnchorDetailsListener() {
            @Override
            public void onDetailsLoaded(List<AnchorDetail> details) {
                List<AnchorVoiceConfig> list = new ArrayList<>();
                AppLog.log("AnchorDetail:" + details);
                for (AnchorDetail detail : details) {
                    // The "al_sijia" entry sets defaultVoiceValid even when it is itself left out
                    // of the list; getAnchorName uses that flag to choose its fallback name.
                    if (detail.getAnchor().getId().equals("al_sijia")) {
                        defaultVoiceValid = "1".equals(detail.getAnchor().getVaild());
                    }
                    if ("1".equals(detail.getAnchor().getVaild())) {
                        AnchorVoiceConfig anchor = new AnchorVoiceConfig(detail);
                        list.add(anchor);
                    }
                }
                // The new list is published in one assignment, so readers see either the old list
                // or the complete new one.
                anchorList = list;
                loaded = true;
                loading = false;
            }

            @Override
            public void onComplete() {
                loaded = false;
                loading = false;
            }
        });
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }


    //=========================================分类===============================================================================

    private void loadAnchorTypes(LoadListener<AnchorTypes> listener) {

        String path = CommonConfig.getAnchorsTypesFilePath();
        File file = new File(path);
        // Version gate: with a stored version of 3 and a remote version of 4, the file is deleted
        // and fetched again; with 4 and 4, the file is reused if it exists.
        if (CommonSetting.instance().getAnchorTypeDetailVersion() >= RemoteConfig.getInstance().getAnchorDetailVersion()) {
            try {
                if (file.exists()) {
                    parseAnchorTypes(new FileInputStream(file), listener);
                } else {
                    fetchAnchorTypes(path, listener);
                }
            } catch (Exception e) {
                // When the file cannot be opened, the listener gets onFailed and a network fetch
                // still runs, so the same listener may later also get onSuccess.
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailed();
                }
                fetchAnchorTypes(path, listener);
            }
        } else {
            file.delete();//删除老文件
            fetchAnchorTypes(path, listener);
        }
    }


    /**
     * The cached path calls the listener directly, so it needs a non-null listener; the load path
     * accepts null.
     */
    public void requestAnchorTypes(LoadListener<AnchorTypes> listener) {
        if (anchorTypes == null || anchorTypes.getItems() == null || anchorTypes.getItems().isEmpty()) {
            loadAnchorTypes(listener);
        } else {
            listener.onSuccess(anchorTypes);
        }
    }


    /**
     * 返回 true 表示内容为空，已删除文件并重新加载
     */
    private boolean parseAnchorTypes(InputStream inputStream, LoadListener<AnchorTypes> listener) {
        // Closes the stream on every path; on parse errors it only logs and notifies no listener.
        try {
            if (inputStream != null) {
                InputStreamReader inputReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputReader);
                String line;
                // Each line is parsed as a whole AnchorTypes document and only the last one is
                // kept, which matches the single line fetchAnchorTypes writes. An empty stream
                // leaves the previous anchorTypes in place.
                while ((line = bufferedReader.readLine()) != null) {
                    anchorTypes = new Gson().fromJson(line, AnchorTypes.class);
                }
                inputStream.close();
                if (anchorTypes == null || anchorTypes.getItems() == null || anchorTypes.getItems().size() == 0) {
                    // The empty file is deleted first, so the reload cannot find it again and goes
                    // to the network.
                    FileUtil.delFile(CommonConfig.getAnchorsTypesFilePath());
                    loadAnchorTypes(listener);
                    return true;
                }
                if (listener != null) {
                    listener.onSuccess(anchorTypes);
                    listener.onComplete();
                }
            }
        } catch (Exception e) {
            Log.e(logTag, "Read anchor file error: " + e.getMessage());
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
     * Request code "1195" is sent with an empty body. The response is written back as a single
     * JSON line, the form parseAnchorTypes reads.
     */
    private void fetchAnchorTypes(String path, LoadListener<AnchorTypes> listener) {

        NetRequestHelper.requestTranslate(BaseApplication.getInstance(), "1195", "", new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                anchorTypes = gson.fromJson(response, AnchorTypes.class);
                FileUtil.saveFile(path, JSON.toJSONString(anchorTypes), false);
                if (listener != null) {
                    listener.onSuccess(anchorTypes);
                    listener.onComplete();
                }
                // The version is stored after the file is saved, so the file counts as current
                // until the remote version rises.
                CommonSetting.instance().setAnchorTypeDetailVersion(RemoteConfig.getInstance().getAnchorDetailVersion());
            }

            @Override
            public void onFailed(String msg) {
                if (listener != null) {
                    listener.onFailed();
                }
                try {
                    // If the request fails, the bundled "type.data" asset is parsed with the same
                    // listener.
                    parseAnchorTypes(app.getAssets().open("type.data"), listener);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //=============================================音色=============================================================================
    public void loadAnchorDetails(AnchorDetailsListener listener) {
        // Uses the same version gate as the categories but with its own stored detail version. An
        // existing file is parsed with decryption, because its lines are encrypted.
        String path = CommonConfig.getAnchorsFilePath();
        File file = new File(path);
        if (CommonSetting.instance().getAnchorDetailVersion() >= RemoteConfig.getInstance().getAnchorDetailVersion()) {
            try {
                if (file.exists()) {
                    parseAnchors(listener, new FileInputStream(file), true);
                } else {
                    fetchAnchorDetails(listener);
                }
            } catch (Exception e) {
                // When the file cannot be opened there is no network fallback; the listener's
                // onComplete and the flag reset mark the failure.
                e.printStackTrace();
                if (listener != null) {
                    listener.onComplete();
                }
                loaded = false;
                loading = false;
            }
        } else {
            file.delete();//删除老文件
            fetchAnchorDetails(listener);
        }
    }


    /**
     * Fallback order: the saved preference JSON, then "al_siyue", then "al_sijia", then the first
     * list entry. A candidate counts only if it has a detail. The result can be null when nothing
     * is saved and the list is empty, and a fallback choice is cached here but not written to
     * preferences.
     */
    public AnchorVoiceConfig getCurrentAnchor() {
        if (currentAnchor == null) {
            currentAnchor = GsonUtils.jsonToBean(SPUtils.getCurrentAnchor(), AnchorVoiceConfig.class);
        }
        if (currentAnchor == null || currentAnchor.getDetail() == null) {
            currentAnchor = findAnchorById("al_siyue");
        }
        if (currentAnchor == null || currentAnchor.getDetail() == null) {
            currentAnchor = findAnchorById("al_sijia");
        }
        if ((currentAnchor == null || currentAnchor.getDetail() == null) && (getAnchorList() != null && !getAnchorList().isEmpty())) {
            currentAnchor = getAnchorList().get(0);
        }
        return currentAnchor;
    }

    public void setCurrentAnchor(AnchorVoiceConfig config) {
        this.currentAnchor = config;
        SPUtils.putCurrentAnchor(GsonUtils.beanToJson(currentAnchor));
    }

    /**
     * Ids starting with "yzs" have every "yzs" replaced by "xzs" before comparing, so "yzs_a"
     * matches "xzs_a". Returns the first match, or null when the list is null or nothing matches.
     */
    public AnchorVoiceConfig findAnchorById(String id) {
        if (anchorList != null) {
            for (AnchorVoiceConfig anchor : anchorList) {
                if (id.startsWith("yzs")) {
                    id = id.replace("yzs", "xzs");
                }
                if (anchor.getDetail().getAnchor().getId().equals(id)) {
                    return anchor;
                }

            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive name comparison; the first match wins.
     */
    public AnchorVoiceConfig findAnchorByName(String name) {
        if (anchorList != null) {
            for (AnchorVoiceConfig anchor : anchorList) {
                if (anchor.getDetail().getAnchor().getName().equals(name)) {
                    return anchor;
                }
            }
        }
        return null;
    }

    /**
     * Each line holds one AnchorDetail JSON. needDecrypt is true for the cache file, which stores
     * one encrypted record per line, and false for the plain bundled asset.
     */
    private void parseAnchors(AnchorDetailsListener listener, InputStream inputStream, boolean needDecrypt) {
        List<AnchorDetail> details = new ArrayList<>();
        Gson gson = new Gson();
        try {
            AppLog.trace("time " + System.currentTimeMillis());
            if (inputStream != null) {
                InputStreamReader inputReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputReader);
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    if (needDecrypt) {
                        line = Base64DES.decrypt(line, desKey);
                    }
                    AnchorDetail detail = gson.fromJson(line, AnchorDetail.class);
                    if (detail != null) {
                        details.add(detail);
                    }
                }
                inputStream.close();
                AppLog.trace("details.size() = " + details.size());
                if (details.size() > 0) {
                    // The listener is called without a null check here, so callers reaching this
                    // branch must pass one.
                    listener.onDetailsLoaded(details);
                } else {
                    // A stream that yields no details falls back to the plain bundled asset.
                    parseAnchors(listener, app.getAssets().open("anchors.data"), false);
                }
            }
            AppLog.log("time " + System.currentTimeMillis());
        } catch (Exception e) {
            // Any failure in reading, decrypting or parsing, or one thrown inside onDetailsLoaded,
            // ends here: the listener gets onComplete and both flags are cleared.
            Log.e(logTag, "Read anchor file error: " + e.getMessage());
            if (listener != null) {
                listener.onComplete();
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
     * Runs synchronously on the caller's thread. It rebuilds anchorList from the plain asset and
     * appends every entry, valid or not, encrypted to the cache file. Because it appends, the file
     * should be deleted first, as getAnchorsByType does. It changes neither the flags nor the
     * stored version.
     */
    public void loadAnchorsFromAssets() {
        List<AnchorDetail> detailsList = new ArrayList<>();
        Gson gson = new Gson();
        try {
            AssetManager.AssetInputStream inputStream = (AssetManager.AssetInputStream) app.getAssets().open("anchors.data");
            if (inputStream != null) {
                InputStreamReader inputReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputReader);
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    AnchorDetail detail = gson.fromJson(line, AnchorDetail.class);
                    if (detail != null) {
                        detailsList.add(detail);
                    }
                }
                inputStream.close();
                anchorList = new ArrayList<>();
                for (AnchorDetail anchorDetail : detailsList) {
                    if (anchorDetail.getAnchor().getId().equals("al_sijia")) {
                        defaultVoiceValid = "1".equals(anchorDetail.getAnchor().getVaild());
                    }
                    // Each record is written as one encrypted line ending in "\n", so parseAnchors
                    // can read it back line by line with decryption.
                    FileUtil.saveFile(CommonConfig.getAnchorsFilePath(), Base64DES.encrypt(gson.toJson(anchorDetail), desKey) + "\n", true);
                    if ("1".equals(anchorDetail.getAnchor().getVaild())) {
                        AnchorVoiceConfig anchor = new AnchorVoiceConfig(anchorDetail);
                        anchorList.add(anchor);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Deletes the cache and downloads the file into the config directory as "anchors.data". On
     * success it records the given version and parses the file with decryption; on failure it
     * parses the plain asset instead.
     */
    private void downloadAnchorDetails(int version, final AnchorDetailsListener listener) {
        FileUtil.delFile(CommonConfig.getAnchorsFilePath());
        AppLog.log("开始下载 " + CommonConfig.getAnchorsFilePath());
        String url = RemoteConfig.getInstance().getAnchorsDownloadUrl();
        try {
            DownloadUtil.get().download(new URL(url), CommonConfig.getConfPath2(), "anchors.data", new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    AppLog.log("下载成功 " + CommonConfig.getAnchorsFilePath());
                    AppLog.log("下载成功 " + FileUtil.isExist(CommonConfig.getAnchorsFilePath()));
                    CommonSetting.instance().setAnchorDetailVersion(version);
                    try {
                        parseAnchors(listener, new FileInputStream(file), true);
                    } catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    AppLog.log("onDownloadFailed = " + e.getMessage());
                    AppLog.log("onDownloadFailed = " + e.getMessage());
                    try {
                        parseAnchors(listener, app.getAssets().open("anchors.data"), false);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onDownloading(int progress) {
                    AppLog.log("progress = " + progress);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Request code "1196" is sent with an empty JSON object as its body. The file is rebuilt from
     * the response, and the listener must be non-null because it is called unchecked.
     */
    public void fetchAnchorDetails(AnchorDetailsListener listener) {

        AppLog.log("开始请求 " + CommonConfig.getAnchorsFilePath());
        Map<String, String> map = new HashMap();
        NetRequestHelper.requestTranslate(BaseApplication.getInstance(), "1196", GsonUtils.beanToJson(map), new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                String path = CommonConfig.getAnchorsFilePath();
                AnchorDetails anchorDetails = GsonUtils.jsonToBean(response, AnchorDetails.class);
                // The file is deleted first because each line below is appended.
                FileUtil.delFile(path);
                List<AnchorDetail> details = new ArrayList<>();
                Gson gson = new Gson();
                for (AnchorDetails.AnchorsBean anchor : anchorDetails.getAnchors()) {
                    String line = gson.toJson(anchor);
                    AppLog.log(line);
                    // A JSON round trip turns each response bean into an AnchorDetail of the same
                    // shape; that JSON is also the line that gets encrypted.
                    AnchorDetail detail = gson.fromJson(line, AnchorDetail.class);
                    details.add(detail);
                    FileUtil.saveFile(path, Base64DES.encrypt(line, desKey) + "\n", true);
                }
                CommonSetting.instance().setAnchorDetailVersion(RemoteConfig.getInstance().getAnchorDetailVersion());
                listener.onDetailsLoaded(details);
            }


            @Override
            public void onFailed(String msg) {
                Log.d(logTag, "Anchor details download error");
                try {
                    // If the request fails, the details come from the plain bundled asset.
                    parseAnchors(listener, app.getAssets().open("anchors.data"), false);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Backslashes are removed and the rest is quoted, so the name matches as a literal,
     * case-sensitive substring: "si" matches any name containing "si". anchorList must already be
     * loaded.
     */
    public List<AnchorVoiceConfig> searchAnchors(String name) {
        if (!StringUtil.isEmpty(name)) {
            name = name.replaceAll("\\\\", "");
        }
        List<AnchorVoiceConfig> list = new ArrayList<>();
        Pattern p = Pattern.compile(Pattern.quote(name));
        for (int i = 0; i < anchorList.size(); i++) {
            Matcher matcher = p.matcher(anchorList.get(i).getDetail().getAnchor().getName());
            if (matcher.find()) {
                list.add(anchorList.get(i));
            }
        }
        return list;
    }

    public void saveTabPosition(int tabPosition, int listPosition) {
        SPUtils.put("tabPosition", tabPosition);
        SPUtils.put("listPosition", listPosition);
    }

    public int getTabPosition() {
        // The default tab is 1 and the default list position is 0.
        return (int) SPUtils.get("tabPosition", 1);
    }

    public int getListPosition() {
        return (int) SPUtils.get("listPosition", 0);
    }

    public void setAnchorVolume(int volume) {
        SPUtils.put("anchor_volume", volume);
    }

    public int getAnchorVolume() {
        // The volume defaults to 50 when nothing has been stored.
        return (int) SPUtils.get("anchor_volume", 50);
    }

    public void setAnchorSpeed(int speed) {
        this.anchorSpeed = speed;
        SPUtils.putAnchorSpeed(speed);
    }

    public int getAnchorSpeed() {
        if (anchorSpeed == 0) {
            anchorSpeed = SPUtils.getAnchorSpeed();
        }
        return anchorSpeed;
    }

    /**
     * Returns 0 both when the id is not found and when the list is null, the same value as a match
     * at the first position.
     */
    public int indexOfAnchor(String anchorId) {
        if (anchorList != null) {
            for (int i = 0; i < anchorList.size(); i++) {
                if (anchorList.get(i).getDetail().getAnchor().getId().equals(anchorId)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Uses the same "yzs" to "xzs" rewrite as findAnchorById. When no id matches, it also stores a
     * new voice person id as a side effect: "al_sijia" with the name "思佳" while defaultVoiceValid
     * holds, otherwise the first list entry.
     */
    public String getAnchorName(String id) {
        if (anchorList != null && anchorList.size() > 0) {
            for (AnchorVoiceConfig t : anchorList) {
                if (id.startsWith("yzs")) {
                    id = id.replace("yzs", "xzs");
                }
                if (t.getDetail().getAnchor().getId().equals(id)) {
                    return t.getDetail().getAnchor().getName();
                }
            }
        }
        if (defaultVoiceValid) {
            CommonSetting.instance().setVoicePersonId("al_sijia");
            return "思佳";
        } else {
            CommonSetting.instance().setVoicePersonId(anchorList.get(0).getDetail().getAnchor().getId());
            return anchorList.get(0).getDetail().getAnchor().getName();
        }
    }


    /**
     * Returns {points, upper word limit}. The price string has the form
     * "limit,points|limit,points", with bands in ascending order. An unknown name keeps the
     * default {record price, 1}.
     */
    public int[] getPriceTier(String name, int wordCount) {
        int[] priceTier = new int[2];
        priceTier[0] = RemoteConfig.getInstance().getRecordPrice();
        priceTier[1] = 1;
        AnchorVoiceConfig anchor = findAnchorByName(name);

        if (anchor != null) {
            String levels = "";
            if (anchor.getDetail().getAnchor() != null) {
                levels = anchor.getDetail().getAnchor().getPrice();
            } else if (anchorList.size() > 0) {
                // Used only when this anchor has no anchor data: the first list entry's price
                // string is taken, otherwise the built-in table.
                AnchorVoiceConfig anchorX = anchorList.get(0);
                if (anchorX.getDetail().getAnchor() != null) {
                    levels = anchorX.getDetail().getAnchor().getPrice();
                } else {
                    levels = "20,40|50,80|100,160|300,240|1000,400|5000,560|20000,1040";
                }
            } else {
                levels = "20,40|50,80|100,160|300,240|1000,400|5000,560|20000,1040";
            }
            String[] items = levels.split("\\|");
            String minNum = "0";
            String maxNum = "0";
            int maxLevel = 0;
            int maxXnumber = 0;
            // Bands run from the previous limit, exclusive, to the current one, inclusive. With
            // the built-in table and 60 words: 60 is not in (0,20] or (20,50] but is in (50,100],
            // so the result is {160, 100}. A count of 0 fits no band and keeps the defaults.
            for (String str : items) {//0字数上限,1必需积分

                String[] item = str.split(",");
                maxNum = item[0];
                if (wordCount > Integer.parseInt(minNum) && wordCount <= Integer.parseInt(maxNum)) {
                    priceTier[0] = Integer.parseInt(item[1]);
                    priceTier[1] = Integer.parseInt(maxNum);
                    return priceTier;
                } else {
                    if (Integer.parseInt(maxNum) > maxXnumber) {
                        maxXnumber = Integer.parseInt(maxNum);
                        maxLevel = Integer.parseInt(item[1]);
                    }
                }
                // This band's upper limit becomes the next band's lower limit.
                minNum = maxNum;
            }
            // Counts above the largest limit take the largest band: with the built-in table, 30000
            // words gives {1040, 20000}.
            if (wordCount > maxXnumber) {
                priceTier[0] = maxLevel;
                priceTier[1] = maxXnumber;
            }

        }
        return priceTier;
    }

    /**
     * A single "全部" category with type "-1", which filterAnchorsByType treats as "every anchor".
     */
    public AnchorTypes getDefaultTypes() {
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


    public List<AnchorVoiceConfig> getAnchorList() {
        if (anchorList != null) {
            return anchorList;
        }
        return null;
    }

    /**
     * "-1" is the "全部" type from getDefaultTypes and returns the live list itself. When the list
     * is null, a refresh runs on the caller's thread unless one is already loading, and the result
     * is empty.
     */
    public List<AnchorVoiceConfig> filterAnchorsByType(String type) {

        List<AnchorVoiceConfig> filteredAnchors = new ArrayList<>();
        if (anchorList == null) {
            if (!loading) {
                refreshAnchors();
            }
        } else {
            if ("-1".equals(type)) {
                return anchorList;
            }
            for (AnchorVoiceConfig anchor : anchorList) {
                // An anchor's type field is a comma list matched token by token, so "2,5" matches
                // type "5" but not "50"; the break keeps each anchor from being added twice.
                String[] types = anchor.getDetail().getAnchor().getType().split(",");
                for (String itype : types) {
                    if (itype.equals(type)) {
                        filteredAnchors.add(anchor);
                        break;
                    }
                }
            }
        }
        return filteredAnchors;
    }

    /**
     * Without a cached list, the first filter call may also start a synchronous refresh before the
     * asset reload runs.
     */
    public List<AnchorVoiceConfig> getAnchorsByType(String type) {
        List<AnchorVoiceConfig> filteredAnchors = filterAnchorsByType(type);
        // When no anchors are loaded, the cache is rebuilt from the bundled asset and filtered
        // again; the result can still be empty.
        if (filteredAnchors.size() == 0 && (anchorList == null || anchorList.isEmpty())) {
            File file = new File(CommonConfig.getAnchorsFilePath());
            file.delete();
            loadAnchorsFromAssets();
            filteredAnchors = filterAnchorsByType(type);
        }
        return filteredAnchors;
    }
}
