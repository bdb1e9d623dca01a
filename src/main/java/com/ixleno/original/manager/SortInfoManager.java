/*
 * Loads category, tool and example lists from JSON files in the app's assets and keeps them in
 * memory after the first call that yields data. Category files are tried in a fixed order. Each
 * file's parsed result, even an empty one, is cached, so a missing file is checked only once.
 * getSorts keeps the first file that yields entries. findSortById searches that list first and
 * then every file in turn. The tool list also takes its selected flags from a saved list of ids.
 */
package com.ixleno.original.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.network.bean.SortInfo;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.network.bean.VideoTextExampleBean;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortInfoManager {
    private static volatile SortInfoManager instance;
    /**
     * The order matters: getSorts uses the first file that is not empty, and findSortById falls
     * back through the files in this same order.
     */
    private static final String[] dataFiles = new String[]{"sort.data", "sort_ilad.data", "sort_jlad.data"};

    List<SortInfo> sortList = new ArrayList<>();
    List<ToolsBean> toolsList = new ArrayList<>();
    List<VideoTextExampleBean> exampleList = new ArrayList<>();
    /**
     * Keyed by asset name. Empty lists are stored too, so a file that is absent or has no entries
     * is read once, not on every lookup.
     */
    private final Map<String, List<SortInfo>> cache = new HashMap<>();

    /**
     * Linear scan that returns the first entry whose promptId equals id. id must not be null,
     * which findSortById ensures.
     */
    private SortInfo findSort(List<SortInfo> sorts, String id) {
        if (sorts == null || sorts.isEmpty()) {
            return null;
        }
        for (SortInfo sort : sorts) {
            if (id.equals(sort.promptId)) {
                return sort;
            }
        }
        return null;
    }

    private boolean assetExists(String name) {
        try {
            // Only the root of the assets folder is listed. A listing failure is logged and
            // treated as the file being absent.
            String[] assets = BaseApplication.getInstance().getAssets().list("");
            if (assets == null) {
                return false;
            }
            for (String asset : assets) {
                if (name.equals(asset)) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static SortInfoManager getInstance() {
        if (instance == null) {
            synchronized (SortInfoManager.class) {
                //再检查一次
                if (instance == null) {
                    instance = new SortInfoManager();
                }
            }
        }
        return instance;
    }

    private List<SortInfo> loadSorts(String name) {
        List<SortInfo> cached = cache.get(name);
        if (cached != null) {
            return cached;
        }
        List<SortInfo> sorts = new ArrayList<>();
        if (assetExists(name)) {
            String json = FileUtil.readJson(BaseApplication.getInstance(), name);
            if (!TextUtils.isEmpty(json)) {
                // Each file holds a single wrapper object whose sorts field carries the entries.
                SortInfo sortInfo = GsonUtils.jsonToBean(json, SortInfo.class);
                if (sortInfo != null && sortInfo.sorts != null) {
                    sorts.addAll(sortInfo.sorts);
                }
            }
        }
        cache.put(name, sorts);
        return sorts;
    }

    public List<SortInfo> getSorts() {
        // Example: if sort.data is missing and sort_ilad.data has 3 entries, sortList gets those 3
        // and sort_jlad.data is not read. If every file is empty, the list stays empty and later
        // calls only hit the cache.
        if (sortList.isEmpty()) {
            for (String name : dataFiles) {
                List<SortInfo> fileSorts = loadSorts(name);
                if (!fileSorts.isEmpty()) {
                    sortList.addAll(fileSorts);
                    break;
                }
            }
        }
        return sortList;
    }

    public List<ToolsBean> getTools() {
        if (toolsList.isEmpty()) {
            List<Integer> collectList = null;
            // Saved ids stored as a JSON list of integers. When none are saved, each tool keeps
            // the selected value it was parsed with.
            String collectInfo = (String) SPUtils.get("sort_assistant_collect", "");
            if (!TextUtils.isEmpty(collectInfo)) {
                collectList = GsonUtils.jsonToList(collectInfo, Integer.class);
            }

            List<ToolsBean> _toolsList = GsonUtils.jsonToList(FileUtil.readJson(BaseApplication.getInstance(), "sort_assistant.data"), ToolsBean.class);

            for (ToolsBean toolsBean : _toolsList) {
                if (collectList != null) {
                    toolsBean.selected = collectList.contains(toolsBean.id);
                }
                toolsList.add(toolsBean);
            }
        }
        return toolsList;
    }

    public List<VideoTextExampleBean> getExamples() {
        if (exampleList.isEmpty()) {
            String exampleInfo = FileUtil.readJson(BaseApplication.getInstance(), "AICopyExampleText.data");
            Gson gson = GsonUtils.buildGson();
            // Parsed as a generic list through a TypeToken, so the element type survives erasure.
            List<VideoTextExampleBean> _toolsList = gson.fromJson(exampleInfo, new TypeToken<List<VideoTextExampleBean>>() {
            }.getType());
            exampleList.addAll(_toolsList);
        }
        return exampleList;
    }

    public SortInfo findSortById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        SortInfo sort = findSort(getSorts(), id);
        if (sort != null) {
            return sort;
        }
        // This covers files that getSorts skipped because an earlier file already had entries. The
        // first match in file order wins.
        for (String name : dataFiles) {
            sort = findSort(loadSorts(name), id);
            if (sort != null) {
                return sort;
            }
        }
        return null;
    }
}
