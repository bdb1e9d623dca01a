/*
 * Caches two lists loaded once from bundled data files: sort categories from sort.data and
 * assistant tools from sort_assistant.data. Tools are marked selected when their id appears in a
 * JSON integer list saved under sort_assistant_collect. Each list is filled on its first request
 * and returned as is afterwards, and findSortByPromptId searches the cached sort list.
 */
package com.ixleno.original.api;

import android.text.TextUtils;

import com.ixleno.original.BaseApplication;
import com.ixleno.original.network.bean.SortInfo;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class Result {
    private static volatile Result instance;
    /**
     * An empty list means not loaded yet, so a data file with no entries is read again on every
     * call.
     */
    List<SortInfo> sortList = new ArrayList<>();
    List<ToolsBean> toolsList = new ArrayList<>();

    public static Result getInstance() {
        if (instance == null) {
            synchronized (Result.class) {
                if (instance == null) {
                    instance = new Result();
                }
            }
        }
        return instance;
    }

    public List<SortInfo> getSortList(){
        if(sortList.isEmpty()) {
            String sortJson = FileUtil.readJson(BaseApplication.getInstance(),"sort.data");
            SortInfo sort = GsonUtils.jsonToBean(sortJson, SortInfo.class);
            // The file holds one SortInfo whose sorts field carries the categories.
            sortList.addAll(sort.sorts);
        }
        return sortList;
    }

    public List<ToolsBean> getToolsList(){
        if(toolsList.isEmpty()) {
            List<Integer> collects = null;
            // The empty default means no saved selection; then each tool keeps the selected value
            // parsed from the file.
            String collectStr  = (String) SPUtils.get("sort_assistant_collect", "");
            if(!TextUtils.isEmpty(collectStr)){
                collects = GsonUtils.jsonToList(collectStr, Integer.class);
            }
            String json = FileUtil.readJson(BaseApplication.getInstance(),"sort_assistant.data");
            List<ToolsBean> tools = GsonUtils.jsonToList(json, ToolsBean.class);
            for (ToolsBean bean : tools) {
                if (collects != null) {
                    // E.g. a saved "[3,7]" sets selected true for tools with id 3 or 7 and false
                    // for every other tool.
                    bean.selected = collects.contains(bean.id);
                }
                toolsList.add(bean);
            }
        }
        return toolsList;
    }

    public SortInfo findSortByPromptId(String promptId){
        List<SortInfo> sortList = getSortList();
        for(SortInfo sortInfo:sortList){
            // equals is called on the argument, so entries with a null promptId simply don't
            // match; the argument itself must not be null, and null is returned when nothing
            // matches.
            if(promptId.equals(sortInfo.promptId)){
                return sortInfo;
            }
        }
        return null;
    }
}
