/*
 * Shows AI tools as a horizontal strip of categories (leftRv) above a vertical list of the tools
 * in the chosen category (rightRv). onCreateView starts two network requests that share one
 * request code and differ only in their "content" parameter. The category reply goes to
 * setTypeList and the tools reply goes to setRightData; each reply is also cached in SPUtils with
 * the current tools-page version. Clicks on the strip, and in the full-category dialog, call
 * showToolsForType, which refills currentTools from toolsByType. Tapping a tool opens ChatActivity
 * with that tool.
 */
package com.ixleno.original.ai.chat;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.display.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.AppConstants;
import com.ixleno.original.aiui.activity.ChatActivity;
import com.ixleno.original.aiui.activity.CreateAgentActivity;
import com.ixleno.original.aiui.adapter.rv.ToolsAdapter;
import com.ixleno.original.aiui.adapter.rv.SortAdapter2;
import com.ixleno.original.aiui.adapter.rv.ToolsTopAdapter;
import com.ixleno.original.aiui.adapter.rv.BaseRecyclerAdapter;
import com.ixleno.original.network.bean.BaseNetListBean2;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.network.bean.ToolsTypeBean;
import com.ixleno.original.ui.dialog.Dialog2;
import com.ixleno.original.api.Context2;
import com.ixleno.original.adevent.ApiCallbacks.ResultCallback;
import com.ixleno.original.adevent.ChatRequests;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;

import com.ixleno.original.LogPrinter.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToolsFragment extends ChatFragment  {


    /**
     * Tools grouped by category id as a string key, rebuilt by setRightData; showToolsForType
     * reads it with keys such as "12" or "-1".
     */
    HashMap<String, List<ToolsBean>> toolsByType;

    private static final int SPAN_COUNT = 3;
    private LinearLayout rootLayout;
    /**
     * Shared by every retry of loadSubCategories, so the count is not reset between attempts.
     */
    private int retryCount = 3;
    private RecyclerView leftRv;

    private RecyclerView rightRv;

    private LinearLayout createLayout;

    RecyclerView.LayoutManager layoutManager;


    private ToolsTopAdapter topAdapter;

    /**
     * The list that backs rightAdapter; it is refilled in place rather than replaced, so the
     * adapter keeps the same reference.
     */
    private final List<ToolsBean> currentTools = new ArrayList<>();

    private ToolsAdapter rightAdapter;

    /**
     * typeList holds every category, used by the full dialog, while topTypes holds only the strip
     * entries plus the trailing "more" item.
     */
    List<ToolsTypeBean> typeList;
    List<ToolsTypeBean> topTypes = new ArrayList<>();

    // ---------- 生命周期 / 初始化 ----------
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // topAdapter exists only after setTypeList has received a non-empty list, so a rotation
        // before the categories load changes nothing.
        if (leftRv==null||topAdapter==null) {

            return;
        }

        boolean phone = ScreenUtils.isPadSize(newConfig.screenWidthDp, newConfig.screenHeightDp);

        // A pad-sized screen gets one row in the horizontal staggered grid and any other screen
        // gets two, the same choice setTypeList makes.
        int newSpanCount = phone ? 1 : 2;

        // 避免重复设置相同 column count
        if (newSpanCount != columnCount) {
            LogUtil.flush();
            columnCount = newSpanCount;
            layoutManager = new StaggeredGridLayoutManager(newSpanCount,StaggeredGridLayoutManager.HORIZONTAL);
            // The new layout manager is attached and the adapter is set again so the strip is laid
            // out with the new row count.
            leftRv.setLayoutManager(layoutManager);
            leftRv.setAdapter(topAdapter);
        }
    }


    /**
     * Row count of the category strip; onConfigurationChanged compares against it so the grid is
     * rebuilt only when the count changes.
     */
    int columnCount=1;
    /**
     * The first tool of type -1, recorded once by showToolsForType.
     */
    ToolsBean firstTool = null;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment is subscribed to RxBus before loading starts, and both requests are sent
        // again each time the view is created.
        View view = inflater.inflate(R.layout.fragment_tools, null);
        initViews(view);
        RxBus.get().register(this);
        loadCategories();
        return view;
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventMessage message) {
        if (message.eventType.equals("UPDATE_INFO")) {

        }
    }

    /**
     * 查询动态加载的分类数据以及缓冲逻辑
     */
    private void loadCategories() {
        // 1.加载大类数据
        loadFirstCategories();
        // 2.加载右侧子类数据
        loadSubCategories(retryCount);
    }

    /**
     * 加载右侧子类数据，失败时重试
     *
     * @param rt 剩余重试次数
     */
    private void loadSubCategories(int rt) {
        HashMap<String, String> params = new HashMap<>();
        // The reply is expected to be a map from category id to tools.
        params.put("content", "secondCategoryXzya");
        if ("jlad".equals(AppConstants.packageName)) {
            params.put("appid", "YOUR_APP_ID");
        }
        ChatRequests.send(requireActivity(), "1185", GsonUtils.beanToJson(params), new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                Gson gson = GsonUtils.buildGson();
                ToolsBean.ResponseData type = gson.fromJson(json, ToolsBean.ResponseData.class);
                // Only a reply with status "0" and descinfo "success" is used; any other reply is
                // dropped without a retry, which happens only in onFailed.
                if ("0".equals(type.getStatus()) && "success".equals(type.getDescinfo())) {

                    // 取出数据
                    HashMap<String, List<ToolsBean>> data = type.getData();

                    // The list is rebuilt only while the fragment is visible, but the cache below
                    // is written either way.
                    if (isVisible()) {
                        setRightData(GsonUtils.beanToJson(data));
                    }
                    SPUtils.put("TOOLS_RIGHT_PAGE_DATA_VERSION3", Context2.getInstance().getToolsPageVersion());
                    SPUtils.put("TOOLS_RIGHT_PAGE_DATA_KEY", GsonUtils.beanToJson(data));


                }

            }

            @Override
            public void onFailed(String code, String msg) {
                // Starting from 3, the retries are called with 2, 1 and 0, so after the first
                // attempt there are at most three more before rt reaches 0 and it stops.
                if (rt <= 0) return;
                retryCount--;
                loadSubCategories(retryCount);
            }
        });
    }

    private void loadFirstCategories() {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", "firstCategoryXzya");
        if ("jlad".equals(AppConstants.packageName)) {
            params.put("appid", "YOUR_APP_ID");
        }
        ChatRequests.send(requireActivity(), "1185", GsonUtils.beanToJson(params), new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                LogUtil.log(json);
                Gson gson = GsonUtils.buildGson();
                // The reply is parsed as a generic list wrapper; unlike loadSubCategories there is
                // no status check before the data is used.
                BaseNetListBean2<ToolsTypeBean> type = gson.fromJson(json, new TypeToken<BaseNetListBean2<ToolsTypeBean>>() {
                }.getType());

                if (isVisible()) {
                    setTypeList(type.getData());
                }
                SPUtils.put("TOOLS_LEFT_PAGE_DATA_VERSION3", Context2.getInstance().getToolsPageVersion());
                // The raw reply JSON is cached here, while the tools request caches the
                // re-serialized data map.
                SPUtils.put("TOOLS_LEFT_PAGE_DATA_KEY", json);
            }
        });
    }

    private void startCreateAgent(View view) {
        if (view.getId() == R.id.m_create_ll) {
            startActivity(new Intent(requireContext(), CreateAgentActivity.class));
        }
    }

    private void onTopItemClick(RecyclerView adapter, View itemView, int po) {
        LogUtil.log("position = " + po);
        // The last index is the "更多" entry that setTypeList appends after the first (up to seven)
        // categories, so tapping it opens the full category dialog instead of selecting a type.
        if (po != topTypes.size() - 1) {
            topAdapter.selectItem(po);
            // 更新右侧 tools
            showToolsForType(topAdapter.getItem(po).id);
        } else {
            showAllSortDialog(requireActivity());
        }
    }

    // ---------- View 初始化 ----------
    private void initViews(View view) {
        rootLayout = view.findViewById(R.id.m_root_ll);
        leftRv = view.findViewById(R.id.left_rv);
        rightRv = view.findViewById(R.id.right_rv);
        createLayout = view.findViewById(R.id.m_create_ll);
        createLayout.setOnClickListener(this::onCreateClick);
    }

    private void onCreateClick(View view) {
        startCreateAgent(view);
    }

    // ---------- 数据加载 ----------
    // 显示指定类型的右侧 tools
    @SuppressLint("NotifyDataSetChanged")
    private void showToolsForType(int typeId) {
        // rightAdapter is created in setRightData only after toolsByType has been parsed, so this
        // guard also keeps the map lookup from running before the data arrives.
        if (rightAdapter == null) return;
        currentTools.clear();
        List<ToolsBean> list = toolsByType.get("" + typeId);
        // A category with no entry, or an empty one, leaves the right list empty.
        if (list != null && !list.isEmpty()) currentTools.addAll(list);

        // setData is called only when the adapter has no data yet; later calls just refill
        // currentTools and notify.
        if (rightAdapter.getData() == null || rightAdapter.getData().isEmpty()) {
            rightAdapter.setData(currentTools);
        }
        // firstTool is taken only for the default type -1 and only once, the first time that list
        // has items.
        if (typeId == -1 && firstTool == null && !currentTools.isEmpty()) {
            // 默认选择
            firstTool = currentTools.get(0);
            LogUtil.log(GsonUtils.beanToJson(firstTool));
        }
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * 点击右侧单个 item 的处理
     *
     * @param adapter
     * @param itemView
     * @param po
     */
    private void onRightItemClick(RecyclerView adapter, View itemView, int po) {
        ToolsBean toolsBean = rightAdapter.getItem(po);
        // The prompt is written onto the adapter's own item before the bean is passed to
        // ChatActivity.
        toolsBean.secondContent = "好的请开始你的提问";
        Intent intent = new Intent(requireActivity(), ChatActivity.class);
        intent.putExtra("TITLE", toolsBean.getName());
        // putExtra with a bean requires ToolsBean to be Serializable or Parcelable.
        intent.putExtra("TEXT", toolsBean);
        startActivity(intent);
    }


    public void setTypeList(List<ToolsTypeBean> type) {
        typeList = type;
        // An empty list leaves the strip without an adapter, so taps and rotations have nothing to
        // act on.
        if (typeList.isEmpty()) return;

        // Marks the first category as selected in the list passed in, which is also the list shown
        // in the full dialog.
        typeList.get(0).selected = true;

        // The strip shows at most the first seven categories, which puts the appended "more" item at
        // the last index, the position onTopItemClick checks for.
        topTypes.clear();
        // With 10 categories, indices 0–6 are shown and "more" goes to index 7; with 3, "more"
        // goes to index 3.
        topTypes.addAll(typeList.subList(0, Math.min(7, typeList.size())));

        ToolsTypeBean moreItem = new ToolsTypeBean();
        moreItem.setName("更多");

        topTypes.add(moreItem);

        topAdapter = new ToolsTopAdapter(requireContext());
        topAdapter.setData(topTypes);
        topAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            onTopItemClick(adapter, itemView, position);
        });


        // columnCount is stored so that a later onConfigurationChanged can skip the rebuild when
        // the row count is unchanged.
        if (ScreenUtils.isPad(requireActivity())){
            columnCount = 1;
        }else {
            columnCount = 2;
        }

        layoutManager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.HORIZONTAL);

        leftRv.setLayoutManager(layoutManager);
        leftRv.setAdapter(topAdapter);


    }

    /**
     * Bottom sheet with every category in a four-column grid, so categories left out of the strip
     * can still be chosen.
     */
    public void showAllSortDialog(Activity activity) {
        Dialog2.Builder builder = new Dialog2.Builder<>(activity);
        builder.setLayout(R.layout.dialog_tools_all_sort)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.close_iv, (dialog, view) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
        RecyclerView recyclerView = (RecyclerView) builder.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        SortAdapter2 adapter = new SortAdapter2(requireContext());
        // Uses the full typeList, not the truncated topTypes.
        adapter.setData(typeList);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                adapter.selectItem(position);
                showToolsForType(adapter.getItem(position).id);
                builder.dismiss();
                // The dialog is dismissed first, then the strip is redrawn.
                topAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        builder.show();
    }


    /**
     * 设置右侧数据
     *
     * @param json
     */
    public void setRightData(String json) {
        Gson gson = GsonUtils.buildGson();
        // The map reaches here as JSON, either from the network callback or from any other caller
        // of this public method, and is parsed back into category lists.
        toolsByType = gson.fromJson(json, new TypeToken<HashMap<String, List<ToolsBean>>>() {
        }.getType());

        // A new adapter is built on each call, so the showToolsForType call below finds it empty
        // and attaches currentTools.
        rightAdapter = new ToolsAdapter(requireContext(), R.layout.item_tools_search);
        rightAdapter.setOnItemClickListener((adapter, itemView, po) -> {
            onRightItemClick(adapter, itemView, po);
        });
        rightRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        rightRv.setAdapter(rightAdapter);
        // 默认显示 -1 类型的 tools
        showToolsForType(-1);

    }


}
