/*
 * Shows a two-pane tool picker: a horizontal strip of tool categories on the left, a vertical list
 * of the chosen category's tools on the right, a bottom dialog with every category, and a button
 * that opens CreateAgentActivity. onCreateView binds the views, registers with RxBus and sends two
 * requests to the same endpoint, one for categories and one for tools grouped by category id. Each
 * reply is drawn only while the fragment is visible, and is always cached in SPUtils together with
 * the remote tools page version. Category clicks from the strip or the dialog go to filterByType,
 * which refills the list behind the right pane. A tool click opens ChatActivity with that tool.
 */
package com.ixleno.original.aiui.fragment;

import app.callback.RequestCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.ChatActivity;
import com.ixleno.original.aiui.activity.CreateAgentActivity;
import com.ixleno.original.aiui.adapter.rv.ToolsTypeAdapter;
import com.ixleno.original.aiui.adapter.rv.ToolsSortAdapter;
import com.ixleno.original.aiui.adapter.rv.RecyclerBaseAdapter;
import com.ixleno.original.aiui.adapter.rv.ToolsSearchAdapter;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.network.bean.BaseNetListBean2;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.network.bean.ToolsTypeBean;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.ixleno.original.LogPrinter.Logger2;

import app.display.ScreenUtils;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class ToolsFragment extends BaseFragment {
    private static final int DEFAULT_SPAN_COUNT = 3;

    // UI Components
    private RecyclerView leftRecyclerView;
    private RecyclerView rightRecyclerView;
    private LinearLayout rootLayout;
    private LinearLayout createLayout;

    // Adapters
    private ToolsTypeAdapter typeAdapter;
    private ToolsSortAdapter sortAdapter;
    private ToolsSearchAdapter searchAdapter;

    // Data
    List<ToolsTypeBean> typeList;
    /**
     * Tools per category, keyed by the category id as a string (id 12 is key "12"); null until
     * showTools runs.
     */
    HashMap<String, List<ToolsBean>> toolsByType;
    /**
     * The one list behind the right pane; filterByType clears and refills it rather than replacing
     * it.
     */
    private final List<ToolsBean> visibleTools = new ArrayList<>();
    /**
     * Strip entries: the first seven or fewer objects of typeList, then one extra entry, so every
     * position before the last lines up with typeList.
     */
    List<ToolsTypeBean> shortTypeList = new ArrayList<ToolsTypeBean>();

    // State
    private int retryCount = 3;
    /**
     * First tool of the initial id -1 listing; filterByType sets it once and afterwards only logs
     * it.
     */
    private ToolsBean selectedBean = null;

    // Layout
    RecyclerView.LayoutManager layoutManager;
    /**
     * Span count of the horizontal staggered grid, which is the number of rows in the category
     * strip.
     */
    int columnCount = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before loadData because the request callbacks draw into the
        // RecyclerViews.
        View sharedView = inflater.inflate(R.layout.fragment_tools, null);
        initViews(sharedView);
        // Registration lets onRefresh receive events tagged "refresh" on the main thread.
        RxBus.get().register(this);
        loadData();
        return sharedView;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Nothing to lay out again until showTypes has built the adapter, and showTypes skips that
        // for an empty category list.
        if (leftRecyclerView == null || typeAdapter == null) return;

        boolean isLargeScreen = ScreenUtils.isLargeScreen(
                newConfig.screenWidthDp,
                newConfig.screenHeightDp
        );

        int newColumnCount = isLargeScreen ? 1 : 2;

        // The manager is rebuilt only when the row count changes; setting the adapter again binds
        // the strip to the new manager.
        if (newColumnCount != columnCount) {
            Logger2.logLayoutChange();
            columnCount = newColumnCount;

            layoutManager = new StaggeredGridLayoutManager(
                    columnCount,
                    StaggeredGridLayoutManager.HORIZONTAL
            );
            leftRecyclerView.setLayoutManager(layoutManager);
            leftRecyclerView.setAdapter(typeAdapter);
        }
    }

    private void initViews(View sharedView) {
        rootLayout = sharedView.findViewById(R.id.m_root_ll);
        leftRecyclerView = sharedView.findViewById(R.id.left_rv);
        rightRecyclerView = sharedView.findViewById(R.id.right_rv);
        createLayout = sharedView.findViewById(R.id.m_create_ll);

        createLayout.setOnClickListener(this::onCreateButtonClick);
    }

    private void loadData() {
        loadTypes();
        loadTools(retryCount);
    }

    private void loadTypes() {
        HashMap<String, String> params = new HashMap<>();
        // Both requests go to endpoint "1185"; this content value asks for categories, and
        // loadTools asks for tools.
        params.put("content", "firstCategoryXzya");

        // An appid parameter is added only when the cached payload equals this marker.
        if ("jlad".equals(DocumentConfig.cachedPayload)) {
            params.put("appid", "YOUR_APP_ID");
        }

        NetRequestHelper.requestTranslate(requireActivity(), "1185", GsonUtils.beanToJson(params), new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                Logger2.log(result);
                // The TypeToken keeps the generic element type so Gson builds ToolsTypeBean items
                // for the list.
                BaseNetListBean2<ToolsTypeBean> data = (BaseNetListBean2<ToolsTypeBean>) GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetListBean2<ToolsTypeBean>>() {
                }.getType());

                List<ToolsTypeBean> list = data.getData();
                // The reply can arrive after the fragment is hidden or detached; it is then not
                // drawn but is still cached below.
                if (ToolsFragment.this.isVisible()) {
                    showTypes(list);
                }

                // The page version is stored beside the raw reply, so the cached copy is tied to
                // the remote config version it came with.
                SPUtils.put("TOOLS_LEFT_PAGE_DATA_VERSION3", Integer.valueOf(RemoteConfig.getInstance().getToolsPageVersion()));
                SPUtils.put("TOOLS_LEFT_PAGE_DATA_KEY", result);
            }
        });
    }

    private void loadTools(int retry) {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", "secondCategoryXzya");
        if ("jlad".equals(DocumentConfig.cachedPayload)) {
            params.put("appid", "YOUR_APP_ID");
        }

        NetRequestHelper.requestTranslate(requireActivity(), "1185", GsonUtils.beanToJson(params), new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                ToolsBean.ResponseData listData = GsonUtils.buildGson().fromJson(result, ToolsBean.ResponseData.class);
                // Only a reply with status "0" and descinfo "success" is drawn and cached; any
                // other reply is dropped without a retry.
                if ("0".equals(listData.getStatus()) && "success".equals(listData.getDescinfo())) {
                    HashMap<String, List<ToolsBean>> dicts = listData.getData();
                    if (ToolsFragment.this.isVisible()) {
                        // The map is turned back into JSON because showTools parses its own
                        // HashMap from JSON; the same JSON is cached.
                        ToolsFragment.this.showTools(GsonUtils.beanToJson(dicts));
                    }
                    
                    SPUtils.put("TOOLS_RIGHT_PAGE_DATA_VERSION3", Integer.valueOf(RemoteConfig.getInstance().getToolsPageVersion()));
                    SPUtils.put("TOOLS_RIGHT_PAGE_DATA_KEY", GsonUtils.beanToJson(dicts));
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // retry is this call's budget and retryCount is the shared field: calls run with
                // 3, 2, 1 and 0, and a failure in the call with 0 stops the retries.
                if (retry <= 0) {
                    return;
                }
                retryCount--;
                loadTools(retryCount);
            }
        });
    }

    public void showTypes(List<ToolsTypeBean> list) {
        typeList = list;
        // An empty list leaves typeAdapter null, so no strip is shown and onConfigurationChanged
        // returns early.
        if (list.isEmpty()) {
            return;
        }

        typeList.get(0).selected = true;
        // The first (up to) seven categories, plus a "更多" entry at the last position, and they
        // are the same objects held in typeList.
        shortTypeList.clear();
        shortTypeList.addAll(typeList.subList(0, Math.min(7, typeList.size())));
        // The extra entry is a fresh bean whose id is never read, because a click on the last
        // position opens the dialog.
        ToolsTypeBean bean = new ToolsTypeBean();
        bean.setName("更多");
        shortTypeList.add(bean);

        typeAdapter = new ToolsTypeAdapter(requireContext());
        typeAdapter.setData(shortTypeList);
        typeAdapter.setOnItemClickListener(this::onTypeItemClick);

        // Tablets get one row and phones two; onConfigurationChanged later decides again with the
        // screen-size check.
        if (ScreenUtils.isTablet(requireActivity())) {
            columnCount = 1;
        } else {
            columnCount = 2;
        }
        // 创建StaggeredGridLayoutManager，水平方向
        layoutManager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.HORIZONTAL);
        // 设置布局管理器
        leftRecyclerView.setLayoutManager(layoutManager);
        leftRecyclerView.setAdapter(typeAdapter);
    }

    public void showTools(String json) {
        // Keys are category ids as strings, matching the "" + id lookup in filterByType.
        toolsByType = GsonUtils.buildGson().fromJson(json, new TypeToken<HashMap<String, List<ToolsBean>>>() {}.getType());

        searchAdapter = new ToolsSearchAdapter(requireContext(), R.layout.item_tools_search);
        searchAdapter.setOnItemClickListener(this::onSearchItemClick);

        rightRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        rightRecyclerView.setAdapter(searchAdapter);

        // Id -1 lists the tools under key "-1" and, on the first load, picks selectedBean.
        filterByType(-1);
    }

    private void onTypeItemClick(RecyclerView rv, View itemView, int position) {
        Logger2.log("position = " + position);
        // The last position is the "更多" entry added in showTypes. It opens the full category
        // dialog instead of filtering.
        if (position != shortTypeList.size() - 1) {
            typeAdapter.selectPosition(position);

            int id = typeAdapter.getItem(position).id;
            filterByType(id);

            // After the dialog has been opened once, sortAdapter holds typeList, whose first seven
            // items are the strip's objects. The same position therefore names the same category,
            // so the dialog's selection is kept in step and the filter is applied again with that
            // id.
            if (sortAdapter != null) {
                sortAdapter.selectItem(position);
                id = sortAdapter.getItem(position).id;
                filterByType(id);
            }
        } else {
            showAllToolsDialog(requireActivity());
        }
    }

    public void showAllToolsDialog(Activity baseActivity) {
        CommonDialog.Builder builder = new CommonDialog.Builder<>(baseActivity);
        builder.setContentView(R.layout.dialog_tools_all_sort)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(com.ixleno.original.aiui.dialog.DialogAnimations.BOTTOM)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.close_iv, ToolsFragment::dismissDialog);

        RecyclerView rv = (RecyclerView) builder.findViewById(R.id.recycler_view);

        // Four columns list every category, not just the seven or fewer shown in the strip.
        rv.setLayoutManager(new GridLayoutManager(requireContext(), 4));

        sortAdapter = new ToolsSortAdapter(requireContext());
        sortAdapter.setData(typeList);

        sortAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView rv, View itemView, int position) {
                sortAdapter.selectItem(position);
                int id = sortAdapter.getItem(position).id;
                filterByType(id);

                builder.dismiss();
                // The strip is redrawn after the dialog closes, so it shows the choice made in the
                // dialog.
                typeAdapter.notifyDataSetChanged();
            }
        });

        rv.setAdapter(sortAdapter);

        builder.show();
    }

    /**
     * Static, with the shape the builder's click listener expects; a null dialog is ignored.
     */
    private static void dismissDialog(CommonDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void filterByType(int id) {
        // Before showTools has run there is no adapter and no map, so category clicks do nothing.
        if (searchAdapter == null) {
            return;
        }

        visibleTools.clear();
        // For example, id 5 looks up key "5"; an id with no entry leaves the list empty.
        List<ToolsBean> beans = toolsByType.get("" + id);
        if (beans != null && !beans.isEmpty()) {
            visibleTools.addAll(beans);
        }

        // The adapter is given visibleTools only while it has no data; later calls refill
        // visibleTools and rely on the notify below.
        if (searchAdapter.getData() == null || searchAdapter.getData().isEmpty()) {
            searchAdapter.setData(visibleTools);
        }

        // Only the first id -1 pass that finds tools picks selectedBean; later passes keep that
        // choice.
        if (id == -1 && selectedBean == null && !visibleTools.isEmpty()) {
            selectedBean = visibleTools.get(0);
            Logger2.log(GsonUtils.beanToJson(selectedBean));
        }

        searchAdapter.notifyDataSetChanged();
    }

    private void openCreateAgent(View view) {
        // The id check makes sure only the create button opens CreateAgentActivity.
        if(view.getId() == R.id.m_create_ll) {
            Intent intent = new Intent(requireContext(), CreateAgentActivity.class);
            startActivity(intent);
        }
    }

    private void onSearchItemClick(RecyclerView rv, View itemView, int position) {
        ToolsBean bean = searchAdapter.getItem(position);
        // These edits change the adapter's own item, so the new texts stay on it after the chat
        // opens.
        bean.secondContent = "好的请开始你的提问";

        // A tool with an empty first text gets the greeting "你好". If it has questions, for example
        // a first question "A", the second text becomes the prompt with "A" appended, and the
        // question list is then emptied.
        if (Objects.equals(bean.firstContent, "")) {
            if (bean.getQuestionList() != null && bean.getQuestionList().size() > 0) {
                bean.firstContent = "你好";
                bean.secondContent = "你好,请开始你的提问,例如：" + bean.getQuestionList().get(0).content;
                bean.getQuestionList().clear();
            } else {
                bean.firstContent = "你好";
                bean.secondContent = "你好,请开始你的提问";
            }
        }

        Intent agent = new Intent(requireActivity(), ChatActivity.class);
        agent.putExtra("TITLE", bean.getName());
        // The whole bean is sent as the TEXT extra, so ChatActivity receives the texts set above.
        agent.putExtra("TEXT", bean);
        startActivity(agent);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(CreativeWorkState response) {
        String type = response.type;
        if (type.equals("UPDATE_INFO")) {
        }
    }

    private void onCreateButtonClick(View view) {
        openCreateAgent(view);
        // The click is reported to Gravity Engine's auto tracking after the create screen has been
        // started.
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
}
