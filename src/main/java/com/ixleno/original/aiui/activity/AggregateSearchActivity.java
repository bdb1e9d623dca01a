/*
 * Search screen that filters three sources as the user types and shows the sections that match,
 * falling back to a two-column grid of trending terms when the query is empty or nothing matches.
 * The sources are creation prompts and assistant tools from SortInfoManager, plus a tool list read
 * from a SharedPreferences cache or requested from the server. Keystrokes, taps on trending terms
 * and the search button all lead to doSearch. It runs three update methods, and each one builds
 * its adapter on the first non-empty query, filters it and shows or hides its own title and list.
 * The server tool list is taken from the cache only when the stored version equals RemoteConfig's
 * tools page version. Otherwise it is fetched under a shared retry budget, and a successful fetch
 * runs doSearch again so the new tools appear.
 */
package com.ixleno.original.aiui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawActivity;
import com.ixleno.original.aiui.activity.tools.RemoveWatermarkActivity;
import com.ixleno.original.aiui.adapter.rv.BaseRecyclerAdapter;
import com.ixleno.original.aiui.adapter.rv.RecyclerBaseAdapter;
import com.ixleno.original.aiui.adapter.rv.SortInfoAdapter;
import com.ixleno.original.aiui.adapter.rv.TextAdapter;
import com.ixleno.original.aiui.adapter.rv.ToolsSearchAdapter;
import com.ixleno.original.aiui.adapter.rv.ToolsSortAdapter2;
import com.ixleno.original.aiui.dialog.ConfirmDialog;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.SortInfoManager;
import com.ixleno.original.network.bean.SortInfo;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;


public class AggregateSearchActivity extends BaseActivity {

    /**
     * Stays null until the first non-empty query; updateSortResults treats null as the signal to
     * build sortAdapter, so it is built once and then only filtered.
     */
    List<SortInfo> sortInfos;
    SortInfoAdapter sortAdapter;

    private View searchButton;
    private TextAdapter trendingAdapter;
    private ToolsSortAdapter2 privateAssistantAdapter;
    private EditText searchInput;

    //有创
    private TextView aiCreationTitle;
    private RecyclerView aiCreationRv;
    //AI助理
    private TextView privateAssistantTitle;
    private RecyclerView privateAssistantRv;
    //AI工具
    private TextView aiToolsTitle;
    private RecyclerView aiToolsRv;

    //右侧页面
    private List<ToolsBean> privateAssistantTools = null;
    /**
     * Copy of rightPageTools that backs toolsSearchAdapter. If the first search runs before any
     * tools are loaded, this copy stays empty. The next search after parseRightPageData then
     * refills it and creates a fresh adapter.
     */
    private final List<ToolsBean> searchToolsList = new ArrayList<>();
    /**
     * Flattened tool list that only parseRightPageData writes; it is cleared there before each
     * refill, so parsing twice does not duplicate entries.
     */
    private final List<ToolsBean> rightPageTools = new ArrayList<>();
    private ToolsSearchAdapter toolsSearchAdapter;
    private TextView trendingSearchTitle;
    private RecyclerView trendingSearchRv;
    private NestedScrollView searchResultLayout;

    /**
     * 显示热门搜索或搜索结果
     */
    private void setResultVisible(boolean isShow) {
        if (isShow) {
            trendingSearchTitle.setVisibility(View.VISIBLE);
            trendingSearchRv.setVisibility(View.VISIBLE);
            searchResultLayout.setVisibility(View.GONE);
        } else {
            trendingSearchTitle.setVisibility(View.GONE);
            trendingSearchRv.setVisibility(View.GONE);
            searchResultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aggregate_search;
    }

    /**
     * Trending terms come from a string-array resource and are shown in a two-column grid; tapping
     * one runs a search for that term.
     */
    @Override
    protected void initView() {
        bindViews();
        setTitleBarImmersion(findViewById(R.id.m_root_ll));
        setTitleText("搜索功能");

        //热门搜索
        String[] trendingSearchItems = getResources().getStringArray(R.array.trending_search);
        trendingAdapter = new TextAdapter(this, R.layout.item_text3);
        trendingAdapter.setData(Arrays.asList(trendingSearchItems));
        trendingAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onTrendingItemClick(recyclerView, itemView, position));
        trendingSearchRv.setAdapter(trendingAdapter);
        trendingSearchRv.setLayoutManager(new GridLayoutManager(this, 2));

        //输入监听
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 在文本发生变化之前调用
        }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty query brings back the trending grid. doSearch then gets false from all
                // three updaters and shows it again, but skips the empty-result toast because the
                // input is empty.
                if (s.length() < 1) {
                    setResultVisible(true);
                }
                // Runs on every character, so each keystroke re-filters all three sources and can
                // start a network fetch while the tool list is still empty.
                doSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {
            // 在文本发生变化之后调用
        }
        });
    }

    private void bindViews() {
        trendingSearchTitle = findViewById(R.id.trending_search_tv);
        trendingSearchRv = findViewById(R.id.trending_search_rv);

        searchInput = findViewById(R.id.search_et);
        searchResultLayout = findViewById(R.id.search_result_ll);

        aiCreationTitle = findViewById(R.id.ai_creation_tv);
        aiCreationRv = findViewById(R.id.ai_creation_rv);

        privateAssistantTitle = findViewById(R.id.private_assistant_tv);
        privateAssistantRv = findViewById(R.id.private_assistant_rv);

        aiToolsTitle = findViewById(R.id.ai_tools_tv);
        aiToolsRv = findViewById(R.id.ai_tools_rv);

        (searchButton = findViewById(R.id.search_tv)).setOnClickListener(view -> onSearchViewClick(view));

    }

    /**
     * Handles the click through onViewClicked first, then reports it to the GravityEngine
     * auto-track helper.
     */
    private void onSearchViewClick(View v) {
        onViewClicked(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 热门搜索点击
     */
    private void onTrendingItemClick(RecyclerView recyclerView, View itemView, int position) {
        // setText itself fires onTextChanged, which already calls doSearch, so the explicit
        // doSearch below runs the same query a second time.
        if (trendingAdapter.getData() != null) {
            searchInput.setText((CharSequence) trendingAdapter.getData().get(position));
            int length = searchInput.getText().toString().length();
            // Moves the caret to the end of the inserted term so that further typing appends to
            // it.
            searchInput.setSelection(length);
            setResultVisible(false);
            doSearch();
        }
    }

    private void onViewClicked(View v) {
        if (v.getId() == R.id.search_tv) {
            doSearch();
        }
    }

    /**
     * 搜索
     */
    private void doSearch() {
        // Each update is stored in a variable before the OR, so all three always run. That matters
        // because each one must also hide its own section when it has no matches.
        boolean hasSortResults = updateSortResults();
        boolean hasAssistantResults = updatePrivateAssistantTools();
        boolean hasToolResults = updateRightPageTools();
        if (hasSortResults || hasAssistantResults || hasToolResults) {
            setResultVisible(false);
        } else {
            setResultVisible(true);
            // For example, the query "xyz" with no matches shows the trending grid and the toast,
            // while clearing the input shows the grid silently.
            if (!StringUtil.isEmpty(searchInput.getText().toString())) {
                showToast("结果为空");
            }

        }
    }

    /**
     * Returns false, so a long press is not consumed.
     */
    private static boolean onToolsSearchItemLongClick(RecyclerView recyclerView, View itemView, int position) {
        return false;
    }

    private void onToolsSearchItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Any non-empty "protectionMinors" preference blocks the tool and shows a message dialog
        // whose buttons do nothing; the chat screen is not opened.
        if (!StringUtil.isEmpty((String) SPUtils.get("protectionMinors", ""))) {
            DialogUtils.showSimpleMessageDialog(this, new ConfirmDialog.CancelListener() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onCancel() {
                }
            }, "青少年保护模式下该功能不能使用。如果您是家长，可通过【我的-设置】页面关闭青少年保护模式。");
            return;
        }
        // secondContent is set on the adapter's own bean before it is passed as the "TEXT" extra,
        // so ChatActivity receives it together with the tool's name as the title.
        ToolsBean entity = toolsSearchAdapter.getItem(position);
        entity.secondContent = "好的请开始你的提问";
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("TITLE", entity.getName());
        intent.putExtra("TEXT", entity);
        startActivity(intent);
        UmengUtil.exportEvent("AI工具", entity.title);
    }

    /**
     * 更新右侧工具栏
     */
    private boolean updateRightPageTools() {
        String query = searchInput.getText().toString();
        // 工具数据为空时，缓存版本一致则读取缓存，否则请求数据
        if (rightPageTools == null || rightPageTools.isEmpty() && (rightPageTools == null || rightPageTools.isEmpty())) {
            // When no version was ever stored, the default -1 is compared with the remote version
            // instead.
            int toolsDataVer = (int) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_VERSION3", -1);
            int toolsJsonDataVer = RemoteConfig.getInstance().getToolsPageVersion();
            String rightPageDataKey = (String) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_KEY", "");
            if (toolsDataVer != toolsJsonDataVer || StringUtil.isEmpty(rightPageDataKey)) {
                // The fetch is asynchronous, so this call returns before any data arrives; its
                // success callback calls doSearch again.
                fetchRightPageTools(retryCount);
            } else {
                parseRightPageData(rightPageDataKey);
            }
        }
        if (!StringUtil.isEmpty(query)) {
            if (searchToolsList.isEmpty()) {
                searchToolsList.addAll(rightPageTools);
                toolsSearchAdapter = new ToolsSearchAdapter(this, R.layout.item_tools_search);
                toolsSearchAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onToolsSearchItemClick(recyclerView, itemView, position));
                toolsSearchAdapter.setOnItemLongClickListener( (recyclerView, itemView, position) -> onToolsSearchItemLongClick(recyclerView, itemView, position));
                toolsSearchAdapter.setData(searchToolsList);
                aiToolsRv.setAdapter(toolsSearchAdapter);
            }
            // After filtering, matches are judged by getData; a null data list counts as no match.
            toolsSearchAdapter.filter(query);
            if (toolsSearchAdapter.getData() != null ? toolsSearchAdapter.getData().size() > 0 : false) {
                aiToolsRv.setVisibility(View.VISIBLE);
                aiToolsTitle.setVisibility(View.VISIBLE);
                return true;
            } else {
                aiToolsRv.setVisibility(View.GONE);
                aiToolsTitle.setVisibility(View.GONE);
                return false;
            }
        } else {
            aiToolsRv.setVisibility(View.GONE);
            aiToolsTitle.setVisibility(View.GONE);
            return false;
        }
    }


    /**
     * Retry budget shared by every fetch for the life of the activity and never reset. Starting
     * from 3, failures run fetch(3), fetch(2), fetch(1) and fetch(0), and the last one stops. That
     * makes at most four attempts.
     */
    private int retryCount = 3;//重试次数

    /**
     * 请求右侧工具
     */
    private void fetchRightPageTools(int retryCount) {
        //加载右侧栏目
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", "secondCategoryXzya");
        // The "jlad" payload channel adds an extra appid to the request parameters.
        if ("jlad".equals(DocumentConfig.cachedPayload)) {
            params.put("appid", "aiwyc_jlad");
        }

        ApiClient.requestTranslate(this, "1185", GsonUtils.beanToJson(params), new app.callback.SensitivityCallback() {
            @Override
            public void onFailed(String code, String msg) {
                // Failures stop silently once the budget is spent; the tools section then stays
                // empty until a later empty-list search starts a fetch again.
                if (retryCount <= 0) {
                    return; // 已经达到最大重试次数
                }
                AggregateSearchActivity.this.retryCount--; // 减少重试计数
                fetchRightPageTools(AggregateSearchActivity.this.retryCount);

            }

            @Override
            public void onSuccess(String originString) {
                ToolsBean.ResponseData response = GsonUtils.buildGson().fromJson(originString, ToolsBean.ResponseData.class);
                // Only status "0" with descinfo "success" is accepted. Any other reply leaves the
                // cache and list unchanged and is not retried.
                if ("0".equals(response.getStatus()) && "success".equals(response.getDescinfo())) {
                    HashMap<String, List<ToolsBean>> responseDataMap = response.getData();
                    // The version is stored together with the JSON, so later screens read the
                    // cache until RemoteConfig reports a different tools page version.
                    SPUtils.put("TOOLS_RIGHT_PAGE_DATA_VERSION3", RemoteConfig.getInstance().getToolsPageVersion());
                    SPUtils.put("TOOLS_RIGHT_PAGE_DATA_KEY", GsonUtils.beanToJson(responseDataMap));
                    parseRightPageData(GsonUtils.beanToJson(responseDataMap));
                    // Runs the search again so the sections reflect the newly loaded tools for the
                    // current query.
                    doSearch();
                }
            }
        });
    }

    /**
     * The JSON maps category keys to tool lists. They are flattened into rightPageTools in the
     * map's iteration order. Entries under key "-1" get type -1 set on them, while other lists are
     * added unchanged.
     */
    private void parseRightPageData(String data) {
        rightPageTools.clear();
        HashMap<String, List<ToolsBean>> map = GsonUtils.buildGson().fromJson(data, new TypeToken<HashMap<String, List<ToolsBean>>>() {
        }.getType());
        Set<String> keys = map.keySet();
        for (String key : keys) {
            if ("-1".equals(key)) {
                List<ToolsBean> toolOneCategoryList = map.get(key);
                for (int i = 0; i < toolOneCategoryList.size(); i++) {
                    ToolsBean entity = toolOneCategoryList.get(i);
                    entity.type = -1;
                    rightPageTools.add(entity);
                }
            } else {
                List<ToolsBean> toolTwoCategoryList = map.get(key);
                rightPageTools.addAll(toolTwoCategoryList);
            }
        }
    }
    /**
     * Shows matching assistant tools. It follows the same pattern as updateSortResults: build
     * once, filter, then show or hide the title and list by whether getData is non-empty.
     */
    private boolean updatePrivateAssistantTools() {
        String query = this.searchInput.getText().toString();
        if (!StringUtil.isEmpty(query)) {
            if (this.privateAssistantTools == null || this.privateAssistantTools.isEmpty()) {
                this.privateAssistantTools = new ArrayList();
                this.privateAssistantTools.addAll(SortInfoManager.getInstance().getTools());
                // For the "jlad" app channel, the first entry titled "医疗顾问" is removed. The break
                // after removal stops the index loop before it can run past the shortened list.
                if ("jlad".equals(Utils.getAppChannel())) {
                    int size = this.privateAssistantTools.size();
                    for (int i = 0; i < size; i++) {
                        if (this.privateAssistantTools.get(i).title.equals("医疗顾问")) {
                            this.privateAssistantTools.remove(i);
                            break;
                        }
                    }
                }
                this.privateAssistantAdapter = new ToolsSortAdapter2(this);
                this.privateAssistantAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                        // The same minors-protection check as for server tools: any non-empty
                        // preference shows the message and stops.
                        if (!StringUtil.isEmpty((String) SPUtils.get("protectionMinors", ""))) {
                            DialogUtils.showSimpleMessageDialog(AggregateSearchActivity.this, new ConfirmDialog.CancelListener() {
                                @Override
                                public void onConfirm() {
                                }

                                @Override
                                public void onCancel() {
                                }
                            }, "青少年保护模式下该功能不能使用。如果您是家长，可通过【我的-设置】页面关闭青少年保护模式。");
                            return;
                        }
                        // The adapter item is a TextBean; its title becomes the chat screen title
                        // and the bean itself goes in the "TEXT" extra.
                        TextBean entity = AggregateSearchActivity.this.privateAssistantAdapter.getItem(position);
                        Intent intent = new Intent(AggregateSearchActivity.this, ChatActivity.class);
                        intent.putExtra("TITLE", entity.title);
                        intent.putExtra("TEXT", entity);
                        AggregateSearchActivity.this.startActivity(intent);
                    }
                });
                this.privateAssistantAdapter.setOnItemLongClickListener(new RecyclerBaseAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position) {
                        return false;
                    }
                });
                this.privateAssistantAdapter.setData(this.privateAssistantTools);
                this.privateAssistantRv.setAdapter(this.privateAssistantAdapter);
            }
            this.privateAssistantAdapter.filter(query);
            if (this.privateAssistantAdapter.getData() == null ? false : this.privateAssistantAdapter.getData().size() > 0) {
                this.privateAssistantRv.setVisibility(View.VISIBLE);
                this.privateAssistantTitle.setVisibility(View.VISIBLE);
                return true;
            } else {
                this.privateAssistantRv.setVisibility(View.GONE);
                this.privateAssistantTitle.setVisibility(View.GONE);
                return false;
            }
        } else {
            this.privateAssistantRv.setVisibility(View.GONE);
            this.privateAssistantTitle.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * promptId "-1" opens the drawing screen and "-2" the watermark-removal screen. Any other id
     * opens Creater2Activity with the title, promptId, creaters and, if present, the examples.
     * Each choice also logs an analytics event.
     */
    private void onSortItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent();
        SortInfo entity = this.sortAdapter.getItem(position);
        if ("-1".equals(entity.promptId)) {
            intent.setClass(this, AIDrawActivity.class);
            UmengUtil.exportEvent("聚合搜索", "AI绘画");
        } else if ("-2".equals(entity.promptId)) {
            intent.setClass(this, RemoveWatermarkActivity.class);
            UmengUtil.exportEvent("聚合搜索", "视频去水印");
        } else {
            intent.setClass(this, Creater2Activity.class);
            intent.putExtra("title", entity.title);
            intent.putExtra("promptId", entity.promptId);
            // The casts to Serializable throw ClassCastException at runtime if the list instances
            // are not serializable.
            intent.putExtra("creaters", (Serializable) entity.creaters);
            if (entity.example != null) {
                intent.putExtra("examples", (Serializable) entity.example);
            }
            UmengUtil.exportEvent("聚合搜索", entity.title);
        }
        startActivity(intent);
    }

    /**
     * 创作指令
     */
    private boolean updateSortResults() {
        String query = this.searchInput.getText().toString();
        if (!StringUtil.isEmpty(query)) {
            if (this.sortInfos == null) {
                this.sortInfos = new ArrayList();
                this.sortInfos.addAll(SortInfoManager.getInstance().getSorts());
                this.sortAdapter = new SortInfoAdapter(this);
                this.sortAdapter.setData(this.sortInfos);
                this.sortAdapter.setOnItemChildClickListener(R.id.collect_iv, new RecyclerBaseAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(RecyclerView recyclerView, View childView, int position) {
                        SortInfo entity = AggregateSearchActivity.this.sortAdapter.getItem(position);
                        // Favourites are stored as a JSON array under "COLLECT_DATA", and contains
                        // and remove depend on SortInfo's equality. A prompt already present is
                        // removed; otherwise it is added and a favourite event is logged.
                        List<SortInfo> existsInfos = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
                        if (existsInfos.contains(entity)) {
                            existsInfos.remove(entity);
                        } else {
                            existsInfos.add(entity);
                            UmengUtil.exportEvent("收藏", entity.title);
                        }
                        // The adapter is refreshed so the collect icon updates, then the list is
                        // saved. An RxBus "refresh" event is posted so other screens reload their
                        // favourites.
                        AggregateSearchActivity.this.sortAdapter.notifyDataSetChanged();
                        SPUtils.put("COLLECT_DATA", GsonUtils.beanToJson(existsInfos));
                        RxBus.get().post("refresh", new CreativeWorkState("COLLECT_DATA"));
                    }
                });
                this.sortAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onSortItemClick(recyclerView, itemView, position));
                this.aiCreationRv.setAdapter(this.sortAdapter);
                this.aiCreationRv.setLayoutManager(new GridLayoutManager(this, 2));
            }
            this.sortAdapter.filter(query);
            // Uses count() rather than getData, unlike the two other sections.
            if (this.sortAdapter.count() > 0) {
                this.aiCreationRv.setVisibility(View.VISIBLE);
                this.aiCreationTitle.setVisibility(View.VISIBLE);
                return true;
            } else {
                this.aiCreationRv.setVisibility(View.GONE);
                this.aiCreationTitle.setVisibility(View.GONE);
                return false;
            }
        } else {
            this.aiCreationRv.setVisibility(View.GONE);
            this.aiCreationTitle.setVisibility(View.GONE);
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Only passes the call to the superclass; no listener or pending request is touched here.
     */
    @Override
    protected void onStop() {
        super.onStop();

    }

}
