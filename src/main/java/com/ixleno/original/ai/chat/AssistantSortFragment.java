/*
 * Shows one tab's slice of the assistant catalogue as a tappable list. newInstance stores the tab
 * index in the arguments. onCreateView binds the RecyclerView, setupList reads that index, and
 * loadTools fills tools from the bundled sort_assistant.data JSON. The adapter is then attached
 * with a one-column list on phones or a two-column grid on tablets. onConfigurationChanged later
 * swaps between those two layouts when the screen size class changes, reusing the same adapter.
 */
package com.ixleno.original.ai.chat;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.ScreenUtils;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.ChatActivity;
import com.ixleno.original.aiui.adapter.rv.PrivateSortAdapter;
import com.ixleno.original.aiui.adapter.rv.BaseRecyclerAdapter;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import com.ixleno.original.LogPrinter.LogUtil;

public class AssistantSortFragment extends ChatFragment {

    private RecyclerView recyclerView;
    /**
     * loadTools clears this list before refilling it, so repeated loads don't duplicate entries.
     */
    private List<ToolsBean> tools = new ArrayList<>();
    private PrivateSortAdapter adapter;
    RecyclerView.LayoutManager layoutManager;

    /**
     * 0 means every entry, and 1 to 3 keep only entries whose type equals it. It stays 0 when no
     * arguments were set.
     */
    int index;
    private void setupList() {
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        // Must follow reading index, since the filter in loadTools depends on it.
        loadTools();
        adapter = new PrivateSortAdapter(requireContext());
        adapter.setData(tools);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Opens a chat with the tapped entry's title and the entry itself. It then reports
                // an event through UmengUtil with the category 私人助理 and the entry title.
                TextBean item = adapter.getItem(position);
                Intent it = new Intent(requireActivity(), ChatActivity.class);
                it.putExtra("TITLE", item.title);
                it.putExtra("TEXT", item);
                startActivity(it);
                // umeng统计
                UmengUtil.exportEvent("私人助理", item.title);
            }
        });
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView parent, View view, int position) {
                return false;
            }
        });
        // 宫格适配 横竖屏切换
        if (ScreenUtils.isPad(requireActivity())) {
            layoutManager = new GridLayoutManager(requireContext(), 2);
        } else {
            layoutManager = new LinearLayoutManager(requireContext());
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void bindRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    /**
     * The index travels in the arguments Bundle, so setupList reads it again whenever the
     * fragment's view is created.
     */
    public static AssistantSortFragment newInstance(int i) {
        AssistantSortFragment fragment = new AssistantSortFragment();
        Bundle args = new Bundle();
        args.putInt("index", i);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载私人助理工具
     */
    private void loadTools() {
        tools.clear();
        String json = FileUtil.readJson(BaseApplication.getInstance(), "sort_assistant.data");
        // Empty or missing JSON leaves tools empty, so the tab shows no entries.
        if (!StringUtil.isEmpty(json)) {
            List<ToolsBean> data = GsonUtils.jsonToList(json, ToolsBean.class);
            // 不显示问医的配置
            if ("jlad".equals(Utils.getAppChannel())) {
                int len = data.size();
                for (int i = 0; i < len; i++) {
                    if (data.get(i).title.equals("医疗顾问")) {
                        data.remove(i);
                        break;
                    }
                }
            }
            // Example: with entries of type 1, 2, 1 and index 1, the first and third entries are
            // kept; index 0 copies all three.
            if (index == 0) {
                tools.addAll(data);
            } else {
                int len = data.size();
                for (int i = 0; i < len; i++) {
                    if (index == data.get(i).type) {
                        tools.add(data.get(i));
                    }
                }
            }
        }
    }

    // 横竖屏切换响应布局方式
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Skips configuration changes that arrive before onCreateView has bound the list.
        if (recyclerView != null) {
            if (ScreenUtils.isPadSize(newConfig.screenWidthDp, newConfig.screenHeightDp)) {
                // GridLayoutManager extends LinearLayoutManager, so the second test is needed to
                // tell a plain list from a grid. Without it, an existing grid would be rebuilt on
                // every wide-screen change.
                if (layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager)) {
                    LogUtil.reset();
                    layoutManager = new GridLayoutManager(requireContext(), 2);
                    recyclerView.setLayoutManager(layoutManager);
                    // The same adapter is set again after the layout manager is replaced.
                    recyclerView.setAdapter(adapter);
                }
            } else {
                // Only a grid is switched back, so repeated narrow-screen changes leave an
                // existing list alone.
                if (layoutManager instanceof GridLayoutManager) {
                    LogUtil.reset();
                    layoutManager = new LinearLayoutManager(requireContext());
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, then the list is bound and filled before the view is returned.
        View v = inflater.inflate(R.layout.fragment_private_assistant_sort, null);
        bindRecyclerView(v);
        RxBus.get().register(this);
        setupList();
        return v;
    }
}
