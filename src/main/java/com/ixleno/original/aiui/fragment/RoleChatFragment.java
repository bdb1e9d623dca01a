/*
 * Shows tools parsed from a JSON map of tool type to tool list and opens a chat screen when a tool
 * is tapped. onCreateView binds the views and registers with the event bus; loadTools must run
 * after that, because it parses the JSON, builds the adapter on mRightRv and then shows the type
 * -1 tools through loadCategory. loadCategory refills one displayedTools list from the map and
 * remembers the first type -1 tool as selectedTool.
 */
package com.ixleno.original.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.ChatActivity;
import com.ixleno.original.aiui.adapter.rv.ToolsTopAdapter;
import com.ixleno.original.aiui.adapter.rv.ToolsSearchAdapter;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.network.bean.ToolsTypeBean;
import com.ixleno.original.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.ixleno.original.LogPrinter.LogUtil;

public class RoleChatFragment extends BaseFragment {

    /**
     * One list object reused for every category: loadCategory clears and refills it instead of
     * replacing it.
     */
    private final List<ToolsBean> displayedTools = new ArrayList<>();//当前展示的工具
    List<ToolsTypeBean> typeList = new ArrayList<>();//工具分类列表
    List<ToolsTypeBean> toolTypes;//工具分类列表
    /**
     * Keyed by the tool type written as a string, such as "-1"; stays null until loadTools has
     * parsed its JSON.
     */
    HashMap<String, List<ToolsBean>> toolsByType;//工具都在这里
    @BindView(R.id.right_rv)
    RecyclerView mRightRv;
    /**
     * Null until loadTools runs, which lets loadCategory tell that no data has been loaded yet.
     */
    private ToolsSearchAdapter searchAdapter;//右侧分类工具搜索显示
    private ToolsTopAdapter roleAdapter;

    private ToolsBean selectedTool = null; // 当前选择的工具

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.fragment_role_chat, null);
        // Binding must come before initViews and any loadTools call, since mRightRv is only set by
        // this step.
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initViews();

        return view;
    }


    private void initViews() {
    }


    @OnClick({R.id.add_role_iv})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.add_role_iv) {
            showToast("新增");
        }
    }

    /**
     * 解析按分类分组的工具数据并初始化右侧列表
     *
     * @param toolsByType 工具数据的 JSON 字符串
     */
    public void loadTools(String toolsByType) {
        // The TypeToken keeps the generic map type so Gson builds ToolsBean lists rather than
        // untyped maps; malformed JSON makes Gson throw here, before the adapter is created.
        this.toolsByType = GsonUtils.buildGson().fromJson(toolsByType, new TypeToken<HashMap<String, List<ToolsBean>>>() {
        }.getType());
        searchAdapter = new ToolsSearchAdapter(requireContext(), R.layout.item_tools_search);
        // The tapped item gets its secondContent set before it is sent, so the chat screen
        // receives it together with its title.
        searchAdapter.setOnItemClickListener((recyclerView1, view1, position) -> {
            ToolsBean toolsBean = searchAdapter.getItem(position);
            toolsBean.secondContent = "好的请开始你的提问";
            Intent intent = new Intent(requireActivity(), ChatActivity.class);
            intent.putExtra("TITLE", toolsBean.getName());
            intent.putExtra("TEXT", toolsBean);
            startActivity(intent);
        });

        mRightRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRightRv.setAdapter(searchAdapter);
        //默认展示 type=-1 的分类
        loadCategory(-1);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadCategory(int toolType) {
        // Without this guard a call before loadTools would read the still-null toolsByType.
        if (searchAdapter == null) return;

        // 清空当前显示
        displayedTools.clear();

        // 直接从HashMap获取对应类型的工具列表
        // 注意：HashMap的key是String类型的数字，需要转换
        List<ToolsBean> tools = toolsByType.get(toolType + "");
        // A missing or empty type leaves displayedTools empty, so the list shows nothing for that
        // type.
        if (tools != null && !tools.isEmpty()) {
            displayedTools.addAll(tools);
        }

        // The list is handed to the adapter only while the adapter reports no data; later loads
        // depend on the refilled displayedTools and the notify below.
        if (searchAdapter.getData() == null || searchAdapter.getData().isEmpty()) {
            searchAdapter.setData(displayedTools);
        }
        if (toolType == -1) {
            if (selectedTool == null && !displayedTools.isEmpty()) {
                // If no tool is selected yet, a default is taken only from a non-empty "-1" list,
                // because get(0) throws on an empty list. Only the first default is chosen and saved; later loads
                // keep selectedTool.
                selectedTool = displayedTools.get(0);
                // Logs the chosen default tool as JSON.
                LogUtil.json(GsonUtils.beanToJson(selectedTool));
            }
        }
        // 更新适配器
        searchAdapter.notifyDataSetChanged();
    }


}
