/*
 * Shows a vertical list of tool entries parsed from a JSON map that groups tools by a type id key.
 * initToolsFromJson builds the adapter and then loads the "-1" group. loadTools refills one shared
 * list and notifies the adapter. Tapping an entry opens ChatActivity with that tool, and the add
 * icon only shows a toast.
 */
package com.ixleno.original.ai.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.ChatActivity;
import com.ixleno.original.aiui.adapter.rv.ToolsAdapter;
import com.ixleno.original.aiui.adapter.rv.ToolsTopAdapter;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.network.bean.ToolsTypeBean;
import com.ixleno.original.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.ixleno.original.LogPrinter.LogUtil;

public class RoleChatFragment extends ChatFragment {

    /**
     * Reused across loads: it is cleared and refilled rather than replaced.
     */
    private final List<ToolsBean> currentTools = new ArrayList<>();
    private ImageView addRoleIcon;
    private ToolsAdapter toolsAdapter;
    private ToolsTopAdapter typeAdapter;
    private RecyclerView toolsRecycler;
    List<ToolsTypeBean> typeList;
    List<ToolsTypeBean> typeItems = new ArrayList<>();
    HashMap<String, List<ToolsBean>> toolsByType;
    private ToolsBean selectedTool = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_role_chat, null);
        initViews(view);
        RxBus.get().register(this);
        initEvents();
        return view;
    }

    private void initViews(View view) {
        toolsRecycler = view.findViewById(R.id.right_rv);
        addRoleIcon = view.findViewById(R.id.add_role_iv);

        addRoleIcon.setOnClickListener(this::handleAddRoleClick);
    }

    private void initEvents() {

    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadTools(int typeId) {
        // 适配器尚未创建时直接返回
        if (toolsAdapter == null) return;

        currentTools.clear();
        // Keys are type ids as strings, so loadTools(-1) reads the "-1" entry; a missing or empty
        // entry leaves the list empty.
        List<ToolsBean> list = toolsByType.get("" + typeId);
        if (list != null && !list.isEmpty()) {
            currentTools.addAll(list);
        }

        // The list is handed to the adapter only while the adapter has no data; later loads just
        // refill currentTools and notify.
        if (toolsAdapter.getData() == null || toolsAdapter.getData().isEmpty()) {
            toolsAdapter.setData(currentTools);
        }

        // On the initial -1 load the first tool, if any, is remembered once. A later load with -1 keeps the
        // earlier choice.
        if (typeId == -1 && selectedTool == null && !currentTools.isEmpty()) {
            selectedTool = currentTools.get(0);
            // Logs the chosen tool as JSON.
            LogUtil.json(GsonUtils.beanToJson(selectedTool));
        }

        toolsAdapter.notifyDataSetChanged();
    }

    /**
     * Must be called after onCreateView while the fragment is attached: toolsRecycler is set in
     * initViews, and requireContext throws when detached. Each call reparses the map and builds a
     * new adapter.
     */
    public void initToolsFromJson(String jsonData) {
        // 1. 解析 Raw 数据
        Type type = new TypeToken<HashMap<String, List<ToolsBean>>>() {
        }.getType();
        // Expected shape: an object whose keys are type id strings and whose values are arrays of
        // tools.
        toolsByType = GsonUtils.buildGson().fromJson(jsonData, type);

        // 2. 初始化右侧工具列表
        toolsAdapter = new ToolsAdapter(requireContext(), R.layout.item_tools_search);
        toolsAdapter.setOnItemClickListener(this::onToolItemClicked);
        toolsRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        toolsRecycler.setAdapter(toolsAdapter);

        // 3. 加载初始分类数据
        loadTools(-1);
    }

    private void onToolItemClicked(RecyclerView parent, View view, int position) {
        ToolsBean toolsBean = toolsAdapter.getItem(position);
        // Sets the follow-up text on the adapter's own item before it is sent as the "TEXT" extra,
        // with the tool name as the title.
        toolsBean.secondContent = "好的请开始你的提问";
        Intent intent = new Intent(requireActivity(), ChatActivity.class);
        intent.putExtra("TITLE", toolsBean.getName());
        intent.putExtra("TEXT", toolsBean);
        startActivity(intent);
    }

    private void onAddRoleClicked(View v) {
        int id = v.getId();

        // Only the add-role icon is wired here, so any other id does nothing.
        if (id == R.id.add_role_iv) {
            showToast("新增");
        }
    }

    private void handleAddRoleClick(View v) {
        onAddRoleClicked(v);
    }
}
